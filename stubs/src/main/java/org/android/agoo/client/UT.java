package org.android.agoo.client;

/**
 * Stand-in for the push SDK's user-track version choice, written from TaobaoRegister.
 */
public enum UT {
    USERTRUCE
}
