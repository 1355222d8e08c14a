package com.ali.user.mobile.ui.custom.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.FrameLayout;

import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.DefaultLoginCaller;
import com.ali.user.mobile.security.ui.R;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * Stand-in for the login SDK's login page host, written from LoginFragment (which needs this host
 * and its loginContainer view) and LoginBusiness's broadcast handshake. It shows the app's login
 * fragment (AliUserLogin.mUIConfig's custom fragment) in loginContainer and answers the page's
 * steps: "loginPre" is handed back as "preFinish"; "loginPost" and "loginFail" go to the app's
 * registered login caller (filterLogin / failLogin), whose finish callback answers "postFinish" or
 * "failFinish"; the back button answers "cancelFinish" after the caller's cancelLogin.
 */
public class LoginActivity extends BaseFragmentActivity {
    public static final String ACTION_NOTIFY_BIZ = "com.ali.user.login.biz.NOTIFYBIZ";
    public static final String ACTION_NOTIFY_LOGIN = "com.ali.user.login.biz.NOTIFYLOGIN";

    private final BroadcastReceiver bizReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String step = intent.getStringExtra("currentStep");
            final UnifyLoginRes res = (UnifyLoginRes) intent.getSerializableExtra("loginRes");
            DefaultLoginCaller caller = AliUserLogin.getLoginCaller();
            if ("loginPre".equals(step)) {
                notifyLogin("preFinish", res);
            } else if ("loginPost".equals(step)) {
                if (caller == null) {
                    notifyLogin("postFinish", res);
                } else {
                    caller.filterLogin(res, finishCaller(res));
                }
            } else if ("loginFail".equals(step)) {
                if (caller == null) {
                    notifyLogin("failFinish", null);
                } else {
                    caller.failLogin(finishCaller(null));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.loginContainer);
        setContentView(container);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(bizReceiver,
                new IntentFilter(ACTION_NOTIFY_BIZ));
        if (savedInstanceState == null && AliUserLogin.mUIConfig != null && AliUserLogin.mUIConfig.getCustomFragment() != null) {
            try {
                Fragment fragment = (Fragment) AliUserLogin.mUIConfig.getCustomFragment().newInstance();
                fragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.loginContainer, fragment).commit();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(bizReceiver);
        super.onDestroy();
    }

    private AbsNotifyFinishCaller finishCaller(final UnifyLoginRes res) {
        return new AbsNotifyFinishCaller() {
            @Override
            public void notifyFinish(boolean success) {
                notifyLogin(success ? "postFinish" : "failFinish", res);
            }
        };
    }

    private void notifyLogin(String step, UnifyLoginRes res) {
        Intent intent = new Intent(ACTION_NOTIFY_LOGIN);
        intent.putExtra("currentStep", step);
        if (res != null) {
            intent.putExtra("loginRes", res);
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /** Back from the page: the app's caller is told of the cancel, then the page closes. */
    public void finishCurrentAndNotify() {
        DefaultLoginCaller caller = AliUserLogin.getLoginCaller();
        if (caller != null) {
            caller.cancelLogin(null);
        }
        notifyLogin("cancelFinish", null);
        finish();
    }
}
