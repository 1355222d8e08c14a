package com.alibaba.wireless.security.open;

import android.content.Context;
import android.util.Base64;

/**
 * Stand-in for the security guard SDK's (open API) manager, written from the tree's
 * DataCollectionComponent and DynamicDataEncryptComponent, which hand their calls on to it. No
 * native library: the nick is kept in memory and "dynamic encryption" is a reversible Base64
 * encoding.
 */
public final class SecurityGuardManager {
    private static SecurityGuardManager instance;

    private final DataCollection dataCollection = new DataCollection();
    private final DynamicDataEncrypt dynamicDataEncrypt = new DynamicDataEncrypt();

    private SecurityGuardManager() {
    }

    public static synchronized SecurityGuardManager getInstance(Context context) throws SecException {
        if (context == null) {
            throw new SecException(101);
        }
        if (instance == null) {
            instance = new SecurityGuardManager();
        }
        return instance;
    }

    public DataCollection getDataCollectionComp() {
        return dataCollection;
    }

    public DynamicDataEncrypt getDynamicDataEncryptComp() {
        return dynamicDataEncrypt;
    }

    public static final class DataCollection {
        private volatile String nick;

        public String getNick() {
            return nick;
        }

        public boolean setNick(String nick) {
            this.nick = nick;
            return true;
        }
    }

    public static final class DynamicDataEncrypt {
        public String dynamicEncrypt(String in) {
            return in == null ? null : Base64.encodeToString(in.getBytes(), Base64.NO_WRAP);
        }

        public String dynamicDecrypt(String in) {
            if (in == null) {
                return null;
            }
            try {
                return new String(Base64.decode(in, Base64.NO_WRAP));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
