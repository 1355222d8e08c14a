package android.taobao.windvane.config;

/**
 * Stand-in for the web container SDK's app parameter holder, written from WifiAssistApplication,
 * which fills its public fields before WindVaneSDK.init.
 */
public class WVAppParams {
    public String imei;
    public String imsi;
    public String appKey;
    public String ttid;
    public String appTag;
    public String appVersion;
}
