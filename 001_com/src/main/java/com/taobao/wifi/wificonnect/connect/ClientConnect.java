/*
 * Runs a hotspot client login after the base layer has made sure of an account and joined the
 * Wi-Fi. It picks a portal page login or a native-library login, then sends an acknowledgement to
 * the server and starts offline work. Cancellation is checked after each long step, and a cancel
 * after the login step tears the session down through disconnectPortal. The login method that
 * succeeded is stored on the ApConnector as lastConnectedMode (1 portal, 2 native), and
 * disconnectPortal reads it back to pick the matching logout.
 */
package com.taobao.wifi.wificonnect.connect;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.io.File;
import java.io.Serializable;

public class ClientConnect extends BaseConnect {
	private static final String logTag = ClientConnect.class.getName();
	/**
	 * Directory passed to both native calls; set lazily to the app files directory plus a
	 * separator on the first native login or logout, then reused for this object's life.
	 */
	private String jniFilePath;
	public ClientConnect(Context context, ApConnector connectInfo) {
		super(context, connectInfo);
	}

	static {
		// The native login and logout methods need this library. Where it is missing, the so
		// modes get an empty reply and report their own failure.
		try {
			System.loadLibrary("TWFJNI");
		} catch (UnsatisfiedLinkError e) {
			TaoWifiSdkLog.e(logTag, "loadLibrary TWFJNI", e);
		}
	}
	
	/**
	 * Both native methods reply with a JSON string that is parsed into SoResult; callers turn an
	 * UnsatisfiedLinkError into an empty reply.
	 */
	public native  String login(String username , String password , String ssid , String filePath); 
	public native  String logout(String ssid , String filePath) ;

	@Override
	public final Result clientLogin(ProcessListener listener) {
		// A null listener keeps whatever listener was stored before rather than clearing it.
		if (listener != null) {
			this.setProcessListener(listener);
		}
		Result result = this.ensureAccount();
		if (this.isCancelled()) {
			result = Result.error(ERROR.CONNECT_CANCELED);
		} else if (result.isSuccess()) {
			result = this.connectWifi();

			if (this.isCancelled()) {
				result = Result.error(ERROR.CONNECT_CANCELED);
			} else {
				TaoWifiSdkLog.i(logTag, "wifi状态:" + result.toString());
				if (result.isSuccess()) {// wifi连接上了

					// The global mode from ConnectManager wins, and 0 falls back to the hotspot's
					// own. Example: global 0, hotspot 3, soModeConnected null means native is
					// tried first and portal on failure; soModeConnected false goes straight to
					// portal; any value other than 1, 2 or 3 logs a warning and uses portal.
					int conncetMode = ConnectManager.getConncetMode();
					if (conncetMode == 0) {// 未指定时使用热点自身的连接方式
						conncetMode = getApConnector().getConnectMode();
					}
					if (conncetMode == 1) {// portal登录
						result = this.refreshWifiInfo();
					} else if (conncetMode == 2) {// so登录
						result = this.checkNetworkState();
					} else if (conncetMode == 3) {
						Boolean soModeConnected = getApConnector()
								.getSoModeConnected();
						if (null == soModeConnected || soModeConnected) {// 先尝试so登录，失败后用portal登录
							result = this.checkNetworkState();
							if (!result.isSuccess()) {
								result = this.refreshWifiInfo();
							}
						} else {

							result = this.refreshWifiInfo();
						}
					} else {
						TaoWifiSdkLog.w(logTag, "connectMode is " + conncetMode);
						result = this.refreshWifiInfo();
					}

					// This runs whether or not the login step succeeded, so a login that got
					// through before the cancel is undone.
					if (this.isCancelled()) {
						this.disconnectPortal(listener);
						result = Result.error(ERROR.CONNECT_CANCELED);
					} else if (result.isSuccess()) {
						result = this.serverClientLoginAck();// 连接成功后，请求server接口
						if (this.isCancelled()) {
							this.disconnectPortal(listener);
							result = Result.error(ERROR.CONNECT_CANCELED);
						} else if (!result.isSuccess()) {
							if (result.getData() != null) {
								// When the acknowledgement fails, non-null data is assumed to be
								// an MtopResultHolder and is only logged.
								MtopResultHolder data = (MtopResultHolder) result
										.getData();
								TaoWifiSdkLog.i(logTag,"serverClientAck:"
										+ data.getMtopResponse().toString());
							}
						} else {
							startOfflineTask();
							recordConnected();
							// The acknowledgement's data is dropped in favour of a plain success.
							result = Result.success();
						}
					}

				}

			}

		}
		return result;
	}

