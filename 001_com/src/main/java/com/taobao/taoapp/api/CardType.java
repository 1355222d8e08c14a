/*
 * Lists the card kinds, each with a fixed but sparse wire number, and converts between constants
 * and numbers. The numbers in use are 0, 2 to 6, 10, 12 to 19 and 99 to 104. Every other value,
 * such as 1, 7 to 9, 11 or 20 to 98, maps to no constant.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

@SuppressWarnings("unused")
public enum CardType implements EnumLite<CardType> {

    CARD_PAGE(0),

    CARD_APP(2),

    CARD_GAME(3),

    CARD_BOOK(4),

    CARD_MUSIC(5),

    CARD_WALLPAPER(6),

    CARD_VIDEO(10),

    CARD_AMUSE_VIDEO(12),

    CARD_AMUSE_VIDEO_VIEWED(13),

    CARD_AMUSE_DOWNLOAD(14),

    CARD_AMUSE_BOOK(15),

    CARD_AMUSE_BOOK_VIEWED(16),

    CARD_AMUSE_WALLPAPER(17),

    CARD_AMUSE_MUSIC(18),

    CARD_AMUSE_RING(19),

    CARD_RANK_GAME(99),

    CARD_TOPIC_APP(100),

    CARD_TOPIC_GAME(101),

    CARD_TOPIC_MUSIC(102),

    CARD_TOPIC_BOOK(103),

    CARD_TOPIC_WALLPAPER(104);

    /**
     * The wire value. Unlike in CardItemType, it differs from the ordinal: CARD_APP has ordinal 1
     * but number 2, and CARD_RANK_GAME has ordinal 15 but number 99, so ordinal() cannot stand in
     * for it.
     */
    public final int number;

    private CardType (int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    /**
     * Returns null for any number without a case. For example, valueOf(1) and valueOf(11) return
     * null, while valueOf(99) returns CARD_RANK_GAME.
     */
    public static CardType valueOf(int number)
    {
        switch(number)
        {
            case 0: return CARD_PAGE;
            case 2: return CARD_APP;
            case 3: return CARD_GAME;
            case 4: return CARD_BOOK;
            case 5: return CARD_MUSIC;
            case 6: return CARD_WALLPAPER;
            case 10: return CARD_VIDEO;
            case 12: return CARD_AMUSE_VIDEO;
            case 13: return CARD_AMUSE_VIDEO_VIEWED;
            case 14: return CARD_AMUSE_DOWNLOAD;
            case 15: return CARD_AMUSE_BOOK;
            case 16: return CARD_AMUSE_BOOK_VIEWED;
            case 17: return CARD_AMUSE_WALLPAPER;
            case 18: return CARD_AMUSE_MUSIC;
            case 19: return CARD_AMUSE_RING;
            case 99: return CARD_RANK_GAME;
            case 100: return CARD_TOPIC_APP;
            case 101: return CARD_TOPIC_GAME;
            case 102: return CARD_TOPIC_MUSIC;
            case 103: return CARD_TOPIC_BOOK;
            case 104: return CARD_TOPIC_WALLPAPER;
            default: return null;
        }
    }
}
