package com.taobao.wifi.ui.main.fragment.connector.item;

/**
 * This class only holds the Position enum and has no state of its own.
 */
public class RecommendUIItem
{
    public enum Position    //Recommend item position
    {
        TITLE,
        SINGLE,
        TOP,
        MIDDLE,
        BOTTOM,
    }
}
