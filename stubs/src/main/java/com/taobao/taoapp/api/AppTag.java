// Stand-in for a message of the app-centre API that the tree lacks, written from AppInfo, TopicAppItem and SimpleContentView: a tag on an app.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class AppTag extends FieldListMessage<AppTag> {

    static final AppTag DEFAULT_INSTANCE = new AppTag();

    public static Schema<AppTag> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public enum APP_TAG_TYPE {
        OFFICIAL_VERSION
    }

    private APP_TAG_TYPE type;
    private String name;

    public APP_TAG_TYPE getType() {
        return type;
    }

    public void setType(APP_TAG_TYPE type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
