/*
 * Builds the app's main screen: a ViewPager of fragments kept in step with a TabHost, so that
 * choosing a tab moves the pager and swiping selects the tab by the same index. On creation it
 * starts a StateHelper, registers a local broadcast receiver, launches an update check, and after
 * two seconds may open a give-time screen. Each onResume starts a BackgroundInitTask that runs the
 * data syncers, unless one is still running. The receiver reacts to amount updates, which can show
 * a one-time low-amount dialog, and to requests to switch to the network-list tab. Pressing back
 * twice exits the app through LocalBroadcasts.exit().
 */
package com.taobao.wifi.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.taobao.statistic.TBS;
import com.taobao.wifi.R;
import com.taobao.wifi.app.ApiEnvironment;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.business.sync.AccountDataSyncer;
import com.taobao.wifi.business.sync.LocalDataSyncer;
import com.taobao.wifi.business.service.StateHelper;
import com.taobao.wifi.ui.BaseFragmentActivity;
import com.taobao.wifi.ui.GiveTimeActivity;
import com.taobao.wifi.ui.main.fragment.DiscoveryFragment;
import com.taobao.wifi.ui.main.fragment.FragmentAppSet;
import com.taobao.wifi.ui.main.fragment.MineFragment;
import com.taobao.wifi.ui.main.fragment.NetworkListFragment;
import com.taobao.wifi.ui.model.UpdateCheckTask;
import com.taobao.wifi.ui.record.PackageListActivity;
import com.taobao.wifi.ui.view.DummyTabContentFactory;
import com.taobao.wifi.ui.view.TipDialog;
import com.taobao.wifi.utils.ConnectedApUtils;
import com.taobao.wifi.utils.common.DialogUtil;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.utils.ui.DoubleClick;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = MainFragmentActivity.class.getSimpleName();

    private TabHost tabHost;

    private Context context;

    /**
     * Tracks consecutive back presses for the press-twice-to-quit behaviour in onKeyDown.
     */
    private DoubleClick doubleClick = new DoubleClick();

    private ViewPager viewPager;

    private MainPageAdapter pageAdapter;

    private NetworkListFragment networkListFragment;

    private DiscoveryFragment discoveryFragment;

    private MineFragment mineFragment;

    private StateHelper stateHelper;

    /**
     * Moves the pager to the tab's index without a scroll animation, then logs that index both as
     * a string and together with this page's name.
     */
    private TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {

        @Override
        public void onTabChanged(String tabId) {
            int pos = tabHost.getCurrentTab();
            viewPager.setCurrentItem(pos, false);

            EventTracker.tbsTabhost(pos + "");
            EventTracker.tabClickedOnPage(getActivityNameForTBS(), pos);
        }
    };

    /**
     * Of the four registered actions, only the amount update and the go-to-network-list action do
     * anything. Any other action, or a null intent, returns without effect.
     */
    private BroadcastReceiver amountReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if ("com.taobao.wifi.UPDATE_AMOUNT".equals(action)) {
                int amount = intent.getIntExtra("key_amount", 0);
                showLowAmountAlert(amount);
            } else if ("com.taobao.wifi.GOTO_NETWORKLIST".equals(action)) {
                selectTabByTag(MainTabType.CONNECT.tabId);
            }
        }
    };

    /**
     * Cleared on the first qualifying amount update, so this activity instance shows the
     * low-amount alert at most once.
     */
    boolean lowAmountAlertPending = true;

    /**
     * Keeps the latest startup task so refreshStatus can avoid starting a second one while it
     * runs, and so onDestroy can cancel it.
     */
    private BackgroundInitTask initTask;

    /**
     * Fragment order must match the tab order in addTabs, because tabs and pages are linked only
     * by index. The fourth page is added only in app-log mode and has no tab of its own.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fList = new ArrayList<Fragment>();

        networkListFragment = new NetworkListFragment();
        discoveryFragment = new DiscoveryFragment();
        mineFragment = new MineFragment();
        
        fList.add(networkListFragment);
        fList.add(discoveryFragment);
        fList.add(mineFragment);

        if (AppLogUtils.showAppLogActivity()) {
            fList.add(new FragmentAppSet());
        }


        return fList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.appcenter_main);
        context = this;

        stateHelper = new StateHelper(this);
        stateHelper.start();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pageAdapter = new MainPageAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(pageAdapter);
        // With a limit of 3, the pager keeps up to three pages on each side alive, so all of these
        // fragments stay created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);

        tabHost = (TabHost) this.findViewById(R.id.tabhost);

        tabHost.setup();


        tabHost.setOnTabChangedListener(tabChangeListener);
        addTabs();
        // The receiver stays registered until onDestroy unregisters it.
        LocalBroadcasts.registerReceiver(new String[] {
            "com.taobao.wifi.LOGIN_SUCCESS",
            "com.taobao.wifi.LOGOUT", "com.taobao.wifi.UPDATE_AMOUNT",
            "com.taobao.wifi.GOTO_NETWORKLIST"
        }, amountReceiver);
        requestData();
        // Cleared here and again in onNewIntent, so later code sees that the app is no longer on
        // its first launch.
        WifiAssistApplication.firstLaunch = false;

        // Runs two seconds after creation, on the UI thread through the pager's handler.
        viewPager.postDelayed(new Runnable() {

            @Override
            public void run() {
                checkGiveTime();
            }
        }, 2000);
    }

    private void requestData() {
        UpdateCheckTask request =
                new UpdateCheckTask(this, true);
        // The update check is started with an empty argument array.
        request.executeParallel(new String[0]);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        WifiAssistApplication.firstLaunch = false;
        super.onNewIntent(intent);
    }

    private void addTabs() {
        addTab(MainTabType.CONNECT);
        addTab(MainTabType.DISCOVERY);
        addTab(MainTabType.MINE);
    }

    private void addTab(MainTabType mainTabType) {
        // These defaults also apply to any tab type not matched below.
        int titleResId = R.string.title_connect;
        int imgResId = R.drawable.selector_tab_connect;
        if (MainTabType.CONNECT == mainTabType) {
            titleResId = R.string.title_connect;
            imgResId = R.drawable.selector_tab_connect;
        } else if (MainTabType.DISCOVERY == mainTabType) {
            titleResId = R.string.title_discovery;
            imgResId = R.drawable.selector_tab_discovery;
        } else if (MainTabType.MINE == mainTabType) {
            titleResId = R.string.title_mine;
            imgResId = R.drawable.selector_tab_mine;
        }

        // 为每一个Tab按钮设置图标、文字和内容
        View tabIndicator = getLayoutInflater().inflate(R.layout.tab_btn, null);

        // 设置文字
        TextView titleTv = (TextView) tabIndicator.findViewById(R.id.tab_text);
        titleTv.setText(titleResId);

        // 设置图片
        ImageView imageView = (ImageView) tabIndicator.findViewById(R.id.tab_image);
        imageView.setImageResource(imgResId);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(mainTabType.tabId);

        // 设置Tab按钮的图标和文字
        tabSpec.setIndicator(tabIndicator);

        // 设置Tab内容
        tabSpec.setContent(new DummyTabContentFactory(getBaseContext()));
        tabHost.addTab(tabSpec);
    }

    @Override
    protected void onResume() {
        refreshStatus();
        super.onResume();
    }

    private void refreshStatus() {
        // A new task starts only when none exists or the previous one has finished. A resume
        // during a running sync therefore does not stack a second task.
        if (initTask == null || AsyncTask.Status.FINISHED == initTask.getStatus()) {
            initTask = new BackgroundInitTask();
            // The task is executed, so the syncs run on a background thread.
            initTask.execute(new Void[0]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcasts.unregisterReciver(amountReceiver);
        TBS.uninit();

        if (initTask != null) {
            // Cancelling with true allows the running background thread to be interrupted.
            // Clearing the field drops the reference to the task.
            initTask.cancel(true);
            initTask = null;
        }

        if (stateHelper != null) {
            stateHelper.stop();
            stateHelper = null;
        }
    }

    private void selectTabByTag(String mCurrentTabId) {
        tabHost.setCurrentTabByTag(mCurrentTabId);
    }

    public void selectTab(int index) {
        tabHost.setCurrentTab(index);
    }

    private void showLowAmountAlert(int leftTime) {
        // The combined test passes only for amounts of zero or below: 10 is ignored and 0 passes.
        // The flag is cleared before the SSID check, so even if no dialog results, no later update
        // can show one.
        if (leftTime < 15 && leftTime <= 0 && lowAmountAlertPending) {
            lowAmountAlertPending = false;

            String message = getString(R.string.time_not_enough);
            String showSsid = null;
            ApSsid connectedApSsid = null;

            ApSsid ap = ConnectedApUtils.taoWifiConnectedApSsid();
            if (ap != null) {
                showSsid = ap.getShowSsid();
            }

            connectedApSsid = WifiAssistApplication.getConnectedApSsid();

            // The dialog appears only when the access point from ConnectedApUtils has a non-empty
            // show SSID equal to that of the application's connected access point.
            if (!TextUtils.isEmpty(showSsid) && connectedApSsid != null
                    && showSsid.equals(connectedApSsid.getShowSsid())) {
                TipDialog dialog =
                        new TipDialog(context,
                                null, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The dialog's action opens PackageListActivity.
                                        context.startActivity(new Intent(v.getContext(),
                                                PackageListActivity.class));
                                    }
                                }, message);
                DialogUtil.showDialog(context, dialog);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Mirrors a swipe onto the tab at the same index, completing the two-way link with
     * tabChangeListener.
     */
    @Override
    public void onPageSelected(int position) {
        tabHost.setCurrentTab(position);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            DoubleClick.ClickResult result = doubleClick.clicked();
            // The first back press only shows a toast and consumes the key.
            if (result == DoubleClick.ClickResult.FIRST_CLICKED) {
                UiHelper.showToast(MainFragmentActivity.this,
                        getString(R.string.press_one_more_time_to_quit));
                return true;
            } else if (result == DoubleClick.ClickResult.SECOND_CLICKED) {
                // On the second press, the screen finishes and LocalBroadcasts.exit() is sent. The
                // key then also falls through to the default handling below, as does any other
                // DoubleClick result.
                finish();
                LocalBroadcasts.exit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    boolean gateOpen = true;

    /**
     * Runs the startup syncs off the main thread each time refreshStatus starts it.
     */
    class BackgroundInitTask extends ParallelAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because refreshStatus executes the task with a Void array.
            return runStartupTasks((Void[]) params);
        }

        protected Void runStartupTasks(Void... params) {
            // Local data is synced, and the update-center call is made, only for a logged-in user.
            if (LoginState.hasLogin()) {
                LocalDataSyncer localDataSyncer = new LocalDataSyncer(
                        WifiAssistApplication.mContext);
                localDataSyncer.sync();

                try {
                    // Any exception from this call is swallowed, so it cannot stop the account
                    // sync that follows.
                    com.taobao.updatecenter.a.a_2.a().a(ApiEnvironment.GetEnv().value());
                } catch (Exception e) {}
            }

            // The account sync runs whether or not the user is logged in.
            AccountDataSyncer syncer = new AccountDataSyncer(WifiAssistApplication.mContext);
            syncer.sync();

            return null;
        }
    }

    /**
     * Acts only for a logged-in user whose give-minutes toast preference is set. GiveTimeActivity
     * opens when the stored give-minutes value differs from StringUtils.getCurrentTime().
     * setKeyGiveMinutes is then called for the user whether or not the screen was opened.
     */
    private void checkGiveTime() {
        String userId = LoginState.getUserId();
        if (LoginState.hasLogin() && UserPrefs.getKeyGiveMinutesToast(userId)) {
            if (!StringUtils.getCurrentTime().equals(UserPrefs.getKeyGiveMinutes(userId))) {
                startActivity(new Intent(this, GiveTimeActivity.class));
            }

            UserPrefs.setKeyGiveMinutes(userId);
        }
    }
}
