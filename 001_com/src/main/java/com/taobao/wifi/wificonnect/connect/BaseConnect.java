package com.taobao.wifi.wificonnect.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import anetwork.channel.http.NetworkStatusHelper;

import com.taobao.wifi.wificonnect.service.ApConnectorManager;
import com.taobao.wifi.wificonnect.service.LoginService;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.connector.BaseApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ClientConnector;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginAckResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiOfflineGetResponseData;
import com.taobao.wifi.wificonnect.utils.HttpUtils;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils.NetType;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 连接的基类<br>
 *
 */
public abstract class BaseConnect {

    /**
     * 连接过程<br>
     *
     */
    public enum ConnectProcess {
        WIFI_CONNECTING,
        MOBILE_CONNECTING,
        IP_GETTING,
        NET_CHECKING,
        GET_PORTALURLING,
        SERVER_LOGINING,
        SERVER_LOGIN_ACKING,
        SERVER_CLIENT_LOGINING,
        SERVER_CLIENT_LOGIN_ACKING,
        SERVER_LOGOUTING,
        CLIENT_LOGINING,
        CLIENT_LOGOUTING,
        CONNECTED_NET_CHECKING
    }

    /**
     * 过程监听<br>
     *
     */
    public interface ProcessListener {
        public void onProcessChanged(ConnectProcess process);
    }

    /**
     * 内部的离线任务线程<br>
     *
     */
    final class OfflineTaskThread extends Thread {
        int remainingTasks;

        String targetSsid;

        public OfflineTaskThread(int remainingTasks, String targetSsid) {
            super();
            this.remainingTasks = remainingTasks;
            this.targetSsid = targetSsid;
        }

