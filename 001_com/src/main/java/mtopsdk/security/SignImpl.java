/*
 * Provides the default signing service: it holds one app key and a Base64-encoded secret, and
 * turns request parameters into a signature by passing them, with that pair, to a SecretUtilImpl.
 * init must run before any signing call, because it creates that helper, stores the current pair
 * as the DataContext at index 0 of appKeyMap and writes the key to XState. The api 3 methods look
 * the pair up in appKeyMap by the context index. The api 4 methods build a new index-0 context
 * from the fields on every call, so they see a pair set after init. The encode and decode methods
 * return their input unchanged, and getSecBodyData returns null.
 */
package mtopsdk.security;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.security.util.DataContext;
import mtopsdk.security.util.ISecretUtil;
import mtopsdk.security.util.SecretUtilImpl;
import mtopsdk.xstate.XState;

/**
 * mtop sdk 安全实现类，默认实现ISign接口
 */
public class SignImpl implements ISign {

    private static final String TAG = "mtopsdk.SignImp";

    /**
     * Default key pair. setAppKeyPair replaces both values, and the secret stays Base64-encoded
     * until SecretUtilImpl decodes it just before hashing.
     */
    private String              appKey     = "YOUR_APP_KEY";
    // appSecret以Base64形式保存
    private String              appSecret  = "YOUR_APP_SECRET_BASE64";
    /**
     * Created only in init, and every signing method calls it, so a signing call made before init
     * throws NullPointerException.
     */
    private ISecretUtil         secretUtil;

    /**
     * Maps a SignCtx index to its key pair. init adds entry 0, and setAppKeyMap replaces the whole
     * map, which drops that entry unless the new map holds it.
     */
    private HashMap<Integer, DataContext> appKeyMap = new HashMap<Integer, DataContext>();

