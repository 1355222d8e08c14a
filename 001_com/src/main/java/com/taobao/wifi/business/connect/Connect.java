/*
 * Drives one process-wide WiFi connection through a small state machine. connect picks a connector
 * from the AP's scheme and runs its four ordered steps. On success it records history, starts the
 * heartbeat and reports stats; on failure it drops WiFi and reports the cause. cancelConnect
 * blocks its caller by polling the volatile connectState until connect settles, and disconnect
 * runs its two steps on a worker thread, waiting at most about five seconds. Results are mirrored
 * into static fields of WifiAssistApplication and ConnectHistory, and step failures and final
 * connect outcomes go to one optional ConnectListener.
 */
package com.taobao.wifi.business.connect;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.app.StatReporter;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.heart.HeartBeetService;
import com.taobao.wifi.business.datebase.entity.ApSsid;
import com.taobao.wifi.business.device.DeviceInfo;
import com.taobao.wifi.business.history.ConnectHistory;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.ui.view.StepStateView;
import com.taobao.wifi.utils.trace.PerfTracer;

public class Connect {

    /**
     * Connector chosen by the latest selectConnector call in connect or restoreConnection.
     * cancelConnect, the disconnect steps and every report read it, so they rely on one of those
     * calls having run first.
     */
    private Connector connector;
    //Auth认证连接器
    private AuthConnector authConnector;
    //密码认证连接器
    private PskConnector pskConnector;
    //portal认证连接器
    private PortalConnector portalConnector;
    //连接发起时间
    private long connectStartTime;
    /**
     * Overall phase of the connection. Negative codes mark leaving or abandoning a connection, and
     * 0 to 2 mark the normal path.
     */
    public static enum ConnectState{
        unconnect(0), connecting(1), connected(2),
        disConnecting(-2), cancleConnecting(-1);
        private ConnectState(int code){
            this.code = code;
        }
        private int code;
        public int getCode() {
            return code;
        }
    }
    /**
     * Step handed to a connector's execute. Positive codes are the connect steps, run in ascending
     * order, negative codes are the two disconnect steps, and 0 is cancellation.
     */
    public static enum ExecuteState{
        connectStep1(1),connectStep2(2),connectStep3(3),connectStep4(4),//有序
        disConnectStep1(-1),disConnectStep2(-2),
        cancleConnect(0);//没序

        private ExecuteState(int code){
            this.code = code;
        }
        private int code;

        public int getCode() {
            return code;
        }
        /**
         * Reverses getCode. Any code outside -2..4 matches no case and yields null, so callers
         * must check the result.
         */
        public static ExecuteState getExecuteState(int code){
            ExecuteState connectState = null;
            switch (code){
                case 0:
                    connectState = cancleConnect;
                    break;
                case 1:
                    connectState = connectStep1;
                    break;
                case 2:
                    connectState = connectStep2;
                    break;
                case 3:
                    connectState = connectStep3;
                    break;
                case 4:
                    connectState = connectStep4;
                    break;
                case -1:
                    connectState = disConnectStep1;
                    break;
                case -2:
                    connectState = disConnectStep2;
                    break;
            }
            return connectState;
        }
    }

    /**
     * Lazily created shared instance. Only the Context from the first getInstance call is kept;
     * contexts passed later are ignored.
     */
    private static Connect instance ;
    /**
     * Volatile because cancelConnect and disconnect poll it while other threads change it. It is
     * null until the first connect or restore, and connect accepts null the same way as unconnect.
     */
    private volatile ConnectState connectState;
    private Context context;
    //当前连接上的ap
    private ApSsid currentAp;
    private Connect(Context context){
        this.context = context;
    }
    /**
     * Synchronized so that two threads racing on the first call cannot build two instances.
     */
    public static synchronized Connect getInstance(Context context){
        if(instance == null){
            instance = new Connect(context);
        }
        return  instance;
    }

    /**
     * Receives connectState as it is after the change. executeState names the failing step, or is
     * null for the final outcome of connect.
     */
    public interface ConnectListener{
        void onStateChanged(ConnectState state, ExecuteState executeState, MtopResult mtopResult);
    }

    /**
     * Number of successive successful connects to the same SSID, each less than a minute after the
     * previous one. It starts at 0, and onConnectSuccess resets it to 1 when the SSID or the time
     * window differs.
     */
    private long retryCount ;

