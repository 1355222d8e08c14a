/*
 * Static helpers over Android's WifiManager, ConnectivityManager and TelephonyManager that read
 * and change Wi-Fi and mobile-data state, join an open network by SSID, and probe reachability
 * with a TCP connect. Most methods fetch their system service from the passed Context on each call
 * and catch every exception, log it through TaoWifiSdkLog and return a default (false or null), so
 * callers see a failure only as that default. The SSID readers build on each other: getCurrentSsid
 * yields a quote-stripped SSID only when Wi-Fi is connected with an IP, and getKnownSsid and
 * getShowSsid look that SSID up in the shared WifiAssistApplication.apSsidMap. Mobile-data state
 * is read and set through reflection on methods outside the public SDK.
 */
package com.taobao.wifi.business.connect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.taobao.wifi.device.sim.DualSimInterface;
import com.taobao.wifi.device.sim.SimUtils;
import com.taobao.wifi.app.AppConstants;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

public class NetWorkUtils {

	public static boolean isWifiEnabled(Context context) {
		boolean ret = false;
		try {
			// 判断wifi状态
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// Any exception, including a null manager, leaves ret at false.
			ret = mWifiManager.isWifiEnabled();
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return ret;
	}
	
	
	public static boolean isMobileDataEnabled(Context context){
		boolean flag = false;
		try
		{
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
			// getDeclaredMethod searches only the exact runtime class, so a class that merely
			// inherits the method throws here and the result stays false; setAccessible lets a
			// non-public method be invoked.
			Class<?> cmClass = Class.forName(mConnectivityManager.getClass().getName());  
			Method getMobileDataMethod = cmClass.getDeclaredMethod("getMobileDataEnabled");  
			getMobileDataMethod.setAccessible(true);  
		    // A null return would fail to unbox, which is caught and leaves flag false.
		    flag =(Boolean) getMobileDataMethod.invoke(mConnectivityManager);  
		}
		catch(Exception e)
		{
			TaoWifiSdkLog.printStackTrace(e);
		}
		
		return flag;
	}

	public static NetworkInfo getActiveNetworkInfo(Context context){
		NetworkInfo info = null;
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Null means no default network or a failure; isConnected, isWifiConnected and
			// getNetworkType all treat null as no connection.
			info = connectivityManager.getActiveNetworkInfo();
		}
		catch(Exception e)
		{
			TaoWifiSdkLog.printStackTrace(e);
		}
		return info;
	}
	
	
	/**
	 * 判断SIM卡是否可用
	 */
	public static boolean isSimReady(Context context) {
		boolean flag = false;
		try
		{
			TelephonyManager telm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			int state = telm.getSimState();
			// A ready state from the default TelephonyManager wins; otherwise the answer comes
			// from the DualSimInterface that SimUtils returns for this context.
			if (TelephonyManager.SIM_STATE_READY == state) {
				flag = true;
			}
			else 
			{
				DualSimInterface face = SimUtils.getDualSimInterface(context);
				flag = face.isSimReady();
			}
		}
		catch(Exception e)
		{
			TaoWifiSdkLog.printStackTrace(e);
		}
		return flag;
	}

	/**
	 * disconnect the current wifi network
	 */
	public static boolean disconnectWifi(Context context) {
		boolean result = false;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
			// -1 means no configured network is associated; otherwise the current one is disabled
			// first so the system does not re-associate with it on its own after the disconnect.
			if (mWifiInfo.getNetworkId() != -1) {
				mWifiManager.disableNetwork(mWifiInfo.getNetworkId());
			}
			// The result reflects only the disconnect call, not whether disabling succeeded.
			result = mWifiManager.disconnect();
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return result;
	}
	
	// 打开wifi锁功能: the connect layer's lock, which its unLockWifi releases
	public static void acquireWifiLock(Context context){
		// Delegates to the same-named class in the wificonnect.utils package; this class holds no
		// lock of its own.
		com.taobao.wifi.wificonnect.utils.NetWorkUtils.lockWifi(context);
	}

	// 开关wifi
	public static void setWifiEnabled(boolean isOpen,Context context) {
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (isOpen) {// 打开wifi
				if (mWifiManager.isWifiEnabled() == false)// 先看wifi是否已经打开
				{
					mWifiManager.setWifiEnabled(true);
				}
			}
			else
			{
				// Each branch checks the current state so setWifiEnabled is called only when a
				// change is needed.
				if(mWifiManager.isWifiEnabled())
				{
					mWifiManager.setWifiEnabled(false);
				}
			}
			
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
	}

