/*
 * Coordinates Wi-Fi portal login and logout for one SSID at a time through a process-wide
 * singleton. The singleton keeps the connection state, the last BaseConnect built and per-session
 * timing logs. login and logout claim the state under a lock, do their slow network work outside
 * it, and set the final state at the end, so an overlapping call is refused with a status error
 * while cancel can flip flags that the running connect checks. createBaseConnect turns an SSID
 * into a PortalConnect or ClientConnect backed by stored ApSsid and ApConnector records. The
 * shared progress listener times each step and forwards it to the caller's callback.
 */
package com.taobao.wifi.wificonnect.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.service.ApConnectorManager;
import com.taobao.wifi.wificonnect.service.DeviceIdService;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.connector.BaseApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ClientConnector;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.HttpUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.Arrays;
import java.util.List;

import mtopsdk.xstate.XState;

public class ConnectManager {
	/**
	 * Receives each connect progress step reported during login or logout; it is set per call and
	 * kept in the callBack field until the next login or logout replaces it.
	 */
	public static interface CallBack {
		void call(BaseConnect.ConnectProcess process);
	};

	private final String logTag = ConnectManager.class.getName();
	private Context context;
	private static ConnectManager sInstance;
	private ApConnectorManager apConnectorManager;
	private DeviceIdService equipIdManager;

	private BaseConnect baseConnect;

	/**
	 * Volatile so that cancel and getConnectStatus, which read it without the lock, see the value
	 * set by a login or logout running on another thread.
	 */
	private volatile ConnectStatus connectStatus = ConnectStatus.UNCONNECTED;
	/**
	 * sessionLog holds the call summary and connectLog one line per finished step; both are
	 * recreated by resetLog at the start of each login or logout with a non-empty SSID.
	 */
	private StringBuffer sessionLog;
	private StringBuffer connectLog;
	private CallBack callBack;
	/**
	 * Name and start time of the step in progress; the listener and flushLog close it out by
	 * logging its elapsed time.
	 */
	private String stepName;
	private long startTime;
	private long stepStartTime;
	/**
	 * When true, an SSID with no stored ApSsid and no connector key is still joined as plain Wi-Fi
	 * in login and treated as logged out in logout.
	 */
	private boolean allowNonSupportSsid = false;

	/**
	 * Static, so the mode set here is shared by the whole process; this class only stores and
	 * returns it.
	 */
	private static int connectMode = 0;

	/**
	 * 连接状态
	 *
	 */
	public static enum ConnectStatus {
		// 连接成功
		CONNECTED,
		// 未连接
		UNCONNECTED,
		// 连接中
		CONNECTING,
		// 断开中
		DIS_CONNECTING,
		// 取消连接中
		CANCEL_CONNECTING
	}

	/**
	 * Each progress event first writes the previous step's duration and then starts timing the new
	 * step; for example, a step that began 120 ms earlier adds "<stepName>：120ms", and the new
	 * step's name becomes stepName.
	 */
	private BaseConnect.ProcessListener connectProcessListener = new BaseConnect.ProcessListener() {
		@Override
		public final void onProcessChanged(BaseConnect.ConnectProcess connectProcess) {
			/**
			 * 连接进度处理
			 */
			String newStepName = connectProcess.toString();
			TaoWifiSdkLog.i(logTag, "connectProcess:" + newStepName);
			// A newline goes in only between entries, so the log has no leading blank line.
			if(!TextUtils.isEmpty(connectLog)) {
				connectLog.append("\n");
			}
			connectLog.append(stepName+"："+(System.currentTimeMillis()-stepStartTime)+"ms");
			stepStartTime = System.currentTimeMillis();
			stepName = newStepName;

			// The callback is read at each event, so it is always the one stored by the most
			// recent login or logout.
			if(callBack != null) {
				callBack.call(connectProcess);
			}
		}
	};

	private ConnectManager(Context context) {
		this.context = context;
		this.apConnectorManager = new ApConnectorManager(context);
		this.equipIdManager = new DeviceIdService(context);
	}

	/**
	 * Synchronized so that concurrent first calls build just one instance; the context from the
	 * first call is kept and later contexts are ignored.
	 */
	public static synchronized ConnectManager instance(Context context) {
		if (sInstance == null)
			sInstance = new ConnectManager(context);
		return sInstance;
	}

	/**
	 * 定制化可以连接的SSID
	 * 
	 * @param apSsids
	 */
	public void initApSsid(ApSsid... apSsids) {
		// A null varargs array is ignored rather than passed on.
		if(apSsids != null) {
			apConnectorManager.initApSsids(Arrays.asList(apSsids));
		}
	}

