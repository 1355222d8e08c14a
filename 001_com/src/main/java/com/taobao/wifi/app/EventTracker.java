/*
 * Turns Wi-Fi connection, portal, download and page-view occurrences into named events for the TBS
 * statistics library. Each event is built as a Properties map and sent with TBS.Ext.commitEvent,
 * or with TBS.Adv.ctrlClickedOnPage for clicks. Most methods silently drop the event when a
 * required argument is null. connectOk, connectCancel and connectError read the last GPS fix
 * through the shared application context and funnel into connect. tbsNoSsid compares the current
 * scan list with the application's apSsidMap; no state is kept in this class and every method is
 * static.
 */
package com.taobao.wifi.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;
import java.util.Properties;

public class EventTracker {

	public static final String COIN_PACKAGES = "coinPackages";

	public static final String COIN_RESULT = "coinResult";

	public static final String CTRL_BTN_REFRESH_PAGE = "refresh";

	public static final String CTRL_BTN_DOWNLOAD_APP = "downloadApp";

	/**
	 * CONNECT_RESULT is shared by the fail, success and ack events, which differ only in their
	 * verify property.
	 */
	public static final String CONNECT_RESULT = "connectResult";

	public static final String CONNECT_SSID = "connectSSid";

	public static final String CONNECT_INFO = "connectInfo";

	public static final String CONNECT_STRENGTH = "connectStrength";

	public static final String CONNECT_REASON = "connectReason";

	public static final String CONNECT_TIME = "connectTime";

	public static final String NOTIFY = "notify";

	/**
	 * Sends CONNECT_SSID with a single ssid property; a null ssid sends nothing.
	 */
	public static void onSSidTracked(String ssid) {
		if (ssid != null) {
			Properties p = new Properties();
			p.setProperty("ssid", ssid);
			TBS.Ext.commitEvent(CONNECT_SSID, p);
		}
	}

	/**
	 * The three connect-result methods report verify as fail, success or ack under the same event
	 * name, so consumers must read verify to tell them apart.
	 */
	public static void onConnectFailedTracked(String ssid) {
		if (ssid != null) {
			Properties p = new Properties();
			p.setProperty("ssid", ssid);
			p.setProperty("verify", "fail");
			TBS.Ext.commitEvent(CONNECT_RESULT, p);
		}
	}

	public static void onConnectSuccessTracked(String ssid) {
		if (ssid != null) {
			Properties p = new Properties();
			p.setProperty("ssid", ssid);
			p.setProperty("verify", "success");
			TBS.Ext.commitEvent(CONNECT_RESULT, p);
		}
	}

	public static void onConnectAckTracked(String ssid) {
		if (ssid != null) {
			Properties p = new Properties();
			p.setProperty("ssid", ssid);
			p.setProperty("verify", "ack");
			TBS.Ext.commitEvent(CONNECT_RESULT, p);
		}
	}

	/**
	 * Both arguments are required; if either is null, the event is dropped.
	 */
	public static void onConnectFailedReasonTracked(String action, String msg) {
		if (action != null && msg != null) {
			Properties p = new Properties();
			p.setProperty("action", action);
			p.setProperty("reason", msg);
			TBS.Ext.commitEvent(CONNECT_REASON, p);
		}
	}

	/**
	 * strength is sent exactly as the caller formatted it, with no unit added here.
	 */
	public static void onConnectStrengthTracked(String ssid, String strength) {
		if (ssid != null && strength != null) {
			Properties p = new Properties();
			p.setProperty("ssid", ssid);
			p.setProperty("strength", strength);
			TBS.Ext.commitEvent(CONNECT_STRENGTH, p);
		}
	}

	public static void onPackageExchangeTracked(String packageid, String result) {
		if (packageid != null && result != null) {
			Properties p = new Properties();
			p.setProperty("packageid", packageid);
			p.setProperty("result", result);
			TBS.Ext.commitEvent(COIN_PACKAGES, p);
		}
	}

