package com.taobao.wifi.business.account;

import android.content.Context;

import com.ali.user.mobile.app.service.BizServiceManager;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.login.param.LoginParam;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.wifi.business.mtop.MtopResult;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 用户名密码登录请求：交给登录SDK的登录服务(淘宝网关)，与SDK登录页的登录走同一服务。
 * 成功后会话由应用的登录回调保存；失败时错误码与信息是服务返回的，由登录页显示。
 */
public class LoginRequest {

	private final Context context;

	public LoginRequest(Context context) {
		this.context = context;
	}

	/**
	 * 参数顺序与登录页 LoginTask 相同：用户名、密码、验证码、验证码id。
	 */
	@SuppressWarnings("unchecked")
	public MtopResult<IMTOPDataObject> login(String username, String password, String checkCode, String checkCodeId) {
		LoginParam param = new LoginParam();
		param.loginAccount = username;
		param.loginPassword = password;
		param.checkCode = checkCode;
		param.checkCodeId = checkCodeId;
		UnifyLoginRes res = BizServiceManager.getUserLoginService().unifyLoginWithTaobaoGW(param);
		if (!"200".equals(res.code)) {
			return MtopResult.errorCodeResult(res.code, res.msg);
		}
		// 与SDK登录页相同：由应用的登录回调保存会话并注册到Mtop
		AliUserLogin.getLoginCaller().filterLogin(res, null);
		return MtopResult.successResult(res);
	}
}