	// 开关移动网络
	public static boolean setMobileDataEnabled(boolean isOpen,Context context) {
		try {
			// Only API level 8 uses ITelephony's enable/disableDataConnectivity on the object from
			// getITelephony; every other level, lower ones included, goes through
			// ConnectivityManager's private mService field and its setMobileDataEnabled.
			if (Build.VERSION.SDK_INT == 8) {
				TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				Class<?> teClass = Class.forName(mTelephonyManager.getClass().getName());
				Method TeMethord = teClass.getDeclaredMethod("getITelephony");
				TeMethord.setAccessible(true);
				Object TeStub = TeMethord.invoke(mTelephonyManager);
				Class<?> TeStubClass = Class.forName(TeStub.getClass().getName());
				Method setDataEnabledMethord;
				if (isOpen) {
					setDataEnabledMethord = TeStubClass.getDeclaredMethod("enableDataConnectivity");
				} else {
					setDataEnabledMethord = TeStubClass.getDeclaredMethod("disableDataConnectivity");
				}
				setDataEnabledMethord.setAccessible(true);
				setDataEnabledMethord.invoke(TeStub);
			} else {
				ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				Class<?> cmClass = Class.forName(mConnectivityManager.getClass().getName());
				Field iConnectivityManagerField = cmClass.getDeclaredField("mService");
				iConnectivityManagerField.setAccessible(true);
				Object iConnectivityManagerObject = iConnectivityManagerField.get(mConnectivityManager);
				Class<?> iConnectivityManagerClass = Class.forName(iConnectivityManagerObject.getClass().getName());
				// Boolean.TYPE selects the primitive boolean parameter; invoke unboxes the
				// autoboxed isOpen.
				Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
				setMobileDataEnabledMethod.setAccessible(true);
				setMobileDataEnabledMethod.invoke(iConnectivityManagerObject, isOpen);
			}

		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
			// Unlike most helpers here, failure is reported: any reflection or invocation error
			// returns false, while true only means the calls ran without throwing.
			return false;
		}

		return true;
	}

	// ConnectionInfo
	public static WifiInfo getConnectionInfo(Context context) {
		WifiInfo mWifiInfo = null;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			mWifiInfo = mWifiManager.getConnectionInfo();
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return mWifiInfo;
	}

