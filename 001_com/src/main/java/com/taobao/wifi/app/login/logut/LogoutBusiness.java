/*
 * Logs the user out: a background task sends an MTOP logout request, clears the local session and
 * broadcasts a logout notice, then the main thread reopens the login page. logoutDone, guarded by
 * this object's lock, stops the clear-and-broadcast step from repeating until post-execute resets
 * it.
 */
package com.taobao.wifi.app.login.logut;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.info.AppInfo;
import com.taobao.wifi.app.login.broadcast.LoginAction;
import com.taobao.wifi.app.login.logut.mtop.ComTaobaoMtopLoginLogoutRequest;
import com.taobao.wifi.app.login.session.SessionManager;

import mtopsdk.mtop.intf.Mtop;

/**
 *
 * 退出业务（通知服务器退出，清除本地session：sid、ecode等等并且发通知)
 */
public class LogoutBusiness  {
    public final static String TAG = "LogoutBusiness";

    /**
     * Set by finishLogout and cleared in onPostExecute, both under this object's monitor.
     */
    private boolean logoutDone = false;
    public void logoutFrom(final Context context) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // No server result is awaited or checked, so local cleanup runs next whether or
                // not the call succeeded.
                logoutFromServer();
                Log.d(TAG, "logout finish");
                finishLogout();
                return null;
            }

            protected void onPostExecute(Void result) {
                // Reset so the next logoutFrom call clears and broadcasts again.
                synchronized (LogoutBusiness.this) {
                    logoutDone = false;
                }
                if (context != null) {
                    AliUserLogin aliUserLogin = new AliUserLogin();
                    aliUserLogin.openLoginPage(context);
                }
            }
        };
        task.execute();

    }


    private void logoutFromServer(){
        try {
            ComTaobaoMtopLoginLogoutRequest request = new ComTaobaoMtopLoginLogoutRequest();
            request.setUmidToken(AppInfo.getInstance().getUmid());
            // Uses the SDK's TTID and business id 94; any exception is logged and swallowed, so
            // local logout still goes on.
            Mtop.instance(DataProviderFactory.getApplicationContext())
                    .build(request, DataProviderFactory.getDataProvider().getTTID())
                    .setBizId(94)
                    .asyncRequest();
        } catch (Exception e){
            Log.e(TAG, "logout from server failed.");
            e.printStackTrace();
        }
    }
    /**
     * Shares the lock with the reset in onPostExecute; a second call before that reset does
     * nothing.
     */
    private synchronized void finishLogout() {
        //退出成功的后处理
        //清除所有登录信息包括sid, ecode.
        //发出通知
        if(!logoutDone){
            /**
             * 清除登录信息
             */
            clearLoginInfo();
            /**
             * 发出登出通知
             */
            sendBroadcast(LoginAction.NOTIFY_LOGOUT);
            Log.d(TAG, "logout finish");
            logoutDone = true;
        }

    }


    /**
     * 清除登录信息.
     */
    public void clearLoginInfo() {
        Log.d(TAG, "clearLoginInfo");
        SessionManager sessionManager = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
        sessionManager.setSsoToken(null);
        sessionManager.clearAutoLoginInfo();
        sessionManager.clearSessionInfo();
    }



    /**
     * 发出广播事件通知
     */
    public void sendBroadcast(LoginAction action) {
        sendBroadcast(action, false);
    }

    /**
     * 发出广播事件通知
     */
    public void sendBroadcast(LoginAction action, boolean showToast) {
        if (action != null) {
            Intent intent = new Intent();
            intent.setAction(action.name());
            // Restricting the intent to this app's package keeps the broadcast in-app; the action
            // is the enum constant's name.
            intent.setPackage(DataProviderFactory.getApplicationContext().getPackageName());
            intent.putExtra("showToast", showToast);
            DataProviderFactory.getApplicationContext().sendBroadcast(intent);
            Log.i(TAG, "sendBroadcast:" + action);
        }
    }

}