	/**
	 * 定制化可以连接的SSID
	 * 
	 * @param apSsids
	 */
	public void initApSsid(List<ApSsid> apSsids) {
		apConnectorManager.initApSsids(apSsids);
	}

	/**
	 * ssid登录
	 *
	 * @param ssid
	 * @return
	 */
	public Result login(String ssid) {
		// The shorter overloads fill in defaults: Wi-Fi reconnection enabled, no connector key, no
		// callback.
		return login(ssid, true, null, null);
	}

	/**
	 * ssid登录
	 *
	 * @param ssid
	 * @return
	 */
	public Result login(String ssid, boolean autoConnectWifi) {
		return login(ssid, autoConnectWifi, null, null);
	}

	/**
	 * ssid登录
	 *
	 * @param ssid
	 * @return
	 */
	public Result login(String ssid, boolean autoConnectWifi, String connectorKey) {
		return login(ssid, autoConnectWifi, connectorKey, null);
	}

	/**
	 * ssid登录
	 *
	 * @param ssid
	 * @return
	 */
	public Result login(String ssid, boolean autoConnectWifi, CallBack callBack) {
		return login(ssid, autoConnectWifi, null, callBack);
	}
	/**
	 * ssid登录
	 * 
	 * @param ssid
	 * @param autoConnectWifi
	 * @param callBack
	 * @return
	 */
	public Result login(String ssid, boolean autoConnectWifi, String connectorKey, CallBack callBack) {
		Result result;

		// 开始连接
		synchronized (this) {
			// The state check and the switch to CONNECTING happen under one lock, so two callers
			// cannot both pass; a repeat login while CONNECTED is allowed. Everything after the
			// block runs unlocked and can be cancelled through cancel.
			if (!(this.getConnectStatus() == ConnectStatus.UNCONNECTED || this.getConnectStatus() == ConnectStatus.CONNECTED)) {
				result = ConnectManager.statusResult(this.getConnectStatus());
				return result;
			}
			result = checkConnectStatusNotConnecting();
			if (!result.isSuccess()) {
				return result;
			}
			this.connectStatus = ConnectStatus.CONNECTING;
		}

		// An empty or null SSID skips all work but still reaches the final state update, which
		// ends as UNCONNECTED because the result is an error.
		if (TextUtils.isEmpty(ssid)) {
			result = Result.error(ERROR.DEFAULT_ERROR, "ssid is " + ssid);
		} else {

			this.resetLog();
			sessionLog.append("连接 ").append(ssid);
			sessionLog.append(",autoConnectWifi:").append(autoConnectWifi);
			sessionLog.append(",connectorKey:").append(connectorKey);
			sessionLog.append(callBack == null ? "" : ",callBack");
			TaoWifiSdkLog.d(logTag, sessionLog.toString());
			this.callBack = callBack;

			boolean canLogin = true;
			// The cached BaseConnect is reused only when it targets the same SSID. Otherwise a new
			// one is built with resetConnector true, which clears cached AP details such as the
			// BSSID and portal URL before the attempt.
			if (this.baseConnect == null || this.baseConnect.getApConnector() == null
					|| !ssid.equals(this.baseConnect.getApConnector().getSsid())) {
				result = this.createBaseConnect(ssid, connectorKey, true);
				TaoWifiSdkLog.i(logTag, "getApConnect " + result.toString());
				if (result.isSuccess()) {
					this.baseConnect = (BaseConnect) result.getData();
				} else {
					// 无法创建连接时不做登录，未被支持的ssid只连接wifi
					canLogin = false;
					// For an unsupported SSID with allowNonSupportSsid set, only the Wi-Fi link is
					// made. Success then needs the connection check to report a Wi-Fi network
					// within 5000 ms, and NetWorkUtils.connectCanceled is checked after each wait
					// so that cancel turns the result into CONNECT_CANCELED.
					if ( ERROR.SSID_NONSUPPORT.getErrCode().equals(result.getErrCode()) && allowNonSupportSsid) {
						result = NetWorkUtils.connectWifi(context, ssid, connectProcessListener);
						if(NetWorkUtils.connectCanceled) {
							result = Result.error(ERROR.CONNECT_CANCELED);
						} else if(result.isSuccess()) {
							// Reports the checking step so that the listener logs and forwards it
							// like a BaseConnect step.
							if (connectProcessListener != null) {
								connectProcessListener.onProcessChanged(BaseConnect.ConnectProcess.CONNECTED_NET_CHECKING);
							}
							NetWorkUtils.NetType netType = NetWorkUtils.checkConnnectedOkType(context, 5000);
							if(NetWorkUtils.connectCanceled) {
								result = Result.error(ERROR.CONNECT_CANCELED);
							} else if (NetWorkUtils.NetType.WIFI != netType) {
								result = Result.error(ERROR.WIFI_NETWORK_ERROR);
							}
						}
					}

				}
			}
			if (canLogin) {
				// Reconnect behaviour follows autoConnectWifi. The cancel flag is then cleared
				// because a reused BaseConnect may still carry it from an earlier cancel, and the
				// current user id is attached to the connector before the client login.
				this.baseConnect.setReconnectEnabled(autoConnectWifi);
				// 登录前重置
				this.baseConnect.setCancelled(false);
				this.baseConnect.getApConnector().setUid(XState.getUserId());
				result = this.baseConnect.clientLogin(connectProcessListener);
			}
			TaoWifiSdkLog.i(logTag, "login " + result.toString());
			if (!result.isSuccess()) {
				if (ERROR.NETWORK_CONNECTED.getErrCode().equals(result.getErrCode())) {
				}
			}
			flushLog(result);
		}
		// A NETWORK_CONNECTED error also counts as connected; any other failure returns to
		// UNCONNECTED and releases the Wi-Fi lock through unLockWifi. This assignment also
		// replaces a CANCEL_CONNECTING state set by cancel.
		if (result.isSuccess() || ERROR.NETWORK_CONNECTED.getErrCode().equals(result.getErrCode())) {
			this.connectStatus = ConnectStatus.CONNECTED;
		} else {
			this.connectStatus = ConnectStatus.UNCONNECTED;
			NetWorkUtils.unLockWifi(context);
		}
		return result;
	}

