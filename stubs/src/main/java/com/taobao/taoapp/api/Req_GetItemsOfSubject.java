// Stand-in for a message of the app-centre API that the tree lacks, written from TopicLoader: the getItemsOfSubject call's request (the topic and a page of its items).
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class Req_GetItemsOfSubject extends FieldListMessage<Req_GetItemsOfSubject> {

    static final Req_GetItemsOfSubject DEFAULT_INSTANCE = new Req_GetItemsOfSubject();

    public static Schema<Req_GetItemsOfSubject> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private Long subjectId;
    private Integer startIdx;
    private Integer num;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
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
