// Stand-in for a message of the app-centre API that the tree lacks, written from SoftwareRemarks and the detail page's remark tab: one user's remark on an app.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class SoftwareRemark extends FieldListMessage<SoftwareRemark> {

    static final SoftwareRemark DEFAULT_INSTANCE = new SoftwareRemark();

    public static Schema<SoftwareRemark> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private String userNick;
    private String content;
    private Integer score;
    private Long gmtCreate;

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
