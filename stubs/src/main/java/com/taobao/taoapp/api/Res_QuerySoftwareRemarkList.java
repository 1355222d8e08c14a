// Stand-in for a message of the app-centre API that the tree lacks, written from AppCommentList: the querySoftwareRemarkList call's answer.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;
import java.util.List;

public final class Res_QuerySoftwareRemarkList extends FieldListMessage<Res_QuerySoftwareRemarkList> {

    static final Res_QuerySoftwareRemarkList DEFAULT_INSTANCE = new Res_QuerySoftwareRemarkList();

    public static Schema<Res_QuerySoftwareRemarkList> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private Integer totalCount;
    private List<SoftwareRemark> remarks;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<SoftwareRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<SoftwareRemark> remarks) {
        this.remarks = remarks;
    }
}
