package org.android.agoo.client;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the push SDK's gateway request, written from TaobaoRegister and
 * TaobaoNotificationBaseIntentService: API name, version, session id and string parameters.
 */
public class MtopProxyRequest {
    private String api;
    private String v;
    private String sId;
    private final Map<String, String> params = new HashMap<String, String>();

    public void setApi(String api) {
        this.api = api;
    }

    public String getApi() {
        return api;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getV() {
        return v;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public String getSId() {
        return sId;
    }

    public void putParams(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
