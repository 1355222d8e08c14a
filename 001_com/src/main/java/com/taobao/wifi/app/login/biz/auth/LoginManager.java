/*
 * Drives account login: autoLogin tries a token-based request with the stored login token and user
 * id, and missing data, a failed response or any exception falls back to userLogin, which either
 * opens the interactive SDK login on the UI thread or broadcasts a failure. A successful response
 * is unpacked by reflection and passed to saveLoginResult, which fills the shared static session,
 * injects cookies, registers the session with mtop, shares the SSO token on a background thread
 * and starts the wifi and traffic services. Outcomes reach the rest of the app as local broadcasts
 * named after LoginAction values.
 */
package com.taobao.wifi.app.login.biz.auth;

import android.accounts.AuthenticatorException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.statistic.TBS;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.biz.autologin.AutoLoginRequest;
import com.taobao.wifi.app.login.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponse;
import com.taobao.wifi.app.login.broadcast.LoginAction;
import com.taobao.wifi.app.login.constants.LoginConstants;
import com.taobao.login4android.session.ISession;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.app.login.sso.SsoRequestParams;
import com.taobao.wifi.app.login.task.LoginBaseTask;
import com.taobao.wifi.app.login.task.TaskRunner;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.business.service.TrafficService;
import com.taobao.wifi.business.service.WifiStateManager;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

public class LoginManager {

	
	/**
	 * Fallback referer URL put into every broadcast and into the referer JSON; sendBroadcast
	 * overwrites it whenever LoginConstants.browserRefUrl is non-empty.
	 */
	public String browserRefUrl;
	/**
	 * Shared by all instances; built by autoLogin while empty, then passed both to the auto-login
	 * request and to AliUserLogin in sdkLogin.
	 */
	private static String apiRefererJson;

	private SsoLoginWrapper ssoLoginWrapper;
	/**
	 * Static so the static getters can read it; every constructor call reassigns it, so the most
	 * recently created LoginManager decides the session all instances use.
	 */
	public static ISession session;

	private AliUserLogin aliUserLogin;

	
	
