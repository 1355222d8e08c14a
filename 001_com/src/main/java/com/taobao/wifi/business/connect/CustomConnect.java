/*
 * Singleton that logs a device in to and out of Wi-Fi hotspots through ConnectManager. It tracks a
 * ConnectState and updates app-wide state: the connected ssid, group data, connect history and the
 * heartbeat service. connect and disconnect first call resetTrace and then take the Result
 * returned by ConnectManager login or logout. While that runs, connectCallback turns each reported
 * ConnectProcess into a listener step and a timed log line, which writeLog flushes at the end.
 * cancelConnect acts only while a connect is running, and syncConnectState reconciles the state
 * with the current access point when nothing is in progress.
 */
package com.taobao.wifi.business.connect;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.R;
import com.taobao.wifi.app.AppLogger;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.heart.HeartBeetService;
import com.taobao.wifi.business.device.DeviceInfo;
import com.taobao.wifi.business.history.ConnectHistory;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.ui.main.fragment.connector.WifiGroupData;
import com.taobao.wifi.ui.view.StepStateView;
import com.taobao.wifi.utils.CurrentApProvider;
import com.taobao.wifi.utils.log.LogWriter;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.BaseConnect;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

/**
 * 连接器
 *
 */

public class CustomConnect {

    /**
     * Obtained once in the constructor and used for every login, logout, cancel and connector
     * lookup.
     */
    private ConnectManager connectManager;

    /**
     * Created lazily by the synchronized getInstance; the context of the first call is the one
     * kept.
     */
    private static CustomConnect instance;

    /**
     * Always the application context, because getInstance is the only caller of the constructor.
     */
    private Context context;

    /**
     * Holds one line per finished step in the form step name, full-width colon, elapsed
     * milliseconds, separated by newlines. It is replaced for each operation.
     */
    private StringBuffer logBuffer;

    /**
     * Name of the step being timed; its duration is written when the next step arrives or when
     * writeLog runs.
     */
    private String lastStep;

    private long stepStartTime;


    /**
     * Null until the first connect or sync. connect accepts null just like unconnect, while
     * disconnect treats it as not connected.
     */
    private ConnectState connectState;

    /**
     * Start of the current connect, used for the durations passed to the success, failure and
     * cancel logs.
     */
    private long connectStartTime;

    /**
     * Listener of the latest connect or disconnect; it is overwritten by the next call and never
     * cleared.
     */
    private ConnectStepListener callBack;

    /**
     * Counts successful connects to the same shown ssid, each within one minute of the previous
     * one. Once it reaches 2, connect refuses a repeat attempt until that minute has passed.
     */
    private long connectStreak;

    /**
     * Must run before each operation, so the first logged step is timed from the call start and
     * not from a previous operation.
     */
    private void resetTrace(){
        logBuffer = new StringBuffer();
        stepStartTime = System.currentTimeMillis();
        lastStep="初始化";
    }





    /**
     * Maps each ConnectProcess to a step and a message resource. Any process not listed keeps the
     * connectStep1 and net-checking defaults. The two logout processes change only the state,
     * which the filter below then drops.
     */
    private ConnectManager.CallBack connectCallback = new ConnectManager.CallBack() {
        @Override
        public void call(BaseConnect.ConnectProcess connectProcess) {
            ExecuteState executeState = ExecuteState.connectStep1;
            int msgResId = R.string.connecting_msg_net_checking;
            switch (connectProcess){
                case NET_CHECKING:
                    executeState = ExecuteState.connectStep1;
                    msgResId = R.string.connecting_msg_net_checking;
                    break;
                case WIFI_CONNECTING:
                    executeState = ExecuteState.connectStep2;
                    msgResId = R.string.connecting_msg_wifi_connecting;
                    break;
                case MOBILE_CONNECTING:
                    executeState = ExecuteState.connectStep1;
                    msgResId = R.string.connecting_msg_net_checking;
                    break;
                case IP_GETTING:
                    executeState = ExecuteState.connectStep2;
                    msgResId = R.string.connecting_msg_ip_getting;
                    break;
                case GET_PORTALURLING:
                    executeState = ExecuteState.connectStep3;
                    msgResId = R.string.connecting_msg_loginning_username;
                    break;
                case SERVER_LOGINING:
                    executeState = ExecuteState.connectStep3;
                    msgResId = R.string.connecting_msg_checking_username;
                    break;
                case SERVER_LOGIN_ACKING:
                    executeState = ExecuteState.connectStep4;
                    msgResId = R.string.connecting_msg_checking_netsecurity;
                    break;
                case SERVER_CLIENT_LOGINING:
                    executeState = ExecuteState.connectStep1;
                    msgResId = R.string.connecting_msg_getting_username;
                    break;
                case SERVER_CLIENT_LOGIN_ACKING:
                    executeState = ExecuteState.connectStep4;
                    msgResId = R.string.connecting_msg_checking_netsecurity;
                    break;
                case SERVER_LOGOUTING:
                    executeState = ExecuteState.disConnectStep1;
                    break;
                case CLIENT_LOGINING:
                    executeState = ExecuteState.connectStep3;
                    msgResId = R.string.connecting_msg_checking_username;
                    break;
                case CLIENT_LOGOUTING:
                    executeState = ExecuteState.disConnectStep2;
                    break;
            }

            String step = connectProcess.toString();

            // A newline is added only between entries, so the first entry has no leading blank
            // line.
            if(!TextUtils.isEmpty(logBuffer)){
                logBuffer.append("\n");
            }
            // Closes the previous step. For example, if NET_CHECKING started at 1000 ms and
            // WIFI_CONNECTING arrives at 1350 ms, the line is NET_CHECKING：350ms, and timing
            // restarts for WIFI_CONNECTING.
            logBuffer.append(lastStep+"："+(System.currentTimeMillis()-stepStartTime)+"ms");

            stepStartTime = System.currentTimeMillis();

            lastStep=step;

            // Only the four connect steps reach the listener, so disconnect progress is logged but
            // never shown.
            if(callBack!=null && ( ExecuteState.connectStep1==executeState
                    || ExecuteState.connectStep2==executeState
                    || ExecuteState.connectStep3==executeState
                    || ExecuteState.connectStep4==executeState)){
                callBack.onStepChanged(executeState,context.getString(msgResId));
            }



        }
    };



