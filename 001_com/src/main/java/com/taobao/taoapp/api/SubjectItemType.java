/*
 * Lists the kinds a subject entry can take, each tied to a fixed wire number from 1 to 7 that
 * protostuff writes in place of the constant.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

public enum SubjectItemType implements EnumLite<SubjectItemType>
{
	SUBJECT_ITEM_PAGE(1),
	SUBJECT_ITEM_SUBJECT(2),
	SUBJECT_ITEM_APP(3),
	SUBJECT_ITEM_BOOK(4),
	SUBJECT_ITEM_MUSIC(5),
	SUBJECT_ITEM_WALLPAPER(6),
	SUBJECT_ITEM_MUSIC_ALBUM(7),
	;

	public final int number;

	private SubjectItemType (int number)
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
	 * Overloads the built-in name lookup with a number lookup. 0, negatives and anything above 7
	 * return null rather than throwing.
	 */
	public static SubjectItemType valueOf(int number)
	{
		switch(number)
		{
			case 1: return SUBJECT_ITEM_PAGE;
			case 2: return SUBJECT_ITEM_SUBJECT;
			case 3: return SUBJECT_ITEM_APP;
			case 4: return SUBJECT_ITEM_BOOK;
			case 5: return SUBJECT_ITEM_MUSIC;
			case 6: return SUBJECT_ITEM_WALLPAPER;
			case 7: return SUBJECT_ITEM_MUSIC_ALBUM;
            default: return null;
		}
	}
}