	/**
	 * 取消连接
	 * 
	 * @return
	 */
	public Result cancel() {
		Result result;
		// Cancel is accepted only while CONNECTING; in any other state it returns the matching
		// status error, for example ERROR.UNCONNECTED when idle.
		if(this.getConnectStatus() != ConnectStatus.CONNECTING) {
			result = ConnectManager.statusResult(this.getConnectStatus());
		} else {
			if(this.baseConnect != null) {
				this.baseConnect.setCancelled(true);
			}
			// The static flag covers the plain Wi-Fi path in login, which has no BaseConnect to
			// mark. The state stays CANCEL_CONNECTING until the running login sets its final
			// state.
			NetWorkUtils.connectCanceled = true;
			this.connectStatus = ConnectStatus.CANCEL_CONNECTING;
			result = Result.success();
		}

		return result;
	}

	/**
	 * ssid退出
	 *
	 * @param ssid
	 * @return
	 */
	public Result logout(String ssid) {
		// Defaults to disconnecting Wi-Fi, with no callback.
		return logout(ssid, true, null);
	}

	/**
	 * ssid退出
	 *
	 * @param ssid
	 * @return
	 */
	public Result logout(String ssid, boolean autoDisconnectWifi) {
		return logout(ssid, autoDisconnectWifi, null);
	}
	/**
	 * ssid退出
	 * 
	 * @param ssid
	 * @return
	 */
	public Result logout(String ssid, boolean autoDisconnectWifi, CallBack callBack) {
		// Same admission rule as login, but the state becomes DIS_CONNECTING for the duration.
		Result result;

		synchronized (this) {
			if (!(ConnectStatus.CONNECTED == this.getConnectStatus() || ConnectStatus.UNCONNECTED == this.getConnectStatus())) {
				result = ConnectManager.statusResult(this.getConnectStatus());
				return result;
			}
			result = checkConnectStatusNotConnecting();
			if (!result.isSuccess()) {
				return result;
			}

			this.connectStatus = ConnectStatus.DIS_CONNECTING;
		}
		if (TextUtils.isEmpty(ssid)) {
			result = Result.error(ERROR.DEFAULT_ERROR, "ssid is " + ssid);
		} else {
			resetLog();
			sessionLog.append("断开 ").append(ssid);
			sessionLog.append(",autoDisConnectWifi:").append(autoDisconnectWifi);
			sessionLog.append(callBack == null ? "" : ",callBack");

			TaoWifiSdkLog.d(logTag, sessionLog.toString());
			this.callBack = callBack;
			// A fresh BaseConnect is built for the logout with stored connector details kept, and
			// it is not saved into baseConnect.
			result = this.createBaseConnect(ssid, null, false);
			TaoWifiSdkLog.i(logTag, "getApConnect " + result.toString());
			if (result.isSuccess()) {
				result = ((BaseConnect) result.getData()).disconnectPortal(connectProcessListener);
				TaoWifiSdkLog.i(logTag, "logout " + result.toString());
			} else {
				// With allowNonSupportSsid set, an unsupported SSID counts as logged out; without
				// it the SSID_NONSUPPORT error is returned.
				if (ERROR.SSID_NONSUPPORT.getErrCode().equals(result.getErrCode()) && allowNonSupportSsid) {
					result = Result.success();
				}
			}

			// 已连接对应ssid则断开
			Result<WifiInfo> wifiResult = NetWorkUtils.wifiIsConnected(context);
			// Wi-Fi is dropped only when requested and when the current network's SSID, after
			// trimWifiSsid, equals the one being logged out; this runs whether or not the portal
			// logout succeeded.
			if(autoDisconnectWifi && wifiResult.isSuccess()
					&& ssid.equals(NetWorkUtils.trimWifiSsid(wifiResult.getData().getSSID()))) {
				this.disConnectCurrentWifi();
			}

			flushLog(result);
		}
		// Logout always ends UNCONNECTED and unlocks Wi-Fi, even when the portal logout failed.
		this.connectStatus = ConnectStatus.UNCONNECTED;
		NetWorkUtils.unLockWifi(context);
		return result;
	}