	public static String getIpAddress(Context context) {
		String result = null;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
			int ipAddress = mWifiInfo.getIpAddress();

			if (ipAddress != 0) {
				result = ((ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "." + ((ipAddress >> 16) & 0xff) + "." + ((ipAddress >> 24) & 0xff));
			}

		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return result;
	}

	// socket方式的ping
	public static boolean isSocketConnectable(String host, int port, int select_timeout) {
		boolean isConenct = false;
		Socket client = null;
		try {
			client = new Socket();
			InetSocketAddress server = new InetSocketAddress(InetAddress.getByName(host), port);
			// The timeout is in milliseconds and bounds only the connect, not the host lookup on
			// the line above.
			client.connect(server, select_timeout);
			isConenct = true;
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		} finally {
			if (client != null) {
				try {
					// The socket is closed in finally on every path, so a successful probe leaves
					// no open connection; any failure (unknown host, refused, timeout) returns
					// false.
					client.close();
				} catch (Exception e) {
					TaoWifiSdkLog.printStackTrace(e);
				}
			}
		}
		return isConenct;
	}

	public static boolean pingWithTimeout(Integer connectTimeOut) {
		long time = System.currentTimeMillis();
		if (connectTimeOut == null)
			connectTimeOut = 5 * 1000;
		// Null falls back to 5000 ms; the probe is a TCP connect to AppConstants.PING_HOST on port
		// 443, logged with its elapsed time.
		boolean success = isSocketConnectable(AppConstants.PING_HOST, 443, connectTimeOut);
		AppLogUtils.appendLog("socketPing..." + success, System.currentTimeMillis() - time);
		return success;
	}

	// addAndEnableNetwork
	public static boolean addAndEnableNetwork(Context context, String ssid) {
		boolean result = false;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			int existingConfigTaoWifiId = -1;
			List<WifiConfiguration> configurationslist = mWifiManager.getConfiguredNetworks();
			if (configurationslist != null) {
				for (WifiConfiguration wifiConfig : configurationslist) {
					// 删除同名的已配置网络
					if (ssid.equals(StringUtils.trimQuotation(wifiConfig.SSID))) {
						mWifiManager.removeNetwork(wifiConfig.networkId);
					}
				}
			}
			int netId = mWifiManager.addNetwork(createWifiConfiguration(ssid));
			// existingConfigTaoWifiId is never changed before this check, so enableNetwork always
			// receives the id addNetwork returned.
			if (existingConfigTaoWifiId == -1) {
				existingConfigTaoWifiId = netId;
			}
			// Passing true disables the other configured networks so the device attempts this one.
			result = mWifiManager.enableNetwork(existingConfigTaoWifiId, true);
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return result;
	}

	public static WifiConfiguration createWifiConfiguration(String ssid) {
		WifiConfiguration mTaoWifiConfig = new WifiConfiguration();
		// All capability sets are cleared and only KeyMgmt.NONE is set, giving an open, unsecured
		// network.
		mTaoWifiConfig.allowedAuthAlgorithms.clear();
		mTaoWifiConfig.allowedGroupCiphers.clear();
		mTaoWifiConfig.allowedKeyManagement.clear();
		mTaoWifiConfig.allowedPairwiseCiphers.clear();
		mTaoWifiConfig.allowedProtocols.clear();
		// WifiConfiguration takes a plain-text SSID wrapped in double quotes. Readers strip them
		// again with StringUtils.trimQuotation.
		mTaoWifiConfig.SSID = "\"" + ssid + "\"";
		mTaoWifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		mTaoWifiConfig.wepTxKeyIndex = 0; // for WEP WEP索引号
		// A high priority ranks this config above saved networks with lower values when the system
		// chooses among them.
		mTaoWifiConfig.priority = 999;
		return mTaoWifiConfig;
	}

	/************************************* SSID ***********************************************************/
	// 获取当前连接的SSID，未连接时返回null
	public static String getCurrentSsid(Context context) {
		String ssid = null;
		try {
			ConnectivityManager Manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// getNetworkInfo(TYPE_WIFI) checks the Wi-Fi link even when it is not the default
			// network; a zero IP is treated as not connected yet.
			if (networkInfo.isConnected() && networkInfo.isAvailable()) {
				WifiInfo info = getConnectionInfo(context);
				if (info != null && info.getIpAddress() != 0) {
					ssid = StringUtils.trimQuotation(info.getSSID());
				}
			}
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return ssid;
	}

	// 获取到ssid和我们想要连接的ssid相同,同时获取到了ip地址,则说明连接到了指定了ssid
	public static boolean isConnectedTo(Context contex, String ssid) {
		try {
			ConnectivityManager Manager = (ConnectivityManager) contex.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = Manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo.isConnected() && networkInfo.isAvailable()) {
				WifiInfo info = getConnectionInfo(contex);
				// A missing or empty SSID returns false before trimming; a match needs the same
				// quote-stripped SSID and a non-zero IP, and a null ssid argument never matches.
				if( info == null || StringUtils.isEmpty(info.getSSID())){
					return false;
				}
				String currentSsid = StringUtils.trimQuotation(info.getSSID());
				if (currentSsid.equals(ssid) && info.getIpAddress() != 0) {
					return true;
				}
			}
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return false;
	}

	// 获取已知的SSID
	public static String getKnownSsid(Context context) {
		String ssid = getCurrentSsid(context);
		if (!TextUtils.isEmpty(ssid)) {
			// Only SSIDs present in the shared apSsidMap count; a disconnected or unknown network
			// gives null.
			ApSsid apSsid = WifiAssistApplication.apSsidMap.get(ssid);
			if (apSsid != null) {
				return ssid;
			}
		}
		return null;
	}

	// 获取显示的SSID
	public static String getShowSsid(Context context) {
		String ssid = getCurrentSsid(context);
		if (!TextUtils.isEmpty(ssid)) {
			ApSsid apSsid = WifiAssistApplication.apSsidMap.get(ssid);
			if (apSsid != null) {
				// Returns the entry's display name rather than the raw SSID.
				return apSsid.getShowSsid();
			}
		}
		return null;
	}

	// 获取ScanResults列表
	public static List<ScanResult> getScanResults(Context context) {
		List<ScanResult> results = null;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// Returns the results of the last completed scan, or null on failure.
			results = mWifiManager.getScanResults();
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return results;
	}

	// reassociate
	public static boolean reassociate(Context context) {
		boolean result = false;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// reassociate reconnects even if already connected, whereas reconnect below acts only
			// when disconnected.
			result = mWifiManager.reassociate();
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return result;
	}

	// reconnect
	public static boolean reconnect(Context context) {
		boolean result = false;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			result = mWifiManager.reconnect();
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return result;
	}

	// 开始扫描
	public static boolean startScan(Context context) {
		boolean flag = false;
		try {
			WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (mWifiManager != null) {
				// This only requests a scan; results are read later through getScanResults.
				flag = mWifiManager.startScan();
			}
		} catch (Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
		}
		return flag;
	}

	// 当前是否有已连接的网络(WiFi或移动数据)
	public static boolean isConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// Any active network type counts, mobile data included.
		return info != null && info.isConnected();
	}

	// 当前是否连着WiFi
	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	// 返回网络类型
	public static Type getNetworkType(Context context) {
		Type type;
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null) {
			type = Type.NO_Net;
		} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			type = Type.MOBILE;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			type = Type.WIFI;
		} else {
			// Any type other than mobile or Wi-Fi, such as Ethernet, maps to NO_Net just like a
			// null info.
			type = Type.NO_Net;
		}
		return type;
	}

	public static enum Type {
		WIFI, MOBILE, NO_Net;
	}
}
