// Stand-in written from its callers in the tree (infsword statistic.KGB, service.ConfigStore): the
// install-tracking SDK's cipher for what it keeps in the app's private preferences (the nick, its
// JSON settings). The SDK's own key can't be had: this is AES keyed with the SHA-256 of the app's
// package name, a random IV ahead of the cipher text, written as hex by the SDK's HexUtil. Either
// way null when the text can't be read.
package com.taobao.infsword.crypto;

import android.content.Context;

import com.taobao.infsword.util.HexUtil;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    private static final int IV_LENGTH = 16;

    private static Cipher cipher(int mode, Context context, byte[] iv) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public static String encrypt(String plain, Context context) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] body = cipher(Cipher.ENCRYPT_MODE, context, iv).doFinal(plain.getBytes("UTF-8"));
            byte[] out = new byte[IV_LENGTH + body.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(body, 0, out, IV_LENGTH, body.length);
            return HexUtil.bytesToHex(out);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String cipherText, Context context) {
        try {
            byte[] in = HexUtil.hexToBytes(cipherText);
            if (in == null || in.length <= IV_LENGTH) {
                return null;
            }
            byte[] plain = cipher(Cipher.DECRYPT_MODE, context, Arrays.copyOf(in, IV_LENGTH))
                    .doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
