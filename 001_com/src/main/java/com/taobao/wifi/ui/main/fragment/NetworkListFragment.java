/*
 * Shows the Wi-Fi hotspots found by scanning in one of three states: Wi-Fi switched off, nothing
 * found, or the list. Pull-to-refresh, local broadcasts and the row callbacks in
 * ConnectorHostContainerImpl all end in refreshWifi or in a row update through
 * mAdapter.updateConnectState. Connecting, cancelling and disconnecting run as parallel background
 * tasks, and ConnectTask reports each connect step back to the UI thread. mCurrentApSsid links the
 * container's connect and disconnect calls to the later verify broadcasts and to the login result.
 * isAnimationEnd blocks list clicks and refreshes while a row animation runs.
 */
package com.taobao.wifi.ui.main.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.content.ComponentName;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.WifiStateBroadcasts;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.app.service.WifiService;
import com.taobao.wifi.app.service.WifiServiceCall;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.connect.NetWorkUtils;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.business.service.OfferWallService;
import com.taobao.wifi.business.service.WebPageLauncher;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.scan.ScanScheduler;
import com.taobao.wifi.ui.AppLogActivity;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.MineTimeActivity;
import com.taobao.wifi.ui.SpeedTestActivity;
import com.taobao.wifi.ui.login.MtopLoginActivity;
import com.taobao.wifi.ui.main.ConnectorHostContainer;
import com.taobao.wifi.ui.main.fragment.connector.ConnectorAdapter;
import com.taobao.wifi.ui.main.fragment.connector.WifiGroupData;
import com.taobao.wifi.ui.view.NoSignalView;
import com.taobao.wifi.ui.view.NoWifiView;
import com.taobao.wifi.ui.view.StepStateView;
import com.taobao.wifi.ui.view.anim.ExpandAnimation;
import com.taobao.wifi.ui.view.pull2refresh.PullToRefreshView;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.BaseConnect;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.ui.UiHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 搜索到的WIFI列表显示逻辑：未开启wifi、没有搜索到WIFI、显示搜索到的WIFI列表
 */
public class NetworkListFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {

    private static final String TAG = NetworkListFragment.class.getSimpleName();

    // 是否由本页面处理登录结果广播
    private boolean isLoginByUs = false;

    /**
     * Registered for the app's local actions in onCreateView and unregistered in onDestroyView, so
     * it only reacts while this page has a view.
     */
    private BroadcastReceiver mLoginResultReceiver;
    /**
     * Registered on the application context for android.net.wifi.WIFI_STATE_CHANGED in onResume
     * and unregistered in onPause; each broadcast starts a ReLoginTask.
     */
    private BroadcastReceiver mWifiStateReceiver;

    // 当前正在点击的要处理链接的实体
    ApSsid mCurrentApSsid;

    /**
     * onDestroyView sets this and mNoWifiView to null, and refreshWifi then stops at its null
     * check on mNoWifiView.
     */
    private NoSignalView mNoSignalView;
    private NoWifiView mNoWifiView;

    // 所有wifi数据的ListView列表视图
    PullToRefreshView mListView;

    // 所有wifi列表适配器
    ConnectorAdapter mAdapter;

    // 界面容器实现
    private ConnectorHostContainer mConnectorHostContainer;

    // 是否是动画过渡状态
    private boolean isAnimationEnd = true;

    private boolean isNeedDoConnect = false;

    // 顶部刷新背景ImageView
    private ImageView mRefreshBg;

    // 底部地图ImageView
    private ImageView mImageView;

    /**
     * Set from getActivity() in onCreateView, so it is null before the view is first created.
     */
    Context mContext;

    /**
     * A NetworkListHandler on the main looper; onRefresh posts its refresh timeout message here.
     */
    Handler handler;

    /**
     * NetworkServiceConnection sets and clears this binder.
     */
    WifiService wifiService;

    /**
     * Its onWifiChanged callback redraws the list through refreshWifi.
     */
    WifiServiceCall wifiServiceCall;

    /**
     * Created in onCreate because it needs the activity; the third login request code uses it to
     * open the time offer wall.
     */
    OfferWallService dMengManager;

    private ServiceConnection serviceConnection;

    /**
     * The message code for the refresh timeout; NetworkListHandler compares msg.what with it.
     */
    private final int MESSAGE_REFLASH_COMPLETE = 0;

    private final int MESSAGE_ITEM_CHANGE = 1;

    private final int ANIMATION_DURATION = 250;

    // 停留在刷新状态的最大时间
    private static final int WAITING_DOWN_REFRESH_TIME = 3000;

    /**
     * startLogin passes these request codes, and onActivityResult uses them to pick the step after
     * a successful login: 1 connects the hotspot the user chose, 2 opens MineTimeActivity, 3 opens
     * the time offer wall.
     */
    private static final int REQUEST_CODE_MTOPLOGIN = 1;

    private static final int REQUEST_CODE_MTOPLOGIN_MINE_TIME = 2;

    private static final int REQUEST_CODE_MTOPLOGIN_GET_TIME = 3;

    /**
     * The three task fields keep the last task of each kind, so onDestroy can cancel it and the
     * matching starter method can decide whether to build a new one.
     */
    private ConnectTask connectAsyncTask;

