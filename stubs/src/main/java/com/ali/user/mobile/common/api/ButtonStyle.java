package com.ali.user.mobile.common.api;

/**
 * Stand-in for the login SDK's login-button style, written from the tree's LoginUIConfig, which
 * only holds one; no member is called.
 */
public class ButtonStyle {
}
