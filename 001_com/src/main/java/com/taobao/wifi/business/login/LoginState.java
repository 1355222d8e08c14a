package com.taobao.wifi.business.login;

import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.utils.Base64Utils;
import com.taobao.wifi.utils.TripleDesUtils;
import com.taobao.wifi.wificonnect.service.DeviceIdService;

import java.io.UnsupportedEncodingException;

/**
 * 登录状态：who is signed in, the device's equipment id, and the reversible encoding of the
 * credentials kept in the local User table.
 */
public class LoginState {

	private static final byte[] KEY = "com.taobao.wifi.LoginState.k".getBytes();

	public static boolean hasLogin() {
		return SessionManager.getInstance(WifiAssistApplication.mContext).checkSessionValid();
	}

	public static String getUserId() {
		return SessionManager.getInstance(WifiAssistApplication.mContext).getUserId();
	}

	/**
	 * The equipment id; the data of a success is the id String. Asks the server when none is
	 * known yet, so not on the main thread.
	 */
	public static MtopResult getEquipId() {
		return MtopResult.instence(new DeviceIdService(WifiAssistApplication.mContext).getDeviceId());
	}

	/** 3DES then Base64; null and "" stay as they are. */
	public static String getEncodeString(String plain) {
		if (TextUtils.isEmpty(plain)) {
			return plain;
		}
		try {
			byte[] encrypted = TripleDesUtils.encryptMode(KEY, plain.getBytes("UTF-8"));
			return encrypted == null ? null : new String(Base64Utils.encodeBase64(encrypted), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/** Reverses getEncodeString; a value that does not decode gives null. */
	public static String getDecodeString(String encoded) {
		if (TextUtils.isEmpty(encoded)) {
			return encoded;
		}
		try {
			byte[] plain = TripleDesUtils.decryptMode(KEY, Base64Utils.decodeBase64(encoded.getBytes("US-ASCII")));
			return plain == null ? null : new String(plain, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