    /**
     * 建立连接
     * @param ssid
     * @return
     */
    public MtopResult connect(String ssid){
        if(TextUtils.isEmpty(ssid)){
            return  MtopResult.errorResult("ssid 不能为空");
        }
        MtopResult mtopResult = null;
        //要求当前连接状态是未发起和未连接
        if(connectState != null && connectState != ConnectState.unconnect){
            mtopResult= MtopResult.errorResult("请先断开连接");
            return mtopResult;
        }
        // Example: A connects at t=0 (retryCount 1), reconnects at t=30s (retryCount 2), and a
        // third try at t=50s is refused because only 20s have passed since the last success at
        // 30s.
        if(retryCount>=2 && ssid.equals(ConnectHistory.getLastSsid()) && (System.currentTimeMillis()-ConnectHistory.getLastConnectTime() < 1*60*1000)){
            mtopResult = MtopResult.errorCodeResult("ERR_CODE_TOAST","亲，点击太快了，待会再试吧");
            return  mtopResult;
        }
        // Only SSIDs present in apSsidMap can be connected; any other SSID is rejected before the
        // state changes.
        ApSsid apSsid = WifiAssistApplication.apSsidMap.get(ssid);
        if(apSsid == null){
            mtopResult = MtopResult.errorResult(ssid+",不支持");
            return mtopResult;
        }
        // Returns null for any scheme other than "1", "2" or "3", and that case is reported as
        // unsupported.
        connector = selectConnector(apSsid);
        if(connector==null){
            mtopResult = MtopResult.errorResult(ssid+",不支持");
            return mtopResult;
        }
        //连接发起时间
        connectStartTime = System.currentTimeMillis();
        //连接中
        connectState = ConnectState.connecting;
        currentAp = apSsid;
        // Each later step runs only if the previous one succeeded, so the first failure skips the
        // rest. That failure has already been sent to the listener by runStep.
        mtopResult = runStep(ExecuteState.connectStep1);
        if(mtopResult.isSuccess()){
            mtopResult = runStep(ExecuteState.connectStep2);
        }
        if(mtopResult.isSuccess()){
            mtopResult = runStep(ExecuteState.connectStep3);
        }
        if(mtopResult.isSuccess()){
            mtopResult = runStep(ExecuteState.connectStep4);
        }
        if(mtopResult.isSuccess()){
            try {
                // Waits half a second before recording success. An interrupt only cuts the wait
                // short and still counts as success.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            onConnectSuccess();
            // Set after onConnectSuccess so the listener sees connected. It also ends the wait in
            // cancelConnect if a cancel raced with a successful last step.
            connectState = ConnectState.connected;
            notifyListener(null,mtopResult);
        }else{
            // On cancellation, the connector is only torn down if it had already started
            // authenticating.
            if("ERR_CODE_CANCEL".equals(mtopResult.getErrCode())){
                if(connector.isAuthStarted()){
                    connector.disconnect();
                }
            }
            reportResult(mtopResult);
            // Returning to unconnect lets cancelConnect's loop exit and allows a new connect. On
            // failure the listener is therefore called twice: once per failing step with
            // connecting or cancleConnecting, then once here with unconnect.
            connectState = ConnectState.unconnect;
            notifyListener(null,mtopResult);
        }
        return mtopResult;
    }

    /**
     * 执行连接步骤
     * @param executeState
     * @return
     */
    private MtopResult runStep(ExecuteState executeState){
        // Passes the live state so the connector can notice a cancleConnecting set by
        // cancelConnect while a step runs.
        MtopResult rs = connector.execute(connectState,executeState);

        //如果执行失败，则通知listener
        if( ! rs.isSuccess()){
            //判断是否是未登录
            if(rs.isSessionInvalid()){
                // Session-invalid failures are relabelled LOGIN_CODE before both the listener and
                // the caller see them.
                rs.setErrCode("LOGIN_CODE");
            }
            notifyListener(executeState,rs);
        }
        return rs;
    }

    /**
     * 取消连接
     * 取消连接，并阻塞调用方，直到 connectState 不再是 cancleConnecting
     * @return
     */
    public MtopResult cancelConnect(){
        // Cancelling only applies while a connect is in progress. In any other state it returns an
        // error without touching the connector.
        if(connectState == ConnectState.connecting){
            connectState = ConnectState.cancleConnecting;
            // Tells the running connector to stop. The thread inside connect then gets a failing
            // step and sets the final state.
            connector.updateState(connectState);
            PerfTracer.log("点击取消连接");
            // Polls every 100 ms with no timeout until connect moves the state on. It reports
            // success whether the attempt ended unconnect or connected.
            while (connectState == ConnectState.cancleConnecting){
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(connectState != ConnectState.cancleConnecting){
                    break;
                }
            }
            MtopResult rs = MtopResult.successResult((Object)"取消成功");
            return rs;
        }
        MtopResult rs = MtopResult.errorResult("没有连接存在");
        return rs;
    }

    /**
     * 断开连接
     * 步骤1：清除Application 内容
     * 步骤2：关闭wifi
     * 步骤3：关闭心跳
     * @return 断开结果，5 秒内未完成时为 null
     */
    public MtopResult disconnect(){
        MtopResult rs ;
        // Only a connected session can be disconnected; every other state gets an error and is
        // left unchanged.
        if(connectState != ConnectState.connected){
            rs = MtopResult.errorResult("还未连接");
            return rs;
        }
        connectState = ConnectState.disConnecting;

        // Frees the shown SSID in handledSsids before currentAp is cleared, since the SSID is read
        // from it.
        if(WifiAssistApplication.currentAp != null){
            WifiAssistApplication.handledSsids.remove(WifiAssistApplication.currentAp.getShowSsid());
        }
        WifiAssistApplication.currentAp = null;
        DisconnectThread disconnectThread=null;

        long currentTimeMillis = System.currentTimeMillis();
        // Runs both disconnect steps on a worker thread and polls every 500 ms. If the steps take,
        // say, 7 s, the loop gives up after about 5 to 5.5 s, rs is null and the thread keeps
        // running.
        disconnectThread = new DisconnectThread();
        disconnectThread.start();

        while (disconnectThread.getResult() == null){
            if(System.currentTimeMillis()-currentTimeMillis > 5*1000){
                break;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        rs = disconnectThread.getResult();
        // Cleanup runs whether or not the steps finished: progress, history, the WiFi link and the
        // heartbeat are all dropped, and the state ends unconnect.
        WifiAssistApplication.connectProgress = null;
        ConnectHistory.clearConnection();
        NetWorkUtils.disconnectWifi(context);
        //关闭心跳
        HeartBeetService.stop(context);
        connectState = ConnectState.unconnect;
        return rs;
    }

    /**
     * 根据系统当前的 wifi 状态恢复连接状态
     * @return 是否是已经连接上的
     */
    public boolean restoreConnection(){
        String ssid;
        boolean hasWifiConnection =false ;
        // Leaves in-progress connect, cancel or disconnect work alone and reports false without
        // reading the system WiFi state.
        if(connectState ==ConnectState.connecting ||
                connectState==ConnectState.cancleConnecting ||
                connectState==ConnectState.disConnecting){
            return hasWifiConnection; //do nothing
        }
        // Any non-empty SSID from NetWorkUtils counts as an existing connection.
        ssid = NetWorkUtils.getKnownSsid(context);
        if(!TextUtils.isEmpty(ssid)){
            hasWifiConnection = true ;
        }
        if(hasWifiConnection){
            // Rebuilds the AP record and connector from the SSID so that a later disconnect has a
            // connector to use, then restarts the heartbeat.
            currentAp = WifiAssistApplication.apSsidMap.get(ssid);
            WifiAssistApplication.currentAp = currentAp;
            WifiAssistApplication.connectProgress = null;
            connector = selectConnector(currentAp);
            HeartBeetService.start(context);
            connectState = ConnectState.connected;
        }else{ //断开连接
            currentAp = null;
            WifiAssistApplication.currentAp = null;
            // With no WiFi, saved progress is dropped only if it had reached step3; earlier
            // progress is kept.
            if (WifiAssistApplication.connectProgress != null
                    && WifiAssistApplication.connectProgress.getStepState() == StepStateView.StepState.step3) {
                WifiAssistApplication.connectProgress = null;
            }
            connectState = ConnectState.unconnect;
        }
        return hasWifiConnection;
    }

    /**
     * Keeps at most one connector per scheme, creating it on first use and reusing it later with
     * the new AP set on it. The listener is only replaced when one is set, so a connector keeps
     * the last non-null listener it was given.
     */
    private Connector selectConnector(ApSsid apSsid){
        String connectWay = apSsid.getScheme();
        Connector connector= null;
        if("3".equals(connectWay)){
            if(portalConnector == null){
                portalConnector = new PortalConnector(context);
            }
            portalConnector.setApSsid(apSsid);
            if(postListener != null){
                portalConnector.setPostListener(postListener);
            }
            connector = portalConnector;
        } else if("2".equals(connectWay)){
            if(authConnector == null){
                authConnector = new AuthConnector(context);
            }
            authConnector.setApSsid(apSsid);
            if(postListener != null){
                authConnector.setPostListener(postListener);
            }
            connector = authConnector;
        } else if("1".equals(connectWay)){
            if(pskConnector == null){
                pskConnector = new PskConnector(context);
            }
            pskConnector.setApSsid(apSsid);
            if(postListener != null){
                pskConnector.setPostListener(postListener);
            }
            connector = pskConnector;
        }
        return  connector;
    }

    /**
     * 连接成功后处理
     * 步骤1：保存当连接上的ap到 appication
     * 步骤2：保存历史连接记录
     * 步骤3：启动心跳
     */
    private void onConnectSuccess(){
        // Same counting rule that connect checks. A different SSID, or a gap of a minute or more
        // since the last success, restarts the count at 1.
        if(currentAp.getShowSsid().equals(ConnectHistory.getLastSsid())
                &&  (System.currentTimeMillis()-ConnectHistory.getLastConnectTime() < 1*60*1000)){
            retryCount ++;
        }else{
            retryCount = 1;
        }
        // Publishes the AP to the application and stamps the SSID and time that connect's retry
        // check reads next.
        WifiAssistApplication.currentAp = currentAp;
        //保存历史连接记录
        ConnectHistory.setCurrentSsid(currentAp.getShowSsid());
        ConnectHistory.setLastSsid(currentAp.getShowSsid()) ;
        ConnectHistory.setLastConnectTime( System.currentTimeMillis());
        ConnectHistory.addHistorySsid(currentAp.getShowSsid());
        //开启心跳
        HeartBeetService.start(context);
        //上报连接结果
        StatReporter.reportConnectSuccess(context ,currentAp.getSsid(),
                connector.getConnectMode(),
                connector.getAuthMode(),
                connector.getPortalHost(), DeviceInfo.getDeviceId(), connector.getStepCost(),System.currentTimeMillis() - connectStartTime);
        reportPortal(true);
        /* 关闭数据流量*/
        if(NetWorkUtils.isMobileDataEnabled(context)){
            NetWorkUtils.setMobileDataEnabled(false,context);
        }
    }

    private void reportResult(MtopResult mtopResult){
        // The WiFi link is dropped before the null check, so this happens even when no connector
        // or AP is known.
        NetWorkUtils.disconnectWifi(context);
        if(connector == null || currentAp == null){
            return ;
        }
        // Cancellations are reported without a portal report; only real failures also call
        // reportPortal(false).
        if("ERR_CODE_CANCEL".equals(mtopResult.getErrCode())){ /*用户取消*/
            StatReporter.reportConnectCancel(context, currentAp.getSsid(), connector.getConnectMode(),
                    connector.getAuthMode(), connector.getPortalHost(), DeviceInfo.getDeviceId(), connector.getStepCost(),
                    System.currentTimeMillis() - connectStartTime, mtopResult.getErrMsg());
        }else{ /*连接失败*/
            StatReporter.reportConnectFail(context, currentAp.getSsid(), connector.getConnectMode(),
                    connector.getAuthMode(), connector.getPortalHost(), DeviceInfo.getDeviceId(), connector.getStepCost(),
                    System.currentTimeMillis()-connectStartTime, mtopResult.getErrMsg(), mtopResult.toString());
            reportPortal(false);
        }

    }


    /**
     * Reads connectState at call time, so callers set the new state before notifying.
     */
    private void notifyListener(ExecuteState executeState, MtopResult mtopResult){
        if(postListener != null){
            postListener.onStateChanged(connectState,executeState,mtopResult);
        }
    }

    private ConnectListener postListener;
    public void setPostListener(ConnectListener onConnectPostListen){
         this.postListener = onConnectPostListen;
    }


    /**
     * Worker used by disconnect so that the caller can stop waiting after a timeout.
     */
    class DisconnectThread extends Thread{
        /**
         * Volatile so the waiting thread sees the value; it stays null until step 2 returns.
         */
        volatile MtopResult result = null;
        @Override
        public void run() {
            // Step 1's result is discarded and step 2 runs regardless; a failing step 1 only
            // reaches the listener.
            runStep(ExecuteState.disConnectStep1);
            MtopResult rs  = runStep(ExecuteState.disConnectStep2);
            result = rs;
        }

        public MtopResult getResult() {
            return result;
        }
    }
    /**
     * 上报页面结果
     * @param isSuccess
     */
    private void reportPortal(boolean isSuccess){
        if(currentAp == null || connector==null){
            return ;
        }
        // Only schemes "3" and "2" have a portal page worth reporting, and nothing is sent when
        // the connector holds no portal result.
        if(!(currentAp.getScheme().equals("3") || currentAp.getScheme().equals("2"))){
            return ;
        }
        MtopResult mtopResult = connector.getPortalResult();
        if(mtopResult == null){
            return;
        }
        int httpcode = mtopResult.getResponseCode();
        String body = mtopResult.getResponseBody();
        // The HTTP status is matched as a string against the AP's portal types, for example 302 is
        // checked as "302". On a match the result's data is sent as the redirect URL; otherwise
        // the URL is null.
        if(currentAp.containsPortalType(""+httpcode)){
            String mRedirectUrl = (String) mtopResult.getData();
            StatReporter.reportPortalPage(context, mRedirectUrl ,httpcode,
                    body, currentAp.getSsid(), connector.getPortalHost(), isSuccess);
        }else{
            StatReporter.reportPortalPage(context, null ,httpcode,
                    body, currentAp.getSsid(), connector.getPortalHost(), isSuccess);
        }
    }

}
