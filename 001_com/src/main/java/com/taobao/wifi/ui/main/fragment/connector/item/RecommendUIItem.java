package com.taobao.wifi.ui.main.fragment.connector.item;

/**
 * One row of the recommendation list: its UI type (1 app, 2 app in a group, 5-9 topics, 10 page),
 * its data (AppItem or TopicCardItem) and its place in its card.
 */
public class RecommendUIItem
{
    private int type;

    private Object data;

    private Position position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public enum Position    //Recommend item position
    {
        TITLE,
        SINGLE,
        TOP,
        MIDDLE,
        BOTTOM,
    }
}
