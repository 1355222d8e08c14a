// Stand-in for the update centre's hot-patch query answer, written from HotPatchUpdateQuery: the
// mtop response whose data is the tree's HotPatchResultData.
package com.taobao.updatecenter.query;

import mtopsdk.mtop.domain.BaseOutDo;

public class HotPatchInfoResponse extends BaseOutDo {

    private HotPatchResultData data;

    @Override
    public Object getData() {
        return data;
    }

    public HotPatchResultData getResultData() {
        return data;
    }

    public void setData(HotPatchResultData data) {
        this.data = data;
    }
}
