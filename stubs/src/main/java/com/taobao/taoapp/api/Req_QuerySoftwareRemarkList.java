// Stand-in for a message of the app-centre API that the tree lacks, written from AppCommentList: the querySoftwareRemarkList call's request (an app and a page of its remarks).
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class Req_QuerySoftwareRemarkList extends FieldListMessage<Req_QuerySoftwareRemarkList> {

    static final Req_QuerySoftwareRemarkList DEFAULT_INSTANCE = new Req_QuerySoftwareRemarkList();

    public static Schema<Req_QuerySoftwareRemarkList> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private Long appId;
    private Integer startIdx;
    private Integer num;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Integer getStartIdx() {
        return startIdx;
    }

    public void setStartIdx(Integer startIdx) {
        this.startIdx = startIdx;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
