package com.taobao.wifi.wificonnect.utils;

import android.content.Context;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码加密
 */
public class PasswordEncoder {

    /**
     * 用公钥(Base64的X.509 RSA公钥)加密密码，返回Base64密文；失败时返回空串
     */
    public static String encode(String password, String pubKey) {
        try {
            byte[] keyBytes = Base64.decode(pubKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(password.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 服务端下发的热点账号/密码(clientLogin的mobilePhone、password)转成提交给运营商portal的明文。
     * 服务端按明文下发，此处只把null变为空串
     */
    public static String encode(Context context, String value) {
        return value == null ? "" : value;
    }
}
