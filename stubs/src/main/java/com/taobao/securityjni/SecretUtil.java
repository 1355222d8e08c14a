package com.taobao.securityjni;

import android.content.Context;

import com.taobao.securityjni.tools.DataContext;

import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the security SDK's request signer, written from BaseTaoappBusiness, which signs
 * the app-centre request with it. There is no black box holding the app secret: the signature is
 * a deterministic keyed digest, lower-case hex HMAC-MD5 over the entries (key then value, in key
 * order, ISO-8859-1 bytes) keyed with the DataContext's extData (the app key), so a server holding
 * the same key can check it. Null when no key or no entries are given.
 */
public class SecretUtil {

    public SecretUtil(Context context) {
    }

    public String getTopSign(TreeMap<String, String> params, DataContext dataContext) {
        if (params == null || params.isEmpty() || dataContext == null || dataContext.extData == null
                || dataContext.extData.length == 0) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(dataContext.extData, "HmacMD5"));
            for (Map.Entry<String, String> entry : params.entrySet()) {
                mac.update(entry.getKey().getBytes("ISO-8859-1"));
                if (entry.getValue() != null) {
                    mac.update(entry.getValue().getBytes("ISO-8859-1"));
                }
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
