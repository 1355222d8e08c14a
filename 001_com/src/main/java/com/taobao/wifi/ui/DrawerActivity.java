/*
 * Hosts the main screen: a drawer holding MineFragment on the left, and a content frame that
 * switches among the open-Wi-Fi, no-Wi-Fi and connect fragments. setContent chooses the page on
 * every resume and on every refresh-Wi-Fi local broadcast received between onStart and onStop. It
 * does not switch while the shared CustomConnectManager reports connecting, or while the current
 * page is connecting or animating. The "other" button plays a zoom and then opens the
 * manual-connect activity; a Wi-Fi chosen there returns through onActivityResult into
 * connectingWifiSsid, and the following setContent shows ConnectFragment in connecting mode. Each
 * resume also starts a background auto-login, and the connect status, SSID and current fragment
 * survive recreation through the saved instance state.
 */
package com.taobao.wifi.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;
import com.taobao.wifi.R;
import com.taobao.wifi.app.ApiEnvironment;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.service.OfferWallService2;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.ui.main.fragment.ConnectFragment;
import com.taobao.wifi.ui.main.fragment.ConnectOkFragment;
import com.taobao.wifi.ui.main.fragment.ConnectOtherFragment;
import com.taobao.wifi.ui.main.fragment.MineFragment;
import com.taobao.wifi.ui.main.fragment.NoWifiFragment;
import com.taobao.wifi.ui.main.fragment.OpenWifiFragment;
import com.taobao.wifi.ui.view.widget.ShareDialog;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.utils.common.DialogUtil;
import com.taobao.wifi.utils.ui.DoubleClick;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;

public class DrawerActivity extends BaseFragmentActivity {
    /**
     * Request code for ManualConnectActivity; onActivityResult reads the chosen Wi-Fi only for
     * this code.
     */
    public static final int REQ_CODE_TO_MCONNECT = 1;
    @Bind(R.id.drawer_layout)DrawerLayout mDrawerLayout;
    @Bind(R.id.left_drawer)View mDrawerView;
    @Bind(R.id.title_bar_text)TextView mTitleTextView;
    @Bind(R.id.title_bar_back)ImageView mToggleImg;
    @Bind(R.id.other_btn)Button mOtherBtn;
    @Bind(R.id.layout_drawer)View mLayout ;
    @Bind(R.id.activity_title_bar_right_icon)ImageView mShareImg;
    /**
     * Tracks back presses for the press-twice-to-quit rule in onKeyDown.
     */
    private DoubleClick doubleClick = new DoubleClick();

    /**
     * Kept between resumes and replaced only when absent or finished, because an AsyncTask
     * instance can execute once.
     */
    AutoLoginTask autoLoginTask;
    /**
     * Static cache of the status bar height in pixels; 0 means not yet read, so a failed lookup is
     * tried again on the next call.
     */
    private static int statusBarHeight;

    /**
     * Shared singleton holding the connect status and the Wi-Fi being connected; setContent reads
     * it, and its state is saved and restored across recreation.
     */
    private CustomConnectManager customConnectManager;

    /**
     * Set when the other-button zoom starts; startManualConnectActivity ignores taps once it has
     * started, and onResume resets it to null.
     */
    private ScaleAnimation scaleAnimation;

    // 日志按钮
    private WindowManager wm;
    /**
     * Floating debug button, created at most once per activity instance.
     */
    private Button logBtn;

    /**
     * Created in initManager and closed and released in onDestroy.
     */
    private OfferWallService2 wapsManager;

    //记录到手动连接页面之前待连接的Wi-Fi信号
    WifiSsid connectingWifiSsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Must come before initDrawer, which uses the fields that binding fills.
        ButterKnife.bind(this);

        initDrawer();
        setLeftDrawer();
        // customConnectManager is set here, before onRestoreInstanceState and onSaveInstanceState
        // need it.
        initManager();

