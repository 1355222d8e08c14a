package com.taobao.wireless.security.adapter;

/**
 * Stand-in for the security guard SDK's native library binding, written from the tree's
 * adapters (KeyInfoAdapter, SimulatorAdapter, EncryptAdapter, StaticKeyAdapter). There is no
 * native library: every call answers "nothing" (null, 0, false: not a simulator), which the
 * adapters treat as a failed native step.
 */
public final class JNICLibrary {
    private static final JNICLibrary INSTANCE = new JNICLibrary();

    private JNICLibrary() {
    }

    public static JNICLibrary getInstance() {
        return INSTANCE;
    }

    public String getAppKeyByIndex(int index, String authCode) {
        return null;
    }

    public String getExtraData(String key, String authCode) {
        return null;
    }

    public int getKeyType(String key, String authCode) {
        return 0;
    }

    public boolean isSimulator() {
        return false;
    }

    public byte[] staticEncrypt(int algoType, byte[] content, byte[] key, String iv) {
        return null;
    }

    public byte[] staticDecrypt(int algoType, byte[] content, byte[] key, String iv) {
        return null;
    }

    public byte[] saveKeyEncrypt(byte[] alias, byte[] seed) {
        return null;
    }

    public byte[] getSeed(byte[] seed) {
        return null;
    }

    public byte[] encryptSecretData(int algoType, byte[] sign, byte[] aaid) {
        return null;
    }

    public byte[] seedEncrypt(int algoType, byte[] seed, byte[] plain) {
        return null;
    }

    public byte[] seedDecrypt(int algoType, byte[] seed, byte[] encrypted) {
        return null;
    }
}
