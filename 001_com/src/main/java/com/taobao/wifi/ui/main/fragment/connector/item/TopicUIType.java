/*
 * Five constants naming topic UI kinds, from app items to wallpaper.
 */
package com.taobao.wifi.ui.main.fragment.connector.item;

public enum TopicUIType
{
    ITEM_APP_GAME, ITEM_MUSIC, ITEM_EBOOK, GENERIC, WALLPAPER
}
