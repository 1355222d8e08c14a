package com.ali.user.mobile.core.dataprovider;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the login SDK's default app data provider, written from the app's WifiAppProvider
 * (which overrides the environment and deployment switches and keeps its own ttid through
 * setTtid/getTtid, so getTTID reads getTtid()) and WifiAssistApplication (setAppKey). The device
 * id is the Android id unless set; the app id is "" unless given (LoginBusiness puts it in a
 * Properties, which takes no null).
 */
public class DefaultAppProvider implements IDataProvider {
    protected Context context;
    private String appKey;
    private String ttid;
    private String deviceId;
    private String appId;

    public DefaultAppProvider(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getAppkey() {
        return appKey;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getTtid() {
        return ttid;
    }

    @Override
    public String getTTID() {
        return getTtid();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getDeviceId() {
        if (deviceId == null && context != null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String getAppId() {
        return appId == null ? "" : appId;
    }

    /** 1 daily, 2 pre-release, 3 online. */
    public int getEnvType() {
        return 3;
    }

    public boolean isUnitDeploy() {
        return false;
    }

    public boolean needSsoLogin() {
        return false;
    }

    public boolean needSsoLoginPage() {
        return false;
    }

    public boolean isAppDebug() {
        return false;
    }

    public boolean isFindPWDDegrade() {
        return false;
    }
}
