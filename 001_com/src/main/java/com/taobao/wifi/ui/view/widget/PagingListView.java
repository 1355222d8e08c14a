package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.List;

/**
 * 分页列表：滚到最后一项时向 Pagingable 要下一页，加载中显示底部进度条；
 * 页到达后 onFinishLoading 把数据交给 PagingBaseAdapter。
 */
public class PagingListView extends ListView {

	public interface Pagingable {
		void onLoadMoreItems();
	}

	private boolean isLoading;

	private boolean hasMoreItems;

	private Pagingable pagingableListener;

	private View loadingView;

	public PagingListView(Context context) {
		super(context);
		init();
	}

	public PagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		loadingView = new ProgressBar(getContext());
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 最后一项可见（含空列表）时加载下一页
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadMore();
				}
			}
		});
	}

	private void loadMore() {
		if (!isLoading && hasMoreItems && pagingableListener != null) {
			isLoading = true;
			pagingableListener.onLoadMoreItems();
		}
	}

	public boolean isLoading() {
		return isLoading;
	}

	public boolean hasMoreItems() {
		return hasMoreItems;
	}

	public void setHasMoreItems(boolean hasMoreItems) {
		this.hasMoreItems = hasMoreItems;
		if (hasMoreItems) {
			if (getFooterViewsCount() == 0) {
				addFooterView(loadingView, null, false);
			}
		} else if (getFooterViewsCount() > 0) {
			removeFooterView(loadingView);
		}
	}

	/**
	 * 第一页在列表布局时（空列表的最后一项即可见）才要，调用方可在此之后再备好取数据的对象
	 */
	public void setPagingableListener(Pagingable pagingableListener) {
		this.pagingableListener = pagingableListener;
	}

	/**
	 * 一页加载结束：记下是否还有下一页，把这页数据加到 adapter
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void onFinishLoading(boolean hasMoreItems, List newItems) {
		setHasMoreItems(hasMoreItems);
		isLoading = false;
		ListAdapter adapter = getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (newItems != null && adapter instanceof PagingBaseAdapter) {
			((PagingBaseAdapter) adapter).addMoreItems(newItems);
		}
	}
}
