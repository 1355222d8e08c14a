/*
 * Lists the four kinds of search result with fixed wire numbers 1 to 4. valueOf turns a decoded
 * number back into a constant and returns null for any other number, such as 0 or 5, so callers
 * must handle null.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

/**
 * 搜索结果项类型
 */
public enum SearchResultItemType implements EnumLite<SearchResultItemType>
{
    SearchResultItemType_APP(1),
    SearchResultItemType_MUSIC(2),
    SearchResultItemType_EBOOK(3),
    SearchResultItemType_WP_PIC(4);

    /**
     * Wire value written by the message schemas, e.g. EBOOK is 3.
     */
    public final int number;

    private SearchResultItemType (int number)
    {
        this.number = number;
    }

    public int getNumber() { return number; }

    public static SearchResultItemType valueOf(int number)
    {
        switch(number)
        {
            case 1: return SearchResultItemType_APP;
            case 2: return SearchResultItemType_MUSIC;
            case 3: return SearchResultItemType_EBOOK;
            case 4: return SearchResultItemType_WP_PIC;
            default: return null;
        }
    }
}