	/**
	 * The property key is spelled notifyconetent, and readers of the event data must match that
	 * key exactly.
	 */
	public static void onNotifyContentTracked(String notifycontent) {
		if (notifycontent != null) {
			Properties p = new Properties();
			p.setProperty("notifyconetent", notifycontent);
			TBS.Ext.commitEvent(NOTIFY, p);
		}
	}

	/**
	 * The MAC address is sent under the CONNECT_INFO event name with the key mac.
	 */
	public static void onMacAddressTracked(String macAddress) {
		if (macAddress != null) {
			Properties p = new Properties();
			p.setProperty("mac", macAddress);
			TBS.Ext.commitEvent(CONNECT_INFO, p);
		}
	}

	/**
	 * The reason argument is stored under the key result, not reason.
	 */
	public static void onConnectTimeTracked(String time, String reason) {
		if (time != null && reason != null) {
			Properties p = new Properties();
			p.setProperty("time", time);
			p.setProperty("result", reason);
			TBS.Ext.commitEvent(CONNECT_TIME, p);
		}
	}

	/**
	 * Any failure while reading the location, such as a null context or a SecurityException when
	 * location permission is missing, is caught and leaves both coordinates at 0, so the event is
	 * still sent. Example: level 73 with no GPS fix sends signal "73%" and longitude and latitude
	 * "0.0".
	 */
	public static void connectOk(String ssid, String userMac, int level,
			String bssid, String userId, String account, long connectTime) {
		double longitude = 0;
		double latitude = 0;
		try {
			LocationManager locationManager = (LocationManager) WifiAssistApplication.mContext
					.getSystemService(Context.LOCATION_SERVICE);
			Location location = locationManager
					.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// networkStatus is always "1" in all three wrappers; result "0" marks success, with empty
		// failReason and detailMessage.
		connect(ssid, userId, userMac, account, connectTime, "1", (level + "%"),
				bssid, "" + longitude, "" + latitude, "0", "", "");
	}

	/**
	 * Same location fallback as connectOk, but it sends result "2", passes cancelReason as
	 * failReason and leaves detailMessage empty.
	 */
	public static void connectCancel(String ssid, String userMac, int level,
			String bssid, String userId, String account, long connectTime,
			String cancelReason) {
		double longitude = 0;
		double latitude = 0;
		try {
			LocationManager locationManager = (LocationManager) WifiAssistApplication.mContext
					.getSystemService(Context.LOCATION_SERVICE);
			Location location = locationManager
					.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		connect(ssid, userId, userMac, account, connectTime, "1", (level + "%"),
				bssid, "" + longitude, "" + latitude, "2", cancelReason, "");
	}

	/**
	 * Sends result "1", with errorReason as failReason and errorMsg as detailMessage.
	 */
	public static void connectError(String ssid, String userMac, int level,
			String bssid, String userId, String account, long connectTime,
			String errorReason, String errorMsg) {
		double longitude = 0;
		double latitude = 0;
		try {
			LocationManager locationManager = (LocationManager) WifiAssistApplication.mContext
					.getSystemService(Context.LOCATION_SERVICE);
			Location location = locationManager
					.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		connect(ssid, userId, userMac, account, connectTime, "1", (level + "%"),
				bssid, "" + longitude, "" + latitude, "1", errorReason, errorMsg);
	}

	/**
	 * account, userId, failReason and detailMessage are changed from null to empty, so they never
	 * block the event. A null ssid, userMac, networkStatus, bssid, signal, longitude, latitude or
	 * result still drops it. connectTime is sent as its decimal string.
	 */
	public static void connect(String ssid, String userId, String userMac,
			String account, long connectTime, String networkStatus,
			String signal, String bssid, String longitude, String latitude,
			String result, String failReason, String detailMessage) {
		account = account == null ? "" : account;
		userId = userId == null ? "" : userId;
		failReason = failReason == null ? "" : failReason;
		detailMessage = detailMessage == null ? "" : detailMessage;
		// After the replacements above, the userId, account and failReason checks always pass, and
		// detailMessage is not tested here.
		if (ssid != null && userId != null && userMac != null && account != null && 
				networkStatus != null && bssid != null && signal != null
				&& longitude != null && latitude != null && result != null && failReason != null) {
			Properties properties = new Properties();
			properties.setProperty("ssid", ssid);
			properties.setProperty("userId", userId);
			properties.setProperty("userMac", userMac);
			properties.setProperty("account", account);
			properties.setProperty("connectTime", connectTime + "");
			properties.setProperty("networkStatus", networkStatus);
			properties.setProperty("signal", signal);
			properties.setProperty("bssid", bssid);
			properties.setProperty("longitude", longitude);
			properties.setProperty("latitude", latitude);
			properties.setProperty("result", result);
			properties.setProperty("failReason", failReason);
			properties.setProperty("detailMessage", detailMessage);
			TBS.Ext.commitEvent("connect", properties);
		}
	}

	/**
	 * Both the title and the id are required; if either is null, nothing is sent.
	 */
	public static void tbsBannerActivity(String banner_title, String banner_id) {
		if (banner_title != null && banner_id != null) {
			Properties properties = new Properties();
			properties.setProperty("banner_title", banner_title);
			properties.setProperty("banner_id", banner_id);
			TBS.Ext.commitEvent("bannerActivity", properties);
		}
	}

	/**
	 * The detail, download-detail and download events need the same four non-null fields and
	 * differ only in their event name.
	 */
	public static void tbsDetailActivity(String appName, String packageName,
			String apkId, String appId) {
		if (appName != null && packageName != null && apkId != null
				&& appId != null) {
			Properties properties = new Properties();
			properties.setProperty("appName", appName);
			properties.setProperty("packageName", packageName);
			properties.setProperty("apkId", apkId);
			properties.setProperty("appId", appId);
			TBS.Ext.commitEvent("detailActivity", properties);
		}
	}

	public static void tbsDownloadDetailApp(String appName,
			String packageName, String apkId, String appId) {
		if (appName != null && packageName != null && apkId != null
				&& appId != null) {
			Properties properties = new Properties();
			properties.setProperty("appName", appName);
			properties.setProperty("packageName", packageName);
			properties.setProperty("apkId", apkId);
			properties.setProperty("appId", appId);
			TBS.Ext.commitEvent("downloadDetailApp", properties);
		}
	}

	public static void tbsDownloadApp(String appName, String packageName,
			String apkId, String appId) {
		if (appName != null && packageName != null && apkId != null
				&& appId != null) {
			Properties properties = new Properties();
			properties.setProperty("appName", appName);
			properties.setProperty("packageName", packageName);
			properties.setProperty("apkId", apkId);
			properties.setProperty("appId", appId);
			TBS.Ext.commitEvent("downloadApp", properties);
		}
	}

	public static void tbsTabhost(String tab) {
		if (tab != null) {
			Properties properties = new Properties();
			properties.setProperty("tab", tab);
			TBS.Ext.commitEvent("tabhost", properties);
		}
	}

	/**
	 * html and portalUrl default to empty, so only a null ssid, bssid or responseCode stops the
	 * event. The location is looked up only after that check passes, with the same 0 fallback as
	 * connectOk.
	 */
	public static void commitPortal(String portalUrl, String responseCode,
			String html, String ssid, String bssid, boolean isSuccess) {
		html = html == null ? "" : html;
		portalUrl = portalUrl == null ? "" :portalUrl;
		if (portalUrl != null && ssid != null && bssid != null && responseCode != null) {
			double longitude = 0;
			double latitude = 0;
			try {
				LocationManager locationManager = (LocationManager) WifiAssistApplication.mContext
						.getSystemService(Context.LOCATION_SERVICE);
				Location location = locationManager
						.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			Properties properties = new Properties();
			properties.setProperty("ssid", ssid);
			properties.setProperty("portalUrl", portalUrl);
			properties.setProperty("responseCode", responseCode);
			properties.setProperty("html", html);
			properties.setProperty("longitude", "" + longitude);
			properties.setProperty("latitude", "" + latitude);
			properties.setProperty("bssid", bssid);
			// isSuccess is sent as the text "true" or "false".
			properties.setProperty("isSuccess", String.valueOf(isSuccess));
			TBS.Ext.commitEvent("ssidPortalUrl",
					properties);
		}
	}

	/**
	 * Events built with an empty Properties map carry only their name.
	 */
	public static void tbsUserLogin() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("taowifi_user_login", properties);
	}

	/**
	 * Sends no_ssid only when none of the scanned SSIDs, each passed through
	 * StringUtils.trimQuotation, is a key of WifiAssistApplication.apSsidMap. A null or empty scan
	 * list therefore also reports no_ssid.
	 */
	public static void tbsNoSsid() {
		try {
			List<ScanResult> scanlist = NetWorkUtils
					.getScannedResults(WifiAssistApplication.mContext);
			boolean isExist = false;
			if (scanlist != null && scanlist.size() > 0) {
				for (ScanResult scanResult : scanlist) {
					if (WifiAssistApplication.apSsidMap
							.containsKey(StringUtils
									.trimQuotation(scanResult.SSID))) {
						// Stops at the first match, because one known SSID is enough to skip the
						// event.
						isExist = true;
						break;
					}
				}
			}
			if (!isExist) {
				Properties properties = new Properties();
				TBS.Ext.commitEvent("no_ssid", properties);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void tbsGainIntegrate() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("gain_integrate", properties);
	}

	/**
	 * Like the page-view methods below, this sends an empty property map. tbsWMCListPV builds its
	 * map inline, with the same result.
	 */
	public static void tbsFlowOfferWall() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("flow_offer_wall", properties);
	}

	public static void tbsTimeOfferWall() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("time_offer_wall", properties);
	}

	public static void tbsWMCListPV() {
		TBS.Ext.commitEvent("wmc_list_pv", new Properties());
	}

	public static void tbsBoutiquePV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("boutique_pv", properties);
	}

	public static void tbsMyTimePV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("my_time_pv", properties);
	}

	public static void tbsExchangeTimePV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("exchange_time_pv", properties);
	}

