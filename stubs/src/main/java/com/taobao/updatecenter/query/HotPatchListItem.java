package com.taobao.updatecenter.query;

import java.io.Serializable;

/**
 * Stand-in for the update centre's hot-patch entry, written from the tree's HotPatchResultData
 * and HotPatchUpdateQuery: where the patch package lies and its size (text, in bytes).
 */
public class HotPatchListItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String packageUrl;
    private String size;

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
