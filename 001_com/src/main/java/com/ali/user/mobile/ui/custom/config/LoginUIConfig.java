/*
 * Holds login screen customization: a header image resource id, a button style and a fragment
 * class, each stored and returned through plain accessors with no checks.
 */
package com.ali.user.mobile.ui.custom.config;

import com.ali.user.mobile.common.api.ButtonStyle;

public class LoginUIConfig {
    protected int headImgId;
    protected ButtonStyle buttonStyle;
    /**
     * Stays null until setCustomFragment is called, just as headImgId stays 0 and buttonStyle null
     * until set.
     */
    protected Class<?> customFragment;

    public int getHeadImgId() {
        return headImgId;
    }

    public void setHeadImgId(int headImgId) {
        this.headImgId = headImgId;
    }

    public ButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public void setButtonStyle(ButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public Class<?> getCustomFragment() {
        return customFragment;
    }

    public void setCustomFragment(Class<?> customFragment) {
        this.customFragment = customFragment;
    }
}