	/**
	 * Starts a new session by resetting both buffers, the total and step timers and the initial
	 * step name, so each log covers only the current call.
	 */
	private void resetLog() {
		sessionLog = new StringBuffer();
		connectLog = new StringBuffer();
		startTime = System.currentTimeMillis();
		stepStartTime = System.currentTimeMillis();
		stepName = "初始化";
	}

	/**
	 * Closes the last step the same way the listener does, then writes one summary. It contains
	 * the session line, success or failure with the total elapsed ms, the step list in brackets,
	 * and on failure the error message and detail.
	 */
	private void flushLog(Result result) {
		if(!TextUtils.isEmpty(connectLog)) {
			connectLog.append("\n");
		}
		connectLog.append(stepName+"："+(System.currentTimeMillis()-stepStartTime)+"ms");

		StringBuffer logBuff = new StringBuffer(sessionLog);
		String totalInfo = "，共耗时："+(System.currentTimeMillis() - startTime)+"ms";
		if(result.isSuccess()) {
			logBuff.append("\n成功").append(totalInfo);
			if(!TextUtils.isEmpty(connectLog)) {
				logBuff.append("\n[\n")
						.append(connectLog)
						.append("\n]");
			}
		} else {
			logBuff.append("\n失败").append(totalInfo);
			if(!TextUtils.isEmpty(connectLog)) {
				logBuff.append("\n[\n")
						.append(connectLog)
						.append("\n]");
			}
			if(!TextUtils.isEmpty(result.getErrMsg())) {
				logBuff.append("\n").append(result.getErrMsg());
			}
			if(!TextUtils.isEmpty(result.getErrDetailMsg())) {
				logBuff.append("\n[\n")
				.append(result.getErrDetailMsg())
				.append("\n]");
			}
		}

		TaoWifiSdkLog.d(logTag, logBuff.toString());
	}

	public void disConnectCurrentWifi() {
		// 已连接wifi则断开
		Result<WifiInfo> result = NetWorkUtils.wifiIsConnected(context);
		if (result.isSuccess()) {
			String ssid = NetWorkUtils.trimWifiSsid(result.getData().getSSID());

			// 受支持的ssid断开时同时移除网络配置
			boolean removeNetwork = (ConnectManager.this.getApSsid(ssid) != null);
			boolean ret = NetWorkUtils.disConnectCurrentWifi(context, removeNetwork);
			TaoWifiSdkLog.i(logTag, "disConnectCurrentWifi:" + ret + ",removeNetwork:" + removeNetwork);
		}
	}