        @Override
        public final void run() {
            // Any throwable ends the thread without a log.
            try {
                // The count drops only when a matching SSID with AC name and user IP is executed
                // successfully. A non-matching response polls again with the count unchanged. An
                // empty or failed response, or a failed execute, ends the thread.
                while (remainingTasks > 0) {
                    Result<MtopResultHolder<MtopAlicomTaowifiOfflineGetResponseData>> result = loginService
                            .getOfflineStatus();
                    if (!result.isSuccess()) {
                        break;
                    }
                    MtopResultHolder<MtopAlicomTaowifiOfflineGetResponseData> responseDataWrapper = result.getData();
                    if (responseDataWrapper == null) {
                        break;
                    }
                    MtopAlicomTaowifiOfflineGetResponseData responseData = responseDataWrapper.getData();
                    if (responseData == null) {
                        break;
                    }
                    String wlanAcSsid = responseData.getWlanAcSsid();
                    String wlanAcName = responseData.getWlanAcName();
                    String wlanUserIp = responseData.getWlanUserIp();
                    if (!TextUtils.isEmpty(wlanAcSsid) && wlanAcSsid.equals(targetSsid) && !TextUtils.isEmpty(wlanAcName)
                            && !TextUtils.isEmpty(wlanUserIp)) {
                        if (connector.execute(wlanAcName, wlanUserIp).isSuccess()) {
                            remainingTasks--;
                        } else {
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }

    }

    /**
     * 测试url<br>
     */
    public static final String PROBE_URLS[] = { System.getProperty("portal.probeUrl", "http://client.aliyun.com/") };

    //204
    public static final int PROBE_RESPONSE_CODES[] = { 204 };

    /**
     * Shared by all instances. It is only touched inside the synchronized nextProbeIndex.
     */
    private static int lastIndex = 0;

    private static final String logTag = BaseConnect.class.getName();

    //应用上下文
    private Context context;

    //ssid、基站等信息
    private ApConnector apConnector;

    //ap连接器
    private BaseApConnector connector;

    //ap连接信息存储器
    private ApConnectorManager apConnectorStore;

    //登录对应的服务
    private LoginService loginService;

    //监听器
    private ProcessListener processListener;

    //是否重连
    private boolean reconnectEnabled = false;

    //是否取消连接
    private boolean cancelled = false;

    //wifi连接超时时间
    public static int WIFI_CONNECT_TIMEOUT = 20000;

    //移动网络连接超时时间
    public static int MOBILE_CONNECT_TIMEOUT = 20000;

    //移动网络是否由此处打开
    private boolean mobileOpenedByUs = false;

    /**
     * ap的连接信息通过上下文获得<br>
     * 以及信息的存储器、登录服务对象<br>
     * @param context
     * @param apConnector ap的连接信息
     */
    protected BaseConnect(Context context, ApConnector apConnector) {
        super();
        this.context = context;
        this.apConnector = apConnector;
        this.apConnectorStore = new ApConnectorManager(context);
        this.loginService = new LoginService(context);
    }

    /**
     * 验证当前连接的SSID是否正确<br>
     * 如果正确，更新连接信息<br>
     * @return
     */
    private Result refreshWifiInfo() {

        // This succeeds only when the wifi currently joined has the target SSID. Connection
        // details are stored only in that case.
        Result result = NetWorkUtils.wifiIsConnected(context, apConnector.getSsid());
        if (result.isSuccess()) {
            //正确的，获取信息保存
            
            WifiInfo wifiInfo = (WifiInfo) result.getData();//当前的wifi  
            
            String ip = NetWorkUtils.getIpFromWifiInfo(wifiInfo);//当前的IP地址
            String bssid = wifiInfo.getBSSID();//AP的地址
            String mac = wifiInfo.getMacAddress();//mac地址
            int rssi = wifiInfo.getRssi();//信号强度 
            
            this.apConnector.setIp(ip);
            this.apConnector.setBssid(bssid);
            this.apConnector.setMac(mac);
            this.apConnector.setRssi(rssi);
            NetworkStatusHelper.checkNetworkStatus(this.context);
        }
        return result;
    }

    /**
     * 连接wifi网络<br>
     * 如果允许重连，则尝试重连目标wifi<br>
     * @return
     */
    protected final Result connectWifi() {
        notifyProcess(ConnectProcess.WIFI_CONNECTING);

        //锁定wifi
        NetWorkUtils.lockWifi(context);

        Result result = this.refreshWifiInfo();

        // Reconnecting is tried only for errors other than the default error, wifi off, or the
        // SSID out of range. Those cannot be cured by rejoining.
        if (!result.isSuccess() && ///
                !ERROR.DEFAULT_ERROR.getErrCode().equals(result.getErrCode()) && ///
                !ERROR.WIFI_NOT_OPEN.getErrCode().equals(result.getErrCode()) && ///
                !ERROR.SSID_NOT_IN_RANGE.getErrCode().equals(result.getErrCode())//
        ) {
            //wifi正确，但是没有连接上，或者连错了
            if (ERROR.WIFI_CONNECTED_DIFF.getErrCode().equals(result.getErrCode()) && this.reconnectEnabled) {
                //断开当前wifi
                NetWorkUtils.disConnectCurrentWifi(this.context, false);
            }

            if (this.reconnectEnabled) {
                result = NetWorkUtils.reconnectWifi(context, apConnector.getSsid());
                if (result.isSuccess()) {
                    // After rejoining, wait for the link and then refresh, so the IP, BSSID, MAC
                    // and RSSI describe the new connection.
                    result = this.waitForNetwork(ConnectivityManager.TYPE_WIFI);
                    if (result.isSuccess()) {
                        result = this.refreshWifiInfo();
                    }
                }
            }

        }
        return result;
    }

    /**
     * 等待网络连接<br>
     * @param type 网络类型
     * @return
     */
    private Result waitForNetwork(int type) {

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        ERROR defaultErrorInfo = ERROR.MOBILENET_CONNECT_FAIL;
        if (ConnectivityManager.TYPE_WIFI == type) {
            defaultErrorInfo = ERROR.WIFI_CONNECT_FAIL;
        }

        // If the network type has no NetworkInfo, this returns at once with "模块获取失败".
        NetworkInfo netinfo = connManager.getNetworkInfo(type);
        if (netinfo != null) {

            SupplicantState supplicantState = null;
            DetailedState detailedState = null;

            StringBuffer logBuffer = new StringBuffer();

            Result result = Result.success();

            long begin = System.currentTimeMillis();

            long beginDetailState = begin;

            NetworkInfo networkInfo;

            while (true) {

                // This is re-read every pass. If it becomes null, the loop stops and the same
                // "模块获取失败" error is returned.
                networkInfo = connManager.getNetworkInfo(type);
                if (networkInfo == null) {
                    break;
                }

                if (this.cancelled) {
                    result = Result.error(ERROR.CONNECT_CANCELED);
                    break;
                }

                DetailedState stateTemp = networkInfo.getDetailedState();
                // Each state change is logged with the time since the previous logged change.
                if (stateTemp != detailedState) {
                    if (logBuffer.length() > 0) {
                        logBuffer.append("\n");
                    }
                    logBuffer.append("detailedState:" + detailedState + ",networkInfo.getDetailedState():"
                            + networkInfo.getDetailedState() + ",耗时：" + (System.currentTimeMillis() - begin) + "ms");
                    begin = System.currentTimeMillis();
                    // The timeout is measured from the last change of detailed state, not from the
                    // start. A connection that keeps changing state can run longer than
                    // WIFI_CONNECT_TIMEOUT in total.
                    beginDetailState = System.currentTimeMillis();

                    detailedState = stateTemp;
                    if (detailedState == DetailedState.OBTAINING_IPADDR) {
                        notifyProcess(ConnectProcess.IP_GETTING);
                    }
                }

                if (ConnectivityManager.TYPE_WIFI == type) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null && wifiManager.isWifiEnabled()) {

                        WifiInfo info = wifiManager.getConnectionInfo();

                        if (info != null && info.getSupplicantState() != supplicantState) {

                            if (logBuffer.length() > 0) {
                                logBuffer.append("\n");
                            }

                            String ssid = NetWorkUtils.trimWifiSsid(info.getSSID());

                            logBuffer
                                    .append("ssid:" + ssid + ",supplicantState:" + supplicantState
                                            + ",wifiInfo.getSupplicantState():" + info.getSupplicantState() + ",耗时："
                                            + (System.currentTimeMillis() - begin) + "ms");
                            begin = System.currentTimeMillis();

                            // A drop to DISCONNECTED straight after a four-way or group handshake
                            // state is read as a wrong password. The comparison uses the state
                            // seen on the previous pass, so this line must stay before
                            // supplicantState is updated.
                            if (SupplicantState.FOUR_WAY_HANDSHAKE == supplicantState
                                    || SupplicantState.GROUP_HANDSHAKE == supplicantState) {

                                if (SupplicantState.DISCONNECTED == info.getSupplicantState()) {
                                    result = Result.error(ERROR.SSID_PASSWORD_ERROR, ssid);
                                    //密码错误
                                    break;
                                }

                            }
                            supplicantState = info.getSupplicantState();
                        }
                    }

                    // While an IP is being obtained, the SSID actually joined is checked. Joining
                    // any other non-empty SSID stops the wait with WIFI_CONNECTED_DIFF.
                    if (detailedState == DetailedState.OBTAINING_IPADDR && wifiManager != null) {
                        try {
                            if (wifiManager.isWifiEnabled()) {
                                WifiInfo info = wifiManager.getConnectionInfo();
                                if (info != null) {
                                    String ssid = NetWorkUtils.trimWifiSsid(info.getSSID());
                                    if (!TextUtils.isEmpty(ssid) && !ssid.equals(apConnector.getSsid())) {
                                        //连错了
                                        result = Result.error(
                                                ERROR.WIFI_CONNECTED_DIFF,
                                                "connectedSsid:" + ssid + ","
                                                        + ("ssid:" + apConnector.getSsid()));
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            TaoWifiSdkLog.e(logTag, "connectNetWork", e);
                        }
                    }

                    // A failover on wifi ends the wait. The result then depends on whether the
                    // network reports itself as connected.
                    if (networkInfo.isFailover()) {
                        break;
                    }

                }

                if (networkInfo.isConnected()) {
                    break;
                }

                if (ConnectivityManager.TYPE_WIFI == type) {
                    long current = System.currentTimeMillis();
                    if ((current - beginDetailState) > WIFI_CONNECT_TIMEOUT) {
                        break;
                    }
                } else {
                    long current = System.currentTimeMillis();
                    if ((current - beginDetailState) > MOBILE_CONNECT_TIMEOUT) {
                        break;
                    }
                }
            }

            // Whatever error ended the loop, the caller gets defaultErrorInfo. The specific cause
            // (password, wrong SSID, cancel) survives only in the log text.
            if (!result.isSuccess()) {
                return Result.error(defaultErrorInfo, logBuffer.toString());
            } else if (networkInfo == null) {
                return Result.error(defaultErrorInfo, "模块获取失败");
            } else if (!networkInfo.isConnected()) {
                return Result.error(defaultErrorInfo, logBuffer.toString());
            } else {
                return Result.success();
            }

        }

        return Result.error(defaultErrorInfo, "模块获取失败");
    }

    /**
     * 获取portal页面<br>
     * 如果成功获取了portal页面url，及表示可以进行登录服务器<br>
     * @return 连接器处理portal页面的结果
     */
    protected final Result<HttpResponse> fetchPortalPage() {

        Result result = null;

        notifyProcess(ConnectProcess.GET_PORTALURLING);
        // This is the probe index, shared with PROBE_URLS and PROBE_RESPONSE_CODES.
        final int hashCode = BaseConnect.nextProbeIndex();

        // The probe runs before the cancel check, so a cancel during the request is only seen
        // afterwards.
        HttpResponse httpResponse = probePortal(hashCode);
        // do/while(false) serves as a block that each failure can leave with break.
        do {
            if (cancelled) {
                result = Result.error(ERROR.CONNECT_CANCELED);
                break;
            }

            int responseCode = httpResponse.getResponseCode();
            // The expected code (204) from the probe URL means the network is already online. This
            // is returned as an error so the caller skips portal login.
            if (httpResponse.isConnected() && ///
                    PROBE_RESPONSE_CODES[hashCode] == responseCode//
            ) {
                result = Result.error(ERROR.NETWORK_CONNECTED, PROBE_URLS[hashCode] + ",responseCode:"
                        + PROBE_RESPONSE_CODES[hashCode]);
                break;
            }

            // Anything other than 200 from the probe is a failure to get the portal page.
            if (200 != responseCode) {
                result = Result.error(ERROR.PORTAL_GET_ERROR, httpResponse.toString());
                break;
            }

            final String portalUrl = httpResponse.getUrl().toString();
            // If the final URL is still the probe URL, no redirect happened, so no portal page was
            // found.
            if (PROBE_URLS[hashCode].equals(portalUrl)) {
                TaoWifiSdkLog.d(logTag, "portal页获取失败," + httpResponse.toString());
                result = Result.error(ERROR.PORTAL_GET_ERROR, httpResponse.toString());
                break;
            }
            TaoWifiSdkLog.i(logTag, "portalUrl:" + portalUrl);

            this.apConnector.setPortalUrl(portalUrl);

            result = this.createConnector();
            if (!result.isSuccess()) {
                break;
            }
            this.connector = (BaseApConnector) result.getData();

            // The connector gets the raw response either way and decides how to continue.
            if (!httpResponse.isConnected()) {
                result = this.connector.handleFailure(httpResponse);
            } else {
                result = this.connector.handleSuccess(httpResponse);
            }

            if (!result.isSuccess()) {
                break;
            }

            // The stored portal URL is replaced by the one the connector ended on. The saved HTML
            // is the body of the probe response, not of the connector's result.
            final String url = ((HttpResponse) result.getData()).getUrl().toString();
            this.apConnector.setPortalUrl(url);
            this.apConnector.setPortalUrlCreateTime(new Date());
            this.apConnector.setPortalHtml(httpResponse.getBody());
            this.apConnectorStore.saveConnector(this.apConnector);

        } while (false);

        return result;
    }

    /**
     * 登录服务器<br>
     * @return
     */
    protected final Result serverLogin() {
        notifyProcess(ConnectProcess.SERVER_LOGINING);
        return this.loginService.login(this.apConnector.getSsid() //
                , this.apConnector.getPortalUrl() //
                , this.apConnector.getIp() //
                , this.apConnector.getBssid() //
                , this.apConnector.getMac() //
        );
    }

    /**
     * 保证用户是有效的<br>
     * @return
     */
    protected final Result ensureAccount() {

        Result result = null;

        // This loops until the account is enabled. Every path returns except one: a client login
        // that fails over wifi switches to mobile and tries again. A failure on mobile returns the
        // login result.
        while (!this.apConnector.isAccountEnable()) {
            result = switchToNetwork(null);
            TaoWifiSdkLog.i(logTag, "网络状态:" + result.toString());
            if (!result.isSuccess()) {
                return result;
            }

            // On the target wifi, if the internet is already reachable within 5000 ms, no account
            // is needed, and NETWORK_CONNECTED is returned.
            if (NetType.WIFI == result.getData()
                    && NetWorkUtils.wifiIsConnected(context, apConnector.getSsid()).isSuccess()) {
                //wifi已经可以正常上网，则无需登录
                NetType netType = NetWorkUtils.checkConnnectedOkType(context, 5000);//检查wifi的连接
                if (NetType.WIFI == netType) {
                    return Result.error(ERROR.NETWORK_CONNECTED);
                }
            }

            notifyProcess(ConnectProcess.SERVER_CLIENT_LOGINING);
            Result<MtopResultHolder<MtopAlicomTaowifiClientLoginResponseData>> loginResult = this.loginService
                    .clientLogin(this.apConnector.getSsid());

            //恢复现场
            if (this.mobileOpenedByUs) {
                NetWorkUtils.isOpenMobile(this.context, false);
            }

            if (loginResult.isSuccess()) {
                MtopResultHolder<MtopAlicomTaowifiClientLoginResponseData> wrapper = loginResult.getData();
                MtopAlicomTaowifiClientLoginResponseData responseData = wrapper.getData();
                String username = "";
                String password = "";
                String phoneId = "";
                // A non-zero configured mode always overrides the server's connect type, and 0
                // falls back to 1. For example, configured 0 with server 0 gives 1, configured 0
                // with server 3 gives 3, and configured 2 gives 2.
                int configureConnectType = ConnectManager.getConncetMode();
                int connectType = 0;
                if (responseData != null) {
                    if (responseData.getMobilePhone() != null) {
                        // The phone number is stored only in encoded form. Without a response or a
                        // number, the username stays an empty string.
                        username = PasswordEncoder.encode(this.context, responseData.getMobilePhone());
                    }
                    password = responseData.getPassword();
                    if (configureConnectType == 0) {
                        connectType = responseData.getConnectType();
                    }
                    phoneId = responseData.getId();
                }
                if (configureConnectType != 0) {
                    connectType = configureConnectType;
                }
                this.apConnector.setAccountCreateTime(new Date());
                this.apConnector.setUsername(username);
                this.apConnector.setPassword(password);
                this.apConnector.setPhoneId(phoneId);
                if (connectType == 0) {
                    connectType = 1;
                }
                this.apConnector.setConnectMode(connectType);
            } else if (NetType.WIFI == result.getData()) {
                //wifi下客户端登录失败，切换到移动网络重试
                result = switchToNetwork(NetWorkUtils.NetType.MOBILE_NET);
                TaoWifiSdkLog.i(logTag, "网络状态:" + result.toString());
                if (!result.isSuccess()) {
                    return result;
                }
                continue;
            }

            return loginResult;
        }

        return Result.success();
    }

    /**
     * 服务器登录确认
     * @return
     */
    protected final Result serverLoginAck() {
        notifyProcess(ConnectProcess.SERVER_LOGIN_ACKING);
        return this.loginService.loginAck(this.apConnector.getSsid(), this.apConnector.getIp(),
                this.apConnector.getBssid());
    }

    /**
     * 上线协议
     * @return
     */
    protected final Result serverClientLoginAck() {
        notifyProcess(ConnectProcess.SERVER_CLIENT_LOGIN_ACKING);
        Result result = this.loginService.clientLoginAck( //
                this.apConnector.getSsid() //
                , this.apConnector.getIp() //
                , this.apConnector.getMac() //
                , this.apConnector.getBssid() //
                , this.apConnector.getPhoneId() //
                , this.apConnector.getBasname() //
        );
        // Reset before the ack, so a failed ack leaves no offline tasks for startOfflineTask to
        // run.
        this.apConnector.setOfflineTask(0);
        if (result.isSuccess()) {
            MtopResultHolder<MtopAlicomTaowifiClientLoginAckResponseData> wrapper = (MtopResultHolder<MtopAlicomTaowifiClientLoginAckResponseData>) result
                    .getData();
            if (wrapper != null) {
                MtopAlicomTaowifiClientLoginAckResponseData responseData = wrapper.getData();
                if (responseData != null) {
                    //也许是0
                    this.apConnector.setOfflineTask(responseData.getOfflineTask());
                }
            }

        }
        return result;
    }

    /**
     * 成功连接，则记录<br>
     */
    protected final void recordConnected() {
        this.apConnector.setConnectedCount(this.apConnector.getConnectedCount() + 1);
        this.apConnector.setLastConnectedTime(new Date());
        this.apConnectorStore.saveConnector(this.apConnector);
    }

    /**
     * 获取下一个测试url的顺序<br>
     * @return
     */
    public static synchronized int nextProbeIndex() {
        // Increment, then wrap. With the single probe URL this always returns 0 (0 becomes 1, 1 >=
        // 1, reset to 0). PROBE_URLS and PROBE_RESPONSE_CODES are paired by this index, so they
        // must stay the same length.
        if (++lastIndex >= PROBE_URLS.length) {
            lastIndex = 0;
        }
        return lastIndex;
    }

    /**
     * 请求测试url，探测portal页<br>
     * 如果返回的页面中带有跳转地址，则再请求跳转后的页面<br>
     *
     * @param index url的index
     * @return 请求的响应
     */
    private HttpResponse probePortal(int index) {

        String probeUrl = PROBE_URLS[index];

        // The probe waits up to 60000 ms. The follow-up request to the real portal passes no
        // timeout.
        HttpResponse httpResponse = HttpUtils.request(probeUrl, //
                Integer.valueOf(60000), null, apConnector.getUserAgent(), true);
        //请求成功时，从页面中解析跳转的真实portal地址
        if (!this.cancelled && httpResponse.isConnected()//
                && 200 == httpResponse.getResponseCode()) {
            String body = httpResponse.getBody();
            if (!TextUtils.isEmpty(body)) {
                String realUrl = null;

                if (body.startsWith("<script>"))//
                {
                    // Only a body that starts with the script redirect is matched. If there are
                    // several matches, the last one wins.
                    Matcher m = Pattern.compile("<script>self\\.location\\.href='(.+)'</script>").matcher(body);
                    while (m.find()) {
                        realUrl = m.group(1);
                    }
                } else {
                    try {
                        Document doc = Jsoup.parse(body);
                        Elements metas = doc.select("html head meta");
                        if (metas.attr("http-equiv").toLowerCase().contains("refresh")) {
                            String content = metas.attr("content");
                            String[] urls = content.split("=");
                            realUrl = urls[1];
                        } else {
                            realUrl = null;
                        }
                    } catch (Throwable t) {
                        // Any parse problem, including content with no '=', leaves realUrl null.
                        // The probe response is then returned unchanged.
                        realUrl = null;
                    }
                }

                if (!TextUtils.isEmpty(realUrl)) {
                    //请求真实的portal页面
                    httpResponse = HttpUtils
                            .request(realUrl, null, null, apConnector.getUserAgent(), true);
                }
            }

        }

        return httpResponse;
    }

    /**
     * 验证当前是支持什么连接，返回当前的连接状态<br>
     *
     * @return 若为未联网、或者连接状态未知时，返回error，否则返回连接状态
     */
    private Result<NetWorkUtils.NetType> checkNetworkState() {
        Result result = null;
        do {
            boolean wifiOpen = NetWorkUtils.isOpenWifi(this.context);
            // The condition passes whenever wifi is on. When wifi is off, it fails only if mobile
            // data is also off. It reports WIFI_MOBILENET_NOT_OPEN only when neither radio is
            // enabled.
            if (!wifiOpen//
                    ? !NetWorkUtils.isOpenMobile(this.context) //
                    : !wifiOpen)//
            {
                result = Result.error(ERROR.WIFI_MOBILENET_NOT_OPEN);
                break;
            }

            NetType netType = NetWorkUtils.netConnected(context);
            if (NetType.NO_NET == netType) {
                result = Result.error(ERROR.NETWORK_ERROR, "没有连接任何网络");
                break;
            }

            NetworkStatusHelper.checkNetworkStatus(context);

            result = Result.success(netType);

        } while (false);

        return result;
    }

    /**
     * 切换到指定网络<br>
     *
     * @param netType 网络类型，如果为null，则不限定网络类型
     * @return
     */
    private Result<NetWorkUtils.NetType> switchToNetwork(NetType netType) {
        Result result = checkNetworkState();
        // This switches to mobile when the state check failed, or when a specific type was asked
        // for and the current type differs. A null netType switches only on failure. When both
        // radios are off, nothing is attempted and that error is returned as is.
        if ((!result.isSuccess() || netType != null && (netType == null || netType != result.getData())) //
                && !ERROR.WIFI_MOBILENET_NOT_OPEN.getErrCode().equals(result.getErrCode()) //
        ) {
            //2g、3g、4g
            notifyProcess(ConnectProcess.MOBILE_CONNECTING);

            if (!NetWorkUtils.hasSimCard(this.context)) {
                result = Result.error(ERROR.NO_SIM_CARD);
            } else {
                // Wifi is dropped first, so the device falls back to mobile data.
                NetWorkUtils.disConnectCurrentWifi(this.context, false);
                TaoWifiSdkLog.i(logTag, "断开当前wifi");

                //锁定wifi
                NetWorkUtils.lockWifi(context);

                if (!NetWorkUtils.isOpenMobile(this.context)) {
                    // The flag is set only when this call turned mobile data on. ensureAccount
                    // therefore turns it back off only if it was off to begin with.
                    this.mobileOpenedByUs = NetWorkUtils.isOpenMobile(this.context, true);
                }

                // After mobile comes up, the state is re-checked, so the returned data is the
                // NetType actually in use.
                result = this.waitForNetwork(ConnectivityManager.TYPE_MOBILE);
                if (result.isSuccess()) {
                    result = checkNetworkState();
                }
            }

        }
        return result;
    }

    /**
     * 登出 Server Logout
     * @return
     */
    protected final Result serverLogout() {
        notifyProcess(ConnectProcess.SERVER_LOGOUTING);
        final Result result = this.loginService.logout();
        return result;
    }

    /**
     * 登录client<br>
     * @param httpResponse 
     * @return
     */
    protected final Result portalLogin(HttpResponse httpResponse) {
        notifyProcess(ConnectProcess.CLIENT_LOGINING);
        // This assumes fetchPortalPage has set a connector that is a ClientConnector.
        Result result = ((ClientConnector) this.connector).login(httpResponse);

        if (result.isSuccess()) {
            final String realPortalUrl = this.apConnector.getPortalUrl();
            String basName = "";
            if (!TextUtils.isEmpty(realPortalUrl)) {
                //从portal url中取出wlanacname参数
                int index = realPortalUrl.indexOf("wlanacname=");
                if (index > 0) {
                    index = index + "wlanacname=".length();
                    int index2 = realPortalUrl.indexOf("&", index);
                    if (index2 > 0) {
                        basName = realPortalUrl.substring(index, index2);
                    } else {
                        basName = realPortalUrl.substring(index);
                    }
                }
            }
            this.apConnector.setBasname(basName);
        }

        return result;
    }

    /**
     * 登出client端<br>
     * @return
     */
    protected final Result clientLogout() {
        notifyProcess(ConnectProcess.CLIENT_LOGOUTING);

        Result result = null;

        // Logout can run without a prior fetchPortalPage, so the connector is then built from the
        // store.
        if (this.connector == null) {
            result = this.createConnector();
            if (!result.isSuccess()) {
                return result;
            }
            connector = (BaseApConnector) result.getData();
        }

        result = ((ClientConnector) this.connector).logout();

        return result;
    }

    /**
     * 获取wifi ap连接对象<br>
     * @return
     */
    private Result<BaseApConnector> createConnector() {

        Result result = this.apConnectorStore.getConnector(this.apConnector, true);

        return result;
    }

    /**
     * 进程监听<br>
     * @param process
     */
    protected final void notifyProcess(ConnectProcess process) {
        if (this.processListener != null) {
            this.processListener.onProcessChanged(process);
        }
    }

    /**
     * 设置process监听者<br>
     * @param processListener
     */
    public final void setProcessListener(ProcessListener processListener) {
        this.processListener = processListener;
    }

    /**
     * 获取应用上下文<br>
     * @return
     */
    public final Context getContext() {
        return context;
    }

    /**
     * 获取ap连接信息<br>
     * @return
     */
    public final ApConnector getApConnector() {
        return apConnector;
    }

    /**
     * 设置是否自动重连<br>
     * @param reconnectEnabled
     */
    public final void setReconnectEnabled(boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
    }

    /**
     * 获取是否已经取消连接<br>
     * @return
     */
    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * 设置是否已经取消连接<br>
     * @param cancelled
     */
    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        // Only reaches a connector created by fetchPortalPage or clientLogout.
        if (this.connector != null) {
            this.connector.setConnected(cancelled);
        }
    }

    /**
     * 连接
     * @param processListener
     * @return
     */
    public abstract Result clientLogin(ProcessListener processListener);

    /**
     * 注销client portal，如果需要的话
     * @param processListener
     * @return
     */
    public abstract Result disconnectPortal(ProcessListener processListener);

    /**
     * 启动离线任务，只有CMCC和CMCC-WEB需要
     */
    public final void startOfflineTask() {
        // Offline tasks run only for these two SSIDs, and only when the last client login ack set
        // a count above 0.
        if ("CMCC".equals(apConnector.getSsid()) || "CMCC-WEB".equals(apConnector.getSsid())) {
            int offlineTask = apConnector.getOfflineTask();
            if (offlineTask > 0) {
                OfflineTaskThread thread = new OfflineTaskThread(offlineTask, this.apConnector.getSsid());
                thread.start();
            }
        }
    }

}