    private DisconnectTask disConnectAsyncTask;

    private CancelConnectTask cancelConnectAsyncTask;

    /**
     * Builds the handler, both receivers and the callback objects here, because onCreateView and
     * onResume register them and the adapter needs the container when it is created.
     */
    public NetworkListFragment() {

        handler = new NetworkListHandler(this);
        this.mConnectorHostContainer = new ConnectorHostContainerImpl(this);

        // Login actions (fail, success, logout) count only when this page started the login
        // (isLoginByUs). Verify, scan, force-logout and refresh actions are always handled.
        this.mLoginResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    TaoWifiSdkLog.d(TAG, "onReceive :" + action);
                    // The fail broadcast carries an error code and a message; onLoginFailed shows
                    // only the message.
                    if ("com.taobao.wifi.LOGIN_FAIL".equals(action)
                            && isLoginByUs) {
                        String errCode = intent
                                .getStringExtra("login_error_code_key");
                        String errMsg = intent
                                .getStringExtra("login_error_info_key");
                        onLoginFailed(errCode, errMsg);
                    } else if ("com.taobao.wifi.LOGIN_SUCCESS"
                            .equals(action) && isLoginByUs) {
                        intent.getStringExtra("login_user_nick");
                    } else if ("com.taobao.wifi.LOGOUT".equals(action)
                            && isLoginByUs) {
                        onLogoutReceived();
                    } else if ("com.taobao.wifi.VERIFY_FAILED"
                            .equals(action)) {
                        // A verify failure puts the current hotspot's row back to step1 and shows
                        // the message if it is not empty.
                        String errMsg = intent.getStringExtra("key_err_msg");
                        onVerifyFailed(errMsg);
                    } else if ("com.taobao.wifi.VERIFY_SUCCESS"
                            .equals(action)) {
                        onVerifySuccess();
                    } else if ("com.taobao.wifi.VERIFY_LOGOUT_SUCCESS"
                            .equals(action)) {
                        onVerifyLogoutSuccess();
                    } else if ("com.taobao.wifi.VERIFY_LOGOUT_FAILED"
                            .equals(action)) {
                        // Passes null because the logout-failed broadcast is read without any
                        // extras and the handler does nothing.
                        onVerifyLogoutFailed(null);
                    } else if ("com.taobao.wifi.WIFI_SCAN_COMPLETE"
                            .equals(action)) {
                        // A finished scan ends a pull-to-refresh that is still showing before the
                        // timeout message arrives. The list is then rebuilt whether a refresh was
                        // showing or not.
                        if (mListView.isRefreshing()) {
                            mListView.onRefreshComplete();
                            mAdapter.setRefreshComplete(true);
                        }
                        refreshWifi();
                    } else if ("com.taobao.wifi.ACTIVATE".equals(action)
                            || "com.taobao.wifi.ACTIVATE_NEED".equals(action)) {
                        // 激活相关广播在此不做处理
                    } else if ("com.taobao.wifi.LOGOUT_FORCE".equals(action)) {
                        // A forced logout disconnects the hotspot this app has connected, if there
                        // is one; when nothing is connected it has no effect.
                        if (WifiAssistApplication.getConnectedApSsid() != null) {
                            disConnectAsyncTask(WifiAssistApplication.getConnectedApSsid());
                        }
                    } else if ("com.taobao.wifi.ACTION_REFLASH_WIFI".equals(action)) {
                        restoreConnection();
                        refreshWifi();
                    }
                }
            }
        };
        // Any Wi-Fi state change reads the connect status in the background and then redraws the
        // list through ReLoginTask.
        this.mWifiStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                TaoWifiSdkLog.d(TAG,
                        "onReceive notification " + intent.getAction());
                reLogincTask();
            }
        };

        this.serviceConnection = new NetworkServiceConnection(this);

        wifiServiceCall = new WifiServiceCallImpl(this);
    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefresh() {
        // 重新扫描wifi
        mAdapter.setRefreshComplete(false);
        // Starts a fresh scan. The group data held by the app is cleared only when no connect is
        // running, so the adapter can rebuild from the new results without dropping the row that
        // is connecting.
        ScanScheduler.startScan();
        if (!mAdapter.isConnecting()) {
            WifiAssistApplication.setWifiGroupData(null);
        }
        // Ends the refresh state after at most 3000 if no scan-complete broadcast ends it first;
        // the handler checks isRefreshing, so finishing twice is avoided.
        handler.sendEmptyMessageDelayed(MESSAGE_REFLASH_COMPLETE,
                WAITING_DOWN_REFRESH_TIME);
    }

    @Override
    public boolean beforePull() {
        // Returns false while a connect is running, which the pull view uses to refuse a pull.
        return !mAdapter.isConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and not in the constructor because getActivity() returns null until the
        // fragment is attached.
        dMengManager = new OfferWallService(getActivity());
    }

    @Override
    public void onDestroy() {
        // Cancels each task that is still held, with interruption, and clears the field so later
        // starts build new tasks.
        super.onDestroy();

        if (reLogincTask != null) {
            reLogincTask.cancel(true);
            reLogincTask = null;
        }
        if (wifiStateTask != null) {
            wifiStateTask.cancel(true);
            wifiStateTask = null;
        }
        if (connectAsyncTask != null) {
            connectAsyncTask.cancel(true);
            connectAsyncTask = null;
        }
        if (disConnectAsyncTask != null) {
            disConnectAsyncTask.cancel(true);
            disConnectAsyncTask = null;
        }

        if (cancelConnectAsyncTask != null) {
            cancelConnectAsyncTask.cancel(true);
            cancelConnectAsyncTask = null;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_network_list,
                container, false);

        mContext = getActivity();

        // The adapter receives the host container so that row buttons can call connect,
        // cancelConnect, disconnect and the connected-row actions on this page.
        mAdapter = new ConnectorAdapter(mContext, this.mConnectorHostContainer);

        mNoSignalView = (NoSignalView) rootView
                .findViewById(R.id.no_signal_view);
        mNoWifiView = (NoWifiView) rootView.findViewById(R.id.no_wifi_view);

        ImageView leftIv = (ImageView) rootView
                .findViewById(R.id.title_bar_back);
        // The left title icon opens AppLogActivity only when AppLogUtils.showAppLogActivity() is
        // true; otherwise it is hidden.
        if (AppLogUtils.showAppLogActivity())
        {
            leftIv.setImageDrawable(getResources().getDrawable(R.drawable.tab_guang_nor));
            leftIv.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), AppLogActivity.class));
                }
            });
        } else {
            leftIv.setVisibility(View.GONE);
        }

        mImageView = (ImageView) rootView.findViewById(R.id.map_icon);
        // Tapping the map icon clears the group data and rebuilds the list, but only when no
        // connect is running.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null && !mAdapter.isConnecting()) {
                    WifiAssistApplication.setWifiGroupData(null);
                    refreshWifi();
                }
            }
        });

        mListView = (PullToRefreshView) rootView
                .findViewById(R.id.expand_list_view);
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(NetworkListFragment.this);

        // 设置监听事件 显示内容下来显示
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public
                    void
                    onItemClick(AdapterView<?> parent, final View view,
                            final int position, long id) {
                // A click counts only on an active row at position 1 or below while no animation
                // runs. Position 1 expands or collapses in place. A lower row swaps with the top
                // row, and only when no connect is running; during a connect it shows a toast
                // instead.
                if (null != mAdapter.getWifiGroup(position)) {
                    if (mAdapter.getWifiGroup(position).isActive() && position >= 1
                            && isAnimationEnd) {
                        if (!mAdapter.isConnecting() || position == 1) {
                            if (position == 1) {
                                doExpandAnimation(view);
                            } else {
                                // 判断第2项是否是展开的状态,通过isAutoConnect来决定动画的起始延时
                                View TestView = mListView.getChildAt(2)
                                        .findViewById(
                                                R.id.list_child_view);
                                boolean isAutoConnect = false;

                                // 判断是否展开的状态，是的话就先收起
                                if (TestView != null && TestView.getVisibility() == View.VISIBLE) {
                                    // 收起列表
                                    doExpandAnimation(mListView.getChildAt(2));
                                    isAutoConnect = true;
                                }
                                // 对应view的高度
                                int height = view.getHeight()
                                        * (position - 1)
                                        // 分割线的高度
                                        + ((mListView.getDividerHeight()) * (position - 1));
                                // 其他item动画的起始位置
                                int startOffset = isAutoConnect ? 250 : 0;

                                // The clicked row moves up by height and the top row moves down by
                                // height. fillAfter holds both at their end places until moveToTop
                                // reorders the data.
                                TranslateAnimation translateAnimation = new TranslateAnimation(
                                        0, 0, 0, height);
                                TranslateAnimation translateAnimation2 = new TranslateAnimation(
                                        0, 0, 0, -height);

                                translateAnimation.setDuration(250);
                                translateAnimation2.setDuration(250);

                                translateAnimation
                                        .setStartOffset(startOffset);
                                translateAnimation2
                                        .setStartOffset(startOffset);

                                translateAnimation.setFillAfter(true);
                                translateAnimation2.setFillAfter(true);
                                view.setAnimation(translateAnimation2);
                                mListView.getChildAt(2).setAnimation(
                                        translateAnimation);
                                // Only the top row's animation has a listener; when it ends,
                                // clicks are allowed again and the adapter moves the clicked
                                // position to the top.
                                translateAnimation
                                        .setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void
                                                    onAnimationStart(
                                                            Animation animation) {
                                                isAnimationEnd = false;
                                            }

                                            @Override
                                            public void
                                                    onAnimationRepeat(
                                                            Animation animation) {
                                            }

                                            @Override
                                            public void
                                                    onAnimationEnd(
                                                            Animation animation) {
                                                isAnimationEnd = true;
                                                mAdapter.moveToTop(position);
                                            }
                                        });
                            }
                        } else {
                            // During a connect, tapping another row only shows a toast:
                            // "connected, please disconnect" when a hotspot is connected, or
                            // "connecting, please cancel" when the group data being connected has
                            // a show SSID.
                            if (WifiAssistApplication.getConnectedApSsid() != null) {
                                UiHelper.showToast(getActivity(),
                                        WifiAssistApplication.getConnectedApSsid().getShowSsid()
                                                + "已连接" + "，"
                                                + getString(
                                                        R.string.please_disconneect)
                                );
                            } else if (WifiAssistApplication.getWifiGroupData() != null
                                    && WifiAssistApplication.getWifiGroupData()
                                            .getShowSsid() != null) {
                                UiHelper.showToast(getActivity(), "正在连接"
                                        + WifiAssistApplication.getWifiGroupData()
                                                .getShowSsid() + "，"
                                        + getString(
                                                R.string.please_cancelconneect)
                                );
                            }
                        }
                    }
                }
            }
        });
        // 注册登录、验证、扫描等相关广播
        LocalBroadcasts.registerReceiver(new String[] {
                "com.taobao.wifi.LOGIN_SUCCESS",
                "com.taobao.wifi.LOGIN_FAIL",
                "com.taobao.wifi.LOGOUT",
                "com.taobao.wifi.VERIFY_SUCCESS",
                "com.taobao.wifi.VERIFY_FAILED",
                "com.taobao.wifi.VERIFY_LOGOUT_SUCCESS",
                "com.taobao.wifi.VERIFY_LOGOUT_FAILED",
                "com.taobao.wifi.WIFI_SCAN_COMPLETE",
                "com.taobao.wifi.ACTIVATE",
                "com.taobao.wifi.ACTIVATE_NEED",
                "com.taobao.wifi.ACTIVATE_FAIL", 
                "com.taobao.wifi.LOGOUT_FORCE",
                "com.taobao.wifi.ACTION_REFLASH_WIFI"},
                mLoginResultReceiver);
        // The local receiver stays registered until onDestroyView unregisters it.
        return rootView;
    }

    /**
     * 尝试重新登录
     */
    private void reLogincTask() {
        // Builds a new ReLoginTask only when there is none or the last one has finished, then runs
        // it on the parallel executor.
        if (reLogincTask == null
                || AsyncTask.Status.FINISHED == reLogincTask.getStatus()) {
            reLogincTask = new ReLoginTask();
        }
        reLogincTask.executeParallel(new Void[0]);
    }

    /**
     * Uses the same rule as reLogincTask: a new WifiStateTask only when there is none or the last
     * one has finished.
     */
    private void wifiStateTask() {
        if (wifiStateTask == null
                || AsyncTask.Status.FINISHED == wifiStateTask.getStatus()) {
            wifiStateTask = new WifiStateTask();
        }
        wifiStateTask.executeParallel(new Void[0]);
    }

    @Override
    public void onResume() {

        TaoWifiSdkLog.d(TAG, "onresume");

        // Registered on the application context and paired with the unregister in onPause. The
        // status read, the scan and the network check then start in that order on each resume.
        WifiStateBroadcasts.appContextRegisterReceiver(
                new String[] { "android.net.wifi.WIFI_STATE_CHANGED" },
                mWifiStateReceiver);

        reLogincTask();

        ScanScheduler.startScan();
        wifiStateTask();
        super.onResume();
    }

    // 实现界面中的列表展开折叠的动画效果

    /**
     * 对应展开和收起的动画效果
     * 
     * @param view 列表项视图
     */
    private void doExpandAnimation(View view) {
        // Opens or closes a row's child panel depending on whether it is visible now. The inner
        // layout plays a close or expand animation, while ExpandAnimation changes the panel itself
        // over 250. Its listener clears isAnimationEnd while it runs and sets it again at the end.
        View animatedView = view.findViewById(R.id.list_child_view);
        if (null != animatedView) {
            View linearLayout = animatedView
                    .findViewById(R.id.layout_list_child_view);
            // 视图动画
            Animation animation;
            if (animatedView.getVisibility() == View.VISIBLE) {
                // 收起动画
                animation = AnimationUtils.loadAnimation(mContext,
                        R.anim.anim_network_list_close);
            } else {
                // 展开动画
                animation = AnimationUtils.loadAnimation(mContext,
                        R.anim.anim_network_list_expand);
            }
            linearLayout.startAnimation(animation);
            // 定义展开/收起的动画效果
            ExpandAnimation expandAnimation = new ExpandAnimation(animatedView);
            expandAnimation.setDuration(250);
            expandAnimation.setAnimationListener(new ExpandAnimationListener());
            // 开始动画
            animatedView.startAnimation(expandAnimation);
        }
    }

    /**
     * 刷新wifi列表的显示
     */
    private void refreshWifi() {
        // Does nothing while an animation runs, before the fragment is attached, or after
        // onDestroyView. Otherwise it hides all three views and shows one: the no-Wi-Fi view when
        // Wi-Fi is off, the list when the refreshed adapter has rows, and the no-signal view when
        // it has none.
        TaoWifiSdkLog.d(TAG, "refreshWifi");
        // 是否是可执行的状态
        if (isAnimationEnd && isAdded() && mNoWifiView != null) {
            // 先隐藏所有视图
            mNoWifiView.setVisibility(View.GONE);
            mNoSignalView.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            if (!NetWorkUtils.isWifiEnabled(mContext)) {// 没有开启WIFI的时候
                mNoWifiView.setVisibility(View.VISIBLE);
            } else {
                // 显示列表
                mAdapter.refreshData();
                // With Wi-Fi on, the no-Wi-Fi view is put back into its no-Wi-Fi mode, with the
                // open button hidden and waitingForWifi cleared, even though it stays hidden.
                mNoWifiView.findViewById(R.id.open_wifi).setVisibility(
                        View.GONE);
                mNoWifiView.findViewById(R.id.no_wifi).setVisibility(
                        View.VISIBLE);
                mNoWifiView.waitingForWifi = false;
                if (mAdapter.getCount() > 0) {
                    // 显示到listview中
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    // 显示无信号
                    mNoSignalView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forces the flag back to true, so pausing in the middle of an animation cannot leave
        // clicks and refreshWifi blocked.
        if (!this.isAnimationEnd) {
            this.isAnimationEnd = true;
        }
        // 注销wifi状态广播
        WifiStateBroadcasts.appContextUnregisterReciver(this.mWifiStateReceiver);
    }

    /**
     * 监听动画的开启和结束
     */
    class ExpandAnimationListener implements Animation.AnimationListener {

        /**
         * Used by doExpandAnimation; it keeps isAnimationEnd false for exactly the span of the
         * expand or collapse.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            isAnimationEnd = false;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            isAnimationEnd = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mListView is not cleared here; only the two empty-state views are, and refreshWifi tests
        // one of them for null.
        mNoSignalView = null;
        mNoWifiView = null;
        LocalBroadcasts.unregisterReciver(this.mLoginResultReceiver);
    }

    private void onLogoutReceived() {
        // Resets the row of the currently connected network to step1 after a logout; with no
        // connected SSID, no row changes.
        String ssidConnected = NetWorkUtils.getShowSsid(mContext);
        if (!StringUtils.isEmpty(ssidConnected)) {
            WifiGroupData connectWifi = new WifiGroupData(ssidConnected,
                    StepStateView.StepState.step1, 1, 0, null, null);
            mAdapter.updateConnectState(connectWifi);
        }
    }

    public void onLoginFailed(String errCode, String errMsg) {
        UiHelper.showToast(mContext, errMsg);
    }

    /**
     * 线路验证成功后更新界面状态
     */
    private void onVerifySuccess() {
        // Marks the current hotspot's row as step3. ConnectTask also calls this after a successful
        // connect, and it uses mCurrentApSsid, not the task's own ApSsid.
        if (mCurrentApSsid != null) {
            WifiGroupData connectWifi = new WifiGroupData(mCurrentApSsid.getShowSsid(), StepStateView.StepState.step3, 1, 0, null, null);
            mAdapter.updateConnectState(connectWifi);
        }
    }

    /**
     * 线路验证失败后提示错误信息并恢复初始状态
     * 
     * @param errMsg 错误信息
     */
    private void onVerifyFailed(String errMsg) {
        // 提示错误信息
        if (errMsg != null && errMsg.length() > 0) {
            UiHelper.showToast(mContext, errMsg);
        }
        if (mCurrentApSsid != null) {
            WifiGroupData connectWifi = new WifiGroupData(mCurrentApSsid.getShowSsid(), StepStateView.StepState.step1, 1, 0, null, null);
            mAdapter.updateConnectState(connectWifi);
        }
    }

    // 注销验证失败时不做处理
    private void onVerifyLogoutFailed(String errMsg) {
    }

    /**
     * 注销线路成功后直接更新Adapter
     */
    private void onVerifyLogoutSuccess() {
        // Puts the row of the hotspot last passed to disconnect back to step1.
        if (mCurrentApSsid != null) {
            WifiGroupData connectWifi = new WifiGroupData(
                    mCurrentApSsid.getShowSsid(), StepStateView.StepState.step1, 1, 0, null,
                    null);
            mAdapter.updateConnectState(connectWifi);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts, so a login that was cancelled or failed leaves the page as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MTOPLOGIN:
                    if (mCurrentApSsid != null) {

                        // Finds the first row whose show SSID equals the chosen hotspot's; if none
                        // matches it stays -1 and nothing is connected.
                        int ssidIndex = -1;

                        // 先找到位置信息
                        int count = mAdapter.getCount();
                        for (int i = 0; i < count; i++) {
                            WifiGroupData wifiGroupData = mAdapter.getWifiGroup(i);
                            if (mCurrentApSsid.getShowSsid().equals(
                                    wifiGroupData.getShowSsid())) {
                                ssidIndex = i;
                                break;
                            }
                        }

                        // 展开指定位置并连接
                        if (ssidIndex != -1
                                && mAdapter.getWifiGroup(ssidIndex).isActive()) {

                            if (ssidIndex > 1) {
                                mAdapter.moveToTop(ssidIndex);
                            }
                            mConnectorHostContainer.connect(mCurrentApSsid.getSsid());
                        }
                    }
                    break;
                case REQUEST_CODE_MTOPLOGIN_MINE_TIME:
                    // 登陆后点击查看余额，直接跳转
                    Intent intent = new Intent(getActivity(),
                            MineTimeActivity.class);
                    startActivity(intent);
                    break;
                case REQUEST_CODE_MTOPLOGIN_GET_TIME:
                    dMengManager.openTimeOfferWall();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shows the row as step4 with a disconnecting message before the background disconnect runs,
     * then sends LocalBroadcasts.notifyChanged when it is done.
     */
    class DisconnectTask extends ParallelAsyncTask {

        private ApSsid apSsid;

        @Override
        protected Object doInBackground(Object[] params) {
            return disconnectInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onDisconnectResult((MtopResult) result);
        }

        public DisconnectTask(ApSsid apSsid) {
            this.apSsid = apSsid;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            WifiGroupData connectWifi = new WifiGroupData(apSsid.getShowSsid(),
                    StepStateView.StepState.step4, 1, 0, "正在断开", null);
            mAdapter.updateConnectState(connectWifi);
        }

        protected MtopResult disconnectInBackground(Void... args) {
            return MtopResult.instence(CustomConnectManager.getInstance().disConnect());
        }

        protected void onDisconnectResult(MtopResult result) {
            super.onPostExecute(result);
            LocalBroadcasts.notifyChanged();
        }
    }

    /**
     * Builds a new DisconnectTask only when there is none or the last one has finished, and runs
     * it on the parallel executor.
     */
    final void disConnectAsyncTask(ApSsid apSsid) {
        if (disConnectAsyncTask == null
                || AsyncTask.Status.FINISHED == disConnectAsyncTask.getStatus()) {
            disConnectAsyncTask = new DisconnectTask(apSsid);
        }
        disConnectAsyncTask.executeParallel(new Void[0]);
    }

    /**
     * After the background cancel, the row goes back to step1 whatever the cancel returned.
     */
    class CancelConnectTask extends ParallelAsyncTask {

        private ApSsid apSsid;

        @Override
        protected Object doInBackground(Object[] params) {
            return cancelConnect((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onCancelResult((MtopResult) result);
        }

        public CancelConnectTask(ApSsid apSsid) {
            this.apSsid = apSsid;
        }

        protected MtopResult cancelConnect(Void... args) {
            return MtopResult.instence(CustomConnectManager.getInstance().cancelConnect());
        }

        protected void onCancelResult(MtopResult result) {
            super.onPostExecute(result);
            WifiGroupData connectWifi = new WifiGroupData(apSsid.getShowSsid(),
                    StepStateView.StepState.step1, 1, 0, null, null);
            mAdapter.updateConnectState(connectWifi);
        }
    }

    /**
     * Uses the same create-or-reuse rule as the other task starters.
     */
    final void cancelConnectAsyncTask(ApSsid apSsid) {
        if (cancelConnectAsyncTask == null
                || AsyncTask.Status.FINISHED == cancelConnectAsyncTask.getStatus()) {
            cancelConnectAsyncTask = new CancelConnectTask(apSsid);
        }
        cancelConnectAsyncTask.executeParallel(new Void[0]);
    }

    /**
     * Runs the connect off the UI thread and logs its start, device details and elapsed time. Each
     * callback step goes through publishProgress to onConnectProgress, and onConnectResult then
     * sets the row's final state.
     */
    class ConnectTask extends ParallelAsyncTask {

        private ApSsid apSsid;

        @Override
        protected Object doInBackground(Object[] params) {
            return connectInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onConnectResult((MtopResult) result);
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            onConnectProgress((ConnectProgress[]) values);
        }

        public ConnectTask(ApSsid apSsid) {
            this.apSsid = apSsid;
        }

        protected MtopResult connectInBackground(Void... args) {

            // The start time is taken here so the end log line can carry the elapsed time of the
            // whole connect.
            long start = System.currentTimeMillis();
            AppLogUtils.appendLog("***** start *****");

            String mobileModel = android.os.Build.MODEL + " " + "系统版本："
                    + android.os.Build.VERSION.RELEASE + " " + "应用版本："
                    + Constants.getVersionName();

            AppLogUtils.appendLog("点击链接 ssid：" + apSsid.getShowSsid() + "["
                    + apSsid.getSsid() + "] 手机型号：" + mobileModel + " ttid;"
                    + getString(R.string.ttid));

            // The callback is called from the background connect work. It forwards each step
            // through publishProgress so that onConnectProgress updates the adapter on the UI
            // thread.
            ConnectManager.CallBack onConnectPostListen = new ConnectManager.CallBack() {

                @Override
                public void call(BaseConnect.ConnectProcess process) {
                    ConnectProgress connectProgress = new ConnectProgress();
                    connectProgress.setExecuteState(process);
                    connectProgress.setResult(MtopResult.successResult(null));
                    ConnectTask.this.publishProgress(new ConnectProgress[] {connectProgress});
                }
            };

            // findWifiSsid returns null when the current scan list does not contain the SSID, and
            // that null is passed on to the connect call.
            MtopResult result = MtopResult.instence(CustomConnectManager.getInstance()
                    .connect(findWifiSsid(apSsid.getSsid()), onConnectPostListen));
            if (!result.isSuccess()) {
                AppLogUtils.appendLog("连接失败：" + result.getErrMsg());
            }
            AppLogUtils.appendLog("***** end *****", System.currentTimeMillis() - start);

            // The network check runs only after a successful connect.
            if (result.isSuccess()) {
                // 连接成功后检测网络
                ConnectManager.instance(getActivity()).checkConnnect(5000);
            }
            return result;
        }

        /**
         * Turns one progress value into the row's step2 state. The step number comes from the
         * connect process. A failed result sets the result type to 1 and uses its error message; a
         * successful result with String data uses that string as the message.
         */
        protected void onConnectProgress(ConnectProgress... values) {

            super.onProgressUpdate(values);
            // 整体结果：0 正常，1 失败
            int connectResultType = 0;
            // 当前执行到的步骤：0 初始状态，1~4 对应第一步到第四步
            int stepState = 0;

            BaseConnect.ConnectProcess connectState = values[0].getExecuteState();
            MtopResult result = values[0].getResult();

            String cancelMessage = null;
            if (!result.isSuccess()) {
                connectResultType = 1;
                cancelMessage = result.getErrMsg();
            } else if (result.getData() instanceof String) {
                cancelMessage = (String) result.getData();
            }

            // Steps: 1 joining the hotspot, 2 getting the address and checking the network, 3 the
            // portal or client login, 4 checking the network once connected.
            if (BaseConnect.ConnectProcess.WIFI_CONNECTING == connectState
                    || BaseConnect.ConnectProcess.MOBILE_CONNECTING == connectState) {
                stepState = 1;
            } else if (BaseConnect.ConnectProcess.IP_GETTING == connectState
                    || BaseConnect.ConnectProcess.NET_CHECKING == connectState) {
                stepState = 2;
            } else if (BaseConnect.ConnectProcess.CONNECTED_NET_CHECKING == connectState) {
                stepState = 4;
            } else {
                stepState = 3;
            }

            WifiGroupData connectWifi = new WifiGroupData(
                    apSsid.getShowSsid(), StepStateView.StepState.step2, stepState,
                    connectResultType, cancelMessage, result.getErrCode());
            mAdapter.updateConnectState(connectWifi);
        }

        protected void onConnectResult(MtopResult result) {

            super.onPostExecute(result);

            // On failure, an invalid session starts an automatic login and a toast error code
            // shows its message. A cancel code resets the row to step1; any other error keeps the
            // step1 row with the values held in WifiAssistApplication.
            if (result.isSuccess()) {
                onVerifySuccess();
            } else {

                if (result.isSessionInvalid()) {
                    new LoginManager().autoLogin(true);
                }

                if ("ERR_CODE_TOAST".equals(result.getErrCode())) {
                    UiHelper.showToast(mContext, result.getErrMsg());
                }

                if ("ERR_CODE_CANCEL".equals(result.getErrCode())) {
                    WifiGroupData connectWifi = new WifiGroupData(
                            apSsid.getShowSsid(), StepStateView.StepState.step1, 1, 0, null,
                            null);
                    mAdapter.updateConnectState(connectWifi);
                } else {

                    // These defaults (0, 1 and two nulls) are used only when the app holds no
                    // group data being connected.
                    int viewType = 0;
                    int resultType = 1;
                    String message = null;
                    String errCode = null;

                    WifiGroupData connectingWifi = WifiAssistApplication.getWifiGroupData();
                    if (connectingWifi != null) {
                        viewType = connectingWifi.getViewType();
                        resultType = connectingWifi.getType();
                        message = connectingWifi.getMsg();
                        errCode = connectingWifi.getErrCode();
                    }

                    WifiGroupData connectWifi = new WifiGroupData(
                            apSsid.getShowSsid(), StepStateView.StepState.step1, viewType, resultType, message, errCode);
                    mAdapter.updateConnectState(connectWifi);
                }
            }
        }
    }

    /**
     * Builds a new ConnectTask for the given hotspot only when there is none or the last one has
     * finished.
     */
    final void connectAsyncTask(ApSsid apSsid) {
        if (connectAsyncTask == null
                || AsyncTask.Status.FINISHED == connectAsyncTask.getStatus()) {
            connectAsyncTask = new ConnectTask(apSsid);
        }
        connectAsyncTask.executeParallel(new Void[0]);
    }

    /**
     * Reads in the background whether this app's connection is CONNECTED, then redraws the list;
     * the redraw runs whatever the Boolean is.
     */
    class ReLoginTask extends ParallelAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return reconnectInBackground((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onReconnectResult((Boolean) result);
        }

        protected Boolean reconnectInBackground(Void... args) {
            return restoreConnection();
        }

        protected void onReconnectResult(Boolean result) {
            super.onPostExecute(result);
            refreshWifi();
        }
    }

    private ReLoginTask reLogincTask;

    /**
     * Runs the connect manager's network check only when some network type is present; it returns
     * null and has no post step.
     */
    class WifiStateTask extends ParallelAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return checkNetwork((Void[]) params);
        }

        protected Void checkNetwork(Void... args) {
            if (NetWorkUtils.getNetworkType(mContext) != NetWorkUtils.Type.NO_Net) {
                ConnectManager.instance(mContext).checkConnnect(5000);
            }
            return null;
        }
    }

    private WifiStateTask wifiStateTask;

    /**
     * Carries one connect step and its result from the background callback through publishProgress
     * to onConnectProgress.
     */
    class ConnectProgress {

        private BaseConnect.ConnectProcess executeState;

        private MtopResult result;

        public BaseConnect.ConnectProcess getExecuteState() {
            return executeState;
        }

        public void setExecuteState(BaseConnect.ConnectProcess executeState) {
            this.executeState = executeState;
        }

        public MtopResult getResult() {
            return result;
        }

        public void setResult(MtopResult result) {
            this.result = result;
        }
    }

    /**
     * 是否已由本应用连上热点
     */
    private boolean restoreConnection() {
        // True only when the custom connect manager reports CONNECTED; it reads status and changes
        // nothing.
        return CustomConnectManager.getInstance().getConnectStatus() == ConnectManager.ConnectStatus.CONNECTED;
    }

    /**
     * 扫描结果中的该热点，未扫描到时为 null
     */
    private static WifiSsid findWifiSsid(String ssid) {
        // Matches the SSID exactly with equals; it returns null when the scan list cannot be built
        // or has no match.
        Result<List<WifiSsid>> result = WifiSsid.initWifiSsidList();
        if (result.isSuccess()) {
            for (WifiSsid wifiSsid : result.getData()) {
                if (wifiSsid.getSsid().equals(ssid)) {
                    return wifiSsid;
                }
            }
        }
        return null;
    }

    /**
     * 登录后再回到本页处理 requestCode 对应的操作
     */
    private void startLogin(int requestCode) {
        // Marks the login as this page's so the fail, success and logout broadcasts are handled,
        // then opens the login screen with the code that onActivityResult switches on.
        isLoginByUs = true;
        startActivityForResult(new Intent(getActivity(), MtopLoginActivity.class), requestCode);
    }

    /**
     * Ends the pull-to-refresh state that the scan-complete broadcast has not ended in time.
     */
    static class NetworkListHandler extends Handler {

        /**
         * A weak reference on the main looper, so the delayed timeout message does not keep a
         * destroyed fragment alive.
         */
        private final WeakReference<NetworkListFragment> fragmentRef;

        NetworkListHandler(NetworkListFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<NetworkListFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            NetworkListFragment fragment = fragmentRef.get();
            // mListView is null until onCreateView runs, so an early message is dropped.
            if (fragment == null || fragment.mListView == null) {
                return;
            }
            // Acts only if the list is still refreshing, so a scan-complete broadcast that came
            // first is not finished a second time.
            if (msg.what == fragment.MESSAGE_REFLASH_COMPLETE && fragment.mListView.isRefreshing()) {
                fragment.mListView.onRefreshComplete();
                fragment.mAdapter.setRefreshComplete(true);
                fragment.refreshWifi();
            }
        }
    }

    /**
     * What the hotspot rows ask of this page.
     */
    class ConnectorHostContainerImpl implements ConnectorHostContainer {

        /**
         * The argument is not stored; the methods use the enclosing fragment directly.
         */
        ConnectorHostContainerImpl(NetworkListFragment fragment) {
        }

        @Override
        public void connect(String ssid) {
            // An SSID that the connect manager does not know is ignored and mCurrentApSsid keeps
            // its old value.
            ApSsid apSsid = CustomConnectManager.getInstance().getApSsid(ssid);
            if (apSsid == null) {
                return;
            }
            mCurrentApSsid = apSsid;
            // Without a login it starts MtopLoginActivity first; onActivityResult then finds the
            // row again and calls connect once more.
            if (!LoginState.hasLogin()) {
                startLogin(REQUEST_CODE_MTOPLOGIN);
            } else {
                connectAsyncTask(apSsid);
            }
        }

        @Override
        public void cancelConnect(String ssid) {
            ApSsid apSsid = CustomConnectManager.getInstance().getApSsid(ssid);
            if (apSsid != null) {
                cancelConnectAsyncTask(apSsid);
            }
        }

        @Override
        public void disconnect(String ssid) {
            // Records the hotspot so that onVerifyLogoutSuccess can reset its row later.
            ApSsid apSsid = CustomConnectManager.getInstance().getApSsid(ssid);
            if (apSsid != null) {
                mCurrentApSsid = apSsid;
                disConnectAsyncTask(apSsid);
            }
        }

        @Override
        public void onConnectedTimeClick() {
            // When not logged in, the balance page opens only after a successful login, through
            // the second request code.
            if (!LoginState.hasLogin()) {
                startLogin(REQUEST_CODE_MTOPLOGIN_MINE_TIME);
            } else {
                startActivity(new Intent(getActivity(), MineTimeActivity.class));
            }
        }

        @Override
        public void onConnectedSpeedClick() {
            startActivity(new Intent(getActivity(), SpeedTestActivity.class));
        }

        @Override
        public void onConnectedDownloadClick() {
            new WebPageLauncher(getActivity()).toBoutiquePage();
        }
    }

    /**
     * Keeps the Wi-Fi service binder while the page is bound to it.
     */
    class NetworkServiceConnection implements ServiceConnection {

        NetworkServiceConnection(NetworkListFragment fragment) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Keeps the binder only when it is a WifiService; any other binder leaves the field
            // null.
            wifiService = service instanceof WifiService ? (WifiService) service : null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            wifiService = null;
        }
    }

    /**
     * The Wi-Fi service's callback into this page: a change refreshes the list.
     */
    class WifiServiceCallImpl implements WifiServiceCall {

        WifiServiceCallImpl(NetworkListFragment fragment) {
        }

        @Override
        public void onWifiChanged() {
            // Runs the same guarded refreshWifi, so a change that arrives during an animation or
            // after the view is gone is ignored.
            refreshWifi();
        }
    }

}
