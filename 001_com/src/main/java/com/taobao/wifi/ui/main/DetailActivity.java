/*
 * Shows one app's detail screen: it reads the AppItem passed in the intent, builds a header view,
 * a download button and a two-page pager with matching tabs, then asks AppDetailBusiness for the
 * app's detail. The business calls back onSuccess or onError, and each of these only posts message
 * 0 or 1 to DetailHandler. The handler hides the loading view and, for message 0, binds the parsed
 * AppDetail into the header and the detail page. Tab taps and page swipes are kept in step through
 * two small listeners, and a header height change sizes the pager again. appItem must be loaded
 * before any view is set up, because the button, the remark page and the request all read it.
 */
package com.taobao.wifi.ui.main;

import java.lang.ref.WeakReference;
import android.os.Message;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.taoapp.api.AppDetail;
import com.taobao.taoapp.api.Res_GetAppDetail;
import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.business.appcenter.BaseTaoappBusiness;
import com.taobao.wifi.business.appcenter.detail.AppDetailBusiness;
import com.taobao.wifi.business.appcenter.network.PacketParser;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.main.adapter.DetailPagerAdapter;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.model.AppDetailParams;
import com.taobao.wifi.ui.view.appcenter.AppDetailDownloadStatusButton;
import com.taobao.wifi.ui.view.appcenter.AppDetailPageView;
import com.taobao.wifi.ui.view.appcenter.DataLoadingView;
import com.taobao.wifi.ui.view.appcenter.DetailUserRemarkTabView;
import com.taobao.wifi.ui.view.appcenter.SimpleContentView;
import com.taobao.wifi.ui.view.appcenter.TabNavigationView;
import com.taobao.wifi.ui.view.custom.CustomScrollView;
import com.taobao.wifi.ui.view.custom.CustomViewPager;
import com.taobao.wifi.ui.view.custom.SenseHeightChangeView;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends TwBaseActivity implements BaseTaoappBusiness.BaseTaoappListener {

    CustomViewPager viewPager;
    CustomScrollView scrollView;
    DataLoadingView loadingView;

    TabNavigationView tabNavigationBar;

    private AppDetailDownloadStatusButton downloadStatusButton;
    private RelativeLayout remarkBar;

    /**
     * Registered on the header view in initSimpleContentView, before viewPager exists; the
     * listener's null check covers that gap.
     */
    SenseHeightChangeView.HeightChangeListener heightChangeListener = new DetailHeightChangeListener(this);

    private SimpleContentView simpleContentView;

    private DetailPagerAdapter pagerAdapter;
    private List<View> pages;

    private TabNavigationView.OnTabSelectListener tabSelectListener = new TabSelectListener(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new DetailPageChangeListener(this);

    private AppDetailPageView detailPage;

    private DetailUserRemarkTabView userRemarkView;

    /**
     * Set from the intent extra "AppItem"; the download button, the remark page and the detail
     * request all read it.
     */
    private AppItem appItem;

    // 消息回调
    private Handler handler = new DetailHandler(this);

    
    private AppDetailBusiness appDetailBusiness;

    private AppDetailParams appDetailParams;

    /**
     * Written by onSuccess on the callback thread and read by DetailHandler when message 0 runs;
     * it stays null until a success arrives.
     */
    Res_GetAppDetail appDetailResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_detail_layout);
        
        ((TextView) findViewById(R.id.title_bar_text)).setText("逛逛");
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DetailActivity.this.finish();
            }
        });
        
        scrollView = (CustomScrollView) findViewById(R.id.app_detail_custom_scroll_view);
        loadingView = (DataLoadingView) findViewById(R.id.app_detail_dataloading_view);
        // The loading view stays up until DetailHandler hides it, on success or failure alike.
        loadingView.show();
        
        
        // Must come first, because initDownloadButton, createPages and requestAppDetail all use
        // appItem.
        loadAppItemFromIntent();

        initSimpleContentView();
        initDownloadButton();
        initRemarkBar();
        initTabBar();
        // Runs after scrollView and the tab bar exist, since the pager hands its listener to
        // scrollView and the remark page takes scrollView as its scroll listener.
        initViewPager();

        // Comes last, so the header, detail page and remark page that the reply is bound into
        // already exist.
        requestAppDetail();
    }

    /**
     * 根据APPID 以及APKID 请求APP详情
     */
    protected void requestAppDetail() {
    	// A new business object and new params are made on each call, and the activity registers
    	// as listener before loading so the reply reaches onSuccess or onError.
    	appDetailBusiness = new AppDetailBusiness();
        appDetailParams = new AppDetailParams();
        appDetailParams.appId = appItem.getAppId();
        appDetailParams.packageName = appItem.getPackageName();
        appDetailParams.apkId = appItem.getApkId();
        // 设置回调
        appDetailBusiness.setListener(this);
        // 获取详情
        appDetailBusiness.loadDetail(appDetailParams.appId, appDetailParams.apkId, 8);
        
        if(appItem!=null)
        	EventTracker.tbsDetailActivity(appItem.getAppName(), appItem.getPackageName(), appItem.getApkId(),appItem.getAppId());
	}

    public void loadAppItemFromIntent() {
        appItem = (AppItem) this.getIntent().getSerializableExtra("AppItem");
    }

    private void initSimpleContentView() {
        simpleContentView = (SimpleContentView) findViewById(R.id.app_detail_simple_content_view);
        simpleContentView.init();
        simpleContentView.setHeightChangeListener(heightChangeListener);
    }

    private void initDownloadButton() {

        downloadStatusButton = (AppDetailDownloadStatusButton) findViewById(R.id.detail_download_bar);
        
        TextView tvDownloadStatusButton = (TextView) downloadStatusButton.findViewById(R.id.tv_download_status_button);
        
        // The button is bound to the item up front, and each click hands the same item back to it
        // to decide what to do.
        downloadStatusButton.bindItem(appItem);
        downloadStatusButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				downloadStatusButton.handleClick(appItem);
			}
		});
    }

    private void initRemarkBar() {
        remarkBar = (RelativeLayout) findViewById(R.id.detail_remark_bar);
        // The remark bar is hidden from the start, and nothing in this activity shows it again.
        remarkBar.setVisibility(View.GONE);
    }

    public void initTabBar() {

        tabNavigationBar = (TabNavigationView) findViewById(R.id.tab_navigation_bar);
        // Tab 0 is the detail tab and tab 1 the user remark tab, in the same order createPages
        // adds the pages, so a tab index is also a page index.
        String[] tabs = new String[] { getResources().getString(R.string.app_detail_tab_detail),
                getResources().getString(R.string.app_detail_tab_user_remark) };
        tabNavigationBar.setOnTabSelectListener(tabSelectListener);
        tabNavigationBar.setTabs(tabs).setCurrentTab(0);
    }

    private void initViewPager() {

        viewPager = (CustomViewPager) findViewById(R.id.app_detail_view_pager);
        
        scrollView.setPagerListener(viewPager.getPagerListener());
        
        viewPager.setOnPageChangeListener(pageChangeListener);
        pages = createPages();
        // The pager is sized before the adapter is set, so the pages are laid out at the computed
        // height.
        adjustViewPagerHeight();
        pagerAdapter = new DetailPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
    }

    public List<View> createPages() {
        List<View> pages = new ArrayList<View>();
        // detailPage and userRemarkView are kept in fields because showAppDetail binds into them
        // later.
        detailPage = new AppDetailPageView(this);
        userRemarkView = new DetailUserRemarkTabView(this, appItem);
        userRemarkView.setScrollListener(scrollView);
        pages.add(detailPage);
        pages.add(userRemarkView);
        return pages;
    }

    public void adjustViewPagerHeight() {
        // Pager height is screen height minus the top tab height and the status bar, e.g. 1920 -
        // 144 - 72 = 1704 pixels; the width fills the parent.
        int height = Constants.getScreenHeight() - getResources().getDimensionPixelSize(R.dimen.top_tab_height) - Constants.getStatusBarHeight();
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        viewPager.setLayoutParams(layoutParams);
    }

    private void showAppDetail(AppDetail appDetail) {
        simpleContentView.bindDetail(appDetail);
        detailPage.bindDetail(appDetail);
        // The remark page is reset when a detail arrives rather than bound to it.
        userRemarkView.reset();
    }

	@Override
	public void onSuccess(ApiResponsePacket response) {

		// Only the first result in the packet is parsed, as a Res_GetAppDetail.
		appDetailResponse = PacketParser.parse(Res_GetAppDetail.class, response.getApiResultsList().get(0));

        // The handler gets message 0 when a detail is present and message 1 otherwise. It was created along with the
        // activity, so its message runs on the thread that built the activity, not the callback
        // thread. The response is logged either way.
        if (appDetailResponse != null && appDetailResponse.getAppDetail() != null) {
        	handler.sendEmptyMessage(0);
        } else {
        	handler.sendEmptyMessage(1);
        }
        
        TaoWifiSdkLog.d("ApiResponsePacket", "response :" + appDetailResponse);
		
	}

	@Override
	public void onError(int errorCode) {
		// A failure takes the same path as an empty reply: the loading view is hidden and nothing
		// is bound.
		handler.sendEmptyMessage(1);
		
	}


    /**
     * Shows the detail once it has come (message 0), or hides the loading view when none came
     * (message 1), on the thread that built the activity.
     */
    static class DetailHandler extends Handler {

        /**
         * Held weakly so a pending message does not keep a closed activity in memory; get() then
         * returns null and the message is dropped.
         */
        private final WeakReference<DetailActivity> activityRef;

        DetailHandler(DetailActivity activity) {
            activityRef = new WeakReference<DetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DetailActivity activity = activityRef.get();
            // A message that arrives after the activity is gone or finishing does nothing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.loadingView.hide();
            // Message 1, or message 0 without a stored response, ends here with only the loading
            // view hidden.
            if (msg.what != 0 || activity.appDetailResponse == null) {
                return;
            }
            activity.showAppDetail(activity.appDetailResponse.getAppDetail());
        }
    }

    /**
     * The header's height changed: the pager is sized again.
     */
    static class DetailHeightChangeListener implements SenseHeightChangeView.HeightChangeListener {

        private final DetailActivity activity;

        DetailHeightChangeListener(DetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onHeightChanged(int height) {
            // The header can report a height before initViewPager has run, while viewPager is
            // still null.
            if (activity.viewPager != null) {
                activity.adjustViewPagerHeight();
            }
        }
    }

    /**
     * A tab tapped shows its page.
     */
    static class TabSelectListener implements TabNavigationView.OnTabSelectListener {

        private final DetailActivity activity;

        TabSelectListener(DetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTabSelected(View view, int position) {
            // The tab position maps straight to a page index, as both are built in the same order.
            activity.viewPager.setCurrentItem(position);
        }
    }

    /**
     * A page swiped to marks its tab.
     */
    static class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

        private final DetailActivity activity;

        DetailPageChangeListener(DetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swiping to a page moves the tab highlight, the reverse of TabSelectListener.
            activity.tabNavigationBar.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
