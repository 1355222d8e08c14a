package org.android.agoo.client;

/**
 * Stand-in for the push SDK's server environment, written from ApiEnvironment.getModeForAgoo.
 */
public enum Mode {
    TAOBAO, PREVIEW, TEST
}
