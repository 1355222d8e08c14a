/*
 * Answers the login SDK's questions about the app: environment type and debug flag derive from the
 * current ApiEnvironment value, the deploy and SSO answers are fixed, and ttid is simply held for
 * callers.
 */
package com.taobao.wifi.app.login.data;

import com.ali.user.mobile.core.dataprovider.DefaultAppProvider;
import com.taobao.wifi.app.ApiEnvironment;
import com.taobao.wifi.app.WifiAssistApplication;

public class WifiAppProvider extends DefaultAppProvider {
    private String ttid;

    public WifiAppProvider() {
        super(WifiAssistApplication.mContext);
    }

    @Override
    public int getEnvType() {
        return mapEnvType(ApiEnvironment.GetEnv().value());
    }

    // Maps the app's API environment value to the login SDK's environment type
    private int mapEnvType(int api_env) {
        // Starts at 1 so any value besides 0 or 1 falls through; for example 0 gives 3, 1 gives 2,
        // and 2 gives 1.
        int iResult = 1;
        switch (api_env) {
            case 0:
                iResult = 3;
                break;
            case 1:
                iResult = 2;
                break;
            default:
                break;
        }
        return iResult;
    }

    @Override
    public boolean isUnitDeploy() {
        // 默认站点
        return true;
    }

    @Override
    public boolean needSsoLogin() {
        // 是否第三方
        return false;
    }

    @Override
    public boolean needSsoLoginPage() {
        return true;
    }

    @Override
    public boolean isAppDebug() {
        // True only for value 2, which mapEnvType turns into type 1.
        return (ApiEnvironment.GetEnv().value() == 2);
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getTtid() {
        return ttid;
    }
}
