/*
 * Wraps the login, acknowledge, client login, logout and offline status calls to the server. Each
 * call except getOfflineStatus first asks a new DeviceIdService for the device id, puts it in the
 * request as equipId along with its own arguments, and sends the request through the shared
 * MtopRequester. When no device id is obtained, no request is sent and the device id Result is
 * returned as the answer, so callers must check isSuccess before reading the data as a
 * MtopResultHolder.
 */
package com.taobao.wifi.wificonnect.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginAckRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginAckResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginAckResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLoginAckRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLoginAckResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLoginAckResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLoginRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLoginResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLoginResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLogoutRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLogoutResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiLogoutResponseData;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiOfflineGetRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiOfflineGetResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiOfflineGetResponseData;
import com.taobao.wifi.wificonnect.request.MtopRequester;
import com.taobao.wifi.app.Constants;

/**
 * wrapper for mtop operation
 */
public final class LoginService extends BaseService {

    /**
     * One requester is made in the constructor and reused by every call of this service, while
     * each DeviceIdService builds its own.
     */
    private MtopRequester mtopClient;

    public LoginService(Context context) {
	super(context);
	this.mtopClient = new MtopRequester(context);
    }

    /**
     * LOGIN
     * 
     * @param ssid
     * @param redirectURL
     * @param ip
     * @param apId
     * @param equipMac
     */
    public final Result<MtopResultHolder<MtopAlicomTaowifiLoginResponseData>> login(String ssid, String redirectURL, String ip, String apId, String equipMac) {
	// This stays null unless a request is sent, which is how the check below decides whether to
	// fall back to the device id result.
	Result result = null;

	// 先获取设备号
	Result deviceIdResult = new DeviceIdService(context).getDeviceId();
	if (deviceIdResult.isSuccess()) {
	    String equipId = (String) deviceIdResult.getData();
	    if (!TextUtils.isEmpty(equipId)) {
		MtopAlicomTaowifiLoginRequest request = new MtopAlicomTaowifiLoginRequest();
		request.setSsid(ssid);
		// Only null is replaced here: a null ip becomes the loopback address and a null apId
		// becomes a fixed placeholder MAC, while an empty string is sent as is. Build.MODEL
		// supplies the device model as the equipment name.
		request.setIp(ip == null ? "127.0.0.1" : ip);
		request.setEquipName(Build.MODEL);
		request.setEquipId(equipId);
		request.setRedirectURL(redirectURL);
		request.setEquipMac(equipMac);
		request.setApMac(apId == null ? "00:00:00:00:00" : apId);
		// Unlike the other calls here, login goes through request rather than requestDefault.
		result = mtopClient.request(request, MtopAlicomTaowifiLoginResponse.class);
	    }
	}

	// For example, if getDeviceId returns MTOP_ERROR, no login request is made and that same error
	// Result is returned.
	if (result == null) {
	    result = deviceIdResult;
	}
	return result;
    }

    /**
     * LOGIN ACK
     * 
     * @param ssid
     * @param ip
     * @param apId
     */
    public final Result<MtopResultHolder<MtopAlicomTaowifiLoginAckResponseData>> loginAck(String ssid, String ip, String apId) {
	Result result = null;

	// 先获取设备号
	Result deviceIdResult = new DeviceIdService(context).getDeviceId();
	if (deviceIdResult.isSuccess()) {
	    String equipId = (String) deviceIdResult.getData();
	    if (!TextUtils.isEmpty(equipId)) {
		MtopAlicomTaowifiLoginAckRequest request = new MtopAlicomTaowifiLoginAckRequest();
		request.setSsid(ssid);
		request.setIp(ip == null ? "127.0.0.1" : ip);
		request.setEquipId(equipId);
		// Uses the same null defaults as login, but sends no equipment name, MAC or redirect URL.
		request.setApMac(apId == null ? "00:00:00:00:00" : apId);
		result = mtopClient.requestDefault(request, MtopAlicomTaowifiLoginAckResponse.class);
	    }
	}

	if (result == null) {
	    result = deviceIdResult;
	}
	return result;
    }

    /**
     * CLIENT LOGIN
     * 
     * @param ssid
     */
    public final Result<MtopResultHolder<MtopAlicomTaowifiClientLoginResponseData>> clientLogin(String ssid) {
	Result result = null;

	// 先获取设备号
	Result deviceIdResult = new DeviceIdService(context).getDeviceId();
	if (deviceIdResult.isSuccess()) {
	    String equipId = (String) deviceIdResult.getData();
	    if (!TextUtils.isEmpty(equipId)) {
		MtopAlicomTaowifiClientLoginRequest request = new MtopAlicomTaowifiClientLoginRequest();
		request.setSsid(ssid);
		request.setEquipId(equipId);
		// Adds the app version code from Constants, and this request carries no ip or MAC.
		request.setAppVersionCode(Constants.getVersionCode());
		result = mtopClient.requestDefault(request, MtopAlicomTaowifiClientLoginResponse.class);
	    }
	}

	if (result == null) {
	    result = deviceIdResult;
	}
	return result;
    }

    /**
     * CLIENT LOGIN ACK
     */
    public final Result<MtopResultHolder<MtopAlicomTaowifiClientLoginAckResponseData>> clientLoginAck(String ssid, String ip, String apId, String equipMac, String phoneId, String basname) {
	Result result = null;

	// 先获取设备号
	Result deviceIdResult = new DeviceIdService(context).getDeviceId();
	if (deviceIdResult.isSuccess()) {
	    String equipId = (String) deviceIdResult.getData();
	    if (!TextUtils.isEmpty(equipId)) {
		// Besides the fields login sends, this request also carries phoneId and basname, but it
		// has no redirect URL.
		MtopAlicomTaowifiClientLoginAckRequest request = new MtopAlicomTaowifiClientLoginAckRequest();
		request.setSsid(ssid);
		request.setIp(ip == null ? "127.0.0.1" : ip);
		request.setApMac(apId == null ? "00:00:00:00:00" : apId);
		request.setPhoneId(phoneId);
		request.setEquipName(Build.MODEL);
		request.setEquipMac(equipMac);
		request.setEquipId(equipId);
		request.setBasname(basname);
		result = mtopClient.requestDefault(request, MtopAlicomTaowifiClientLoginAckResponse.class);
	    }
	}

	if (result == null) {
	    result = deviceIdResult;
	}
	return result;
    }

    /**
     * LOGOUT
     */
    public final Result<MtopResultHolder<MtopAlicomTaowifiLogoutResponseData>> logout() {
	Result result = null;

	// 先获取设备号
	Result deviceIdResult = new DeviceIdService(context).getDeviceId();
	if (deviceIdResult.isSuccess()) {
	    String equipId = (String) deviceIdResult.getData();
	    if (!TextUtils.isEmpty(equipId)) {
		MtopAlicomTaowifiLogoutRequest request = new MtopAlicomTaowifiLogoutRequest();
		// The logout request carries only the device id.
		request.setEquipId(equipId);
		result = mtopClient.requestDefault(request, MtopAlicomTaowifiLogoutResponse.class);
	    }
	}

	if (result == null) {
	    result = deviceIdResult;
	}
	return result;
    }

    /**
     * OFFLINE
     */
    public final Result<MtopResultHolder<MtopAlicomTaowifiOfflineGetResponseData>> getOfflineStatus() {
	// This is the one call that needs no device id: it sends a request with no fields set here and
	// returns the requester's result directly.
	return mtopClient.requestDefault(new MtopAlicomTaowifiOfflineGetRequest(), MtopAlicomTaowifiOfflineGetResponse.class);
    }
}