	/**
	 * 登录管理类 构造
	 */
	public LoginManager() {
		session = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
	}
	
	
	/**
	 * 自动登录处理
	 * @param showUI  异常发生时是否需要显示登录界面
	 */
	@SuppressLint("NewApi")
	public void autoLogin(boolean showUI){
		// Built only while still empty, so later changes to the session event trace or
		// browserRefUrl are not picked up by later calls.
		if(TextUtils.isEmpty( apiRefererJson)){
			buildApiRefererJson("");
		}
		
		SessionManager sessionManager = SessionManager.getInstance(DataProviderFactory.getApplicationContext());  
		// Without both a stored token and a user id no auto-login request can be made, so go
		// straight to the interactive or failure path.
		if(TextUtils.isEmpty(sessionManager.getLoginToken()) || TextUtils.isEmpty(sessionManager.getUserId())){
			userLogin(showUI);
		}else {
			try {
				AutoLoginRequest request=	new AutoLoginRequest();
				// Long.valueOf throws on a non-numeric user id; that lands in the catch below like
				// any request failure.
				MtopResponse response=	 request.autoLogin(getLoginToken(), Long.valueOf(getUserId()), showUI, apiRefererJson);
				handleAutoLoginResponse(response,ComTaobaoMtopLoginMockLoginResponse.class,showUI);
			} catch (Exception e) {
				userLogin(showUI);
			}
		}
	}
	
	
	/**
	 * Starts from the parsed string, or an empty object when the string is empty, adds eventName
	 * (the session's last event trace, or "SESSION_INVALID" when that is empty) only when msgCode
	 * is absent, and always sets redirectUrl. With empty input and no trace, eventName becomes
	 * "SESSION_INVALID". A parse error is logged and leaves apiRefererJson as it was.
	 */
	private void  buildApiRefererJson(String apiRefererstr){
		try {
			JSONObject apiRefererJsonObj=null;
			if(!TextUtils.isEmpty(apiRefererstr)){
				apiRefererJsonObj=JSONObject.parseObject(apiRefererstr);
			}else{
				apiRefererJsonObj=new JSONObject();
			}
			String tempLastEvent=session.getEventTrace();
			if(TextUtils.isEmpty(tempLastEvent)) tempLastEvent="SESSION_INVALID";  
			if(TextUtils.isEmpty(apiRefererJsonObj.getString("msgCode"))){
				apiRefererJsonObj.put("eventName", tempLastEvent);
			}
			apiRefererJsonObj.put("redirectUrl",browserRefUrl);
			apiRefererJson=apiRefererJsonObj.toString();	
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Returns "" only when no session has been set; otherwise whatever the session holds, possibly
	 * null.
	 */
	public static String getUserId() {
		return session != null ? session.getUserId() : "";
	}

	public static String getNick() {
		return session != null ? session.getNick() : "";
	}
	public static String getLoginToken() {
		return session != null ? session.getLoginToken() : "";
	}

	/**
	 * 自动登录返回处理
	 * @param response
	 * @param tClass
	 * @param showUI
	 */
	private void handleAutoLoginResponse(MtopResponse response, Class<?> tClass,boolean showUI){
		// The converted data object must expose a public field named "model" holding LoginData; a
		// null result, a missing field or a failed cast throws, is caught below and is treated
		// like an unsuccessful response.
		if(response != null && response.isApiSuccess()) {
			Object loginResultObj = MtopConvert.mtopResponseToOutputDO(response, tClass).getData();
			Field field;
			try {
				field = loginResultObj.getClass().getField("model");
				LoginData loginData = (LoginData) field.get(loginResultObj);
				saveLoginResult(loginData.sid, loginData.ecode, loginData.nick, loginData.userId,loginData.headPicLink,
						loginData.autoLoginToken, loginData.ssoToken, loginData.cookies, loginData.extendAttribute,loginData.expires,loginData.logintime);
				sendBroadcast(LoginAction.NOTIFY_LOGIN_SUCCESS);
			} catch (Exception e) {
				e.printStackTrace();
				userLogin(showUI);
			}
		} else {
			userLogin(showUI);
		}
	}

	
	
	public void userLogin(boolean showUI) {
		if (showUI) {
			Log.d("DemoLoginApplication", "try sdkLogin");
			// Wrapped in LoginBaseTask so an exception from sdkLogin resets the login flag instead
			// of escaping on the UI thread.
			TaskRunner.runOnUIThread(new LoginBaseTask() {
				
				@Override
				public void excuteTask() {
					sdkLogin(DataProviderFactory.getApplicationContext());
				}
			});
		} else {
			sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
		}
	}
	
	
	
	
	
	/**
	 * 登录成功后 保存各种数据，如SID,ecode,userId
	 * @param sid
	 * @param ecode
	 * @param nick
	 * @param userId
	 * @param headPicLink
	 * @param autoLoginToken
	 * @param ssoToken
	 * @param cookies
	 * @param extendAttribute
	 * @param expires
	 * @param logintime
	 */
	@SuppressLint("CommitPrefEdits")
	void saveLoginResult(String sid, String ecode, String nick, String userId,String headPicLink,String autoLoginToken, String ssoToken, String[] cookies,
			Map<String, Object> extendAttribute,long expires,long logintime) {

		/*-----------taobao-----*/
		TBS.updateUserAccount(nick, userId);
		// Reports the nick to the security SDKs before the session is written; the data-collection
		// component is set only when both managers are non-null.
		DeviceSecuritySDK.getInstance(DataProviderFactory.getApplicationContext()).sendLoginResult(nick);
		SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(DataProviderFactory.getApplicationContext());
		if (securityGuardManager != null) {
			IDataCollectionComponent dataCollectionComponent = securityGuardManager.getDataCollectionComp();
			if (dataCollectionComponent != null) {
				dataCollectionComponent.setNick(nick);
			}
		}
		Log.i("DemoLoginApplication", "response ecode:" + ecode);
		/*-----------taobao-----*/
		if(!TextUtils.isEmpty(headPicLink) || (!TextUtils.equals(session.getOldNick(), nick))) {
			session.setHeadPicLink(headPicLink);
		}
		session.setSid(sid);
		session.setSessionExpiredTime(adjustSessionExpireTime(expires,logintime));		
		session.setEcode(ecode);
		session.setUserId(userId);
		session.setNick(nick);	
		session.setUserName(nick);
		// An empty token keeps the stored one, so the next autoLogin still has a token to send.
		if(!TextUtils.isEmpty(autoLoginToken)) {
			session.setLoginToken(autoLoginToken);
		}
		session.setSsoToken(ssoToken);
	
		// SSO sharing runs off the calling thread; because initSsoLoginWrapper is synchronized,
		// this thread and the call further down create only one wrapper.
		new Thread(new Runnable() {
			@Override
			public void run() {
				syncShareSsoToken(ssoToken, nick,headPicLink);

			}
		}).start();

		String[] ssoDomainList = null;
		try {
			if (null != extendAttribute
					&& null != extendAttribute.get("ssoDomainList")) {
				// A value that is not a JSONArray throws ClassCastException, caught below, leaving
				// ssoDomainList null when the cookies are injected.
				JSONArray array = (JSONArray) extendAttribute
						.get("ssoDomainList");
				ssoDomainList = array.toArray(new String[0]);
			}
			Log.d("DemoLoginApplication", "domainList: "
					+ (null == ssoDomainList ? "" : ssoDomainList.toString()));

		} catch (Exception exception) {
			exception.printStackTrace();
		}
			
		session.injectCookie(cookies, ssoDomainList);
		Mtop.instance( DataProviderFactory.getApplicationContext()).registerSessionInfo(sid, ecode, userId);
		Log.d("DemoLoginApplication", "registeSessionInfo to mtopsdk:(userId:" + userId + ").");
		LoginConstants.setLastRefreshCookieTime( System.currentTimeMillis());
		initSsoLoginWrapper();
		session.sendClearSessionBroadcast();
		
		// Per-user services start only after the session is stored, then listeners are told with
		// the nick just saved.
		LoginService loginService = new LoginService(WifiAssistApplication.mContext);
		loginService.initAliUser();
		WifiStateManager wifiStateManager = new WifiStateManager(WifiAssistApplication.mContext);
		wifiStateManager.initWifiState();
		TrafficService trafficService = new TrafficService(WifiAssistApplication.mContext);
		trafficService.requestTrafficSum();
		
		LocalBroadcasts.notifyLoginSuccess(SessionManager.getInstance(WifiAssistApplication.mContext).getNick());
		
	}

	public void sendBroadcast(LoginAction action) {
		sendBroadcast(action, false);
	}

	/**
	 * A null action sends nothing. The intent action is the enum constant's name; browserRefUrl
	 * comes from LoginConstants when non-empty, else the last value this instance held.
	 */
	public void sendBroadcast(LoginAction action,boolean showToast) {
		if (action != null) {
			Intent intent = new Intent();
			intent.setAction(action.name());
			intent.putExtra("showToast", showToast);
			
			if(!TextUtils.isEmpty(LoginConstants.browserRefUrl)){
				browserRefUrl=LoginConstants.browserRefUrl;
			}
			intent.putExtra("browserRefUrl", browserRefUrl);
			LocalBroadcastManager.getInstance(
					DataProviderFactory.getApplicationContext()).sendBroadcast(intent);
			Log.d("DemoLoginApplication", "sendBroadcast:" + action);
		}
	}

	/** Made once, under the lock, by whichever of the login, SSO-sync or save paths comes first. */
	private synchronized void initSsoLoginWrapper() {
		if (ssoLoginWrapper == null) {
			ssoLoginWrapper = new SsoLoginWrapper( DataProviderFactory.getApplicationContext(), new SsoRequestParams());
			ssoLoginWrapper.regSsoStateListener(new SsoStateListener());
		}
	}

	/**
	 * 执行登录，设置登录监听
	 * @param context
	 */
	public void sdkLogin(Context context) {
		if (DataProviderFactory.getApplicationContext() != null) {

			// The wrapper and its SsoStateListener are set up before login starts, so SSO changes
			// from other apps are observed.
			initSsoLoginWrapper();

			try {
				// Session-only cookies are dropped before the login UI is set up.
				session.clearSessionOnlyCookie();
				Log.d("DemoLoginApplication", "start sdk login");
				
				// The AliUserLogin instance is reused across calls; only its apiRefererJson is
				// refreshed each time.
				if (aliUserLogin == null) {
					aliUserLogin = new AliUserLogin();
					Log.i("DemoLoginApplication", "new AliUserLogin");
				}
				aliUserLogin.apiRefererJson=apiRefererJson;
				aliUserLogin.setupLogn(context);
				Log.i("DemoLoginApplication", "aliuserLogin.setupLogn");
						
			} catch (Exception e) {
				// Any exception during setup is reported as NOTIFY_LOGIN_FAILED instead of being
				// rethrown.
				e.printStackTrace();
				sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
				Log.d("DemoLoginApplication", "login failed: Exception:" + e.getMessage());
			}
		} else {
			sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
			Log.d("DemoLoginApplication", "DataProviderFactory.getApplicationContext() is null");
		}
	}

	/**
	 * Stores the token in the session, then shares it through the wrapper under its taobao account
	 * type. The two SSO exceptions are sent to TBS as event 21007 with the message and current
	 * time; other exceptions are not caught here.
	 */
	public void syncShareSsoToken(String ssoToken, String nick,String headPicLink) {
		
		session.setSsoToken(ssoToken);
		
		try {
			initSsoLoginWrapper();
			Log.d("DemoLoginApplication", "start shareSsoToken. username=" + nick);
			ssoLoginWrapper.shareSsoToken(ssoToken, nick,headPicLink, ssoLoginWrapper.taobaoAccountType());
		} catch (SsoManager.UnauthorizedAccessException e) {
			TBS.Ext.commitEvent("SSO UnauthorizedAccessException",
					21007, e.getMessage(),
					new Date(System.currentTimeMillis()).toString());
			e.printStackTrace();
		} catch (AuthenticatorException e) {
			TBS.Ext.commitEvent("SSO AuthenticatorException", 21007,
					e.getMessage(),
					new Date(System.currentTimeMillis()).toString());
			e.printStackTrace();
		}
	
	}
	

	public class SsoStateListener implements SsoStatesChangedListener {
		/**
		 * Only a login under a different nick while a user is present clears auto-login and
		 * session info and broadcasts SSO_LOGIN_ACTION; no current nick or the same nick does
		 * nothing. Logout is only logged.
		 */
		@Override
		public void onSsoLogin(String nick, String accounttype) {
			
			String presentNick = LoginManager.getNick();
			Log.d("ssologin", "SsoStateListener onSsoLogin  "+nick+" getNick:"+presentNick);
			/*-------------与当前登录用户非同一用户------*/
			if (!TextUtils.isEmpty(presentNick)
					&& !nick.equals(presentNick)) {
				session.clearAutoLoginInfo();
				session.clearSessionInfo();				
				sendBroadcast(LoginAction.SSO_LOGIN_ACTION);
			}
		}

		@Override
		public void onSsoLogout(String nick, String accounttype) {
			Log.d("ssologin", "SsoStateListener onSsoLogout ");
		}

	}

	/*-----------调整过期时间---------*/
	public long adjustSessionExpireTime(long expires,long serverTimeInMillisecond){
		// If the device clock in seconds is ahead of serverTimeInMillisecond, the gap is added to
		// expires: now 1000, server 900, expires 2000 gives 2100. With no positive expires it
		// becomes now + 86400, one day. Otherwise expires is returned unchanged, even when zero.
		long nowTime=System.currentTimeMillis()/1000;
		long adjustTime=expires;
		if(nowTime>serverTimeInMillisecond){
			if(expires>0){
				adjustTime=expires+(nowTime-serverTimeInMillisecond);
			}else{//服务器过期时间没有
				adjustTime=nowTime+86400L;//手机本地过期时间加一天
			}
		}
		return adjustTime;
	}
	


}
