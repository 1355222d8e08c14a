/*
 * Lists the search parameter kinds, each tied to the number used for it on the wire.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

/**
 * 静态常量
 */


public enum SearchParamType implements EnumLite<SearchParamType>
{
    KEYWORD(1);
    
    public final int number;
    
    private SearchParamType (int number)
    {
        this.number = number;
    }
    
    public int getNumber() { return number; }
    
    /**
     * Any number but 1 yields null.
     */
    public static SearchParamType valueOf(int number)
    {
        switch(number)
    {
            case 1: return KEYWORD;
            default: return null;
    }
    }
}
