/*
 * Holds the result data of a hot patch reply: a support flag kept as text and one HotPatchListItem
 * with the update details.
 */
package com.taobao.updatecenter.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 热修复app可用数据
 */
public class HotPatchResultData implements IMTOPDataObject {
    /**
     * HotPatchUpdateQuery compares this with the exact string "true"; any other value, null
     * included, counts as not supported.
     */
    private  String useSupport;
    private HotPatchListItem updateInfo;

    public String getUseSupport() {
        return useSupport;
    }

    public void setUseSupport(String useSupport) {
        this.useSupport = useSupport;
    }

    public HotPatchListItem getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(HotPatchListItem updateInfo) {
        this.updateInfo = updateInfo;
    }
}
