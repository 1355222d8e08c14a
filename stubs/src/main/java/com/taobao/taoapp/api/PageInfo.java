// Stand-in for a message of the app-centre API that the tree lacks, written from CardItem, SubjectItem and RecommendDataAdapter: a page card (its image, the action it opens, its date).
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class PageInfo extends FieldListMessage<PageInfo> {

    static final PageInfo DEFAULT_INSTANCE = new PageInfo();

    public static Schema<PageInfo> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private String title;
    private String img;
    private String action;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