	@Override
	public final Result disconnectPortal(ProcessListener listener) {
		if (listener != null) {
			this.setProcessListener(listener);
		}
		// The server result is returned only when the local logout succeeds, so a local failure
		// takes priority. Example: server fails and native logout succeeds, so the server error is
		// returned. A mode other than 1 or 2 gives an error without any local logout.
		Result result = this.serverLogout();// 请求服务端返回结果有问题，并不影响断开wifi
		int lastConnectedMode = getApConnector().getLastConnectedMode();
		Result logoutResult;
		if (lastConnectedMode == 1) {
			TaoWifiSdkLog.i(logTag, "clientLogout ssid:"
					+ getApConnector().getSsid());
			logoutResult = this.clientLogout();
		} else if (lastConnectedMode == 2) {
			logoutResult = this.createConnector();
		} else {
			logoutResult = Result.error(ERROR.DEFAULT_ERROR, "lastConnectedMode is "
					+ lastConnectedMode + " unknown");
		}
		return logoutResult.isSuccess() ? result : logoutResult;
	}

	private Result refreshWifiInfo() {
		TaoWifiSdkLog.i(logTag, "portalClientLogin ssid:"
				+ getApConnector().getSsid());
		Result result = this.fetchPortalPage();
		if (this.isCancelled()) {
			result = Result.error(ERROR.CONNECT_CANCELED);
		} else if (result.isSuccess()) {
			// A successful fetch with no page is still an error, because portalLogin needs the
			// HttpResponse.
			if (result.getData() == null) {// 获取protal页面异常
				result = Result.error(ERROR.DEFAULT_ERROR, "protal页 获取异常");
			} else {
				TaoWifiSdkLog.d(logTag, "protal页:" +
						((HttpResponse) result.getData()).toString());
				result = this
						.portalLogin((HttpResponse) result.getData());
				if (result.isSuccess()) {
					// Stored so disconnectPortal later chooses clientLogout.
					getApConnector().setLastConnectedMode(1);// 记录最近一次连接的方式
				}
			}

		}
		return result;
	}

