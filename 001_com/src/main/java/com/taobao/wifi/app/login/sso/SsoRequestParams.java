/*
 * Provides the device, app and time parameters that the SSO remote request needs. Most values come
 * from the data provider registered with DataProviderFactory or from the user SDK's DeviceInfo and
 * AppInfo singletons. Each getter reads its value again on every call and keeps no state.
 */
package com.taobao.wifi.app.login.sso;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.info.AppInfo;
import com.ali.user.mobile.core.info.DeviceInfo;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

/**  
 * 获取sso请求时的必要参数
 *
 */
public class SsoRequestParams implements ISsoRemoteRequestParam {

    @Override
    public String getTtid() {
        // Each call asks the factory for its current provider, so this works only after a provider
        // has been registered.
        return DataProviderFactory.getDataProvider().getTTID();
    }

    @Override
    public String getImsi() {
        return DeviceInfo.getImsi();
    }

    @Override
    public String getImei() {
        return DeviceInfo.getImei();
    }

    @Override
    public String getDeviceId() {
        return DataProviderFactory.getDataProvider().getDeviceId();
    }

    @Override
    public String getAppKey() {
        return DataProviderFactory.getDataProvider().getAppkey();
    }

    /* (non-Javadoc)
     * @see com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam#getApdid()
     */
    @Override
    public String getApdid() {
        return AppInfo.getInstance().getApdid();
    }

    /* (non-Javadoc)
     * @see com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam#getServerTime()
     */
    @Override
    public String getServerTime() {
        // Current time in whole seconds as a decimal string; for example, 12345 ms gives "12",
        // with the remainder dropped.
        return (System.currentTimeMillis() / 1000) + "";
    }

    /* (non-Javadoc)
     * @see com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam#getUmidToken()
     */
    @Override
    public String getUmidToken() {
        return AppInfo.getInstance().getUmid();
    }

}
