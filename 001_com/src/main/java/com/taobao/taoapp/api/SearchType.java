/*
 * Defines six search modes: grouped by item kind, one ungrouped list, or a single kind only (app,
 * ebook, music, wallpaper picture). Each mode has a fixed wire number from 1 to 6. valueOf maps a
 * wire number back to its constant and returns null for anything else, such as 0 or 7.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

/**
 * enum SearchType - 搜索类型
 * 按搜索结果项聚类显示、不聚类显示，或按应用、电子书、音乐、壁纸分类请求结果
 */
public enum SearchType implements EnumLite<SearchType>
{
    SEARCH_ITEM_GROUP(1),
    SEARCH_ITEM_LIST(2),
    SEARCH_ITEM_APP(3),
    SEARCH_ITEM_EBOOK(4),
    SEARCH_ITEM_MUSIC(5),
    SEARCH_ITEM_WPPIC(6);

    public final int number;

    private SearchType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    public static SearchType valueOf(int number)
    {
        switch(number)
        {
            case 1: return SEARCH_ITEM_GROUP;
            case 2: return SEARCH_ITEM_LIST;
            case 3: return SEARCH_ITEM_APP;
            case 4: return SEARCH_ITEM_EBOOK;
            case 5: return SEARCH_ITEM_MUSIC;
            case 6: return SEARCH_ITEM_WPPIC;
            default: return null;
        }
    }
}