    /**
     * Closes the last open step and wraps the trace in brackets. On failure it adds the error
     * message and the bracketed detail, then writes everything as one LogWriter entry.
     */
    private void writeLog(Result result){

        if(!TextUtils.isEmpty(logBuffer)){
            logBuffer.append("\n");
        }
        logBuffer.append(lastStep+"："+(System.currentTimeMillis()-stepStartTime)+"ms");

        StringBuffer logSb = new StringBuffer();

        if(!TextUtils.isEmpty(logBuffer)){
            logSb.append("\n");
            logSb.append("[");
            logSb.append("\n");
            logSb.append(logBuffer);
            logSb.append("\n");
            logSb.append("]");

        }

        if(!result.isSuccess()){
            if(!TextUtils.isEmpty(result.getErrMsg())){
                logSb.append("\n");
                logSb.append(result.getErrMsg());
            }
            if(!TextUtils.isEmpty(result.getErrDetailMsg())){
                logSb.append("\n");
                logSb.append("[");
                logSb.append("\n");
                logSb.append(result.getErrDetailMsg());
                logSb.append("\n");
                logSb.append("]");
            }
        }

        LogWriter.write(logSb.toString());
    }


    private CustomConnect(Context mContext){
        this.context = mContext;
        this.connectManager = ConnectManager.instance(mContext);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. The application
     * context keeps the singleton from holding an Activity.
     */
    public synchronized static CustomConnect getInstance(Context context){
        if(instance==null){
            instance = new CustomConnect(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * All checks run before any state changes: the ssid must not be empty, no operation may be
     * active, the ssid must be supported, and the repeat limit must not be hit. Each failed check
     * returns an error result without calling ConnectManager.
     */
    public MtopResult connect(String ssid,final ConnectStepListener callBack){

        resetTrace();

        if(TextUtils.isEmpty(ssid)){

            return MtopResult.errorResult("ssid 不能为空");
        }

        // Any state other than unconnect is rejected, including connected, so a caller must
        // disconnect before switching networks.
        if(connectState!=null && connectState!=ConnectState.unconnect){

            return MtopResult.errorResult("请先断开连接");
        }

        ApSsid apSsid = WifiAssistApplication.apSsidMap.get(ssid);

        // The ssid must be a key of apSsidMap and have a non-empty show ssid. The error text
        // includes the entry when one exists.
        if(apSsid==null || TextUtils.isEmpty(apSsid.getShowSsid())){
            return MtopResult.errorResult(ssid+",不支持"+(apSsid!=null?apSsid.toString():""));
        }

        // Repeat limit. With a streak of 2, the same shown ssid and the last connect 30 s ago
        // (under 60000 ms), the call returns ERR_CODE_TOAST. At 61 s the attempt goes ahead.
        if(connectStreak>=2 && apSsid.getShowSsid().equals(ConnectHistory.getLastSsid())
                && (System.currentTimeMillis()-ConnectHistory.getLastConnectTime())< 1 * 60 * 1000l){
            return MtopResult.errorCodeResult("ERR_CODE_TOAST","亲，点击太快了，待会再试吧");
        }

        this.callBack = callBack;
        connectStartTime = System.currentTimeMillis();

        // Set before login so that isConnecting and cancelConnect see the connect as running while
        // ConnectManager works.
        connectState = ConnectState.connecting;
        if(this.callBack!=null){

            this.callBack.onStepChanged(ExecuteState.connectStep1,"连接中...");
        }
        Result result = connectManager.login(ssid,true,connectCallback);


        MtopResult mtopResult = MtopResult.instence(result);
        if(mtopResult.isSuccess()){
            // This must run before onConnected, which overwrites the last ssid and time. Example:
            // a previous success on the same shown ssid 20 s ago takes the streak from 1 to 2,
            // while a different ssid or an older connect resets it to 1.
            if(apSsid.getShowSsid().equals(ConnectHistory.getLastSsid())
                    && (System.currentTimeMillis()-ConnectHistory.getLastConnectTime()) < 1* 60 * 1000l){
                connectStreak++;
            }else{
                connectStreak=1;
            }
            onConnected(apSsid);
            connectState = ConnectState.connected;
        }else{
            // On failure the current Wi-Fi is dropped before the failure is logged. The state ends
            // as unconnect even if cancelConnect had set cancleConnecting.
            connectManager.disConnectCurrentWifi();
            onConnectFailed(mtopResult);
            connectState = ConnectState.unconnect;
        }

        // The trace is written for both outcomes, after the final state is set.
        writeLog(result);


        return mtopResult;
    }

    public MtopResult disconnect(final ConnectStepListener callBack){


        resetTrace();

        // Only a connected state can be torn down; connecting has to go through cancelConnect
        // instead.
        if(connectState!=ConnectState.connected){
            return MtopResult.errorResult("还未连接");
        }

        connectState = ConnectState.disConnecting;

        ApSsid apSsid = WifiAssistApplication.getConnectedApSsid();

        // Rolls the state back to unconnect when no connected ssid is recorded, so the next
        // connect is not blocked.
        if(apSsid==null){
            connectState = ConnectState.unconnect;
            return MtopResult.errorResult("还未连接");
        }
        String ssid = apSsid.getSsid();
        // The recorded ssid is cleared before logout, so other readers see no connection while
        // logout runs.
        WifiAssistApplication.setConnectedApSsid((ApSsid)null);
        this.callBack = callBack;

        Result result = connectManager.logout(ssid,true,connectCallback);


        writeLog(result);
        // Group data, history and heartbeat are cleared, and the state set to unconnect, whatever
        // the logout result was.
        WifiAssistApplication.setWifiGroupData((WifiGroupData) null);
        ConnectHistory.clear();
        HeartBeetService.stop(context);
        connectState = ConnectState.unconnect;

        return MtopResult.instence(result);
    }



    /**
     * Only moves the state to cancleConnecting and asks ConnectManager to cancel. The running
     * connect later sets the final state itself.
     */
    public MtopResult cancelConnect(){
        if(this.connectState!=ConnectState.connecting){
            return  MtopResult.errorResult("没有连接存在");
        }

        this.connectState = ConnectState.cancleConnecting;
        LogWriter.write("点击取消连接");
        Result result = connectManager.cancel();
        return MtopResult.instence(result);
    }


    /**
     * True for every in-progress state, teardown and cancel included, not only for connecting.
     */
    public boolean isConnecting(){
        return this.connectState==ConnectState.connecting
                || this.connectState==ConnectState.cancleConnecting
                || this.connectState==ConnectState.disConnecting;
    }


    /**
     * Returns false without touching any state while an operation runs. Otherwise it takes the
     * current access point from CurrentApProvider as the truth and returns whether one exists.
     */
    public boolean syncConnectState(){
        if(this.connectState!=ConnectState.connecting
                && this.connectState!=ConnectState.cancleConnecting
                && this.connectState!=ConnectState.disConnecting){

            boolean isConnect = false;
            ApSsid apSsid = CurrentApProvider.getCurrentApSsid();
            if(apSsid!=null){
                isConnect=true;
            }
            if(isConnect){

                // A connection found here clears cached group data and starts the heartbeat, just
                // as a successful connect would.
                WifiAssistApplication.setConnectedApSsid(apSsid);
                WifiAssistApplication.setWifiGroupData((WifiGroupData)null);
                HeartBeetService.start(context);
                this.connectState=ConnectState.connected;
            }else{
                WifiAssistApplication.setConnectedApSsid((ApSsid)null);
                WifiGroupData groupData = WifiAssistApplication.getWifiGroupData();
                if(groupData!=null && StepStateView.StepState.step3 == groupData.getStepState()){
                    //处于第三步时清空
                    WifiAssistApplication.setWifiGroupData((WifiGroupData)null);
                }
                this.connectState = ConnectState.unconnect;
            }
            return isConnect;
        }else{
            return false;
        }
    }


    /**
     * Records the shown ssid and the time that the repeat limit and streak in connect read.
     * Success logging and the portal report happen only when ConnectManager exposes a connector.
     */
    private void onConnected(ApSsid apSsid){
        WifiAssistApplication.setConnectedApSsid(apSsid);

        ConnectHistory.setLastSsid(apSsid.getShowSsid());
        ConnectHistory.setLastConnectTime(System.currentTimeMillis());

        HeartBeetService.start(context);

        ApConnector apConnector = connectManager.getApConnector();
        if(apConnector!=null){
            int signLevel = NetWorkUtils.calculateSignalLevel(apConnector.getRssi(), 100);
            AppLogger.logConnectSuccess(apConnector.getSsid(),
                    apConnector.getMac(),
                    signLevel,
                    apConnector.getBssid(),
                    DeviceInfo.getInfo(),
                    apConnector.getUsername(),
                    (System.currentTimeMillis()-connectStartTime));

            reportPortal(true);

            NetWorkUtils.isOpenMobile(WifiAssistApplication.mContext,false);

        }


    }


    /**
     * A missing RSSI leaves the signal level at 0. A failure with error code ERR_CODE_CANCEL is
     * logged as a cancel with no portal report. Any other failure is logged as a failure and
     * reports the portal page.
     */
    private void onConnectFailed(MtopResult result){
        ApConnector apConnector = connectManager.getApConnector();
        if(apConnector!=null){
            int signLevel = 0;
            if(apConnector.getRssi()!=null){
                signLevel = NetWorkUtils.calculateSignalLevel(apConnector.getRssi(), 100);
            }

            if("ERR_CODE_CANCEL".equals(result.getErrCode())){
                AppLogger.logConnectCancel(apConnector.getSsid(),
                        apConnector.getMac(),
                        signLevel,
                        apConnector.getBssid(),
                        DeviceInfo.getInfo(),
                        apConnector.getUsername(),
                        (System.currentTimeMillis()-connectStartTime),result.getErrMsg());
            }else{
                AppLogger.logConnectFailure(apConnector.getSsid(),
                        apConnector.getMac(),
                        signLevel,
                        apConnector.getBssid(),
                        DeviceInfo.getInfo(),
                        apConnector.getUsername(),
                        (System.currentTimeMillis()-connectStartTime),result.getErrMsg(),result.toString());
                reportPortal(false);
            }

        }
    }

    /**
     * Reports the portal page only for connector schemes "2" or "3" that have a non-empty portal
     * URL.
     */
    private void reportPortal(boolean isSuccess){
        ApConnector apConnector = connectManager.getApConnector();
        if(apConnector!=null && ("2".equals(apConnector.getScheme()) || "3".equals(apConnector.getScheme()))){
            String code = apConnector.getPortalResponseCode();
            String html=apConnector.getPortalHtml();
            String mRedirectUrl = apConnector.getPortalUrl();
            if(!TextUtils.isEmpty(mRedirectUrl)){
                AppLogger.logPortalPage(mRedirectUrl,
                        code,html,apConnector.getSsid(), apConnector.getBssid(),isSuccess);
            }
        }
    }




    /**
     * Receives connectStep1 with a literal text when a connect starts. After that it receives only
     * the four connect steps, with text taken from string resources.
     */
    public interface ConnectStepListener{
        public void onStepChanged(ExecuteState connectState,String stateTitle);
    }

    /**
     * Positive codes mark idle or connected states, and negative codes mark teardown or cancel in
     * progress.
     */
    public enum ConnectState{
        unconnect(0),connecting(1),connected(2),disConnecting(-2),cancleConnecting(-1);
        private int code;
        private ConnectState(int code){
            this.code = code;
        }

        public int getCode(){
            return code;
        }
    }

    public static enum ExecuteState{
        connectStep1(1), connectStep2(2),connectStep3(3),connectStep4(4),disConnectStep1(-1),disConnectStep2(-2),cancleConnect(0);
        private int code;
        private ExecuteState(int code){
            this.code = code;
        }

        public int getCode(){
            return code;
        }

        /**
         * Maps codes -2 to 4 back to their constants and returns null for any other code; for
         * example, 5 gives null.
         */
        public static ExecuteState getExecuteState(int code){
            ExecuteState connectState = null;
            switch (code){
                case 1:
                    connectState=connectStep1;
                    break;
                case 2:
                    connectState=connectStep2;
                    break;
                case 3:
                    connectState=connectStep3;
                    break;
                case 4:
                    connectState=connectStep4;
                    break;
                case -1:
                    connectState=disConnectStep1;
                    break;
                case -2:
                    connectState=disConnectStep2;
                    break;
                case 0:
                    connectState=cancleConnect;
                    break;
            }
            return connectState;
        }
    }


}
