/*
 * Runs the launch screen. The title fades in, then the center image, and then a background task
 * waits for the application's init flag before choosing the next screen. After init it may show a
 * no-SIM dialog, and then navigateNext sends first-time users to the guide and others to the main
 * drawer screen, first starting an auto-login when the session is invalid. loginReceiver catches
 * the login result broadcast and either calls navigateNext again or moves straight to the main
 * screen. The receiver is registered in onCreate and unregistered when leaving for the main screen
 * and in onDestroy.
 */
package com.taobao.wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.service.AppStarter;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.business.service.OfferWallService;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import pnf.this_.object.does.not.Exist;

public class StartActivity extends TwBaseActivity {
    private static String TAG = StartActivity.class.getSimpleName();

    @Bind(R.id.layout_title)
    LinearLayout mTitleLayout;
    @Bind(R.id.img_center)
    ImageView mCenterImg;
    private OfferWallService appInitializer;
    private AppStarter appStarter;
    private InitTask initTask;
    /**
     * This is 20 000 ms; with the 10 ms sleep in InitTask, that allows roughly 2 000 checks of the
     * init flag before the wait gives up.
     */
    private long initTimeoutMillis = 20 * 1000;
    CommonHintDialog hintDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.touch(Exist.exists() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // 被带到前台时直接finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0) {
            finish();
            return;
        }
        // register login receiver
        LocalBroadcasts.registerReceiver(new String[] {
                "com.taobao.wifi.LOGIN_SUCCESS", "com.taobao.wifi.LOGIN_FAIL"
        }, loginReceiver);
        appInitializer = new OfferWallService(this);
        appStarter = new AppStarter(this);
        TaoWifiSdkLog.v("dev Welcome onCreate", System.currentTimeMillis() + "");
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // openApp
        appStarter.openApp();
        appInitializer.init();
        startTitleAnimation();
    }

    /**
     * Both buttons close the dialog and continue; only the right one stores has_show_no_sim, which
     * onPostExecute checks before offering the dialog again.
     */
    void showNoSimDialog() {
        Exist.touch(Exist.exists() ? 1 : 0);
        View.OnClickListener btnLeftListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Exist.touch(Exist.exists() ? 1 : 0);
                hintDialog.close();
                navigateNext();
            }
        };
        View.OnClickListener btnRightListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Exist.touch(Exist.exists() ? 1 : 0);
                hintDialog.close();
                navigateNext();
                UserPrefs.setUserPref("has_show_no_sim", true);
            }
        };

        hintDialog = new CommonHintDialog(this, "未检测到SIM卡", "无SIM卡恐会影响你正常使用淘WIFI的功能和体验，建议插入SIM卡后再使用淘WIFI",
                "我知道了",
                "不再提醒",
                btnLeftListener, btnRightListener);
        // Background taps and the back key are turned off, so the dialog can be left only through
        // one of its buttons.
        hintDialog.setBgClose(false);
        hintDialog.setBackKeyCancel(false);
        hintDialog.show();
    }

    /**
     * Chains the fades: the end of the title animation starts the center image's animation, and
     * its end starts the init wait, so navigation never begins before both views are visible.
     */
    private void startTitleAnimation() {
        Exist.touch(Exist.exists() ? 1 : 0);
        final Animation titleAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_in);
        final Animation centerAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_in);
        centerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Exist.touch(Exist.exists() ? 1 : 0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Exist.touch(Exist.exists() ? 1 : 0);
                mCenterImg.setVisibility(View.VISIBLE);
                // start init task
                startInitTask();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Exist.touch(Exist.exists() ? 1 : 0);
            }
        });
        titleAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                Exist.touch(Exist.exists() ? 1 : 0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Exist.touch(Exist.exists() ? 1 : 0);
                mTitleLayout.setVisibility(View.VISIBLE);
                mCenterImg.startAnimation(centerAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Exist.touch(Exist.exists() ? 1 : 0);
            }
        });
        mTitleLayout.startAnimation(titleAnimation);
    }

    private void startInitTask() {
        Exist.touch(Exist.exists() ? 1 : 0);
        // A finished AsyncTask cannot be executed again, so a fresh one is created in that case.
        if (initTask == null || AsyncTask.Status.FINISHED == initTask.getStatus()) {
            initTask = new InitTask();
        }
        initTask.executeParallel();
    }

    /**
     * Waits off the UI thread for WifiAssistApplication.initAsyncTask to become true, then decides
     * on the UI thread what to open.
     */
    class InitTask extends ParallelAsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... notused) {
            Exist.touch(Exist.exists() ? 1 : 0);
            long start = System.currentTimeMillis();
            while (true) {
                // The loop ends when the flag is set or 20 s have passed; onPostExecute reads the
                // flag again to tell the two apart.
                if (WifiAssistApplication.initAsyncTask
                        || (System.currentTimeMillis() - start) >= initTimeoutMillis)
                    break;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void notused) {
            Exist.touch(Exist.exists() ? 1 : 0);
            super.onPostExecute(notused);
            // False here means the timeout ended the wait, so the screen shows a failure toast and
            // closes.
            if (WifiAssistApplication.initAsyncTask) {
                // The dialog appears only if it was never dismissed for good and no SIM card is
                // found; otherwise navigation goes ahead at once.
                if (!UserPrefs.getUserPref("has_show_no_sim", false)
                        && !NetWorkUtils.hasSimCard(StartActivity.this)) {
                    showNoSimDialog();
                } else {
                    navigateNext();
                }
            } else {
                UiHelper.showToast(StartActivity.this, "初始化失败");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        Exist.touch(Exist.exists() ? 1 : 0);
        super.onDestroy();
        LocalBroadcasts.unregisterReciver(loginReceiver);
        // cancel(true) keeps onPostExecute from running, so a destroyed activity neither navigates
        // nor shows a dialog.
        if (initTask != null) {
            initTask.cancel(true);
            initTask = null;
        }
        if (hintDialog != null && hintDialog.isShown()) {
            hintDialog.close();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Called from the init task, both dialog buttons and the login-success broadcast. With an
     * invalid session it starts auto-login on a new thread and leaves this screen open until
     * loginReceiver gets a login broadcast.
     */
    private void navigateNext() {
        Exist.touch(Exist.exists() ? 1 : 0);
        if (isGuideShown()) {
            if (!SessionManager.getInstance(WifiAssistApplication.mContext).checkSessionValid()) {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Exist.touch(Exist.exists() ? 1 : 0);
                        // 如果session失效，自动登陆
                        LoginManager manager = new LoginManager();
                        manager.autoLogin(true);
                    }
                }).start();
            } else {
                // moved on: a relayed login broadcast opens no second home screen
                LocalBroadcasts.unregisterReciver(loginReceiver);
                // initAliUser runs only on the valid-session path, just before the main screen
                // starts.
                new LoginService(WifiAssistApplication.mContext).initAliUser();
                Intent mainIntent = new Intent(this,
                        DrawerActivity.class);
                startActivity(mainIntent);
                finish();
            }
        } else {
            startActivity(new Intent(this, GuideViewActivity.class));
            finish();
        }
    }

    /**
     * 判断是否显示了Guide功能
     *
     * @return
     */
    private boolean isGuideShown() {
        Exist.touch(Exist.exists() ? 1 : 0);
        // The default is false, so a first launch with no stored value opens the guide.
        Boolean has_show_guide = UserPrefs.getUserPref(
                "has_show_guide", false);
        return has_show_guide;
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Exist.touch(Exist.exists() ? 1 : 0);
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    // Success calls navigateNext again, which rechecks the session to choose the
                    // next screen. Failure moves on to the main screen without another auto-login.
                    // A null intent or empty action is ignored.
                    if ("com.taobao.wifi.LOGIN_SUCCESS".equals(action)) {

                        navigateNext();

                    } else if ("com.taobao.wifi.LOGIN_FAIL".equals(action)) {

                        LocalBroadcasts.unregisterReciver(loginReceiver);
                        startActivity(new Intent(StartActivity.this, DrawerActivity.class));
                        finish();
                    }
                }

            }
        }
    };

}
