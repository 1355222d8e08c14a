/*
 * Shows the nearby Wi-Fi list from which the user picks a network, and keeps the list, the empty
 * and wifi-off hints and the switch icon in step with the radio state. onCreate binds the views,
 * builds the dialogs and the list adapter, sets the listeners and then binds
 * ManualConnectController to a MessageHandler. Messages sent to that handler carry scan results
 * and wifi state changes, which it turns into icon, text and visibility changes. onResume shows
 * the system's cached results at once and starts a new scan. A strong row that is encrypted or a
 * partner hotspot returns its SSID to the caller. finish can play a fade-and-stretch exit
 * animation before closing.
 */
package com.taobao.wifi.ui.manualconnect;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.taobao.wifi.utils.common.ScreenUtil;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.manualconnect.ManualConnectController;
import com.taobao.wifi.model.WifiSignalBean;
import com.taobao.wifi.ui.MapActivity;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.view.ConnectRoundView;
import com.taobao.wifi.ui.view.widget.AddWiFiDialog;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 手动连接界面
 */
public class ManualConnectActivity extends TwBaseActivity{

    /**
     * This is computed during field initialization, before onCreate runs, and serves as the tag
     * for every log call in this class.
     */
    private String logTag = getActivityNameForTBS();

    //顶级view
    @Bind(R.id.topmost_view)
    protected ViewGroup topMostView;
    //wifi列表
    @Bind(R.id.listview_wifi_signal)
    protected ListView listView = null;
    /**
     * Created in initListView. The scan-complete handler checks it for null, but the success-count
     * case does not.
     */
    private WifiSignalAdapter wifiAdapter;
    //wifi 开关
    @Bind(R.id.wifi_switch_btn)
    protected ImageView wifiSwitchBtn;
    //退出按钮
    @Bind(R.id.btn_return)
    protected ImageView returnBtn;
    //刷新按钮
    @Bind(R.id.btn_refresh)
    protected RelativeLayout refreshBtn;
    //刷新按钮图标
    @Bind(R.id.imv_refresh)
    protected ImageView refreshImv;
    //没有wifi提示
    @Bind(R.id.view_no_wifi)
    protected RelativeLayout noWifiView;
    //wifi未打开提示
    @Bind(R.id.view_wifi_off)
    protected RelativeLayout wifiOffView;
    //打开wifi按钮
    @Bind(R.id.btn_open_wifi)
    protected RelativeLayout openWifiBtn;
    //进度条
    @Bind(R.id.progressBar)
    protected ConnectRoundView processView;
    //打开wifi按钮文字
    @Bind(R.id.text_open_wifi)
    protected Button openWifiText;

    //顶部主布局
    @Bind(R.id.layout_title)
    LinearLayout mTitleLayout;
    //主布局
    @Bind(R.id.layout_main)
    View mMainLayout;
    //添加wifi对话框
    private AddWiFiDialog addWifiDialog;

    /**
     * Routes through openMapIfConnected, so the map opens only when some network is available.
     */
    @OnClick(R.id.map_btn)
    void mapBtnOnClick(){
        openMapIfConnected();
    }

    /**
     * Kept as a field so that finish can tell whether the exit animation is already running.
     */
    ValueAnimator titleAnimator;

