package com.taobao.securityjni.tools;

/**
 * Stand-in for the security SDK's key selector, written from UtilWX, LoginGetAppKeyFromSecurity and
 * BaseTaoappBusiness: an app-key index, or the key itself in extData.
 */
public class DataContext {
    public int index;
    public byte[] extData;

    public DataContext() {
    }

    public DataContext(int index, byte[] extData) {
        this.index = index;
        this.extData = extData;
    }
}