	private Result checkNetworkState() {
		TaoWifiSdkLog.i(logTag, "portalSoLogin ssid:"
				+ getApConnector().getSsid());
		this.notifyProcess(ConnectProcess.CLIENT_LOGINING);
		if (TextUtils.isEmpty(jniFilePath)) {
			jniFilePath = (getContext().getFilesDir() + File.separator);
		}
		TaoWifiSdkLog.i(logTag, "jniFilePath:" + jniFilePath);
		String jsonResult;
		try {
			// The password goes through PasswordEncoder before it reaches the native code.
			jsonResult = login(getApConnector().getUsername(),
				PasswordEncoder.encode(getContext(), getApConnector().getPassword()) , getApConnector().getSsid() , jniFilePath);
		} catch (UnsatisfiedLinkError e) {
			jsonResult = "";
		}
		TaoWifiSdkLog.i(logTag, "login so jsonResult:" + jsonResult );

		Result result;
		// An empty reply, which includes a missing library, leaves soModeConnected untouched, so
		// mode 3 keeps trying native first on later logins.
		if (jsonResult.isEmpty()) {
			result = Result.error(ERROR.DEFAULT_ERROR,
					"login so jsonResult isEmpty");
		} else {

			SoResult soResult;
			try {
				soResult = new Gson().fromJson(jsonResult, SoResult.class);
			} catch (Throwable e) {// 数据格式有误
				TaoWifiSdkLog.e(logTag, "", e);
				result = Result.error(ERROR.DEFAULT_ERROR, e.toString()
						+ " login so jsonResult:" + jsonResult);
				// A reply that cannot be parsed also returns here without recording
				// soModeConnected.
				return result;
			}
			if (null == soResult) {
				result = Result.error(ERROR.DEFAULT_ERROR,
						"login so jsonResult:" + jsonResult);
			} else {
				if (soResult.isSuccess()) {
					// On success the reply's data string is kept as basname and mode 2 is recorded
					// for the native logout.
					getApConnector().setBasname(soResult.getData());
					getApConnector().setLastConnectedMode(2);// 记录最近一次连接的方式
				}
				// Recorded on failure too; false makes mode 3 skip native and use the portal next
				// time.
				getApConnector().setSoModeConnected(soResult.isSuccess()); // 记录SO是否连接成功
				TaoWifiSdkLog.i(logTag, "soResult:" + soResult.toString());
				result = soResult.toResult();
			}
		}
		return result;
	}

	/**
	 * Native logout with the same reply handling as login, but nothing is written back to the
	 * ApConnector.
	 */
	private Result createConnector() {
		TaoWifiSdkLog.d(logTag, "portalSoLogout ssid:"
				+ getApConnector().getSsid());
		this.notifyProcess(ConnectProcess.CLIENT_LOGOUTING);
		if (TextUtils.isEmpty(jniFilePath)) {
			jniFilePath = (getContext().getFilesDir() + File.separator);
		}
		TaoWifiSdkLog.i(logTag, "jniFilePath:" + jniFilePath);
		String jsonResult;
		try {
			jsonResult = logout(getApConnector().getSsid() , jniFilePath);
		} catch (UnsatisfiedLinkError e) {
			jsonResult = "";
		}
		TaoWifiSdkLog.i(logTag, "logout so jsonResult:" + jsonResult);

		Result result;
		if (jsonResult.isEmpty()) {
			result = Result.error(ERROR.DEFAULT_ERROR,
					"logout so jsonResult isEmpty");
		} else {

			SoResult soResult;
			try {
				soResult = new Gson().fromJson(jsonResult, SoResult.class);
				if (null == soResult) {
					result = Result.error(ERROR.DEFAULT_ERROR,
							"logout so jsonResult:" + jsonResult);
				} else {
					result = soResult.toResult();
				}
			} catch (Throwable e) {// 数据格式有误
				// Parse errors here are printed to the stack trace rather than sent to
				// TaoWifiSdkLog.
				e.printStackTrace();
				result = Result.error(ERROR.DEFAULT_ERROR, e.toString());
			}

		}
		return result;
	}

	/**
	 * 
	 * SoLogin、SoLogout返回
	 * 
	 */
	class SoResult implements Serializable {

		/**
		 * Gson fills these by name from the native JSON; any field missing from the reply keeps
		 * its default, false or null.
		 */
		private boolean success;
		private String errCode;
		private String errDetailMsg;
		private String data;

		public final Result toResult() {
			Result result = new Result();
			result.setSuccess(success);
			// The detail is prefixed even on success; with errCode and errDetailMsg both absent it
			// reads "so errCode:null,null".
			result.setErrDetailMsg("so errCode:" + this.errCode + ","
					+ this.errDetailMsg);
			result.setData(data);
			result.setError(ERROR.getErrFromErrCode(this.errCode));
			return result;
		}

		public final String getData() {
			return this.data;
		}

		public final boolean isSuccess() {
			return this.success;
		}

	}
}