	/**
	 * 检测连接状态未处于：连接中
	 * @return
	 */
	public Result checkConnectStatusNotConnecting() {
		// Passes for UNCONNECTED, CONNECTED or any other value, and reports which busy state
		// blocks a new operation.
		if(ConnectStatus.CONNECTING == this.connectStatus) {
			return Result.error(ERROR.CONNECTING);
		} else if(ConnectStatus.CANCEL_CONNECTING == this.connectStatus) {
			return Result.error(ERROR.CANCEL_CONNECTING);
		} else if(ConnectStatus.DIS_CONNECTING == this.connectStatus) {
			return Result.error(ERROR.DIS_CONNECTING);
		}

		return Result.success();
	}
	/**
	 * 连接状态检测
	 * @param connectStatus
	 * @return
	 */
	private static Result statusResult(ConnectStatus connectStatus) {
		// Maps every state to an error result, including UNCONNECTED and CONNECTED, because its
		// callers use it only to refuse an operation. A null state falls through to DEFAULT_ERROR
		// with "null" in the message.
		if(ConnectStatus.UNCONNECTED == connectStatus) {
			return Result.error(ERROR.UNCONNECTED);
		} else if(ConnectStatus.CONNECTED == connectStatus) {
			return Result.error(ERROR.CONNECTED);
		} else if(ConnectStatus.CONNECTING == connectStatus) {
			return Result.error(ERROR.CONNECTING);
		} else if(ConnectStatus.CANCEL_CONNECTING == connectStatus) {
			return Result.error(ERROR.CANCEL_CONNECTING);
		} else if(ConnectStatus.DIS_CONNECTING == connectStatus) {
			return Result.error(ERROR.DIS_CONNECTING);
		}

		return Result.error(ERROR.DEFAULT_ERROR, "未知状态 connectStatus："+(connectStatus!=null?connectStatus.toString():"null"));
	}
	/**
	 * 创建连接（相关联的ap信息也一并获取）
	 *
	 * @param ssid
	 * @param connectorKey
	 * @return
	 */
	private Result<BaseConnect> createBaseConnect(String ssid, String connectorKey, boolean resetConnector) {
		// An SSID without a stored ApSsid is accepted only when a connector key is given, in which
		// case a temporary ApSsid is built for it; a non-empty key always replaces the stored one.
		ApSsid apSsid = getApSsid(ssid);

		if (apSsid == null) {
			if(TextUtils.isEmpty(connectorKey)) {
				return Result.error(ERROR.SSID_NONSUPPORT, "ssid:"+ssid+",不支持");
			} else {
				apSsid = new ApSsid();
				apSsid.setSsid(ssid);
			}
		}

		if (!TextUtils.isEmpty(connectorKey)) {
			apSsid.setConnectorKey(connectorKey);
		}

		ApConnector apConnector = this.apConnectorManager.getConnectorBySsid(ssid);
		// With no stored connector a blank ApConnector is used. With resetConnector, the cached
		// signal, address and portal fields and the connector class name are cleared so that they
		// are not reused.
		if(apConnector == null) {
			apConnector = new ApConnector();
		} else if(resetConnector) {
			apConnector.setRssi(null);
			apConnector.setMac(null);
			apConnector.setBssid(null);
			apConnector.setPortalResponseCode(null);
			apConnector.setPortalHtml(null);
			apConnector.setPortalUrl(null);
			apConnector.setPortalUrlCreateTime(null);
			apConnector.setHostPort(null);
			apConnector.setConnectorClassName(null);
		}
		apConnector.setApSsid(apSsid);

		// A fixed user agent is set for three specific SSIDs; other SSIDs keep whatever the
		// connector already had.
		if("CMCC".equals(ssid) || "CMCC-WEB".equals(ssid)) {
			apConnector.setUserAgent("G3WLAN");
		} else if("ChinaNet".equals(ssid)) {
			apConnector.setUserAgent("CDMA+WLAN");
		}

		// The connection class follows the connector type: a ClientConnector subtype gives
		// ClientConnect, and any other type gives PortalConnect.
		Result<BaseApConnector> resultBase = this.apConnectorManager.getConnector(apConnector, false);
		Class classClass = null;
		if(resultBase.isSuccess()) {
			Class clientClass = resultBase.getData().getClass();
			if(clientClass != null) {
				if(ClientConnector.class.isAssignableFrom(clientClass)) {
					classClass = ClientConnect.class;
				} else {
					classClass = PortalConnect.class;
				}
			}
		}

		BaseConnect baseConnect;
		Result<BaseConnect> result1;
		if (classClass != null) {
			// Built by reflection through a (Context, ApConnector) constructor; any failure is
			// logged and returned as DEFAULT_ERROR carrying the exception message.
			try {
				baseConnect = (BaseConnect) Class
						.forName(classClass.getName())
						.getConstructor(new Class[] { Context.class, ApConnector.class })
						.newInstance(new Object[] { context, apConnector });
				result1 = Result.success(baseConnect);
			}catch (Exception e) {
				TaoWifiSdkLog.e(logTag, "getApConnect", e);
				result1 = Result.error(ERROR.DEFAULT_ERROR, e.getMessage());
				return result1;
			}
		}
		else {
			// Without a usable connector, the stored scheme decides: "1" or "4" give
			// PortalConnect, and anything else, including null, gives ClientConnect.
			String practiceScheme = apConnector.getScheme();
			if ("1".equals(practiceScheme)) {
				result1 = Result.success(new PortalConnect(context, apConnector));
			} else if ("4".equals(practiceScheme)) {
				result1 = Result.success(new PortalConnect(context, apConnector));
			} else {
				result1 = Result.success(new ClientConnect(context, apConnector));
			}
		}
		return result1;
	}

