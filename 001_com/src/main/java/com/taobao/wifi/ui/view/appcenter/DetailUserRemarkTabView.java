/*
 * Shows user comments for one app in an InnerListView, loaded page by page through AppCommentList
 * into a CommentAdapter. setup builds the list with spacer header and footer views, shows the
 * loading panel and starts the first load. The load listener then hides the panel and pushes all
 * loaded items to the adapter. onScroll asks for the next page when the last row comes into view,
 * and tells the ScrollCallback from setScrollListener when the list reaches or leaves its top.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.list.AppCommentList;
import com.taobao.wifi.ui.main.list.CommentList;
import com.taobao.wifi.ui.view.custom.CustomViewPager;
import com.taobao.wifi.ui.view.custom.InnerListView;
import com.taobao.wifi.ui.view.custom.ScrollCallback;
import com.taobao.wifi.ui.view.custom.ScrollTarget;
import com.taobao.wifi.ui.view.custom.ScrollableTab;

public class DetailUserRemarkTabView extends LinearLayout implements AbsListView.OnScrollListener, ScrollableTab {

    public InnerListView listView;

    public CommentAdapter adapter;
    public DataLoadingView loadingView;
    public ScrollCallback mCallback;
    public View headerSpace;
    public View footerSpace;

    public CommentList commentList;

    public AppListController commentLoader;

    private AppItem appItem;

    /**
     * Only this constructor sets appItem before setup, which hands it to AppCommentList; the other
     * constructors leave it null there.
     */
    public DetailUserRemarkTabView(Context context, AppItem app_item) {
        super(context);
        this.appItem = app_item;
        setup(context);
    }

    public DetailUserRemarkTabView(Context context) {
        super(context);
        setup(context);
    }

    public DetailUserRemarkTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_detail_tab_comment_list, this);

        // Name passed to CommentAdapter.
        final String spFile = "detail_comment";
        commentList = new AppCommentList(0, appItem);
        listView = (InnerListView) view.findViewById(R.id.app_detail_comment_listview);
        commentLoader = new AppListController(context, listView);

        // On devices whose Build.BRAND equals this one value and whose API level is 9 or higher,
        // overscroll is limited to lists whose content can scroll.
        if ("Meizu".equals(Build.BRAND) && Build.VERSION.SDK_INT >= 9) {
            listView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        }

        loadingView = (DataLoadingView) view.findViewById(R.id.app_detail_comment_dataloading_view);
        loadingView.setBackgroundColor(context.getResources().getColor(R.color.global_background));
        // The panel stays visible until the first onLoaded call hides it.
        loadingView.show();

        // header & footer
        headerSpace = LayoutInflater.from(context).inflate(R.layout.app_detail_comment_header_space, null);
        // Both spacers come from the same layout, inflated once for each end of the list.
        footerSpace = LayoutInflater.from(context).inflate(R.layout.app_detail_comment_header_space, null);
        listView.addHeaderView(headerSpace);
        listView.addFooterView(footerSpace);
        listView.setOnScrollListener(this);
        adapter = new CommentAdapter(context, spFile);
        listView.setAdapter(adapter);

        // Each completed load stops the loader's indicator, hides the panel and replaces the
        // adapter's data with every item loaded so far.
        commentList.setLoadListener(new CommentList.CommentLoadListener() {
            @Override
            public void onLoaded() {
                commentLoader.stopLoading();
                loadingView.hide();
                adapter.setData(commentList.getItems());
                adapter.notifyDataSetChanged();
            }
        });
        loadComments();
    }

    private void loadComments() {
        // The indicator starts before load, so the onLoaded callback that stops it always follows
        // the start.
        commentLoader.startLoading();
        commentList.load();
    }

    public void reset() {
    }

    @Override
    public ScrollTarget getListView() {
        return listView;
    }

    @Override
    public CustomViewPager.PagerInfo getPagerInfo() {
        // This tab provides no pager info.
        return null;
    }

    public void setScrollListener(ScrollCallback listener) {
        mCallback = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (commentList != null) {
            // Loads more when the last visible position reaches totalItemCount, which includes the
            // header and footer spacer rows. For example, with 10 rows, first visible 4 and 6
            // visible, 4 + 6 >= 10 triggers a load. isLoading and isAllLoaded block duplicate and
            // surplus requests.
            if ((firstVisibleItem + visibleItemCount >= totalItemCount) && !commentList.isLoading() && !commentList.isAllLoaded()) {

                loadComments();
            }
        }

        View topChild = view.getChildAt(0);
        if (topChild != null) {
            // The first child's top offset, negated; it is 0 or less only when that child's top
            // edge is at or below the list's top, so with position 0 the list counts as fully
            // scrolled up.
            int top = -topChild.getTop();
            if (view.getFirstVisiblePosition() == 0 && top <= 0) {
                if (mCallback != null) {
                    mCallback.onReachTop(0);
                }
            } else {
                if (mCallback != null) {
                    mCallback.onLeaveTop(0);
                }
            }
        }
    }
}
