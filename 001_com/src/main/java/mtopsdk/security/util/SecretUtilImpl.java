/*
 * Computes request signatures from a parameter map and a DataContext key pair. Each method first
 * requires a non-null map and context and a non-blank key and secret; otherwise it logs and
 * returns null. Each method decodes the Base64 secret only at the moment it is used. getMtopSign
 * joins the secret, MD5 digests of the key and data, and the protocol values with ampersands, then
 * returns the MD5 hex of that string. The two api 4 methods instead pass the map values and the
 * decoded secret to HmacSha1Utils.getSign, the Ext form adding extdata, and any exception during
 * signing turns into a logged null result.
 */
package mtopsdk.security.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

/**
 * 默认SecretUtil实现类
 */
public class SecretUtilImpl implements ISecretUtil {

    private final static String TAG       = "mtopsdk.SecretUtilImpl";

    /**
     * Separator between the fields of the api 3 sign string; no separator follows the final t
     * value.
     */
    private static final String SPLIT_STR = "&";

    /* (non-Javadoc)
     * @see mtopsdk.security.util.ISecretUtil#getMtopSign(java.util.HashMap, mtopsdk.security.util.DataContext)
     */
    @Override
    public String getMtopSign(HashMap<String, String> paramsForSign, DataContext ctx) {
        String signValue = null;
        if (paramsForSign != null && ctx != null) {

            String appKey = ctx.getAppKey();
            String appSecret = ctx.getAppSecret();
            if (!StringUtils.isBlank(appKey) && !StringUtils.isBlank(appSecret)) {
                // ecode is read here but left out of the blank check below, which makes it
                // optional.
                String api = paramsForSign.get("api");
                String version = paramsForSign.get("v");
                String imei = paramsForSign.get("imei");
                String imsi = paramsForSign.get("imsi");
                String data = paramsForSign.get("data");
                String t = paramsForSign.get("t");
                String ecode = paramsForSign.get("ecode");

                // All six values here must be non-blank; a single blank value logs and returns
                // null without hashing.
                if (StringUtils.isBlank(api) || StringUtils.isBlank(version) || StringUtils.isBlank(imei)
                    || StringUtils.isBlank(imsi) || StringUtils.isBlank(data) || StringUtils.isBlank(t)) {
                    TBSdkLog.e(TAG, "protocol param is blank");
                } else {
                    try {

                        // The key and the data enter the sign string as hex MD5 digests rather
                        // than as raw text, so even a long data body adds a fixed-length field.
                        String appkeySign = DigestUtils.md5ToHex(new ByteArrayInputStream(appKey.getBytes("utf-8")));
                        String dataSign = DigestUtils.md5ToHex(new ByteArrayInputStream(data.getBytes("utf-8")));
                        StringBuffer signBufer = new StringBuffer();
                        // With ecode the string gets a leading field, giving nine fields; without
                        // it there are eight. For example, api "a", v "1.0", imei "i", imsi "s", t
                        // "10" and no ecode give secret&<md5 of key>&a&1.0&i&s&<md5 of data>&10.
                        if (StringUtils.isNotBlank(ecode)) {
                            signBufer.append(ecode).append(SPLIT_STR);
                        }
                        //执行appSecret脱密过程
                        signBufer.append(new String(Base64.decode(appSecret.getBytes(), 0))).append(SPLIT_STR);
                        signBufer.append(appkeySign).append(SPLIT_STR);
                        signBufer.append(api).append(SPLIT_STR);
                        signBufer.append(version).append(SPLIT_STR);
                        signBufer.append(imei).append(SPLIT_STR);
                        signBufer.append(imsi).append(SPLIT_STR);
                        signBufer.append(dataSign).append(SPLIT_STR);
                        signBufer.append(t);
                        // The result is the MD5 hex of the whole UTF-8 string, so any change to
                        // the field order or the separator changes every signature produced.
                        signValue = DigestUtils.md5ToHex(new ByteArrayInputStream(signBufer.toString().getBytes(
                            "utf-8")));
                    } catch (Exception e) {
                        // Catches failures such as a secret that is not valid Base64 or an
                        // unsupported charset, and returns null instead of throwing.
                        signValue = null;
                        TBSdkLog.e(TAG, "execute getMtopSign() error --" + e.toString());
                    }
                }
            } else {
                TBSdkLog.e(TAG, "appKey or appSecret is blank");
            }
        } else {
            TBSdkLog.e(TAG, "ctx or map is null");
        }
        return signValue;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.util.ISecretUtil#getMtopSignApi4(java.util.HashMap, mtopsdk.security.util.DataContext)
     */
    @Override
    public String getMtopSignApi4(HashMap<String, String> paramsForSign, DataContext ctx) {
        String signValue = null;
        if (paramsForSign != null && ctx != null) {
            String appKey = ctx.getAppKey();
            String appSecret = ctx.getAppSecret();
            if (!StringUtils.isBlank(appKey) && !StringUtils.isBlank(appSecret)) {
                signValue = null;
                // Values are read by key without checks, so an absent entry such as lat or lng
                // reaches getSign as null. The arguments are positional and must follow getSign's
                // parameter order, with the decoded secret last.
                try {
                    //非扩展字段签名接口
                    signValue = HmacSha1Utils.getSign(paramsForSign.get("ecode"), appKey,
                        paramsForSign.get("data"), paramsForSign.get("t"),
                        paramsForSign.get("api"), paramsForSign.get("v"),
                        paramsForSign.get("sid"), paramsForSign.get("ttid"),
                        paramsForSign.get("deviceId"), paramsForSign.get("lat"),
                        paramsForSign.get("lng"),
                        //脱密处理
                        new String(Base64.decode(appSecret.getBytes(), 0)));
                } catch (Exception e) {
                    signValue = null;
                    TBSdkLog.e(TAG, "execute getMtopSignApi4 error --" + e.toString());
                }
            } else {
                TBSdkLog.e(TAG, "appKey or appSecret is blank");
            }
        } else {
            TBSdkLog.e(TAG, "ctx or map is null");
        }
        return signValue;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.util.ISecretUtil#getMtopSignApi4Ext(java.util.HashMap, mtopsdk.security.util.DataContext)
     */
    @Override
    public String getMtopSignApi4Ext(HashMap<String, String> paramsForSign, DataContext ctx) {
        String signValue = null;
        if (paramsForSign != null && ctx != null) {
            String appKey = ctx.getAppKey();
            String appSecret = ctx.getAppSecret();
            if (!StringUtils.isBlank(appKey) && !StringUtils.isBlank(appSecret)) {
                signValue = null;
                // Same call as in getMtopSignApi4, except that extdata goes in just before the
                // decoded secret.
                try {
                    //扩展字段签名接口
                    signValue = HmacSha1Utils.getSign(paramsForSign.get("ecode"), appKey,
                        paramsForSign.get("data"), paramsForSign.get("t"),
                        paramsForSign.get("api"), paramsForSign.get("v"),
                        paramsForSign.get("sid"), paramsForSign.get("ttid"),
                        paramsForSign.get("deviceId"), paramsForSign.get("lat"),
                        paramsForSign.get("lng"),
                        paramsForSign.get("extdata"),
                        //脱密处理
                        new String(Base64.decode(appSecret.getBytes(), 0)));
                } catch (Exception e) {
                    signValue = null;
                    TBSdkLog.e(TAG, "execute getMtopSignApi4 error --" + e.toString());
                }
            } else {
                TBSdkLog.e(TAG, "appKey or appSecret is blank");
            }
        } else {
            TBSdkLog.e(TAG, "ctx or map is null");
        }
        return signValue;
    }
}
