/*
 * Runs one login round trip for an attached activity and reports its outcome as local broadcasts.
 * login() calls the gateway on an AsyncTask, merges the returned scene, token and extMap into the
 * shared LoginParam, and broadcasts NOTIFYBIZ with step "loginPre". The static BizNotifyReceiver
 * listens on NOTIFYLOGIN. On "preFinish" it passes the result through filter(), which records
 * metrics and either reports success or handles a failure code (check-code reload, H5 page,
 * dialog, toast), then broadcasts "loginPost" or "loginFail". On "postFinish" it saves login
 * history, finishes the activity and broadcasts the SDK success action; the fail and cancel steps
 * map to the SDK FAIL and CANCEL actions.
 */
package com.ali.user.mobile.login.biz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.user.mobile.app.service.BizServiceManager;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.info.AppInfo;
import com.ali.user.mobile.core.log.AliUserLog;
import com.ali.user.mobile.core.thread.BackgroundExecutor;
import com.ali.user.mobile.core.thread.MainThreadExecutor;
import com.ali.user.mobile.core.util.SDKDialogHelper;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.filter.LoginFilter;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.register.param.RegistParam;
import com.ali.user.mobile.register.ui.AliUserRegisterActivity_;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.sms.ui.SMSBizActivity_;
import com.ali.user.mobile.utils.DrawableUtil;
import com.ali.user.mobile.webview.WebViewActivity_;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.statistic.TBS;

import java.util.Map;
import java.util.Properties;

/**
 * login biz
 * 
 */
public class LoginBusiness implements ILoginBusiness, LoginFilter {
    protected static final String TAG = "LoginBusiness";
    /**
     * Static and shared by every instance: registNotifyReceiver drops any earlier receiver, so
     * only the most recently constructed LoginBusiness reacts to NOTIFYLOGIN. As an inner-class
     * instance it uses that instance's fields.
     */
    private static BizNotifyReceiver sBizNotifyReceiver;
    private LoginType mLoginType;
    private LoginResultFilter mLoginResultFilter;
    /**
     * Set only by 5007 and 5008 responses and read by reloadCheckCode on a background thread; a
     * 5016 response reloads only if it was set earlier.
     */
    private String mCheckCodeUrl;
    /** attached activity */
    BaseFragmentActivity mAttachedActivity;
    /**
     * Assigned by login(); filter() dereferences it for 5007, 5008 and the continue-register
     * dialog, so those paths need login() to have run first.
     */
    protected LoginParam mLoginParam;
    protected LoginHistoryOperater mHistoryManager;
    /**
     * Sent as the "from_register" extra of the success broadcast.
     */
    public boolean isFromRegist;
    /**
     * When greater than zero, filter() reports the milliseconds from this value to the arrival of
     * the result; callers set it.
     */
    public long mClickStartTime;

    /**
     * constructor
     * 
     * @param activity
     *            BaseFragmentActivity
     * @param loginType
     *            LoginType
     * @param resultFilter
     *            LoginResultFilter
     */
    public LoginBusiness(BaseFragmentActivity activity, LoginType loginType, LoginResultFilter resultFilter) {
        mAttachedActivity = activity;
        mLoginType = loginType;
        mLoginResultFilter = resultFilter;
        mHistoryManager = new LoginHistoryOperater();
        // Registration comes last so the receiver sees a fully initialised instance.
        registNotifyReceiver();
    }

