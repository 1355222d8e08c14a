/*
 * Static helpers for the device's WiFi and mobile-data state, built on the system WifiManager,
 * ConnectivityManager and TelephonyManager services, with most failures logged and turned into
 * false, null or an error Result. connectWifi is the main path. It resets the cancel flag, takes
 * the shared WiFi lock and checks the current link with wifiIsConnected. If needed it disconnects
 * and calls reconnectWifi, then polls the connectivity state until the link connects, fails over,
 * is cancelled or stalls. reconnectWifi uses getSsidScanResult and makeWifiConfig, and every SSID
 * comparison goes through trimWifiSsid, because the platform reports configured SSIDs wrapped in
 * double quotes.
 */
package com.taobao.wifi.wificonnect.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.telephony.PhoneProviderFactory;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.BaseConnect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetWorkUtils {

    /**
     * The fully qualified class name, passed as the tag to every TaoWifiSdkLog call in this class.
     */
    private static final String logTag = NetWorkUtils.class.getName();

    /**
     * Result of netConnected and checkConnnectedOkType; netConnected returns UNKNOWN for a
     * connected network whose type is neither WiFi nor mobile.
     */
    public static enum NetType {

        NO_NET, MOBILE_NET, WIFI, UNKNOWN;
    }

    /**
     * Security class of a hotspot as derived by getSsidEncryptType from scan capabilities; it
     * picks which branch makeWifiConfig builds.
     */
    public static enum SsidEncryptType {

        NO_ENCRYPT, WEP, WPA;
    }

    /**
     * 判断设备Wifi是否打开
     */
    public static boolean isOpenWifi(Context context) {
        // Any exception, including a missing WiFi service, is logged and reported as false, so
        // false means either "off" or "could not tell".
        boolean result = false;
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            result = wifiManager.isWifiEnabled();
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "isOpenWifi", e);
        }
        return result;
    }

    /**
     * 设置设备Wifi开关
     */
    public static boolean isOpenWifi(Context context, boolean open) {
        // Returns true without calling setWifiEnabled when the radio is already in the requested
        // state. Otherwise it returns setWifiEnabled's own result, which only says the request was
        // accepted, not that the radio has finished switching.
        boolean result = false;
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (open == wifiManager.isWifiEnabled()) {
                result = true;
            } else {
                result = wifiManager.setWifiEnabled(open);
            }
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "isOpenWifi", e);
        }
        return result;
    }

    /**
     * Reports no SIM only when all three checks fail together: the SIM state is not READY, the
     * serial number is empty, and the phone provider from PhoneProviderFactory says it is not
     * supported. Any exception falls through to true.
     */
    public static boolean hasSimCard(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = tm.getSimState();
            if (TelephonyManager.SIM_STATE_READY != simState && TextUtils.isEmpty(tm.getSimSerialNumber()) && !PhoneProviderFactory.createProvider(context).isSupported()) {
                return false;
            }
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "isOpenMobile", e);
        }
        return true;
    }

    /**
     * 判断设备Mobile是否打开
     */
    public static boolean isOpenMobile(Context context) {
        // Reads the hidden getMobileDataEnabled method by reflection, because ConnectivityManager
        // exposes no public getter here. If the method is absent or the call throws, the result
        // stays false.
        boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            Method method = Class.forName(connectivityManager.getClass().getName())
                    .getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            result = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "isOpenMobile", e);
        }
        return result;
    }

    /**
     * 设置设备Mobile开关
     */
    public static boolean isOpenMobile(Context context, boolean open) {
        // Compares against isOpenMobile(context) first, so a request for the current state
        // succeeds without any reflection.
        boolean result = false;
        if (open == isOpenMobile(context)) {// 已是目标状态则不需要设置
            result = true;
        } else {
            try {
                // On API level 8 only, the data switch lives on the internal ITelephony object,
                // reached through TelephonyManager's getITelephony. On other levels it is
                // setMobileDataEnabled on ConnectivityManager's mService field.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
                    TelephonyManager telephonyManager = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    Method getITelephonyMethod = Class.forName(
                            telephonyManager.getClass().getName())
                            .getDeclaredMethod("getITelephony");
                    getITelephonyMethod.setAccessible(true);
                    Object ITelephonyObj = getITelephonyMethod
                            .invoke(telephonyManager);
                    Method setDataEnabledMethod = Class.forName(
                            ITelephonyObj.getClass().getName())
                            .getDeclaredMethod(
                                    open ? "enableDataConnectivity"
                                            : "disableDataConnectivity");
                    setDataEnabledMethod.setAccessible(true);
                    setDataEnabledMethod.invoke(ITelephonyObj);
                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
                    Field connectivityManagerField = Class.forName(
                            connectivityManager.getClass().getName())
                            .getDeclaredField("mService");
                    connectivityManagerField.setAccessible(true);
                    Object connectivityManagerOb = connectivityManagerField
                            .get(connectivityManager);
                    Method setDataEnabledMethod = Class.forName(
                            connectivityManagerOb.getClass().getName())
                            .getDeclaredMethod("setMobileDataEnabled",
                                    boolean.class);
                    setDataEnabledMethod.setAccessible(true);
                    setDataEnabledMethod.invoke(connectivityManagerOb, open);
                }
                // true means only that the reflective call did not throw; the new data state is
                // not read back.
                result = true;
            } catch (Exception e) {
                TaoWifiSdkLog.e(logTag, "isOpenMobile", e);
            }
        }
        return result;
    }

    /**
     * 判断是否连接网络，并返回网络类型
     */
    public static NetType netConnected(Context context) {
        // A null, unavailable or not-connected active network gives NO_NET, and so does any
        // exception. UNKNOWN survives only for a connected type other than WiFi or mobile, such as
        // ethernet.
        NetType result = NetType.UNKNOWN;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo == null) {
                result = NetType.NO_NET;
            } else if (!networkInfo.isAvailable()) {
                result = NetType.NO_NET;
            } else if (!networkInfo.isConnected()) {
                result = NetType.NO_NET;
            } else {
                int currentNetworkType = networkInfo.getType();
                switch (currentNetworkType) {
                case ConnectivityManager.TYPE_WIFI:
                    result = NetType.WIFI;
                    break;

                case ConnectivityManager.TYPE_MOBILE:
                    result = NetType.MOBILE_NET;
                    break;
                }
            }
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "netConnected", e);
            result = NetType.NO_NET;
        }
        return result;
    }

    /**
     * Cancellation flag for connectWifi's polling loop. It is volatile so that a write from
     * another thread is seen by the loop on its next pass. connectWifi clears it at entry, so
     * setting it before a call has no effect.
     */
    public static volatile boolean connectCanceled = false;
    
    /**
     * Milliseconds connectWifi keeps polling without any change in the WiFi detailed state; each
     * state change restarts this window.
     */
    public static int connectTimeout = 20000;

    /**
     * 连接wifi
     */
    public static Result connectWifi(Context context, String ssid, BaseConnect.ProcessListener listener) {
        // Clears any cancel left over from an earlier attempt before the new attempt reports
        // progress.
        connectCanceled = false;
        if (listener != null) {
            listener.onProcessChanged(BaseConnect.ConnectProcess.WIFI_CONNECTING);
        }
        // Takes the shared WiFi lock; nothing in this method releases it, so it stays held until
        // unLockWifi is called.
        lockWifi(context);
        Result result = wifiIsConnected(context, ssid);
        // Gives up at once on success, on DEFAULT_ERROR (empty ssid) or on WIFI_NOT_OPEN. Any
        // other error, such as WIFI_NOT_CONNECTED, WIFI_CONNECTED_DIFF or SSID_NOT_IN_RANGE, goes
        // on to reconnectWifi; for an SSID missing from the scan results, reconnectWifi returns
        // SSID_NOT_IN_RANGE again.
        if (!result.isSuccess()
                && !ERROR.DEFAULT_ERROR.getErrCode().equals(result.getErrCode())
                && !ERROR.WIFI_NOT_OPEN.getErrCode().equals(result.getErrCode())) {// 未连接或未连接指定的wifi，且ssid不为空、设备wifi已打开
            if (ERROR.WIFI_CONNECTED_DIFF.getErrCode().equals(result.getErrCode())) {
                // Drops the link to the other hotspot first, keeping its saved configuration
                // (false), so the device can associate with the requested one.
                disConnectCurrentWifi(context, false);
            }
            result = reconnectWifi(context, ssid);
            if (result.isSuccess()) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);// 获取连接管理器
                if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
                    StringBuffer sb = new StringBuffer();
                    long startTime = System.currentTimeMillis();
                    DetailedState lastDetailedState = null;
                    SupplicantState lastSupplicantState = null;
                    NetworkInfo wifiNetworkInfo = null;
                    long stateStartTime = System.currentTimeMillis();
                    // The result is reset to success so that a normal timeout can be told apart
                    // from the break paths that store an error; the error for a timeout is
                    // assigned after the loop.
                    result = Result.success();
                    // Busy-polls without sleeping. The loop leaves early on a null WiFi
                    // NetworkInfo, a cancel, a detected wrong password or a different SSID.
                    // Otherwise it repeats until the network reports failover or connected, or
                    // until more than connectTimeout ms pass with no detailed-state change.
                    do {
                        wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        if (wifiNetworkInfo == null) {
                            break;
                        } else if (connectCanceled) {
                            result = Result.error(ERROR.CONNECT_CANCELED);
                            break;
                        } else {
                            WifiManager wifiManager = (WifiManager) context
                                    .getSystemService(Context.WIFI_SERVICE);
                            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                                try {
                                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();// 获取当前正在连接的热点对象
                                    // Only supplicant state changes are logged into sb, each with
                                    // the milliseconds since the previous change, so a stuck state
                                    // adds nothing to the log.
                                    if (null != wifiInfo && wifiInfo.getSupplicantState() != lastSupplicantState) {
                                        if (sb.length() > 0) {
                                            sb.append("\n");
                                        }
                                        sb.append("ssid:" + ssid + ",supplicantState:"
                                                + lastSupplicantState + ",wifiInfo.getSupplicantState():"
                                                + wifiInfo.getSupplicantState() + ",耗时："
                                                + (System.currentTimeMillis() - startTime) + "ms");
                                        startTime = System.currentTimeMillis();
                                        // A drop to DISCONNECTED straight from the 4-way or group
                                        // key handshake is treated as a rejected key. For example,
                                        // lastSupplicantState FOUR_WAY_HANDSHAKE followed by
                                        // DISCONNECTED gives SSID_PASSWORD_ERROR.
                                        // lastSupplicantState is updated only on the other branch,
                                        // so it always holds the state seen on the previous
                                        // change.
                                        if ((SupplicantState.FOUR_WAY_HANDSHAKE == lastSupplicantState || SupplicantState.GROUP_HANDSHAKE == lastSupplicantState)
                                                && SupplicantState.DISCONNECTED == wifiInfo.getSupplicantState()) {// 密码错误
                                            result = Result.error(ERROR.SSID_PASSWORD_ERROR, ssid);
                                            break;
                                        } else {
                                            lastSupplicantState = wifiInfo.getSupplicantState();
                                        }
                                    }
                                } catch (Throwable e) {
                                    TaoWifiSdkLog.e(logTag, "connectWifi", e);
                                }
                            }
                            // IP_GETTING is sent to the listener once per entry into
                            // OBTAINING_IPADDR, not on every poll, because it fires only when the
                            // detailed state changes.
                            if (wifiNetworkInfo.getDetailedState() != lastDetailedState) {
                                lastDetailedState = wifiNetworkInfo.getDetailedState();
                                stateStartTime = System.currentTimeMillis();
                                if (lastDetailedState == DetailedState.OBTAINING_IPADDR && listener != null) {
                                    listener.onProcessChanged(BaseConnect.ConnectProcess.IP_GETTING);
                                }
                            }
                            // While an address is being obtained, it checks that the hotspot being
                            // joined is really the requested one. If the platform joined another
                            // saved network, the loop stops with WIFI_CONNECTED_DIFF instead of
                            // waiting for that link to complete.
                            if (lastDetailedState == DetailedState.OBTAINING_IPADDR && wifiManager != null) {
                                try {
                                    if (wifiManager.isWifiEnabled()) {
                                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();// 获取当前正在连接的热点对象
                                        if (wifiInfo != null) {
                                            String connectedSsid = trimWifiSsid(wifiInfo.getSSID());
                                            if (!TextUtils.isEmpty(connectedSsid) && !connectedSsid.equals(ssid)) {
                                                result = Result.error(ERROR.WIFI_CONNECTED_DIFF, "connectedSsid:" + connectedSsid + ",ssid:" + ssid);
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    TaoWifiSdkLog.e(logTag, "connectNetWork", e);
                                }
                            }
                        }
                    } while (!wifiNetworkInfo.isFailover() && !wifiNetworkInfo.isConnected() && (System.currentTimeMillis() - stateStartTime) <= connectTimeout);
                    // Writes the collected supplicant-state timeline as one debug entry, whatever
                    // the outcome.
                    TaoWifiSdkLog.d(logTag, sb.toString());
                    // An error stored inside the loop is returned as is. A connected link is
                    // checked again against the SSID, so success carries the WifiInfo. Anything
                    // else, such as a timeout, failover or a null NetworkInfo, becomes
                    // WIFI_CONNECT_FAIL.
                    if (!result.isSuccess()) {// 连接失败
                    } else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                        result = wifiIsConnected(context, ssid);
                    } else {
                        result = Result.error(ERROR.WIFI_CONNECT_FAIL);
                    }
                } else {
                    result = Result.error(ERROR.WIFI_CONNECT_FAIL, "wifi模块获取失败");
                }
            }
        }
        return result;
    }

    /**
     * 去掉ssid两端的双引号
     */
    public static String trimWifiSsid(String ssid) {
        // Strips one pair of enclosing double quotes. For example, "\"Home\"" becomes "Home",
        // while "Home" and null or empty input are returned unchanged.
        String result = ssid;
        if (!TextUtils.isEmpty(ssid) && '"' == ssid.charAt(0) && '"' == ssid.charAt(ssid.length() - 1)) {
            result = ssid.substring(1, ssid.length() - 1);
        }
        return result;
    }

    /**
     * 判断设备是否通过wifi连接着指定ssid热点.Result.success
     * 表示当前连接的热点与指定的一致
     * 
     * @return {"success":true,"data":"当前连接热点wifiInfo"}
     */
    public static Result<WifiInfo> wifiIsConnected(Context context, String ssid) {
        // The checks run in order: an empty ssid gives DEFAULT_ERROR; an ssid absent from the
        // cached scan results gives SSID_NOT_IN_RANGE, even if the device is connected to it; then
        // the connection check runs. Errors from the connection check, such as WIFI_NOT_OPEN or
        // WIFI_NOT_CONNECTED, are passed through unchanged.
        Result<WifiInfo> result = null;
        if (TextUtils.isEmpty(ssid)) {
            result = Result.error(ERROR.DEFAULT_ERROR, "ssid is " + ssid);
        } else if (getSsidScanResult(context, ssid) == null) {
            result = Result.error(ERROR.SSID_NOT_IN_RANGE, ssid);
        } else {
            result = wifiIsConnected(context);
            if (result.isSuccess()) {
                WifiInfo wifiInfo = result.getData();
                String connectedSsid = trimWifiSsid(wifiInfo.getSSID());
                // The connected SSID is unquoted before the comparison, because WifiInfo reports
                // it in quotes.
                if (!ssid.equals(connectedSsid)) {// 连接的不是指定wifi
                    result = Result.error(ERROR.WIFI_CONNECTED_DIFF, "connectedSsid:" + connectedSsid
                            + ",ssid:" + ssid);
                } else {
                    result = Result.success(wifiInfo);
                }
            }
        }
        return result;
    }

    /**
     * 判断设备是否通过Wifi连接着热点.Result.success
     * 表示当前已连接wifi热点
     * 
     * @return {"success":true,"data":"当前连接热点wifiInfo"}
     */
    public static Result<WifiInfo> wifiIsConnected(Context context) {
        // Success requires three things: WiFi is enabled, the active network is of WiFi type, and
        // getConnectionInfo is non-null. WiFi off gives WIFI_NOT_OPEN; any other failure,
        // including an exception, gives WIFI_NOT_CONNECTED.
        Result<WifiInfo> result = null;
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {// wifi
                // 1.判断网络是否连接，并且类型为wifi
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null
                        && ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {// 当前网络类型为wifi
                    WifiInfo connectedWifiInfo = wifiManager.getConnectionInfo();
                    if (connectedWifiInfo != null) {
                        result = Result.success(connectedWifiInfo);
                    } else {
                        result = Result.error(ERROR.WIFI_NOT_CONNECTED);
                    }
                } else {
                    result = Result.error(ERROR.WIFI_NOT_CONNECTED);
                }
            } else {
                result = Result.error(ERROR.WIFI_NOT_OPEN);
            }
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "wifiIsConnected", e);
            result = Result.error(ERROR.WIFI_NOT_CONNECTED);
        }
        return result;
    }

    /**
     * 开始wifi扫描
     */
    public static boolean wifiStartScan(Context context) {
        // Only asks the platform to scan. startScan returns as soon as the request is taken, and
        // getScanResults keeps returning the previous cached list until the scan completes.
        boolean result = false;
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            result = null == wifiManager ? false : wifiManager.startScan();
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "wifiStartScan", e);
        }
        return result;
    }

    /**
     * Returns the platform's cached scan list, or null if the service call throws.
     */
    public static List<ScanResult> getScannedResults(Context context) {
        List<ScanResult> result = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            result = wifiManager.getScanResults();
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "getScannedResults", e);
        }
        return result;
    }

    /**
     * 获取扫描到指定ssid信息
     */
    public static ScanResult getSsidScanResult(Context context, String ssid) {
        // Compares unquoted SSIDs and does not break out of the loop. When several access points
        // share one SSID, the last matching entry in the list is returned. An empty or null list
        // gives null, and so does any exception.
        ScanResult result = null;
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> wifiScanResultList = wifiManager.getScanResults();
            if (null != wifiScanResultList && !wifiScanResultList.isEmpty()) {
                for (ScanResult scanResult : wifiScanResultList) {
                    if (trimWifiSsid(scanResult.SSID).equals(ssid)) {
                        result = scanResult;
                    }
                }
            }
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "getSsidScanResult", e);
            result = null;
        }
        return result;
    }

    /**
     * 连接指定ssid热点
     */
    public static Result reconnectWifi(Context context, String ssid) {
        // Prefers an existing saved configuration, the first whose unquoted SSID matches. It
        // creates one only for an open network. A secured network with no saved configuration
        // returns SSID_ENCRYPT, because no password is available here.
        Result result = null;
        try {
            ScanResult scanResult = getSsidScanResult(context, ssid);
            if (scanResult == null) {
                result = Result.error(ERROR.SSID_NOT_IN_RANGE, ssid);
            } else {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                int networkId = -1;
                List<WifiConfiguration> confignetworkids = wifiManager
                        .getConfiguredNetworks();
                if (confignetworkids != null && !confignetworkids.isEmpty()) {
                    for (WifiConfiguration wifiConfiguration : confignetworkids) {
                        if (ssid.equals(trimWifiSsid(wifiConfiguration.SSID))) {
                            networkId = wifiConfiguration.networkId;
                            break;
                        }
                    }
                }
                if (networkId == -1) {// 不存在配置信息，新建
                    SsidEncryptType ssidEncryptType = getSsidEncryptType(scanResult.capabilities);
                    if (SsidEncryptType.NO_ENCRYPT != ssidEncryptType) {
                        result = Result.error(ERROR.SSID_ENCRYPT, "ssid:" + ssid + ",capabilities:"
                                + scanResult.capabilities);
                        return result;
                    } else {
                        result = makeWifiConfig(SsidEncryptType.NO_ENCRYPT, ssid, null);
                        if (result.isSuccess()) {
                            networkId = wifiManager.addNetwork((WifiConfiguration) result.getData());
                        } else {
                            return result;
                        }
                    }
                }
                // Passing true for the second argument disables the other saved networks, so the
                // platform associates only with this one. Success then depends only on reconnect()
                // accepting the request, not on the link coming up; connectWifi does that polling.
                wifiManager.enableNetwork(networkId, true);
                if (wifiManager.reconnect()) {
                    result = Result.success();
                } else {
                    result = Result.error(ERROR.WIFI_CONNECT_FAIL, ssid);
                }
            }
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "enableNetwork", e);
            result = Result.error(ERROR.WIFI_CONNECT_FAIL, ssid);
        }
        return result;
    }

    /**
     * WEP is tested before WPA, so a capability string containing both maps to WEP. For example,
     * "[WPA2-PSK-CCMP][ESS]" gives WPA, while "[ESS]" and null or empty input give NO_ENCRYPT.
     */
    public static SsidEncryptType getSsidEncryptType(String ssidCapabilities) {
        SsidEncryptType result = null;
        if (TextUtils.isEmpty(ssidCapabilities)) {
            result = SsidEncryptType.NO_ENCRYPT;
        } else {
            String capabilitieStr = ssidCapabilities.toUpperCase();
            if (capabilitieStr.contains("WEP")) {
                result = SsidEncryptType.WEP;
            } else if (capabilitieStr.contains("WPA")) {
                result = SsidEncryptType.WPA;
            } else {
                result = SsidEncryptType.NO_ENCRYPT;
            }
        }
        return result;
    }

    /**
     * Builds an unsaved configuration only; nothing is added to WifiManager here. The SSID is
     * wrapped in quotes, as the platform expects for text SSIDs, and the allowed-algorithm bit
     * sets are cleared before the branch for the chosen type fills them. An empty ssid gives
     * DEFAULT_ERROR.
     */
    public static Result<WifiConfiguration> makeWifiConfig(SsidEncryptType ssidEncryptType, String ssid,
            String password) {
        Result<WifiConfiguration> result = null;
        if (TextUtils.isEmpty(ssid)) {
            result = Result.error(ERROR.DEFAULT_ERROR, "ssid is " + ssid);
        } else {
            WifiConfiguration wifiConfig = new WifiConfiguration();
            wifiConfig.SSID = "\"" + ssid + "\"";
            wifiConfig.allowedAuthAlgorithms.clear();
            wifiConfig.allowedGroupCiphers.clear();
            wifiConfig.allowedKeyManagement.clear();
            wifiConfig.allowedPairwiseCiphers.clear();
            wifiConfig.allowedProtocols.clear();
            wifiConfig.priority = 999;// 设置优先级，优先级越高，越优先连接

            // WIFICIPHER_NOPASS
            if (null == ssidEncryptType || SsidEncryptType.NO_ENCRYPT == ssidEncryptType) {
                // A null type is treated as an open network: no key management, and no password is
                // read.
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfig.wepTxKeyIndex = 0;
            }
            // WIFICIPHER_WEP
            else if (SsidEncryptType.WEP == ssidEncryptType) {
                // WEP needs a non-empty password. A key of valid hex length and characters is
                // stored raw; any other key is wrapped in quotes so it is taken as an ASCII
                // passphrase.
                if (TextUtils.isEmpty(password)) {
                    result = Result.error(ERROR.SSID_PASSWORD_ERROR, "ssid:" + ssid + ",password:"
                            + password);
                    return result;
                } else {
                    if (isHexWepKey(password)) {
                        wifiConfig.wepKeys[0] = password;
                    } else {
                        wifiConfig.wepKeys[0] = "\"".concat(password).concat("\"");
                    }
                    wifiConfig.wepTxKeyIndex = 0;
                    wifiConfig.hiddenSSID = true;
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    wifiConfig.allowedProtocols
                            .set(WifiConfiguration.Protocol.RSN);
                    wifiConfig.allowedProtocols
                            .set(WifiConfiguration.Protocol.WPA);
                    wifiConfig.allowedAuthAlgorithms
                            .set(WifiConfiguration.AuthAlgorithm.OPEN);
                    wifiConfig.allowedAuthAlgorithms
                            .set(WifiConfiguration.AuthAlgorithm.SHARED);
                    wifiConfig.allowedPairwiseCiphers
                            .set(WifiConfiguration.PairwiseCipher.CCMP);
                    wifiConfig.allowedPairwiseCiphers
                            .set(WifiConfiguration.PairwiseCipher.TKIP);
                    wifiConfig.allowedGroupCiphers
                            .set(WifiConfiguration.GroupCipher.WEP40);
                    wifiConfig.allowedGroupCiphers
                            .set(WifiConfiguration.GroupCipher.WEP104);
                }
            }
            // WIFICIPHER_WPA
            else if (SsidEncryptType.WPA == ssidEncryptType) {
                // A password shorter than 8 characters is rejected before any configuration is
                // returned. For example, "1234567" gives SSID_PASSWORD_ERROR, and "12345678" is
                // stored in quotes as the pre-shared key.
                if (TextUtils.isEmpty(password) || password.length() < 8) {// 密码至少为8位
                    result = Result.error(ERROR.SSID_PASSWORD_ERROR, "ssid:" + ssid + ",password:"
                            + password);
                    return result;
                } else {
                    wifiConfig.preSharedKey = "\"" + password + "\"";
                    wifiConfig.hiddenSSID = true;
                    wifiConfig.allowedProtocols
                            .set(WifiConfiguration.Protocol.RSN);
                    wifiConfig.allowedProtocols
                            .set(WifiConfiguration.Protocol.WPA);
                    wifiConfig.allowedKeyManagement
                            .set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    wifiConfig.allowedPairwiseCiphers
                            .set(WifiConfiguration.PairwiseCipher.CCMP);
                    wifiConfig.allowedPairwiseCiphers
                            .set(WifiConfiguration.PairwiseCipher.TKIP);
                    wifiConfig.allowedGroupCiphers
                            .set(WifiConfiguration.GroupCipher.WEP40);
                    wifiConfig.allowedGroupCiphers
                            .set(WifiConfiguration.GroupCipher.WEP104);
                    wifiConfig.allowedGroupCiphers.set(3);
                    wifiConfig.allowedGroupCiphers.set(2);
                }
            }
            result = Result.success(wifiConfig);
        }
        return result;
    }

    /**
     * True only for lengths 10, 26 or 58 made entirely of 0-9, a-f and A-F. For example,
     * "0123456789" gives true, "abcdefghij" stops at 'g' and gives false, and an 11-character key
     * is never scanned.
     */
    private static boolean isHexWepKey(String wepKeyString) {
        if (wepKeyString == null) {
            return false;
        }
        final int len = wepKeyString.length();
        boolean result = false;
        // WEP-40, WEP-104, WEP-232 的十六进制密钥长度
        if (len == 10 || len == 26 || len == 58) {
            result = true;
            for (int i = 0; i < len; ++i) {
                char c = wepKeyString.charAt(i);
                if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F'))) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 添加wifi热点配置信息
     */
    public static Result<WifiConfiguration> addWifiConfig(Context context,
            SsidEncryptType ssidEncryptType, String ssid, String password) {
        // A failed build is returned unchanged; only a built configuration reaches addNetwork. An
        // id of -1 or an exception gives SSID_ADD_WIFICONFIG_ERROR. The new network id is not
        // returned to the caller.
        Result<WifiConfiguration> result = makeWifiConfig(ssidEncryptType, ssid, password);
        if (result.isSuccess()) {
            try {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                int networkId = wifiManager.addNetwork(result.getData());
                if (networkId == -1) {
                    result = Result.error(ERROR.SSID_ADD_WIFICONFIG_ERROR, ssid);
                }
            } catch (Exception e) {
                TaoWifiSdkLog.e(logTag, "addWifiConfig", e);
                result = Result.error(ERROR.SSID_ADD_WIFICONFIG_ERROR, ssid);
            }
        }
        return result;

    }

    public static String getIpFromWifiInfo(WifiInfo wifiInfo) {
        String result = null;
        if (wifiInfo != null) {
            int ipAddress = wifiInfo.getIpAddress();
            if (ipAddress != 0) {
                result = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
                        + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
            }
        }
        return result;
    }

    /**
     * 断开当前wifi连接
     */
    public static boolean disConnectCurrentWifi(Context context, boolean removeOldSsidConfig) {
        // Acts only when the active network is WiFi; otherwise nothing is disconnected and true is
        // returned. The old network id is read before disconnect(), while getConnectionInfo still
        // describes that link, so its saved configuration can be removed afterwards. The result of
        // removeNetwork is ignored.
        boolean result = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                int oldNetworkId = -1;
                if (removeOldSsidConfig) {
                    WifiInfo oldWifiInfo = wifiManager.getConnectionInfo();
                    if (oldWifiInfo != null) {
                        oldNetworkId = oldWifiInfo.getNetworkId();
                    }
                }
                result = wifiManager.disconnect();
                if (removeOldSsidConfig && oldNetworkId != -1) {
                    wifiManager.removeNetwork(oldNetworkId);
                }
            }
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "disConnectCurrentWifi", e);
            result = false;
        }
        return result;
    }

    /**
     * 移除wifi配置信息
     */
    public static boolean removeWifiConfig(Context context, int networkId) {
        // true means only that removeNetwork did not throw; its own boolean result is not checked.
        boolean result = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.removeNetwork(networkId);
            result = true;
        } catch (Exception e) {
            TaoWifiSdkLog.e(logTag, "removeWifiConfig", e);
        }
        return result;
    }

    /**
     * A single process-wide lock, created lazily and shared by lockWifi and unLockWifi; every
     * access is guarded by the NetWorkUtils class monitor.
     */
    private static WifiManager.WifiLock wifiLock;

    /**
     * The lock is created once, in scan-only mode and tagged with the package name, and is not
     * reference counted. Repeated acquire calls therefore need just one release. Exceptions are
     * swallowed silently.
     */
    public static void lockWifi(Context context) {
        try {
            synchronized (NetWorkUtils.class) {
                if (wifiLock == null) {
                    WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_SCAN_ONLY, context.getPackageName());
                    wifiLock.setReferenceCounted(false);
                }
                wifiLock.acquire();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks isHeld first, because releasing a lock that is not held throws. Calling this when
     * lockWifi was never called does nothing.
     */
    public static void unLockWifi(Context context) {
        try {
            synchronized (NetWorkUtils.class) {
                if (wifiLock != null && wifiLock.isHeld()) {// 在没有获取到锁的情况下release会报错
                    wifiLock.release();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps RSSI in dBm onto bars from 0 to numLevels-1. A null level, or -100 and below, gives 0;
     * -55 and above gives numLevels-1. Between those it scales linearly over the 45 dB span and
     * truncates. For example, -70 with 5 levels gives 30*4/45 = 2.67, which becomes 2.
     */
    public static int calculateSignalLevel(Integer level, int numLevels) {
        int result = 0;
        if (level != null) {
            int rssi = level;
            if (rssi > -100) {
                if (rssi >= -55) {
                    result = numLevels - 1;
                } else {
                    // -55为满格，-100为0格，需计算对用的格数
                    result = (int) ((float) (rssi + 100) * (float) (numLevels - 1) / (float) 45);
                }
            }
        }
        return result;
    }

    /**
     * 获取当前手机已连接的wifiConfig
     */
    public static Map<String, WifiConfiguration> getWifiConfigurationMap(Context context) {
        // The map is keyed by unquoted SSID, so when two saved entries share an SSID, the later
        // one in the list overwrites the earlier. Errors are logged or swallowed, and the method
        // returns whatever was collected, never null.
        Map<String, WifiConfiguration> result = new HashMap<String, WifiConfiguration>();
        try {
            try {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                List<WifiConfiguration> confignetworkids = wifiManager
                        .getConfiguredNetworks();
                if (confignetworkids != null && !confignetworkids.isEmpty()) {
                    for (WifiConfiguration wifiConfiguration : confignetworkids) {
                        if (wifiConfiguration != null) {
                            result.put(trimWifiSsid(wifiConfiguration.SSID), wifiConfiguration);
                        }
                    }
                }
            } catch (Exception e) {
                TaoWifiSdkLog.e(logTag, "getWifiConfigurationMap", e);
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 验证网络是否可用
     */
    public static NetType checkConnnectedOkType(Context context, int timeout) {
        // Sends a real HTTP probe through HttpUtils.request, passing the timeout along.
        // BaseConnect.nextProbeIndex picks the probe URL, and the same index picks the expected
        // response code. The network counts as usable only when the request succeeds and the code
        // matches exactly; the type then comes from the active network, WiFi or else mobile. No
        // active connected network, or a failed probe, gives NO_NET.
        NetType result = NetType.NO_NET;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            int index = BaseConnect.nextProbeIndex();
            HttpUtils.HttpResponse response = HttpUtils.request(BaseConnect.PROBE_URLS[index], Integer.valueOf(timeout), null, null,
                    true);
            if (response.isSuccess() && response.getResponseCode() == BaseConnect.PROBE_RESPONSE_CODES[index]) {
                result = ConnectivityManager.TYPE_WIFI == networkInfo.getType() ? NetType.WIFI
                        : NetType.MOBILE_NET;
            }
        }
        return result;
    }
}
