package com.taobao.wifi.ui.main.fragment.connector.item;

/**
 * One element of a topic: the topic itself (SubjectInfo) or one of its apps (AppItem).
 */
public class TopicListItem extends ListItem {

    public TopicListItem(Object data) {
        super(data);
    }
}
