/*
 * Lists the two favorite actions with wire numbers 0 and 1; valueOf maps a number back to its
 * constant and returns null for any other number.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

/**
 * 收藏操作
 */
public enum MarkAction implements EnumLite<MarkAction>
{
    MarkAction_MARK_FAVORITES(0),
    MarkAction_UNMARK_FAVORITES(1);
    
    public final int number;
    
    private MarkAction (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }

    public static MarkAction valueOf(int number)
    {
        switch(number)
        {
            case 0: return MarkAction_MARK_FAVORITES;
            case 1: return MarkAction_UNMARK_FAVORITES;
            default: return null;
        }
    }
}
