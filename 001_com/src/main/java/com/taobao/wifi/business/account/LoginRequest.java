package com.taobao.wifi.business.account;

import android.content.Context;

import com.taobao.wifi.business.mtop.MtopResult;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 用户名密码登录请求。账号登录服务在本构建中不可用：每次登录都返回失败结果，
 * 由登录页显示错误信息(没有 response，所以不会出现验证码)。
 */
public class LoginRequest {
	public static final String ERR_LOGIN_UNAVAILABLE = "ERR_LOGIN_UNAVAILABLE";

	private final Context context;

	public LoginRequest(Context context) {
		this.context = context;
	}

	/**
	 * 参数顺序与登录页 LoginTask 相同：用户名、密码、验证码、验证码id。
	 * 错误信息为空，登录页显示通用的登录失败提示。
	 */
	@SuppressWarnings("unchecked")
	public MtopResult<IMTOPDataObject> login(String username, String password, String checkCode, String checkCodeId) {
		return MtopResult.errorCodeResult(ERR_LOGIN_UNAVAILABLE, null);
	}
}
