/*
 * Declares no state, only a nested enum with two constants.
 */
package com.taobao.wifi.ui.main.fragment.connector.item;

public class BaseRemarkItem {

    public enum Type {
        TYPE_EBOOK,
        TYPE_APP
    }
}