        logBtn();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        // The class name is saved because onRestoreInstanceState looks the fragment up using this
        // name as its tag.
        if(getCurrentFragment()!=null)
            outState.putString("currentFragmentClassName", getCurrentFragment().getClass().getName());
        if(customConnectManager.getConnectStatus()!=null) {
            // The status is stored as its enum ordinal; restore indexes ConnectStatus.values()
            // with it, so the value is meaningful only while the enum keeps the same order.
            outState.putInt("connectStatusOrdinal", customConnectManager.getConnectStatus().ordinal());
        }
        if (customConnectManager.getWifiSsid()!=null){
            outState.putParcelable("wifiSsid", customConnectManager.getWifiSsid());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
        super.onRestoreInstanceState(savedInstanceState);
        String currentFragmentClassName = savedInstanceState.getString("currentFragmentClassName");
        if (!TextUtils.isEmpty(currentFragmentClassName)) {
            // The FragmentManager has already re-created saved fragments by this point, so the
            // lookup searches those instances by tag.
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(currentFragmentClassName);
            setCurrentFragment(currentFragment);
        }
        if (savedInstanceState.containsKey("connectStatusOrdinal")) {
            int connectStatusOrdinal = savedInstanceState.getInt("connectStatusOrdinal");
            customConnectManager.setConnectStatus(ConnectManager.ConnectStatus.values()[connectStatusOrdinal]);
        }

        // getParcelable returns null when no SSID was saved, and the null check then leaves the
        // manager's SSID unchanged.
        WifiSsid wifiSsid = savedInstanceState.getParcelable("wifiSsid");
        if (wifiSsid!=null)
            customConnectManager.setWifiSsid(wifiSsid);
    }

    private void initManager() {
        customConnectManager = CustomConnectManager.getInstance();
        wapsManager = new OfferWallService2(this);
        wapsManager.init();
    }
    @Override
    protected void onResume() {
        // Clears the held end frame of the zoom (fill-after) left on these views by the trip to
        // manual connect, so they show at normal size again.
        if( mOtherBtn != null ){
            mOtherBtn.clearAnimation();
        }
        if( mLayout != null ){
            mLayout.clearAnimation();
        }
        autoLoginTask();
        // Allows startManualConnectActivity to run again after returning.
        scaleAnimation = null;
        super.onResume();
        // Runs after super.onResume, and after any onActivityResult, so a Wi-Fi just chosen
        // manually is already in connectingWifiSsid.
        setContent();
        // 推送消息带的链接：打开后清除
        String notificationUrl = WifiAssistApplication.mContext.getmNotificationUrl();
        if (!TextUtils.isEmpty(notificationUrl)) {
            // Clearing the link before WebViewActivity starts means the next resume here does not
            // open it again.
            WifiAssistApplication.mContext.setmNotificationUrl(null);
            WebViewActivity.callMe(this, notificationUrl, "", false);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so refresh broadcasts re-run setContent only while
        // the activity is started.
        LocalBroadcasts.registerRefreshWifiReceiver(receiveBroadCast);

    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcasts.unregisterReciver(receiveBroadCast);
    }

    private void autoLoginTask() {
        // A new task is made when none exists or the last one has finished; a pending or running
        // instance is reused.
        if (autoLoginTask == null || AsyncTask.Status.FINISHED == autoLoginTask.getStatus()) {
            autoLoginTask = new AutoLoginTask();
        }
        autoLoginTask.executeParallel(new Void[0]);
    }

    /**
     * Runs off the main thread. When the stored session is not valid, it auto-logs in and then
     * asks for a new hot patch. With a valid session it does nothing.
     */
    class AutoLoginTask extends ParallelAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // autoLoginTask passes a Void[] to executeParallel, so this cast matches the array
            // that arrives here.
            return autoLoginAndCheckHotPatch((Void[]) params);
        }

