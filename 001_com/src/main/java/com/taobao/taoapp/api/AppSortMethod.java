/*
 * Lists three sort orders, each carrying a fixed number that serves as its protostuff enum value.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

public enum AppSortMethod implements EnumLite<AppSortMethod>
{
    GENERAL_SCORE(0),
    DOWNLOAD_TIMES(1),
    FIRST_UP_TIME(2);

    public final int number;

    private AppSortMethod (int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    public static AppSortMethod valueOf(int number)
    {
        switch(number)
        {
            case 0: return GENERAL_SCORE;
            case 1: return DOWNLOAD_TIMES;
            case 2: return FIRST_UP_TIME;
            // Numbers other than 0 to 2 give null; for example, valueOf(3) returns null.
            default: return null;
        }
    }
}