	/**
	 * 获取连接状态
	 * 
	 * @return
	 */
	public ConnectStatus getConnectStatus() {
		return this.connectStatus;
	}

	/**
	 * 获取连接信息
	 * 
	 * @return
	 */
	public ApSsid getApSsid(String ssid) {
		return this.apConnectorManager.getApSsidBySsid(ssid);
	}
	/**
	 * 获取连接信息
	 * 
	 * @return
	 */
	public List<ApSsid> getAllApSsids() {
		return this.apConnectorManager.getAllApSsids();
	}
	/**
	 * 从缓存中获取可以连接的ssid
	 * 
	 * @return
	 */
	public List<ApSsid> getShowSsidList() {
		return this.apConnectorManager.loadApSsids();
	}
	/**
	 * 获取连接信息
	 * 
	 * @return
	 */
	public BaseConnect getBaseConnect() {
		return this.baseConnect;
	}

	/**
	 * 获取连接信息
	 * 
	 * @return
	 */
	public ApConnector getApConnector() {
		return this.baseConnect != null ? this.baseConnect.getApConnector() : null;
	}

	/**
	 * 自定义wifi自动连接过程中的超时时间
	 * 
	 * @param milliseconds
	 */
	public void setAutoConnectWifiTimeOut(int milliseconds) {
		// Both timeouts are static, so they apply to every connection in the process; the Wi-Fi
		// value is also copied into NetWorkUtils.connectTimeout.
		BaseConnect.WIFI_CONNECT_TIMEOUT = milliseconds;
		NetWorkUtils.connectTimeout = BaseConnect.WIFI_CONNECT_TIMEOUT;
	}

	/**
	 * 自定义移动网络自动连接过程中的超时时间
	 * 
	 * @param milliseconds
	 */
	public void setAutoConnectMobileNetTimeOut(int milliseconds) {
		BaseConnect.MOBILE_CONNECT_TIMEOUT = milliseconds;
	}

	/**
	 * 连接未被支持的ssid
	 * @param isAllow
	 */
	public void setConnectNonSupportSsid(boolean isAllow) {
		this.allowNonSupportSsid = isAllow;
	}

	/**
	 * Returns a status string rather than a boolean: "false" when there is no active connected
	 * network or the probe fails, "true:wifi:<ssid>" on Wi-Fi, and "true:mobile" on any other
	 * network type.
	 */
	public String checkConnnect(int timeOut) {
		String status = "false";
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if(networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
		} else {
			// The probe URL and its expected status code share one index from nextProbeIndex, so
			// success needs the code that matches that particular URL.
			int probeIndex = BaseConnect.nextProbeIndex();
			String probeUrl = BaseConnect.PROBE_URLS[probeIndex];
			HttpUtils.HttpResponse httpResponse = HttpUtils.request(probeUrl, timeOut, null, null, true);
			boolean isSuccess = httpResponse.isSuccess() && httpResponse.getResponseCode() == BaseConnect.PROBE_RESPONSE_CODES[probeIndex];
			if(isSuccess) {
				if(ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
					WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
					// An empty SSID is used when the WifiManager returns no connection info.
					status = "true:wifi:"+(wifiInfo!=null? NetWorkUtils.trimWifiSsid(wifiInfo.getSSID()) : "");
				} else {
					status = "true:mobile";
				}
			}
		}

		return status;
	}

	/**
	 * 获取当前设备id
	 * @return
     */
	public Result<String> getEquipId() {
		return this.equipIdManager.getDeviceId();
	}

	/**
	 * 设置连接模式
     */
	public static void setConncetMode(int connMode) {
		ConnectManager.connectMode = connMode;
	}

	/**
	 * 获取当前连接模式
	 * @return
     */
	public static int getConncetMode() {
		return ConnectManager.connectMode;
	}
}
