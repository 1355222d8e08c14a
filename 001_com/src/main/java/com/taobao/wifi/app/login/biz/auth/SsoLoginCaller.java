/*
 * Extends the default login caller so that a login response is processed on a background thread
 * before the base class's finishing logic runs. filterLogin starts an AsyncTask whose background
 * step parses result.data into LoginInfo, reports the account to the statistics and
 * device-security components, shares the SSO token, and stores cookies and session fields in the
 * SessionManager singleton. It then registers the session with Mtop, starts the account,
 * WiFi-state and traffic services, and broadcasts success. onPostExecute then passes the same
 * result and caller to the superclass. SSO state changes come in through SsoStateListener, which
 * clears the stored session when a different account logs in.
 */
package com.taobao.wifi.app.login.biz.auth;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.DefaultLoginCaller;
import com.alibaba.fastjson.JSON;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.statistic.TBS;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.LoginInfo;
import com.taobao.wifi.app.login.broadcast.LoginAction;
import com.taobao.wifi.app.login.constants.LoginConstants;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.app.login.sso.SsoRequestParams;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.business.service.TrafficService;
import com.taobao.wifi.business.service.WifiStateManager;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;

import java.util.Date;

import mtopsdk.mtop.intf.Mtop;

public class SsoLoginCaller extends DefaultLoginCaller{
    /**
     * Created lazily by syncShareSsoToken with a state listener attached; unlike loginWrapper, it
     * gets SSO callbacks.
     */
    SsoLoginWrapper ssoWrapper;
    /**
     * Holds the last non-empty LoginConstants.browserRefUrl, so broadcasts still carry it while
     * the constant is empty.
     */
    String browserRef;
    /**
     * Built when the caller is constructed and used only for the first token share in
     * processLoginData; no listener is registered on it.
     */
    private SsoLoginWrapper loginWrapper = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(), new SsoRequestParams());

    /**
     * 登录完成
     */
    public void superPreFinishLogin(final UnifyLoginRes result, final AbsNotifyFinishCaller caller) {
        // Skips the override below and reaches the base class's filterLogin; the task calls it
        // once background processing is done.
        super.filterLogin(result,caller);
    }

    /**
     * Returns at once; the base finishing step waits for onPostExecute, so it runs only after the
     * session has been stored. A null result or null data skips all processing, but the base step
     * still runs with the same arguments.
     */
    @Override
    public void filterLogin(final UnifyLoginRes result, final AbsNotifyFinishCaller caller) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                processLoginData();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread, so the base class's finishing logic runs
                // there.
                onLoginFinished(aVoid);
            }

            protected Void processLoginData(Void... params) {

                 /*
                  * 处理自动登陆的返回数据
                  */
                if (result != null && result.data != null) {
                    Log.i("DemoLoginApplication", "AliuserSDK response received");
                    // Parses into LoginInfo, not LoginData; note that expiry uses info.loginTime
                    // from this type.
                    LoginInfo info = JSON.parseObject(result.data, LoginInfo.class);

                    // 更新统计用的用户账号
                    TBS.updateUserAccount(info.nick, info.userId);
                    //上报设备安全系统，登录结果
                    DeviceSecuritySDK.getInstance(WifiAssistApplication.mContext).sendLoginResult(info.nick);
                    //登录完成后提交用户昵称
                    SecurityGuardManager lSecurityGuardManager = SecurityGuardManager.getInstance(WifiAssistApplication.mContext);
                    // The security manager and its collection component are both null-checked; if
                    // either is null, the nick is simply not passed on.
                    if (lSecurityGuardManager != null) {
                        IDataCollectionComponent dataCollectionComponent = lSecurityGuardManager.getDataCollectionComp();
                        if (dataCollectionComponent != null)
                            dataCollectionComponent.setNick(info.nick);
                    }

                    // Shares the token, nick and avatar from the raw response. Both caught
                    // exceptions are only printed, so a failed share never stops the session setup
                    // below.
                    String ssoToken = result.ssoToken;
                    //登录后分享ssoToken
                    if (!TextUtils.isEmpty(ssoToken)) {
                        try {
                            loginWrapper.shareSsoToken(ssoToken,result.taobaoNick,result.headImg,loginWrapper.taobaoAccountType());
                        } catch (SsoManager.UnauthorizedAccessException e) {
                            e.printStackTrace();
                        } catch (AuthenticatorException e) {
                            e.printStackTrace();
                        }
                    }

                    Context ctx = DataProviderFactory.getApplicationContext();

                    //登录成功，注入Cookie
                    String[] cookies = info.cookies;
                    SessionManager sessionManager = SessionManager.getInstance(ctx);
                    // The same cookie array is injected for every host in the SSO domain list.
                    String[] host = sessionManager.getSsoDomainList();
                    sessionManager.injectCookie(cookies, host);

                    SessionManager.getInstance(ctx).setLoginToken(info.autoLoginToken);
                    sessionManager.setEcode(info.ecode);
                    sessionManager.setNick(info.nick);
                    sessionManager.setUserName(info.nick);
                    sessionManager.setUserId(info.userId);
                    sessionManager.setSid(info.sid);
                    sessionManager.setSsoToken(info.ssoToken);
                    // Stores a shifted expiry time rather than the server's value; see
                    // adjustSessionExpireTime for the cases.
                    sessionManager.setSessionExpiredTime(adjustSessionExpireTime(info.expires, info.loginTime));
                    // Shares a second time, using the values just read back from the session and
                    // the listener-backed ssoWrapper, whose failures go to TBS.
                    syncShareSsoToken(sessionManager.getSsoToken(), sessionManager.getNick(), sessionManager.getHeadPicLink());

                    //向Mtop注册会话信息
                    Mtop mtopinstance = Mtop.instance(DataProviderFactory.getApplicationContext());
                    // Mtop gets the same sid, ecode and userId just written to the session, so its
                    // requests carry the new login.
                    mtopinstance.registerSessionInfo(info.sid, info.ecode, info.userId);

                    //登录完成后的操作：账号、WiFi状态和流量请求
                    (new LoginService(WifiAssistApplication.mContext)).initAliUser();
                    (new WifiStateManager(WifiAssistApplication.mContext)).initWifiState();
                    (new TrafficService(WifiAssistApplication.mContext)).requestTrafficSum();

                    // The success broadcast carries the nick read back from the session, not
                    // info.nick directly.
                    LocalBroadcasts.notifyLoginSuccess(SessionManager.getInstance(WifiAssistApplication.mContext).getNick());

                }
                return null;
            }

            protected void onLoginFinished(Void aVoid){
                superPreFinishLogin(result, caller);
            }

        }.execute();
    }

    /**
     * Times are in seconds. When now is after loginTime and expires is positive, the expiry moves
     * forward by the elapsed time: loginTime 1000, expires 4600, now 1300 gives 4900. A
     * non-positive expires becomes now plus 86400, one day. If now is not after loginTime, expires
     * is returned unchanged, even when it is zero.
     */
    public long adjustSessionExpireTime(long expires,long loginTime){
        long session=expires;
        long currentTimeSecond=System.currentTimeMillis()/1000;
        if(currentTimeSecond>loginTime){
            if(expires>0){
                session=expires+(currentTimeSecond-loginTime);
            }else{
                session=currentTimeSecond+86400;
            }
        }
        return session;
    }

    public void syncShareSsoToken(String ssoToken, String username,String headPicUrl){
        try {
            // The listener is registered only when the wrapper is first created, so repeated
            // shares don't add duplicate listeners.
            if(ssoWrapper==null) {
                ssoWrapper= new SsoLoginWrapper(DataProviderFactory.getApplicationContext(), new SsoRequestParams());
                ssoWrapper.regSsoStateListener(new SsoStateListener());
            }
            Log.d("DemoLoginApplication", "start shareSsoToken. username="+username);
            ssoWrapper.shareSsoToken(ssoToken,username, headPicUrl,ssoWrapper.taobaoAccountType());
        } catch (SsoManager.UnauthorizedAccessException e) {
            // Each failure is logged to TBS as event 21007 with its message and the current time,
            // then swallowed.
            TBS.Ext.commitEvent("SSO UnauthorizedAccessException", 21007, e.getMessage(),
                    new Date(System.currentTimeMillis()).toString());
            e.printStackTrace();
        } catch (AuthenticatorException e) {
            TBS.Ext.commitEvent("SSO AuthenticatorException", 21007, e.getMessage(),
                    new Date(System.currentTimeMillis()).toString());
            e.printStackTrace();
        }
    }

    @Override
    public void failLogin(final AbsNotifyFinishCaller caller) {
        // No added behavior; failure handling is left to the base class.
        super.failLogin(caller);
    }

    @Override
    public void cancelLogin(AbsNotifyFinishCaller using_this) {
        // The base cancel logic is not called; cancelling instead triggers LocalBroadcasts.exit.
        LocalBroadcasts.exit();
    }

    /**
     * 用这个方法，默认情况不会提示
     */
    public void sendBroadcast(LoginAction action) {
        sendBroadcast(action, false);
    }

    public void sendBroadcast(LoginAction action, boolean withToast) {

        // A null action sends nothing.
        if (action != null) {
            final Intent intent = new Intent();
            // Receivers match on the enum constant's name, so renaming a LoginAction changes the
            // action string.
            intent.setAction(action.name());
            intent.putExtra("showToast", withToast);
            if(!TextUtils.isEmpty(LoginConstants.browserRefUrl)){
                browserRef=LoginConstants.browserRefUrl;
            }
            intent.putExtra("browserRefUrl", browserRef);

            final Context ctx = DataProviderFactory.getApplicationContext();
            // LocalBroadcastManager delivers only inside this app's process.
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
            Log.d("DemoLoginApplication", "sendBroadcast:" + action);
        }
    }
    /**
     * A non-static inner class, so its callbacks can call the outer sendBroadcast.
     */
    public class SsoStateListener implements SsoStatesChangedListener {

        public SsoStateListener(){
        }

        @Override
        public void onSsoLogin(String nick, String accountType) {
            String getNick= LoginManager.getNick();
            Log.d("ssologin","SsoStateListener onSsoLogin  "+nick+" getNick:"+getNick);
            // Acts only when a nick is already known and the SSO nick differs; with no current
            // nick, nothing is cleared.
            if(!TextUtils.isEmpty(getNick)&&!nick.equals(getNick)) {
                //切换账号
                SessionManager sessionManager = SessionManager.getInstance(WifiAssistApplication.mContext);
                 /*****切换账号清除数据******/
                sessionManager.clearAutoLoginInfo();
                // The session is cleared before the broadcast, so receivers already see the
                // logged-out state.
                sessionManager.clearSessionInfo();
                sendBroadcast(LoginAction.SSO_LOGIN_ACTION);
            }
        }

        @Override
        public void onSsoLogout(String nick, String accountType) {
            // An SSO logout is only logged; the local session stays as it is.
            Log.d("ssologin","SsoStateListener onSsoLogout ");
        }

    }
}
