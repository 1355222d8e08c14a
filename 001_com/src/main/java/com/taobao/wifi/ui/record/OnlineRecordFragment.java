/*
 * Fragment that loads the user's online device records from the server into an
 * OnlineRecordAllAdapter list, and can clear them on request. onCreateView builds the list, shows
 * the empty-state text, and starts OnlineRecordTask only when a network is connected. The task
 * sends the request in the background, then showRecords updates the list, the empty-state text or
 * a toast on the UI thread; CleanRecordTask follows the same path for the clear request. setWhat
 * switches between the list and the empty-state text and reports each switch to an optional
 * IsNoneCallback, while onDestroy cancels both tasks.
 */
package com.taobao.wifi.ui.record;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.business.BizErrorCodes;
import com.taobao.wifi.business.service.ServerSyncService;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponseData;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.utils.common.ErrorRemind;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class OnlineRecordFragment extends BaseFragment {
	private OnlineRecordTask onlineRecordTask;
	private CleanRecordTask cleanOnlineRecordTask;
	private OnlineRecordAllAdapter recordAllAdapter = null;
	private ListView recordAllList = null;
	private TextView onlineRecordAllNone;
	private ListView recordExchangeListView = null;
	private ServerSyncService loginManager;
	/**
	 * Set through setIsNoneCallback; it must be set before onCreateView runs to receive the
	 * initial empty-state call made there.
	 */
	private IsNoneCallback isNoneCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_online_record, container, false);
		recordAllList = (ListView) view.findViewById(R.id.online_record_all_list);
		recordAllAdapter = new OnlineRecordAllAdapter(getActivity());
		recordAllList.setAdapter(recordAllAdapter);
		onlineRecordAllNone = (TextView) view.findViewById(R.id.online_record_all_none);
		// Starts in the empty state, so only the placeholder text shows until a load succeeds with
		// rows.
		setWhat(true);
		// Must exist before either task runs, because both tasks call it from doInBackground.
		loginManager = new ServerSyncService(getActivity());

		NetWorkUtils.NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
		if (NetWorkUtils.NetType.NO_NET == type) {
			UiHelper.showToast(getActivity(), R.string.network_not_connected);
		} else {
			onlineRecordTask();
		}

		EventTracker.tbsOnlineRecordPV();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels both tasks with interruption and drops the references, so a later call builds
		// new instances.
		if (onlineRecordTask != null) {
			onlineRecordTask.cancel(true);
			onlineRecordTask = null;
		}
		if (cleanOnlineRecordTask != null) {
			cleanOnlineRecordTask.cancel(true);
			cleanOnlineRecordTask = null;
		}
	}

	private void onlineRecordTask() {
		// A new task is made only when there is none or the last one has finished; otherwise the
		// existing instance is executed again.
		if (onlineRecordTask == null || AsyncTask.Status.FINISHED == onlineRecordTask.getStatus()) {
			onlineRecordTask = new OnlineRecordTask();
		}
		onlineRecordTask.executeParallel(new Void[0]);
	}

	public void cleanOnlineRecordTask() {
		if (cleanOnlineRecordTask == null || AsyncTask.Status.FINISHED == cleanOnlineRecordTask.getStatus()) {
			cleanOnlineRecordTask = new CleanRecordTask();
		}
		cleanOnlineRecordTask.executeParallel(new Void[0]);
	}

	class OnlineRecordTask extends ParallelAsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			return loadRecords((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showRecords((MtopResult) result);
		}

		protected MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> loadRecords(Void... params) {
			MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> result = loginManager.requestOnlineRecord(20, 0);
			return result;
		}

		protected void showRecords(MtopResult result) {
			if (result != null) {
				if (result.isSuccess()) {
					MtopAlicomTaowifiEquipOnlineRecordResponseData data = (MtopAlicomTaowifiEquipOnlineRecordResponseData) result
							.getData();
					// A success with no data or no list leaves the empty state showing, with the
					// default text.
					if (data == null || data.getResult() == null) {
						setWhat(true);
					} else {
						recordAllAdapter.init(data.getResult());
						// Emptiness is judged from the server list size, not from the adapter
						// count after init has skipped nameless records.
						setWhat(data.getResult().size() == 0);
						if (data.getResult().size() == 0) {
							setErrorMessage(getString(R.string.no_online_record));
						}
					}
				} else if (result != null && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
					if (result.getErrCode().equals("FAIL_BIZ_NOT_REAL_AUTH")) {
						setErrorMessage(getString(R.string.no_online_record_auth));
					} else if (result.getErrCode().equals("FAIL_BIZ_ERROR_USER_NEED_ACTIVATE")) {
						setErrorMessage(getString(R.string.no_online_record_activate));
					} else {
						ErrorRemind.EorMsgRemind(getActivity(), result.getErrCode());
						setErrorMessage(getString(R.string.no_online_record));
					}
				} else {
					UiHelper.showToast(getActivity(), getString(R.string.network_exception));
				}
			}
			super.onPostExecute(result);
		}
	}

	class CleanRecordTask extends ParallelAsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			return cleanRecords((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showCleanResult((MtopResult) result);
		}

		protected MtopResult<MtopAlicomTaowifiEquipOnlineCleanResponseData> cleanRecords(Void... params) {
			MtopResult<MtopAlicomTaowifiEquipOnlineCleanResponseData> result = loginManager.requestCleanRecord();
			return result;
		}

		protected void showCleanResult(MtopResult result) {
			if (result != null) {
				if (result.isSuccess()) {
					UiHelper.showToast(getActivity(), getString(R.string.clear_success));
					// On success the rows are dropped locally and the empty state is shown, with
					// no reload from the server.
					recordAllAdapter.clear();
					setWhat(true);
					recordAllAdapter.notifyDataSetChanged();
				} else if (result != null && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
					ErrorRemind.EorMsgRemind(getActivity(), result.getErrCode());
				} else {
					UiHelper.showToast(getActivity(), getString(R.string.network_exception));
				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Showing the empty state also resets its text to the default, so a caller that wants another
	 * message must call setErrorMessage after this.
	 */
	private void setWhat(boolean isNone) {
		if (isNone) {
			recordAllList.setVisibility(View.GONE);
			onlineRecordAllNone.setVisibility(View.VISIBLE);
			setErrorMessage(getString(R.string.no_online_record));
		} else {
			recordAllList.setVisibility(View.VISIBLE);
			onlineRecordAllNone.setVisibility(View.GONE);
		}
		if (isNoneCallback != null) {
			isNoneCallback.setIsNone(isNone);
		}
	}

	/**
	 * Null or empty messages fall back to the default no-record text.
	 */
	private void setErrorMessage(String message) {
		if (StringUtils.isEmpty(message)) {
			onlineRecordAllNone.setText(getString(R.string.no_online_record));
		} else {
			onlineRecordAllNone.setText(message);
		}
	}

	public void setIsNoneCallback(IsNoneCallback isNoneCallback) {
		this.isNoneCallback = isNoneCallback;
	}

	public interface IsNoneCallback {
		public void setIsNone(boolean isNone);
	}
}
