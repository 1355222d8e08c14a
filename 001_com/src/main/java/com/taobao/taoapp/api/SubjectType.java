/*
 * Lists the subject categories, each tied to a wire number from 0 to 5 that protostuff uses when
 * encoding the enum.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

public enum SubjectType implements EnumLite<SubjectType>
{
    SUBJECT_MIX(0),
    SUBJECT_APP(1),
    SUBJECT_WALLPAPER(2),
    SUBJECT_MUSIC(3),
    SUBJECT_BOOK(4),
	SUBJECT_GAME(5),
    ;

    public final int number;

    private SubjectType (int number)
    {
        this.number = number;
    }

    /**
     * Gives the number that is written for this constant.
     */
    public int getNumber()
    {
        return number;
    }

    /**
     * Unlike SubjectItemType, numbering starts at 0. Any number outside 0 to 5 returns null
     * instead of throwing.
     */
    public static SubjectType valueOf(int number)
    {
        switch(number)
        {
            case 0: return SUBJECT_MIX;
            case 1: return SUBJECT_APP;
            case 2: return SUBJECT_WALLPAPER;
            case 3: return SUBJECT_MUSIC;
            case 4: return SUBJECT_BOOK;
			case 5: return SUBJECT_GAME;
            default: return null;
        }
    }

}