	public static void tbsOnlineRecordPV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("online_record_pv", properties);
	}

	public static void tbsFolowWalletPV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("follow_wallet_pv", properties);
	}

	public static void tbsSettingsPV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("settings_pv", properties);
	}

	public static void tbsSharePV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("share_pv", properties);
	}

	public static void tbsDisconnectPV() {
		Properties properties = new Properties();
		TBS.Ext.commitEvent("disconnect_pv", properties);
	}

	/**
	 * 控件点击事件
	 */
	public static void ctrlClickedOnPage(String pageKey, String ctrlKey) {
		// Every click is reported with control type CT.Button, whatever widget the caller actually
		// used.
		TBS.Adv.ctrlClickedOnPage(pageKey, CT.Button, ctrlKey);
	}

	/**
	 * TAB点击事件
	 */
	public static void tabClickedOnPage(String pageKey, int tabIndex) {
		// Maps tab positions 0, 1 and 2 to tab_network, tab_discovery and tab_mine; any other
		// index, including a negative one, sends nothing. Example: tabIndex 1 reports ctrlKey
		// tab_discovery on the given page.
		switch (tabIndex) {
		case 0:
			ctrlClickedOnPage(pageKey, "tab_network");
			break;
		case 1:
			ctrlClickedOnPage(pageKey, "tab_discovery");
			break;
		case 2:
			ctrlClickedOnPage(pageKey, "tab_mine");
			break;
		default:
			break;
		}
	}

}
