/*
 * Shows the discovery screen: four entry views lead to offer walls or earning pages, and a banner
 * carousel at the top is loaded by a remote call. Clicks go through onClick to handlers that log
 * the click with EventTracker and then open a page, or start an automatic login when no user is
 * logged in. The first onResume with no banners runs a background BannerTask, whose result goes to
 * initBanner; that fills bannerList and builds the indicator dots and the adapter. Later onResume
 * and onPause calls only start and stop auto-scrolling, and onDestroy cancels any pending fetch.
 */
package com.taobao.wifi.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.banner.MtopAlicomTaowifiBannerResponseBanner;
import com.taobao.wifi.business.mtop.banner.MtopAlicomTaowifiBannerResponseData;
import com.taobao.wifi.business.message.SystemService;
import com.taobao.wifi.business.service.OfferWallService;
import com.taobao.wifi.business.service.OfferWallService2;
import com.taobao.wifi.business.service.WebPageLauncher;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.MapActivity;
import com.taobao.wifi.ui.SpeedTestActivity;
import com.taobao.wifi.utils.common.ScreenUtil;
import com.taobao.wifi.utils.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 发现页面
 * </p>
 */
public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Helper services built in onCreate from the host activity; onCreate runs before any view or
     * click exists, so they are set whenever the handlers or BannerTask use them.
     */
    private SystemService mSysUseManager;
    private OfferWallService dMengManager;
    private WebPageLauncher commonManager;
    private OfferWallService2 wapsManager;
    /**
     * Index of the indicator dot that is enabled now; onPageSelected disables it before enabling
     * the next one, and it starts at 0 to match the first banner.
     */
    private int preEnablePositon = 0;

    private BannerTask bannerTask;
    /**
     * Null until a fetch succeeds with at least one banner; onResume and onPause read null as "no
     * carousel built yet".
     */
    private List<MtopAlicomTaowifiBannerResponseBanner> bannerList;
    private ImagePagerAdapter adapter;

    private AutoScrollViewPager viewPager;
    private LinearLayout pointLinearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dMengManager = new OfferWallService(getActivity());
        commonManager = new WebPageLauncher(getActivity());
        wapsManager = new OfferWallService2(getActivity());
        mSysUseManager = new SystemService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        ButterKnife.bind(this, view);
        TextView titleTextView = (TextView) view.findViewById(R.id.title_bar_text);
        titleTextView.setText(R.string.title_discovery);
        view.findViewById(R.id.to_get_flow).setOnClickListener(this);
        view.findViewById(R.id.to_get_flow_2).setOnClickListener(this);
        view.findViewById(R.id.to_get_time).setOnClickListener(this);
        view.findViewById(R.id.to_gain_integrate).setOnClickListener(this);
        viewPager = (AutoScrollViewPager) view.findViewById(R.id.viewpager);
        ViewGroup.LayoutParams vpLayoutParams = viewPager.getLayoutParams();
        // Keeps the banner's 640:268 ratio against the screen width, e.g. a 1080-pixel-wide screen
        // gives 1080 / 640 * 268 = 452.25, cut to 452.
        vpLayoutParams.height = (int) (ScreenUtil.getScreenWidth() / 640.0f * 268);
        vpLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        viewPager.setLayoutParams(vpLayoutParams);
        pointLinearLayout = (LinearLayout) view.findViewById(R.id.ll_point_group);
        return view;
    }

    @OnClick(R.id.title_bar_back)
    public void onClickBack() {
        // Prefers the activity's normal back handling; if that throws, the activity is closed
        // directly.
        try {
            getActivity().onBackPressed();
        } catch (Exception ignore) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.to_get_flow:
            toGetFlowPage();
            break;
        case R.id.to_get_flow_2:
            toWaps();
            break;
        case R.id.to_get_time:
            toGetTimePage();
            break;
        case R.id.to_gain_integrate:
            toGainIntegrate();
            break;
        default:
            break;
        }
    }

    /**
     * <p>
     * 跳转到地图界面
     * </p>
     */
    private void toMapPage() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "map");
        Intent intent = new Intent(getActivity(), MapActivity.class);
        startActivity(intent);
    }

    /**
     * <p>
     * 跳转测速界面
     * </p>
     */
    private void toSpeedPage() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "speedtest");
        Intent intent = new Intent(getActivity(), SpeedTestActivity.class);
        startActivity(intent);
    }

    /**
     * <p>
     * 跳转获得流量界面
     * </p>
     */
    private void toGetFlowPage() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "getflow");
        // With no logged-in user this click only starts an automatic login and does not open the
        // wall.
        if (!LoginState.hasLogin()) {
            LoginManager loginManager = new LoginManager();
            loginManager.autoLogin(true);
        } else {
            dMengManager.openFlowOfferWall();
        }
    }

    /**
     * <p>
     * 跳转获得时间页面
     * </p>
     */
    private void toGetTimePage() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "gettime");
        if (!LoginState.hasLogin()) {
            LoginManager loginManager = new LoginManager();
            loginManager.autoLogin(true);
        } else {
            dMengManager.openTimeOfferWall();
        }
    }

    /**
     * <p>
     * 跳转到精选页面
     * </p>
     */
    private void toBoutiquePage() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "boutique");
        commonManager.toBoutiquePage();
    }

    /**
     * <p>
     * 跳转到赚取积分页面
     * </p>
     */
    private void toGainIntegrate() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "gainIntegrate");
        commonManager.toGainIntegrate();
    }

    private void toWaps() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "getflow2");
        wapsManager.showOffers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result opens a wall: code 1 opens the flow wall and code 2 the time
        // wall, while other codes or a non-OK result reach only the superclass.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case REQUEST_CODE_MTOPLOGIN_GET_FLOW:
                dMengManager.openFlowOfferWall();
                break;
            case REQUEST_CODE_MTOPLOGIN_GET_TIME:
                dMengManager.openTimeOfferWall();
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 已有图片则恢复自动滚动, 否则加载图片
        if (null != bannerList) {
            // A missing adapter means the view was rebuilt after the banners had loaded, so the
            // carousel is set up again from the kept list.
            if (null == viewPager.getAdapter()) {
                initBanner(bannerList);
            }
            viewPager.startAutoScroll();
        } else {
            // An AsyncTask can run only once, so a new task is made when none exists or the last
            // one has finished.
            if (null == bannerTask || AsyncTask.Status.FINISHED == bannerTask.getStatus()) {
                bannerTask = new BannerTask();
            }
            bannerTask.executeParallel(new Void[0]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bannerTask) {
            // cancel(true) may interrupt the running fetch, and a cancelled task does not get
            // onPostExecute, so initBanner does not run after the fragment is destroyed.
            bannerTask.cancel(true);
            bannerTask = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll has only been started once initBanner has run, which is also when bannerList
        // becomes non-null.
        if (null != bannerList) {
            viewPager.stopAutoScroll();
        }
    }

    /**
     * Request codes matched in onActivityResult to pick which offer wall to open when a result
     * comes back.
     */
    public static final int REQUEST_CODE_MTOPLOGIN_GET_FLOW = 1;

    public static final int REQUEST_CODE_MTOPLOGIN_GET_TIME = 2;

    /**
     * <p>
     * 初始化图片
     * </p>
     */
    private void initBanner(List<MtopAlicomTaowifiBannerResponseBanner> list) {
        // Copies the list so the kept banners do not depend on the response object and stay usable
        // across resumes.
        bannerList = new ArrayList<MtopAlicomTaowifiBannerResponseBanner>(list);
        // One 5dp indicator dot per banner with a 5dp left gap, all disabled here; onPageSelected
        // enables the current one, or the single-banner branch below enables the only one.
        for (MtopAlicomTaowifiBannerResponseBanner banner : bannerList) {
            View pointView = new View(getActivity());
            pointView.setBackgroundResource(R.drawable.point_background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiHelper.dip2px(getActivity(), 5), UiHelper.dip2px(getActivity(), 5));
            params.leftMargin = UiHelper.dip2px(getActivity(), 5);
            pointView.setEnabled(false);
            pointView.setLayoutParams(params);
            pointLinearLayout.addView(pointView);
        }

        adapter = new ImagePagerAdapter(getActivity(), bannerList);
        // With one banner there is nothing to loop, so the adapter shows a single page, and its
        // only dot is enabled here because no page change will enable it.
        if (bannerList.size() == 1) {
            adapter.setInfiniteLoop(false);
            pointLinearLayout.getChildAt(0).setEnabled(true);
        } else {
            adapter.setInfiniteLoop(true);
        }
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new BannerPageChangeListener());
        // Pages advance every 2000 ms, and one page on each side of the current one is kept built.
        viewPager.setInterval(2000);
        viewPager.startAutoScroll();
        viewPager.setOffscreenPageLimit(1);
        // A looping carousel starts at size * 10 so the user can also swipe backward; e.g. 3
        // banners start at item 30, and 30 % 3 = 0 is the first banner.
        if (bannerList.size() != 1) {
            viewPager.setCurrentItem(bannerList.size() * 10, false);
        }
    }

    class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the adapter's looping position to a banner index, e.g. position 31 with 3
            // banners gives dot 1.
            int newPositon = position % bannerList.size();
            pointLinearLayout.getChildAt(preEnablePositon).setEnabled(false);
            pointLinearLayout.getChildAt(newPositon).setEnabled(true);
            preEnablePositon = newPositon;
        }
    }

    class BannerTask extends ParallelAsyncTask {

        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object[] objects) {
            // The background step only fetches; all view work waits for onPostExecute on the main
            // thread.
            return fetchBanners((Void[]) objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            applyBannerResult((MtopResult) result);
        }

        protected MtopResult fetchBanners(Void... objects) {
            MtopResult result = null;
            try {
                // Any failure of the remote call is swallowed and returns null, which
                // applyBannerResult treats like an empty response.
                result = mSysUseManager.getBanners();
            } catch (Exception ignore) {
            }
            return result;
        }

        protected void applyBannerResult(MtopResult result) {
            super.onPostExecute(result);
            // The carousel is built only for a successful result whose data holds a non-empty
            // banner list; otherwise bannerList stays null and the next onResume starts a new
            // fetch.
            if (result != null && result.isSuccess() && result.getData() != null) {
                MtopAlicomTaowifiBannerResponseData data = (MtopAlicomTaowifiBannerResponseData) result.getData();
                if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                    initBanner(data.getResult());
                }
            }
        }

    }
}