    @Override
    public void init(Context context, int env) {
        secretUtil = new SecretUtilImpl();
        // Copies appKey and appSecret as they are at this moment, so a pair set later reaches the
        // api 4 methods but not the api 3 lookups.
        DataContext defaultDataContext = new DataContext(0, appKey, appSecret);
        appKeyMap.put(defaultDataContext.getIndex(), defaultDataContext);
        TBSdkLog.i(TAG, "put " + defaultDataContext.toString() + " in appKeyMap");
        //write appkey in XState. 
        XState.setValue("appKey", appKey);

        TBSdkLog.d(TAG, "[SignImpl] ISign init succeed.");
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#getAppkey(mtopsdk.security.ISign.SignCtx)
     */
    @Override
    public String getAppkey(SignCtx ctx) {
        String appKey = null;
        // A key set on the context takes precedence. Otherwise the key comes from the map entry
        // for ctx.index. The result is null for a null context or for an index with no entry, e.g.
        // index 1 when only init has run.
        if (ctx != null) {
            if (ctx.appkey != null) {
                appKey = ctx.appkey;
            } else {
                int ctxIndex = ctx.index;
                if (appKeyMap.get(ctxIndex) != null) {
                    appKey = (appKeyMap.get(ctxIndex)).getAppKey();
                }
            }
        }
        return appKey;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#getMtopSignApi3(java.util.HashMap, mtopsdk.security.ISign.SignCtx)
     */
    @Override
    public String getMtopSignApi3(HashMap<String, String> paramsForSign, SignCtx ctx) {
        String signStr = null;
        if (paramsForSign != null && ctx != null) {
            // An index with no entry gives a null context, which SecretUtilImpl rejects by logging
            // and returning null.
            DataContext dataCtx = appKeyMap.get(ctx.index);
            signStr = secretUtil.getMtopSign(paramsForSign, dataCtx);
        } else {
            TBSdkLog.e(TAG, "Params involved in sign is invalid");
        }
        return signStr;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#getMtopSignApi3(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, mtopsdk.security.ISign.SignCtx)
     */
    @Override
    public String getMtopSignApi3(String api, String version, String imei, String imsi, String data, String t,
                                  String ecode, SignCtx ctx) {
        String signStr = null;
        // ecode is the only optional argument; a null in any other argument skips signing and
        // returns null.
        if (ctx != null && api != null && version != null && imei != null && imsi != null && data != null && t != null) {
            HashMap<String, String> paramsForSign = new HashMap<String, String>();
            // These keys must match the ones SecretUtilImpl.getMtopSign reads; for example, the
            // version goes under "v", not "version".
            paramsForSign.put("api", api);
            paramsForSign.put("v", version);
            paramsForSign.put("imei", imei);
            paramsForSign.put("imsi", imsi);
            paramsForSign.put("data", data);
            if (ecode != null) {
                paramsForSign.put("ecode", ecode);
            }
            paramsForSign.put("t", t);

            DataContext dataCtx = appKeyMap.get(ctx.index);
            signStr = secretUtil.getMtopSign(paramsForSign, dataCtx);
        } else {
            TBSdkLog.e(TAG, "Params involved in sign is invalid");
        }
        return signStr;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#getMtopSignApi4(java.util.HashMap, java.lang.String)
     */
    @Override
    public String getMtopSignApi4(HashMap<String, String> paramsForSign, String utdid) {
        String signStr = null;
        if (paramsForSign != null && utdid != null) {
            // Built from the fields on each call rather than taken from appKeyMap, so no context
            // index plays a part in api 4 signing.
            DataContext dataCtx = new DataContext(0, this.appKey, this.appSecret);
            signStr = secretUtil.getMtopSignApi4(paramsForSign, dataCtx);
        } else {
            TBSdkLog.e(TAG, "[getMtopSignApi4]Params involved in sign is invalid");
        }
        return signStr;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#getMtopSignApi4Ext(java.util.HashMap, java.lang.String)
     */
    @Override
    public String getMtopSignApi4Ext(HashMap<String, String> paramsForSign, String utdid) {
        String signStr = null;
        if (paramsForSign != null && utdid != null) {
            DataContext dataCtx = new DataContext(0, this.appKey, this.appSecret);
            signStr = secretUtil.getMtopSignApi4Ext(paramsForSign, dataCtx);
        } else {
            TBSdkLog.e(TAG, "[getMtopSignApi4Ext]Params involved in sign is invalid");
        }
        return signStr;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#encodeParam(java.lang.String, mtopsdk.security.ISign.SignCtx)
     */
    @Override
    public String encodeParam(String plaindata, SignCtx ctx) {
        //empty implements
        return plaindata;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#decodeParam(java.lang.String, mtopsdk.security.ISign.SignCtx)
     */
    @Override
    public String decodeParam(String cipherdata, SignCtx ctx) {
        //empty implements
        return cipherdata;
    }

    /* (non-Javadoc)
     * @see mtopsdk.security.ISign#getSecBodyData(java.lang.String, java.lang.String)
     */
    @Override
    public String getSecBodyData(String data, String appKey) {
        //empty implements
        return null;
    }

    /**
     * 设置appKey、appSecret密钥对。
     * 注意：如果调用此接口，则需要在init之前调用
     * @param appKey
     * @param appSecret
     */
    public void setAppKeyPair(String appKey, String appSecret) {
        // Blank input is only logged, and the assignment below still runs.
        if (StringUtils.isBlank(appKey) || StringUtils.isBlank(appSecret)) {
            TBSdkLog.e(TAG, "appkey or appSecret is blank");
        }
        this.appKey = appKey;
        // appSecret以Base64形式保存
        this.appSecret = new String(Base64.encode(appSecret.getBytes(), Base64.DEFAULT));
    }

    /**
     * Returns the map object itself, so entries added through it are visible to later api 3 calls.
     */
    public HashMap<Integer, DataContext> getAppKeyMap() {
        return appKeyMap;
    }

    public void setAppKeyMap(HashMap<Integer, DataContext> appKeyMap) {
        this.appKeyMap = appKeyMap;
    }
}
