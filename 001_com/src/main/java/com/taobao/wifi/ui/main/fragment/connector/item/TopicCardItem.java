package com.taobao.wifi.ui.main.fragment.connector.item;

import com.taobao.taoapp.api.SubjectType;

/**
 * A topic or page card of the recommendation list.
 */
public class TopicCardItem {

    private long id;
    private String title;
    private String desc;
    private String banner;
    private String action;
    private String lable;
    private String time;
    private SubjectType subjectType;
    private boolean topicType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public SubjectType getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(SubjectType subjectType) {
        this.subjectType = subjectType;
    }

    public boolean isTopicType() {
        return topicType;
    }

    public void setTopicType(boolean topicType) {
        this.topicType = topicType;
    }
}
