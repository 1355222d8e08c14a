// Stand-in for a message of the app-centre API that the tree lacks, written from AppInfo and SoftwareItem: an app's category.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class Category extends FieldListMessage<Category> {

    static final Category DEFAULT_INSTANCE = new Category();

    public static Schema<Category> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