        protected Void autoLoginAndCheckHotPatch(Void... voids) {
            if (!SessionManager.getInstance(WifiAssistApplication.mContext).checkSessionValid()) {
                new LoginManager().autoLogin(true);
                try {
                    // Any exception from the hot patch query is swallowed, so it cannot end the
                    // task with an error.
                    com.taobao.updatecenter.hotpatch.a_2.getInstance().queryNewHotPatch(ApiEnvironment.getHotPatchGroup());
                } catch (Exception e) {
                    //ignore
                }
            }
            return null;
        }
    }

    private void initDrawer() {
        mTitleTextView.setText(R.string.app_name);
        mToggleImg.setImageResource(R.drawable.icon_drawer_toggle);
        mShareImg.setImageResource(R.drawable.icon_share);
        // The share icon is made visible because this screen is the one that handles onClickShare.
        mShareImg.setVisibility(View.VISIBLE);
    }

    private void setLeftDrawer() {
        // replace keeps exactly one fragment in the left drawer container, including after
        // recreation, where a new MineFragment takes the place of the restored one.
        Fragment fragment = new MineFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.left_drawer, fragment).commit();
    }
    /**
     * Each refresh broadcast simply re-runs setContent with the current Wi-Fi state.
     */
    private BroadcastReceiver receiveBroadCast=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setContent();
        }
    };
    /**
     * Picks the content page. With Wi-Fi off it shows OpenWifiFragment. With Wi-Fi on, it shows
     * ConnectFragment when the Wi-Fi list loads and is not empty, and NoWifiFragment otherwise.
     * For example, Wi-Fi on but a failed initWifiSsidList gives NoWifiFragment.
     */
    private synchronized void setContent() {
        //只有不在连接过程中时才切换页面
        if (customConnectManager.checkConnectStatusNotConnecting()) {

            //连接过程中，忽略当前处理
            if (getCurrentFragment() instanceof ConnectFragment) {
                ConnectFragment connectFragment = (ConnectFragment) getCurrentFragment();
                // A connect attempt running inside the fragment keeps the page as it is, even when
                // the manager reports not connecting.
                if (connectFragment.isConnecting()) {
                    return;
                }
            }

            if (getCurrentFragment() instanceof ConnectOkFragment) {
                ConnectOkFragment connectOkFragment = (ConnectOkFragment) getCurrentFragment();
                // The success animation is left to finish before any page switch.
                if (connectOkFragment.animIsRunning()) {
                    return;
                }
            }

            //wifi开关未开启时切入OpenFragment
            if (!NetWorkUtils.isOpenWifi(WifiAssistApplication.mContext)) {
                toOpenFragment();
            } else {
                Result<List<WifiSsid>> result = WifiSsid.initWifiSsidList();
                // Both conditions are needed: a failed result and an empty list both lead to
                // NoWifiFragment.
                if (result.isSuccess()&&!result.getData().isEmpty()) {
                    toConnectFragment();
                } else {
                    toNoWifiFragment();
                }
            }

        }
    }


    private void toNoWifiFragment() {
        showFragment(R.id.content_frame, new NoWifiFragment());
    }

    private void toConnectFragment() {
        // With no Wi-Fi pending from manual connect, the manager's state decides between the two
        // default-mode branches.
        if (connectingWifiSsid == null) {
            // Counts as connected only when the manager says CONNECTED, holds an SSID, and the
            // device really is on that SSID.
            if (ConnectManager.ConnectStatus.CONNECTED == customConnectManager.getConnectStatus()
                    && customConnectManager.getWifiSsid()!=null
                    && NetWorkUtils.wifiIsConnected
                       (
                         WifiAssistApplication.mContext,
                         customConnectManager.getWifiSsid().getSsid()).isSuccess()
               ) {
                // If the success or connect-other page is already showing, it stays; otherwise a
                // fresh default ConnectFragment is shown with the two extra showFragment flags.
                if (!(getCurrentFragment() instanceof ConnectOkFragment
                        || getCurrentFragment() instanceof ConnectOtherFragment)) {
                    Fragment fragment = new ConnectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("initTypeKey", ConnectFragment.InitType.DEFAULT.ordinal());
                    fragment.setArguments(bundle);
                    showFragment(R.id.content_frame, fragment, true, true);
                }

            } else {
                // Any other state shows a default ConnectFragment through the plain showFragment
                // call.
                Fragment fragment = new ConnectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("initTypeKey", ConnectFragment.InitType.DEFAULT.ordinal());
                fragment.setArguments(bundle);
                showFragment(R.id.content_frame, fragment);
            }
        } else {
            // A Wi-Fi chosen in manual connect starts ConnectFragment in CONNECTING mode with that
            // SSID in its arguments.
            Fragment fragment = new ConnectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("initTypeKey", ConnectFragment.InitType.CONNECTING.ordinal());
            bundle.putParcelable("wifiSsidKey", connectingWifiSsid);
            fragment.setArguments(bundle);
            // Cleared at once so the pending Wi-Fi is used at most one time; if the current page
            // is not a ConnectFragment, the new fragment is not shown and the choice is dropped.
            connectingWifiSsid = null;
            if (getCurrentFragment() instanceof ConnectFragment) {
                showFragment(R.id.content_frame, fragment, true, true);
            }

        }
    }

    private void toOpenFragment() {
        showFragment(R.id.content_frame, new OpenWifiFragment());
    }

    @OnClick(R.id.title_bar_back)
    void toggle(){
        // The toggle opens the drawer when closed and closes it when open.
        if (mDrawerLayout.isDrawerOpen(mDrawerView)) {
            closeDrawer();
        } else {
            mDrawerLayout.openDrawer(mDrawerView);
        }
    }
    public void closeDrawer(){
        // Both may be null after ButterKnife.unbind in onDestroy.
        if (mDrawerLayout != null && mDrawerView != null) {
            if (mDrawerLayout.isDrawerOpen(mDrawerView)) {
                mDrawerLayout.closeDrawer(mDrawerView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The offer wall service is closed, the auto-login task is cancelled with interrupt, and
        // the views are unbound last; after that the bound fields are null, which closeDrawer
        // guards against.
        super.onDestroy();
        if(wapsManager!=null){
            wapsManager.close();
            wapsManager = null;
        }
        if (autoLoginTask != null) {
            autoLoginTask.cancel(true);
            autoLoginTask = null;
        }
        ButterKnife.unbind(this);
    }

    public void startManualConnectActivity() {
        // Repeat taps after the zoom has started are ignored, so only one manual-connect activity
        // is opened.
        if( scaleAnimation != null && scaleAnimation.hasStarted() ){
            return;
        }

        float scale = 26;
        // Scales the other button from 1x to 26x about its own center on both axes.
        scaleAnimation = new ScaleAnimation( 1, scale, 1, scale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f );
        scaleAnimation.setDuration(500);
        // With fill-after, the button stays enlarged after the animation until onResume clears it.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent = new Intent(DrawerActivity.this, com.taobao.wifi.ui.manualconnect.ManualConnectActivity.class).putExtra("anim",true);
                // Started for a result so the chosen Wi-Fi comes back under REQ_CODE_TO_MCONNECT;
                // the "anim" extra and the fade-in transition go with the zoom.
                startActivityForResult(intent, REQ_CODE_TO_MCONNECT);
                overridePendingTransition(R.anim.connect_fade_in, R.anim.transparent);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mOtherBtn.startAnimation(scaleAnimation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from manual connect stores the chosen Wi-Fi; a cancel or any other
        // request code leaves connectingWifiSsid as it was.
        if (REQ_CODE_TO_MCONNECT == requestCode && Activity.RESULT_OK == resultCode) {
            this.connectingWifiSsid = data.getParcelableExtra("wifiSsidKey");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("deprecation")
    private void logBtn(){
        // The debug log button is added only when AppLogUtils allows it and none exists yet.
        if(AppLogUtils.showAppLogActivity() && logBtn == null){

            wm = getWindowManager();
            final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            wmParams.format = PixelFormat.RGBA_8888;
            // Not touch-modal and not focusable, so touches outside the 50dp square and key input
            // still reach the activity.
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.width = UiHelper.dip2px(WifiAssistApplication.mContext,50);
            wmParams.height = wmParams.width;
            logBtn = new Button(this);
            logBtn.setBackgroundResource(com.taobao.wifi.R.drawable.bg_circle);
            logBtn.setText("日志");
            logBtn.setOnTouchListener(new View.OnTouchListener() {
                float offsetX=0F;
                float offsetY=0F;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()){
                        case MotionEvent.ACTION_MOVE:
                            // Centers the button under the finger. Raw Y is in screen coordinates,
                            // so the status bar height is subtracted. For example, raw (300, 500),
                            // a 150px button and a 75px bar give x 225 and y 350.
                            offsetX = event.getRawX()-logBtn.getWidth()/2;
                            offsetY = event.getRawY()-logBtn.getHeight()/2-getStatusBarHeight();
                            wmParams.x = (int) offsetX;
                            wmParams.y = (int) offsetY;
                            wm.updateViewLayout(logBtn, wmParams);
                        default:
                            break;
                    }
                    // Returning false lets the button's own touch handling go on, so a tap still
                    // reaches the click listener.
                    return false;
                }
            });
            logBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(DrawerActivity.this,AppLogActivity.class));
                }
            });

            wmParams.gravity = Gravity.LEFT | Gravity.TOP;
            wmParams.x = 0;
            wmParams.y = 0;
            wm.addView(logBtn, wmParams);
        }
    }
    private int getStatusBarHeight(){
        if(statusBarHeight == 0){
            try {
                // Reads the platform's internal status_bar_height resource id by reflection; any
                // failure is printed and leaves the cached value at 0.
                int resourceId = (Integer) ReflectionUtils.getStaticProperty("com.android.internal.R$dimen","status_bar_height");
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
    @OnClick(R.id.activity_title_bar_right_icon)
    void onClickShare() {
        DialogUtil.showDialog(this, new ShareDialog(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and consumes the key. The second finishes the
        // activity and broadcasts exit, then falls through to super. Other keys, and any other
        // click result, go straight to super.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            DoubleClick.ClickResult result = doubleClick.clicked();
            if (result == DoubleClick.ClickResult.FIRST_CLICKED){
                UiHelper.showToast(this, getString(R.string.press_one_more_time_to_quit));
                return true;
            } else if (result == DoubleClick.ClickResult.SECOND_CLICKED) {
                finish();
                LocalBroadcasts.exit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