    //带动画时先淡出主布局，再拉伸标题栏，动画结束后关闭界面
    @Override
    public void finish() {
        // While the exit animation runs, further finish calls, such as a second back press, do
        // nothing. The animator's end listener performs the real close.
        if(titleAnimator!=null&&titleAnimator.isRunning()){

        }else{
            // The caller's "anim" extra selects the animated exit; without it, or when it is
            // false, the activity closes at once.
            if(getIntent().getBooleanExtra("anim",false)){
                final int DURATION = 500;
                // Fades the main content out over 500 ms. The end listener then makes it
                // INVISIBLE, because an AlphaAnimation alone does not keep the view hidden after
                // it ends.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.0f);
                alphaAnimation.setDuration(DURATION);
                mMainLayout.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mMainLayout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The animator is built once and runs from 57 dp, converted to pixels, up to the
                // full screen height. Later calls reuse it.
                if(titleAnimator==null){
                    titleAnimator = ValueAnimator.ofInt(UiHelper.dip2px(this,57),ScreenUtil.getScreenHeight());

                }
                // The start delay equals the fade duration, so the title starts stretching only
                // after the fade ends, and the whole exit takes about 1000 ms.
                titleAnimator.setDuration(500);
                titleAnimator.setStartDelay(DURATION);
                // On each frame the animated int is written into the title layout's height, and
                // setLayoutParams makes the layout be measured again.
                titleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams layoutParams = mTitleLayout.getLayoutParams();
                        layoutParams.height = (Integer) animation.getAnimatedValue();
                        mTitleLayout.setLayoutParams(layoutParams);
                    }
                });
                titleAnimator.start();
                titleAnimator.addListener(new Animator.AnimatorListener() {
                                              @Override
                                              public void onAnimationStart(Animator animation) {

                                              }

                                              @Override
                                              public void onAnimationEnd(Animator animation) {
                                                  // Calls the base finish directly because this
                                                  // class's finish would start the animated path again
                                                  // instead of closing.
                                                  ManualConnectActivity.super.finish();
                                                  // Called right after finish, so the fade resources
                                                  // replace the default exit transition.
                                                  overridePendingTransition(R.anim.connect_fade_in,R.anim.connect_fade_out);
                                              }

                                              @Override
                                              public void onAnimationCancel(Animator animation) {

                                              }

                                              @Override
                                              public void onAnimationRepeat(Animator animation) {

                                              }
                                          }
                );
            }else{
                super.finish();
            }

        }


    }

    /**
     * The connectivity check uses the application context. NO_NET shows a toast, and any other
     * network type opens MapActivity.
     */
    private void openMapIfConnected() {
        NetWorkUtils.NetType status = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
        if (NetWorkUtils.NetType.NO_NET == status) {
            UiHelper.showToast(this, R.string.network_err_tip);
        } else {
            Intent intent = new Intent(this, MapActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.new_wifi_btn)
    void newWifiBtnOnClick(){
        // The dialog is created in initDialogs, which onCreate runs before any click can arrive.
        addWifiDialog.show();
    }

    //wifi控制器
    private ManualConnectController wifiController = new ManualConnectController();
    /**
     * Created in initDialogs with topMostView. The row click checks it for null before using it.
     */
    protected HintDialog hintDialog;
    //查看wifi详情的弹窗
    protected CommonHintDialog wifiActionDialog;

    /**
     * 设置按钮点击事件
     */
    protected void initClickListeners(){

        /**
         * wifi开关按钮，切换wifi开关
         */
        wifiSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
                if(wifiManager != null){
                    TaoWifiSdkLog.i(logTag, String.valueOf(wifiManager.getWifiState()));
                    // A toggle happens only from the settled ENABLED or DISABLED state. A tap
                    // while the state is ENABLING, DISABLING or anything else changes nothing.
                    if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        wifiManager.setWifiEnabled(false);
                        // The state is read again right after the request. The off icon is set
                        // here only if the change is already visible; otherwise the handler's
                        // WIFI_DISABLING and WIFI_DISABLED cases set it.
                        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING || wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            wifiSwitchBtn.setImageResource(R.drawable.icon_wifi_off);
                        }
                    } else if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                        wifiManager.setWifiEnabled(true);
                        // The same applies when turning on: the icon is set here only if ENABLING
                        // or ENABLED is already reported, and otherwise the handler's WIFI_ENABLED
                        // case sets it.
                        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                            wifiSwitchBtn.setImageResource(R.drawable.icon_wifi_on);
                        }
                    }
                }
            }
        });

        /**
         * 返回按钮
         */
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through this class's finish, so the exit animation plays when the caller
                // asked for it.
                finish();
            }
        });

        /**
         * 刷新按钮，重新扫描wifi
         */
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon spins until the handler's MSG_TYPE_SCAN_COMPLETE case clears
                // its animation.
                Animation animation = AnimationUtils.loadAnimation(ManualConnectActivity.this, R.anim.refresh_btn_anim);
                refreshImv.startAnimation(animation);
                // Returns at once; the new list arrives later through the handler's scan-complete
                // message.
                wifiController.scanWifiSignalAsyn();
            }
        });

        /**
         * 打开wifi按钮
         */
        openWifiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
                // Acts only from the fully DISABLED state. The hint view then changes through the
                // handler's ENABLING and ENABLED messages rather than here.
                if(wifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLED){
                    wifiManager.setWifiEnabled(true);
                }
            }
        });
    }

    /**
     * 设置listview 点击事件
     */
    protected void initListView(){
        wifiAdapter = new WifiSignalAdapter(this);
        listView.setAdapter(wifiAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row view's id tells the row kinds apart: id 0 is a signal row backed by a
                // WifiSignalBean, id 1 opens the add dialog, and any other id is ignored.
                if(view.getId()==0){
                    final WifiSignalBean signalBean = wifiAdapter.getItem(position);
                    // A row is returned to the caller when its strength is above 60 and it is
                    // either encrypted or one of the four cooperate types. For example, strength
                    // 75 and encrypted returns it; strength 75, open and an ordinary type opens
                    // the hint dialog; strength exactly 60 always opens the hint dialog.
                    if(signalBean.getStrength()>60&&(
                            signalBean.getSsidEncryptType()!= NetWorkUtils.SsidEncryptType.NO_ENCRYPT ||
                                    signalBean.getType()== WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_MOBILE ||
                                    signalBean.getType()== WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_TELECOM ||
                                    signalBean.getType()== WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_UNICOM ||
                                    signalBean.getType()== WifiSignalBean.SIGNAL_TYPE.COOPERATE_OTHERS)
                            ){
                        Intent intent = new Intent();
                        // The SSID goes back under "wifiSsidKey" with RESULT_OK. finish may run
                        // the exit animation before the result reaches the caller.
                        intent.putExtra("wifiSsidKey",signalBean.getWifiSsid());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else if (hintDialog != null) {
                        //开始弹出连接wifi提示框
                        hintDialog.show(signalBean);
                        //查看view结构
                        ViewGroup viewGroup = (ViewGroup) ManualConnectActivity.this.getWindow().getDecorView();
                        // Prints the whole window's view tree to standard output each time the
                        // hint dialog opens.
                        printViewHierarchy(viewGroup, 0);
                    }
                }else if(view.getId()==1){
                    addWifiDialog.show();
                }
            }
        });

        // Long presses on signal rows open an action dialog. The listener returns true for every
        // row, so the long press is always consumed and the normal click does not also fire.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                TaoWifiSdkLog.d(logTag, "onTtemLongClick");
                if(view.getId()== 0) {
                    StringBuilder contentBuilder = new StringBuilder();
                    final WifiSignalBean signalBean = wifiAdapter.getItem(position);
                    contentBuilder.append(signalBean.getBrief()).append("  ");
                    // The success count is added only when it is non-zero, so a row with no
                    // successes shows just its brief text.
                    if (signalBean.getSuccessCountNum() !=0) {
                        contentBuilder.append(getResources().getString(R.string.connect_success_count,signalBean.getSuccessCountNum()));
                    }
                    View.OnClickListener leftClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The left "ignore" button removes the saved configuration for this
                            // network, when the bean has an SSID object, and then closes the
                            // dialog.
                            if(signalBean!=null&&signalBean.getWifiSsid()!=null){
                                signalBean.getWifiSsid().removeWifiConfiguration();
                            }
                            if(wifiActionDialog!=null){
                                wifiActionDialog.close();
                            }
                        }
                    };
                    View.OnClickListener rightClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The right button opens WifiDetailActivity, passing the SSID and the
                            // BSSID under the key "macAddr".
                            Intent intent = new Intent(ManualConnectActivity.this,WifiDetailActivity.class);
                            intent.putExtra("ssid",signalBean.getSsid());
                            intent.putExtra("macAddr",signalBean.getBssid());
                            startActivity(intent);
                            if(wifiActionDialog!=null){
                                wifiActionDialog.close();
                            }
                        }
                    };
                    // A new dialog is built on every long press and replaces the field. Both
                    // listeners close whichever dialog the field refers to when they are clicked.
                    wifiActionDialog = new CommonHintDialog(ManualConnectActivity.this,signalBean.getSsid(),contentBuilder.toString(),getString(R.string.ignore_this_wifi),getString(R.string.go_to_detail),leftClickListener,rightClickListener);
                    wifiActionDialog.show();
                }
                return true;
            }
        });
    }

    /**
     * Walks the tree depth-first, printing one line per view: one dash per depth level, the part
     * of toString before the first '@', then [top:left]. A view two levels below the root gets the
     * prefix "--".
     */
    private void printViewHierarchy(View view,int hierCount){
        StringBuilder stringBuilder = new StringBuilder();
        for(int i=0;i<hierCount;i++){
            stringBuilder.append("-");
        }
        stringBuilder.append(view.toString().split("@")[0]).append("[").append(view.getTop()).append(":").append(view.getLeft()).append("]");
        System.out.println(stringBuilder.toString());
        if(view instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup)view;
            for(int i=0;i<viewGroup.getChildCount();i++){
                View childView = viewGroup.getChildAt(i);
                printViewHierarchy(childView,hierCount+1);
            }
        }
    }

    /**
     * Must run before initListView and the click handlers can use the dialogs; onCreate calls it
     * first.
     */
    protected void initDialogs(){
        hintDialog = new HintDialog(ManualConnectActivity.this,topMostView);
        addWifiDialog = new AddWiFiDialog(ManualConnectActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_connect);
        TaoWifiSdkLog.i(logTag, "oncreate");
        // Bind comes after setContentView because it looks the views up in the content just set.
        // The init calls after it rely on the bound fields.
        ButterKnife.bind(this);
        initDialogs();
        initListView();
        initClickListeners();
        // The controller is bound last, so any handler message already finds the adapter and views
        // set up.
        wifiController.bind(this,handler);

    }

    @Override
    protected void onResume() {
        super.onResume();
        TaoWifiSdkLog.i(logTag, "onResume");
        final WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        // When the state is ENABLED, the cached list or the no-wifi hint is shown at once and a
        // new scan is started. ENABLING only sets the icon, DISABLED or DISABLING shows the
        // wifi-off hint, and any other state leaves the views as they are.
        if(wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED){
            wifiSwitchBtn.setImageResource(R.drawable.icon_wifi_on);
            final List<WifiSignalBean> signalBeans = wifiController.getSystemCachedSignalList();

            // An empty cached list hides the list and shows the no-wifi hint until the scan result
            // arrives.
            if(signalBeans.size()==0){
                listView.setVisibility(View.GONE);
                wifiOffView.setVisibility(View.GONE);
                noWifiView.setVisibility(View.VISIBLE);
            }else{
                listView.setVisibility(View.VISIBLE);
                noWifiView.setVisibility(View.GONE);
                wifiOffView.setVisibility(View.GONE);
                wifiAdapter.reLoadSignalList(signalBeans);
            }
            // The scan-complete message later replaces this cached list with fresh results.
            wifiController.scanWifiSignalAsyn();
        }else if(wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING){
            wifiSwitchBtn.setImageResource(R.drawable.icon_wifi_on);
        }else if(wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED||wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING){
            listView.setVisibility(View.GONE);
            noWifiView.setVisibility(View.GONE);
            wifiOffView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        TaoWifiSdkLog.i(logTag,"onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TaoWifiSdkLog.i(logTag, "onDestroy");
        // Unbinds the controller and then closes the add dialog if it was created.
        wifiController.unBind();
        if(addWifiDialog!=null){
            addWifiDialog.close();
        }
    }

    /**
     * The handler is a static class holding the activity only through a WeakReference, so a queued
     * message does not keep a destroyed activity alive. Messages that arrive after the activity is
     * collected are dropped by the null check.
     */
    private ManualConnectActivity.MessageHandler handler = new ManualConnectActivity.MessageHandler(this);

    public static class MessageHandler extends Handler {
        private WeakReference<ManualConnectActivity> activityRef;

        /**
         * These values are matched against msg.what, so any sender must use the same numbers.
         */
        public static final int MSG_TYPE_SCAN_COMPLETE = 0;
        public static final int MSG_TYPE_WIFI_DISABLED = 1;
        public static final int MSG_TYPE_WIFI_ENABLED = 2;
        public static final int MSG_TYPE_WIFI_DISABLING = 3;
        public static final int MSG_TYPE_WIFI_ENABLING = 4;
        public static final int MSG_TYPE_SUCCESS_COUNT = 5;

        public MessageHandler(ManualConnectActivity activity) {
            this.activityRef = new WeakReference<ManualConnectActivity>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final ManualConnectActivity activity = this.activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_TYPE_SCAN_COMPLETE:
                        // The spinner and progress view stop even if wifi has been turned off. The
                        // list changes only when wifi is not DISABLED or DISABLING, so a late
                        // result cannot replace the wifi-off hint.
                        activity.refreshImv.clearAnimation(); //清空刷新图标对动画
                        activity.processView.cancel();
                        final WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
                        if(wifiManager.getWifiState()!=WifiManager.WIFI_STATE_DISABLED&&wifiManager.getWifiState()!=WifiManager.WIFI_STATE_DISABLING) {
                            // Results arrive as a parcelable list under "signalList". A null or
                            // empty list shows the no-wifi hint instead of the list.
                            List<WifiSignalBean> signalBeans = msg.getData().getParcelableArrayList("signalList");
                            activity.processView.setVisibility(View.GONE);
                            activity.wifiOffView.setVisibility(View.GONE);
                            if (signalBeans != null && signalBeans.size() != 0) {
                                if (activity.wifiAdapter != null) {
                                    activity.wifiAdapter.reLoadSignalList(signalBeans);
                                }
                                activity.listView.setVisibility(View.VISIBLE);
                                activity.noWifiView.setVisibility(View.GONE);
                            } else {
                                activity.listView.setVisibility(View.GONE);
                                activity.noWifiView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Shows only the wifi-off hint, resets the button text to the open-wifi prompt
                    // and closes the add dialog.
                    case MSG_TYPE_WIFI_DISABLED:
                        activity.wifiSwitchBtn.setImageResource(R.drawable.icon_wifi_off);
                        activity.listView.setVisibility(View.GONE);
                        activity.noWifiView.setVisibility(View.GONE);
                        activity.processView.setVisibility(View.GONE);
                        activity.openWifiText.setText(activity.getResources().getString(R.string.open_wifi_immediate));
                        activity.wifiOffView.setVisibility(View.VISIBLE);
                        activity.addWifiDialog.close();
                        break;
                    case MSG_TYPE_WIFI_ENABLED:
                        activity.wifiSwitchBtn.setImageResource(R.drawable.icon_wifi_on);
                        activity.openWifiText.setText(activity.getResources().getString(R.string.scanning_wifi));
                        // Switches the button text to scanning and starts a scan. The
                        // scan-complete case later hides the wifi-off view and shows the results.
                        activity.wifiController.scanWifiSignalAsyn();
                        break;
                    case MSG_TYPE_WIFI_DISABLING:
                        activity.wifiSwitchBtn.setImageResource(R.drawable.icon_wifi_off);
                        break;
                    case MSG_TYPE_WIFI_ENABLING:
                        // Shows the progress view in a white waiting state while the radio turns
                        // on.
                        activity.processView.setVisibility(View.VISIBLE);
                        activity.processView.waiting(Color.rgb(255, 255, 255));
                        activity.openWifiText.setText(activity.getResources().getString(R.string.opening_wifi_immediate));
                        break;
                    case MSG_TYPE_SUCCESS_COUNT:
                        // Only asks the adapter to redraw its rows; no new list is loaded.
                        activity.wifiAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
