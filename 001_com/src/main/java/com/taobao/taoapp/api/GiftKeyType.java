/*
 * Lists the kinds of gift keys, each with a fixed wire number from 0 to 4. Protostuff messages
 * write these numbers and read them back through valueOf.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

public enum GiftKeyType implements EnumLite<GiftKeyType>{
    //安卓内部的key
    GIFT_KEY_TYPE_PW(0),
    //外部返回的key
    GIFT_KEY_TYPE_SE(1),
    //物理奖品
    GIFT_KEY_TYPE_AWARD(2),
    //用户自己输入的key
    GIFT_KEY_TYPE_INPUT(3),
    //打开App
    GIFT_KEY_TYPE_OPENAPP(4);

    public final int number;

    private  GiftKeyType (int number)
    {
        this.number = number;
    }

    public int getNumber()
    {
        return number;
    }

    /**
     * Maps a wire number back to its constant. Any other number, such as 5 or -1, gives null.
     */
    public static GiftKeyType valueOf(int number)
    {
        switch(number)
        {
            case 0: return GIFT_KEY_TYPE_PW;
            case 1: return GIFT_KEY_TYPE_SE;
            case 2: return GIFT_KEY_TYPE_AWARD;
            case 3: return GIFT_KEY_TYPE_INPUT;
            case 4: return GIFT_KEY_TYPE_OPENAPP;
            default: return null;
        }
    }
}
