/*
 * Lists WMC messages in a paging list, fetching pages through MessageManager in LoadMoreTask and
 * deleting single messages in DeleteTask. Each page request uses the id of the last message in the
 * adapter as its cursor. PagingListView asks for more only while the last load returned items. A
 * long press asks for confirmation, removes the row at once and deletes it on the server; a tap
 * opens WmcUseDetailActivity when a network is available.
 */
package com.taobao.wifi.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.AppConstants;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseResponseDataModelMsg;
import com.taobao.wifi.business.service.MessageManager;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.ui.view.widget.PagingListView;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;

public class WmcUseFragment extends BaseFragment {

	private PagingListView mListView;
	private WmcUseListAdaper mAdaper;
	private View view;
	private MessageManager mWmcUseManager;
	private CommonHintDialog commonHintDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_wmc_use, container, false);
		mListView = (PagingListView) view.findViewById(R.id.paging_list_view);
		mAdaper = new WmcUseListAdaper();
		mListView.setAdapter(mAdaper);
		// Starting with more items set lets the first onLoadMoreItems call pass its guard and
		// fetch the first page.
		mListView.setHasMoreItems(true);
		mListView.setPagingableListener(new PagingListView.Pagingable() {

			@Override
			public void onLoadMoreItems() {

				// Once a load returns no items this stays false, so further scrolling starts no
				// new tasks.
				if (mListView.hasMoreItems()) {
					new LoadMoreTask().execute();
				}

			}
		});

		// 长按删除
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any dialog left from an earlier long press is closed before a new one replaces
				// the reference.
				if (commonHintDialog != null && commonHintDialog.isShown()) {
					commonHintDialog.close();
				}

				final MtopWmcUseResponseDataModelMsg msg = mAdaper
						.getItem(position);

				if (msg != null) {
					commonHintDialog = new CommonHintDialog(getActivity(),
							getString(R.string.custom_dialog_title),
							"亲，请确认是否删除该条记录。", null,
							getString(R.string.ok_btn), null,
							new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// The row is taken out of the adapter before the server call,
									// so the list does not wait for the delete.
									mAdaper.removeItem(msg);
									new DeleteTask().execute(msg.getId() + "");
									commonHintDialog.close();
								}
							});
					commonHintDialog.show();
				}
				// Returning true consumes the long press, so the item click that opens the detail
				// page is not also fired.
				return true;
			}

		});

		// 点击查看详情
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NetWorkUtils.NetType netType = NetWorkUtils
						.netConnected(WifiAssistApplication.mContext);
				// Without a network only a toast is shown and the detail page is not opened.
				if (NetWorkUtils.NetType.NO_NET == netType) {
					UiHelper.showToast(getActivity(),
							R.string.network_err_tip);
				} else {
					try {
						MtopWmcUseResponseDataModelMsg msg = mAdaper
								.getItem(position);
						Intent intent = new Intent(getActivity(),
								WmcUseDetailActivity.class);
						Bundle bundle = new Bundle();
						// Stored under "msg", the key WmcUseDetailActivity reads back.
						bundle.putSerializable("msg", msg);
						intent.putExtras(bundle);
						startActivity(intent);
					} catch (Exception e) {
					}
				}
			}
		});

		// Both LoadMoreTask and DeleteTask call this manager from their background step.
		mWmcUseManager = new MessageManager(getActivity());

		EventTracker.tbsWMCListPV();

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closing a visible dialog here keeps it from outliving the fragment's view.
		if (commonHintDialog != null && commonHintDialog.isShown()) {
			commonHintDialog.close();
		}
	}

	/**
	 * 加载更多的消息。
	 */
	class LoadMoreTask extends
			AsyncTask<Void, Void, MtopResult> {

		@Override
		protected MtopResult doInBackground(Void... voids) {
			return queryInBackground(voids);
		}

		@Override
		protected void onPostExecute(MtopResult result) {
			onQueryResult(result);
		}

		protected MtopResult queryInBackground(Void... voids) {
			// Stays null when the adapter is empty or reading the last item fails, so that request
			// carries no cursor. Example: when the last loaded item has id 3, the next request
			// passes "3".
			String lastDeliverSquence = null;

			try {
				if (null != mAdaper) {
					MtopWmcUseResponseDataModelMsg msg = mAdaper.getItem(mAdaper.getCount()-1);
					if (null != msg) {
						lastDeliverSquence = String.valueOf(msg.getId());
					}
				}
			} catch (Exception e) {
			}

			// 一页10条
			return mWmcUseManager.queryMessageListByMessageTypeId(
					AppConstants.MESSAGE_TYPEID,
					AppConstants.COMMON_PAGE_SIZE, "true", lastDeliverSquence);
		}

		protected void onQueryResult(MtopResult result) {
			super.onPostExecute(result);
			// hasMoreItems becomes true for any non-empty page, even one shorter than the page
			// size, and stays false for a failed or empty reply. Example: a page of 4 items sets
			// it true, so the next scroll queries again; an empty reply after that ends paging.
			boolean hasMoreItems = false;
			
			List<MtopWmcUseResponseDataModelMsg> data = null;
			if (result.isSuccess() && null != result.getData()) {
				MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData responseData = (MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData) result
						.getData();
				if (responseData != null && responseData.getModel() != null
						&& responseData.getModel().getList() != null && responseData.getModel().getList().size() > 0) {
					hasMoreItems = true;
					data = responseData.getModel().getList();
				}
			}
			// data stays null when nothing usable came back.
			mListView.onFinishLoading(hasMoreItems, data);

			// 判断无消息时候的样式
			if (mAdaper != null && mAdaper.getCount() == 0)
				view.findViewById(R.id.online_message_all_none).setVisibility(
						View.VISIBLE);
		}
	}

	/**
	 * 删除消息。
	 */
	class DeleteTask extends
			AsyncTask<String, Void, MtopResult> {

		@Override
		protected MtopResult doInBackground(String... params) {
			return deleteInBackground(params);
		}

		@Override
		protected void onPostExecute(MtopResult result) {
			onDeleteResult(result);
		}

		protected MtopResult deleteInBackground(String... params) {
			// Expects exactly one parameter: the message id as a string, built from msg.getId().
			String msgId = params[0];
			return mWmcUseManager.deleteMessage(
					AppConstants.MESSAGE_TYPEID, msgId);
		}

		/**
		 * Only the base onPostExecute runs; the delete result is not used.
		 */
		protected void onDeleteResult(MtopResult result) {
			super.onPostExecute(result);
		}
	}
}
