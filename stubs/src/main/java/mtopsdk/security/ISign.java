/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.security;

import android.content.Context;

import java.util.HashMap;

/** The signer interface that the tree's SignImpl implements. */
public interface ISign {

    /** Which app key to sign with: the key itself, or its index. */
    class SignCtx {
        public String appkey;
        public int index;
    }

    void init(Context context, int env);

    String getAppkey(SignCtx ctx);

    String getMtopSignApi3(HashMap<String, String> paramsForSign, SignCtx ctx);

    String getMtopSignApi3(String api, String version, String imei, String imsi, String data, String t,
                           String ecode, SignCtx ctx);

    String getMtopSignApi4(HashMap<String, String> paramsForSign, String utdid);

    String getMtopSignApi4Ext(HashMap<String, String> paramsForSign, String utdid);

    String encodeParam(String plaindata, SignCtx ctx);

    String decodeParam(String cipherdata, SignCtx ctx);

    String getSecBodyData(String data, String appKey);
}