    /**
     * regist login result Broadcast receiver
     */
    private void registNotifyReceiver() {
        // Replacing rather than adding keeps a single registered receiver; otherwise an older
        // instance would also run filter() on each NOTIFYLOGIN.
        if (sBizNotifyReceiver != null) {
            unRegistReceiver();
        }
        sBizNotifyReceiver = new BizNotifyReceiver();
        // Registered through the application context, so the receiver stays registered after the
        // activity goes away until release() is called.
        LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).registerReceiver(sBizNotifyReceiver, new IntentFilter("com.ali.user.login.biz.NOTIFYLOGIN"));
    }

    /**
     * unregister receiver
     */
    private void unRegistReceiver() {
        if (sBizNotifyReceiver != null) {
            LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).unregisterReceiver(sBizNotifyReceiver);
            sBizNotifyReceiver = null;
        }
    }

    /**
     * After this, toast, progress and alert helpers do nothing because the activity is null; the
     * postFinish handler recreates the history manager if it needs one.
     */
    public void release() {
        unRegistReceiver();
        mAttachedActivity = null;
        mHistoryManager = null;
    }

    @Override
    public void reloadCheckCode() {
        // Downloads the check-code image off the main thread, then hands the drawable to the
        // result filter on the main thread, where UI updates belong.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Drawable result = DrawableUtil.getDrawableFromUrl(mCheckCodeUrl);
                if (mLoginResultFilter != null) {
                    MainThreadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            mLoginResultFilter.onCheckCodeRefresh(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean filter(UnifyLoginRes loginRes) {
        // The return value means "interrupted": true makes the receiver broadcast loginFail, false
        // makes it broadcast loginPost.
        boolean isFilter = true;
        // Example: mClickStartTime 1000 and a result arriving at 3500 record an elapsed time of
        // 2500 ms.
        if (mClickStartTime >0)
            TBS.Ext.commitEvent("Page_Login", 65178, "onClick", System.currentTimeMillis() - mClickStartTime, "", new String[] { "" });
        Properties nProperties = new Properties();
        nProperties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
        TBS.Ext.commitEventEnd("Event_LoginCost", nProperties);
        String code = loginRes.code;
        // 跨登录场景
        if (LoginType.ALIPAY_ACCOUNT == mLoginType && "3".equals(code)) {
            isFilter = true;
            return isFilter;
        } else if ("200".equals(code)) {
            // Success is the only branch that returns false, after the progress indicator is
            // closed and onSuccess has been delivered.
            AppMonitor.Alarm.commitSuccess("Page_Login", "login");
            // 登录成功
            isFilter = false;
            if (mAttachedActivity != null)
                mAttachedActivity.dismissProgress();
            if (mLoginResultFilter != null) {
                mLoginResultFilter.onSuccess(loginRes);
            }
        } else {
            // 登录失败
            isFilter = true;
            // Failure metrics are sent only when the app id is "TAOBAO" and the code isn't "5010".
            // A null login id or message is swapped for "" because Properties, a Hashtable,
            // rejects null values.
            if (!"5010".equals(code) && "TAOBAO".equals(DataProviderFactory.getDataProvider().getAppId())) {
                Properties errorProperties = new Properties();
                errorProperties.setProperty("username", loginRes.tbLoginId == null ? "" : loginRes.tbLoginId);
                errorProperties.setProperty("errorCode", loginRes.code);
                errorProperties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
                TBS.Ext.commitEvent("Event_LoginFail", errorProperties);
                AppMonitor.Alarm.commitFail("Page_Login", "login", loginRes.code, loginRes.msg == null ? "" : loginRes.msg);
            }
            if ("5007".equals(code)) {
                // Storing the new check-code id in the shared LoginParam makes the next login()
                // call send it; the image is refreshed with no toast.
                mLoginParam.checkCodeId = loginRes.checkCodeId;
                mCheckCodeUrl = loginRes.checkCodeUrl;
                reloadCheckCode();
            } else if ("5016".equals(code)) {
                // A reload happens only if an earlier 5007 or 5008 response stored an image URL.
                if (!TextUtils.isEmpty(mCheckCodeUrl)) {
                    reloadCheckCode();
                }
                toast(loginRes.msg, Toast.LENGTH_SHORT);
            } else if ("5008".equals(code)) {
                // Same as 5007, but it also shows the server message.
                mLoginParam.checkCodeId = loginRes.checkCodeId;
                mCheckCodeUrl = loginRes.checkCodeUrl;
                reloadCheckCode();
                toast(loginRes.msg, Toast.LENGTH_SHORT);
            } else if ("5012".equals(code) || "5011".equals(code) || "5014".equals(code) || "5010".equals(code) || "5009".equals(code) || "5043".equals(code)) {
                // 打开服务端返回的 H5 页面
                if (mAttachedActivity != null) {
                    // The web view's result comes back to the activity's onActivityResult with
                    // request code 257. Nothing opens when no activity is attached.
                    String nextUrl = loginRes.h5Url;
                    Intent intent = new Intent(mAttachedActivity, WebViewActivity_.class);
                    intent.putExtra("UrlKey", nextUrl);
                    mAttachedActivity.startActivityForResult(intent, 257);
                }
            } else if ("preserv".equals(code)) {
                // 转验证
                Intent intent = new Intent(mAttachedActivity, SMSBizActivity_.class);
                mAttachedActivity.startActivity(intent);
            } else if ("preserv".equals(code)) {
                mAttachedActivity.alert(null, "是否找回密码", "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toForgetPassword(mAttachedActivity);
                    }
                }, "否", null);
            } else if ("preserv".equals(code)) {
                // 登录名找不到用户
                mAttachedActivity.alert("", "账户不存在，请更换。", "确定", null, null, null);
            } else if ("preserv".equals(code)) {
                // 邮箱未激活
                mAttachedActivity.alert("邮箱账户未激活", "你可以用电脑登录支付宝激活，或在手机上注册新账户。", "我要注册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toRegist(mAttachedActivity, null);
                    }
                }, "知道了", null);
            } else if ("preserv".equals(code)) {
                // 账户未完成注册
                mAttachedActivity.alert("账户未完成注册", "当前手机号已是支付宝账户，但未完成注册。", "继续注册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegistParam param = new RegistParam();
                        param.registAccount = mLoginParam.loginAccount;
                        toRegist(mAttachedActivity, param);
                    }
                }, "取消", null);
            } else if ("5018".equals(code) || "5019".equals(code)) {
                // These codes show the message in a dialog and in a toast.
                alert("", loginRes.msg, "确定", null, null, null);
                toast(loginRes.msg, Toast.LENGTH_SHORT);
            } else if ("5013".equals(code)) {
                // 5013 returns early and calls onErrorReLogin instead of onError, so the shared
                // onError and dismissProgress below are skipped for it.
                dismissProgress();
                if (mLoginResultFilter != null) {
                    mLoginResultFilter.onErrorReLogin();
                }
                toast(loginRes.msg, Toast.LENGTH_SHORT);
                return true;
            } else {
                // Other codes show a toast only when the message is not null and not blank after
                // trimming.
                if (loginRes.msg != null && !"".equals(loginRes.msg.trim())) {
                    toast(loginRes.msg, Toast.LENGTH_SHORT);
                }
            }
            // Every failure branch except 5013 ends here, so the filter receives onError once and
            // progress is closed.
            if (mLoginResultFilter != null) {
                mLoginResultFilter.onError(loginRes);
            }
            dismissProgress();
        }
        return isFilter;
    }

    @Override
    public void login(LoginParam pam) {
        // The parameter becomes shared state that filter() and the receiver later read and modify;
        // the login type comes from this instance.
        mLoginParam = pam;
        mLoginParam.loginType = mLoginType.getType();
        // doInBackground runs the RPC on a worker thread; onPostExecute runs on the main thread
        // with its return value.
        AsyncTask<Void, Void, UnifyLoginRes> asyncTask = new AsyncTask<Void, Void, UnifyLoginRes>() {

            @Override
            protected UnifyLoginRes doInBackground(Void... params) {
                UnifyLoginRes loginRes = null;
                try {
                    try {
                        // Gathering environment data is best effort: a failure is logged and the
                        // login still goes ahead without it.
                        mLoginParam.alipayEnvJson = RDSWraper.getRdsData(DataProviderFactory.getApplicationContext());
                        if ("TAOBAO".equals(DataProviderFactory.getDataProvider().getAppId()))
                            mLoginParam.taobaoEnvJson = RDSWraper.getSafeData(DataProviderFactory.getApplicationContext());
                    } catch (Exception e) {
                        AliUserLog.e(TAG, ""+ e.getMessage());}
                    // unifyLogin picks the gateway that matches mLoginType.
                    loginRes = unifyLogin(mLoginParam);
                    AliUserLog.d(TAG, "code:"+loginRes.code+":msg:"+loginRes.msg+":scene:"+loginRes.scene);
                } catch (RpcException e) {
                    // On an RPC failure the method returns null after broadcasting FAIL and
                    // passing the exception to the shared dialog helper.
                    sendBroadCast(new Intent("com.ali.user.sdk.login.FAIL"));
                    dismissProgress();
                    SDKDialogHelper.getInstance().rpcExceptionHandler(e);
                }
                return loginRes;
            }

            @Override
            protected void onPostExecute(UnifyLoginRes loginRes) {
                try {
                    // A null result, as after an RpcException, sends FAIL and closes progress
                    // without sending the loginPre step.
                    if (loginRes == null) {
                        sendBroadCast(new Intent("com.ali.user.sdk.login.FAIL"));
                        dismissProgress();
                        return;
                    }
                    // 保存返回的 scene、token 和扩展参数
                    if (!TextUtils.isEmpty(loginRes.scene)) {
                        mLoginParam.scene = loginRes.scene;
                        mLoginParam.token = loginRes.token;
                        if (loginRes.extMap != null) {
                            if (mLoginParam.externParams == null) {
                        	mLoginParam.externParams = loginRes.extMap;
                            } else {
                                for (Map.Entry<String, String> entry : loginRes.extMap.entrySet()) {
                                    mLoginParam.externParams.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                    }
                    AliUserLog.v(TAG, "SendBroadCast:Action=com.ali.user.login.biz.NOTIFYBIZ, step=loginPre");
                    // This loginPre broadcast carries the raw result. The receiver in this class
                    // acts on the later NOTIFYLOGIN steps, such as preFinish.
                    Intent intent = new Intent("com.ali.user.login.biz.NOTIFYBIZ");
                    intent.putExtra("loginRes", loginRes);
                    intent.putExtra("currentStep", "loginPre");
                    sendBroadCast(intent);
                } catch (RpcException e) {
                    sendBroadCast(new Intent("com.ali.user.sdk.login.FAIL"));
                    dismissProgress();
                    SDKDialogHelper.getInstance().rpcExceptionHandler(e);
                }

            }
        };
        asyncTask.execute();
    }

    /**
     * 登录结果过滤
     * 
     * @param loginRes
     */
    private boolean loginFilter(UnifyLoginRes loginRes) {
        // A null result shows a generic login error through the dialog helper and counts as
        // interrupted, so the receiver broadcasts loginFail.
        boolean filter = true;
        if (loginRes == null) {
            SDKDialogHelper.getInstance().rpcExceptionHandler(new RpcException("登录异常"));
        } else {
            filter = filter(loginRes);
        }
        return filter;
    }

    @Override
    public void toForgetPassword(Context context) {
        // The progress shown here is closed both on an RPC failure in the background and at the
        // start of onPostExecute.
        showProgress("");
        fetchUrlAndToWebView(context);
    }

    public void fetchUrlAndToWebView(final Context context) {
        AsyncTask<Void, Void, H5UrlRes> getUrlTask = new AsyncTask<Void, Void, H5UrlRes>() {
            @Override
            protected H5UrlRes doInBackground(Void... params) {
                H5UrlRes res = null;
                try {
                    String rdsData = "";

                    // An Alipay account login sends the device id from AppInfo; every other type
                    // sends the RDS environment data.
                    switch (mLoginType) {
                    case ALIPAY_ACCOUNT:
                        rdsData = AppInfo.getInstance().getApdid();
                        break;
                    default:
                        rdsData = RDSWraper.getRdsData(DataProviderFactory.getApplicationContext());
                        break;
                    }

                    res = BizServiceManager.getUrlFetchService().foundH5urls("foundpassword", rdsData);
                } catch (RpcException e) {
                    dismissProgress();
                    SDKDialogHelper.getInstance().rpcExceptionHandler(e);
                }
                return res;
            }

            @Override
            protected void onPostExecute(H5UrlRes res) {
                try {
                    dismissProgress();
                    if (res != null) {
                        // The web view opens when a URL is returned or the status is 1000;
                        // otherwise the memo is shown as a toast. A null response only closes
                        // progress.
                        if (res.h5Url != null || res.resultStatus == 1000) {
                            Context realContext = context;
                            // A null context falls back to the application context. Starting an
                            // activity from a context that isn't an Activity requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (realContext == null) {
                                realContext = DataProviderFactory.getApplicationContext();
                            }
                            Intent intent = new Intent(realContext, WebViewActivity_.class);
                            if (!(realContext instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.putExtra("UrlKey", res.h5Url);
                            realContext.startActivity(intent);
                        } else {
                            toast(res.memo, Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception raised while opening the page is handed to the same dialog
                    // helper that handles RPC errors.
                    dismissProgress();
                    SDKDialogHelper.getInstance().rpcExceptionHandler(e);
                }
            }

        };
        getUrlTask.execute();
    }

    /**
     * ALIPAY_ACCOUNT logs in through the Alipay gateway, and every other type through the Taobao
     * gateway.
     */
    private UnifyLoginRes unifyLogin(LoginParam param) {
        UnifyLoginRes res = null;
        switch (mLoginType) {
        case ALIPAY_ACCOUNT:
            res = BizServiceManager.getUserLoginService().unifyLoginWithAlipayGW(param);
            break;
        default:
            res = BizServiceManager.getUserLoginService().unifyLoginWithTaobaoGW(param);
            break;
        }
        return res;
    };

    /**
     * The reverse of unifyLogin: ALIPAY_ACCOUNT goes to the Taobao gateway and other types go to
     * the Alipay gateway.
     */
    protected UnifyLoginRes crossLogin(LoginParam param) {
        UnifyLoginRes res = null;
        switch (mLoginType) {
        case ALIPAY_ACCOUNT:
            res = BizServiceManager.getUserLoginService().unifyLoginWithTaobaoGW(param);
            break;
        default:
            res = BizServiceManager.getUserLoginService().unifyLoginWithAlipayGW(param);
            break;
        }
        return res;
    };

    /**
     * to regist page
     * 
     * @param context
     */
    @Override
    public void toRegist(Context context, RegistParam pam) {
        // Same context fallback and task flag as fetchUrlAndToWebView; the RegistParam extra is
        // added only when one is given, as the continue-register dialog does with the login
        // account.
        Context realContext = context;
        if (realContext == null) {
            realContext = DataProviderFactory.getApplicationContext();
        }
        Intent intent = new Intent(realContext, AliUserRegisterActivity_.class);
        if (!(realContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (pam != null) {
            intent.putExtra("registParam", pam);
        }
        realContext.startActivity(intent);
    }

    protected void sendBroadCast(Intent intent) {
        // Local broadcasts stay inside the app process and go to receivers registered through
        // LocalBroadcastManager, such as BizNotifyReceiver.
        LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(intent);
    }

    protected void toast(String msg, int duration) {
        // UI helpers do nothing when no activity is attached, for example after release(), so
        // async callbacks can call them at any time.
        if (mAttachedActivity != null) {
            mAttachedActivity.toast(msg, duration);
        }
    }

    protected void showProgress(String msg) {
        if (mAttachedActivity != null) {
            mAttachedActivity.showProgress(msg);
        }
    }

    protected void dismissProgress() {
        if (mAttachedActivity != null) {
            mAttachedActivity.dismissProgress();
        }
    }

    protected void alert(String title, String message, String positiveButton, final DialogInterface.OnClickListener positiveLis,
                         String negativeButton, final DialogInterface.OnClickListener negativeLis) {
        if (mAttachedActivity != null) {
            mAttachedActivity.alert(title, message, positiveButton, positiveLis, negativeButton, negativeLis);
        }
    }

    /**
     * Maps the step in a NOTIFYLOGIN broadcast to a filter run, a history save or an SDK-level
     * result broadcast; other actions and unknown steps are ignored.
     */
    final class BizNotifyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.ali.user.login.biz.NOTIFYLOGIN".equals(action)) {
                final String step = intent.getStringExtra("currentStep");
                // Fail and cancel steps may carry no result, giving null; loginFilter handles a
                // null result.
                final UnifyLoginRes loginResult = (UnifyLoginRes) intent.getSerializableExtra("loginRes");

                AliUserLog.v(TAG, "BizNotifyReceiver:step=" + step);
                if ("preFinish".equals(step)) {
                    // A rejected result sends loginFail without the result, while an accepted one
                    // forwards it as step loginPost.
                    boolean interrupter = loginFilter(loginResult);
                    if (!interrupter) {
                        Intent loginSucIntent = new Intent("com.ali.user.login.biz.NOTIFYBIZ");
                        loginSucIntent.putExtra("loginRes", loginResult);
                        loginSucIntent.putExtra("currentStep", "loginPost");
                        sendBroadCast(loginSucIntent);
                    } else {
                        Intent failIntent = new Intent("com.ali.user.login.biz.NOTIFYBIZ");
                        failIntent.putExtra("currentStep", "loginFail");
                        sendBroadCast(failIntent);
                    }
                } else if ("postFinish".equals(step)) {
                    // History is written off the main thread. An Alipay login records the Alipay
                    // login id with tag "alipay"; every other type records the Taobao id with tag
                    // "taobao", both stamped with the current time.
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            LoginHistory history;
                            switch (mLoginType) {
                            case ALIPAY_ACCOUNT:
                                history = new LoginHistory(loginResult.alipayLoginId, System.currentTimeMillis(), "alipay", loginResult.headImg);
                                break;
                            default:
                                history = new LoginHistory(loginResult.tbLoginId, System.currentTimeMillis(), "taobao", loginResult.headImg);
                                break;
                            }

                            // Read into a local first because release() may null the field
                            // meanwhile. It is recreated and stored if absent, then closed after
                            // the single save.
                            LoginHistoryOperater historyManager = mHistoryManager;
                            if (historyManager == null) {
                                historyManager = new LoginHistoryOperater();
                                mHistoryManager = historyManager;
                            }
                            historyManager.saveHistory(history);
                            historyManager.close();
                            // A local copy again guards against release() clearing the field
                            // before finish() is called.
                            BaseFragmentActivity activity = mAttachedActivity;
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
                    // Sent right away, without waiting for the background save, so listeners may
                    // get success before the history row exists.
                    Intent bizPostIntent = new Intent("com.ali.user.sdk.login.SUCCESS");
                    bizPostIntent.putExtra("from_register", isFromRegist);
                    sendBroadCast(bizPostIntent);
                } else if ("failFinish".equals(step)) {
                    // Fail and cancel steps are passed straight on as the SDK-level FAIL and
                    // CANCEL actions.
                    sendBroadCast(new Intent("com.ali.user.sdk.login.FAIL"));
                } else if ("cancelFinish".equals(step)) {
                    sendBroadCast(new Intent("com.ali.user.sdk.login.CANCEL"));
                }
            }

        }
    }
}
