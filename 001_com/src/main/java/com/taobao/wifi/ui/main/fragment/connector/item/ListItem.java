package com.taobao.wifi.ui.main.fragment.connector.item;

/**
 * One row of a list: the data it shows.
 */
public class ListItem {

    private final Object data;

    public ListItem(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
