/*
 * Shows a paged list of entertainment recommendations loaded through AppListLoader. onCreateView
 * builds the views, installs the scroll, click and load listeners, creates the loader and starts
 * the first load. Later pages are requested through loadData when the list is scrolled to its end.
 * When a load completes, onLoaded switches between the empty view and the list and hands the
 * loader's items to the RecommendAdapter.
 */
package com.taobao.wifi.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.taoapp.api.SubjectInfo;
import com.taobao.wifi.R;
import com.taobao.statistic.TBS;

import java.util.Properties;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.main.loader.AppListLoader;
import com.taobao.wifi.ui.main.DetailActivity;
import com.taobao.wifi.ui.main.TopicDetailListActivity;
import com.taobao.wifi.ui.main.list.CommentList;
import com.taobao.wifi.ui.main.fragment.connector.RecommendAdapter;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.fragment.connector.item.ListItem;
import com.taobao.wifi.ui.main.fragment.connector.item.RecommendUIItem;
import com.taobao.wifi.ui.main.fragment.connector.item.TopicCardItem;
import com.taobao.wifi.ui.view.NoAppcenterView;
import com.taobao.wifi.ui.view.appcenter.AppListController;
import com.taobao.wifi.ui.view.appcenter.DataLoadingView;

/**
 * Entertainment Fragment
 */
public class EntertainmentFragment extends BaseFragment {
	private static final String LOG_TAG = EntertainmentFragment.class.getSimpleName();
	
	private ListView listView = null;
	private RecommendAdapter adapter = null;
	
	private Button refreshButton;
	private NoAppcenterView emptyView;
	private AppListLoader appListLoader;
	private DataLoadingView loadingView;
	private AppListController listController;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_entertainment, container, false);
		TextView tv = (TextView) view.findViewById(R.id.title_bar_text);
		tv.setText(R.string.title_entertainment);
		view.findViewById(R.id.title_bar_back).setVisibility(View.GONE);

		emptyView = (NoAppcenterView) view.findViewById(R.id.no_app);
		refreshButton = (Button) emptyView.findViewById(R.id.btn_refresh);

		listView = (ListView) view.findViewById(R.id.taoapp_listview);
		adapter = new RecommendAdapter(getActivity());
		listController = new AppListController(getActivity(), listView);
				
		loadingView = (DataLoadingView) view.findViewById(R.id.taoapp_dataloading_view);
		loadingView.show();

		refreshButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		// The footer is added before setAdapter, which older ListView versions require for a
		// footer to appear.
		listView.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.app_detail_comment_header_space, null));
		listView.setAdapter(adapter);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
			}

			@Override
			public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// load the next page once the end of the list is reached
				if (appListLoader != null
					 	&& appListLoader.getItems() != null
					 	&& appListLoader.getItems().size() > 0
						&& (firstVisibleItem + visibleItemCount) >= totalItemCount
						&& !appListLoader.isFinished()
						&& !appListLoader.isLoading()) {
					// totalItemCount includes the footer, so with first 5 and visible 6 against
					// total 11 the end is reached. Requiring loaded items, an unfinished loader
					// and no load in flight stops repeated scroll callbacks from issuing duplicate
					// requests.
					loadData();
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// A null item, or one with no data, is ignored.
				ListItem listItem = adapter.getListItem(position);
				if (listItem != null && listItem.getData() != null) {
					RecommendUIItem uiItem = (RecommendUIItem) listItem.getData();
					switch (uiItem.getType()) {
					// Row type 1 holds an AppItem, which is passed to DetailActivity as the
					// AppItem extra.
					case 1: {
						AppItem appItem = (AppItem) uiItem.getData();
						Intent intent = new Intent(getActivity(), DetailActivity.class);
						intent.putExtra("AppItem", appItem);
						startActivity(intent);

						break;
					}

					case 5:
						TopicCardItem subjectInfo = (TopicCardItem) uiItem.getData();
						if (uiItem.getType() == 5) {
						}

						// Only the topic id is copied into a fresh SubjectInfo for
						// TopicDetailListActivity. Other row types, such as 2 or 6 to 10, do
						// nothing on tap.
						SubjectInfo subject = new SubjectInfo();
						subject.setId(subjectInfo.getId());
						TopicDetailListActivity.start(getActivity(), subject, false);

						break;

					default:
						break;
					}
				}
			}
		});

		// Created after the listeners but before the first loadData below, which uses it without a
		// null check.
		appListLoader = new AppListLoader(0);
		appListLoader.setLoadListener(new CommentList.CommentLoadListener() {

			@Override
			public void onLoaded() {
				listController.stopLoading();
				loadingView.hide();
				// A null or empty result hides the list behind the empty view, whose refresh
				// button retries through loadData.
				if (appListLoader.getItems() == null || appListLoader.getItems().size() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {

					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					adapter.setItems(appListLoader.getItems());
					adapter.notifyDataSetChanged();
				}

			}
		});

		loadData();

		TBS.Ext.commitEvent("ENTERTAINMENT", new Properties());
		
		return view;
	}

	private void loadData() {
		listController.startLoading();
		appListLoader.load();
	}

	@Override
	public void onResume() {
		super.onResume();
		// adapter stays null until onCreateView has run. After that, each resume rebinds the
		// visible rows from the current data.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
}
