package com.ali.user.mobile.ui.widget;

/**
 * Stand-in for the login SDK's input-box scroll callback, written from LoginFragment.
 */
public interface ScrollListener {
    void scroll();
}
