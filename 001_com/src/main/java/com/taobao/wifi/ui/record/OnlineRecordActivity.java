/*
 * Shows the device online and offline history from the server and lets the user clear it. onCreate
 * sets up the title bar and list and, if a network is present, starts a FetchRecordTask. That
 * task's result fills OnlineRecordAllAdapter and switches between the list and an empty-state text
 * through updateEmptyState and showMessage. The delete icon opens a confirmation dialog that runs
 * ClearRecordTask when a network is present. Both tasks call ServerSyncService in doInBackground,
 * handle the MtopResult in onPostExecute, and are cancelled in onDestroy.
 */
package com.taobao.wifi.ui.record;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.BizErrorCodes;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponseData;
import com.taobao.wifi.business.service.ServerSyncService;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.utils.common.DialogUtil;
import com.taobao.wifi.utils.common.ErrorRemind;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils.NetType;

public class OnlineRecordActivity extends TwBaseActivity {
    
    /**
     * Kept so that loadRecords can reuse or replace the task and onDestroy can cancel it.
     */
    private FetchRecordTask fetchTask;
    
    private ClearRecordTask clearTask;
    
    /**
     * Created in onCreate before any task starts; both tasks call it from doInBackground.
     */
    private ServerSyncService recordManager;
    
    /**
     * One listener for the back button and the delete icon; it dispatches on the view id.
     */
    private ActionClickListener clickListener = new ActionClickListener();
    
    private OnlineRecordAllAdapter adapter = null;
    
    private ListView recordListView = null;
    
    private ListView placeholderList = null;
    
    private TextView titleText = null;
    
    private TextView emptyText = null;
    
    private ImageView rightIcon = null;
    
    private ImageView backButton = null;
    
    private LinearLayout titleLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_record);
        
        titleText = (TextView) findViewById(R.id.title_bar_text);
        titleText.setText(getString(R.string.net_history));
        
        backButton = (ImageView) findViewById(R.id.title_bar_back);
        rightIcon = (ImageView) findViewById(R.id.activity_title_bar_right_icon);
        
        backButton.setOnClickListener(clickListener);
        rightIcon.setOnClickListener(clickListener);
        
        rightIcon.setImageResource(R.drawable.icon_delete_normal);
        
        recordListView = (ListView) findViewById(R.id.online_record_all_list);
        
        adapter = new OnlineRecordAllAdapter(this);
        recordListView.setAdapter(adapter);
        emptyText = (TextView) findViewById(R.id.online_record_all_none);
        
        titleLayout = (LinearLayout) findViewById(R.id.online_record_all_title_text);
        
        recordManager = new ServerSyncService(OnlineRecordActivity.this);
        
        NetType connType = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
        
        // With no network, no fetch is started; a toast is the only feedback, and the list stays
        // empty.
        if (NetType.NO_NET == connType) {
            UiHelper.showToast(OnlineRecordActivity.this, R.string.network_not_connected);
            
        } else {
            loadRecords();
        }
        
        // The page view is logged whether or not a fetch was started.
        EventTracker.tbsOnlineRecordPV();
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Pending tasks are cancelled and their references dropped so they do not remain tied to
        // the destroyed activity.
        if (fetchTask != null) {
            fetchTask.cancel(true);
            fetchTask = null;
        }
        
        if (clearTask != null) {
            clearTask.cancel(true);
            clearTask = null;
        }
    }
    
    private void loadRecords() {
        // A new task is created only when none exists or the previous one has finished; otherwise
        // the existing task object is executed again.
        if (fetchTask == null || AsyncTask.Status.FINISHED == fetchTask.getStatus()) {
            fetchTask = new FetchRecordTask();
        }
        fetchTask.executeParallel(new Void[0]);
    }
    
    // 获取互联网设备上下线记录
    class FetchRecordTask extends ParallelAsyncTask {
        
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchRecords((Void[]) params);
        }
        
        @Override
        /**
         * 处理抓取数据结果
         */
        protected void onPostExecute(Object result) {
            handleFetchResult((MtopResult) result);
        }
        
        /**
         * 抓取所有上下线记录
         */
        protected MtopResult fetchRecords(Void... params) {
            // Runs off the UI thread; the service result is returned unchanged, possibly null, and
            // handled in onPostExecute.
            MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> result = recordManager.requestOnlineRecord(20, 0);
            return result;
        }
        
        /**
         * 设置抓取数据的结果到adpater中
         */
        protected void handleFetchResult(MtopResult result) {
            // A null result changes nothing on screen.
            if (result != null) {
                if (result.isSuccess()) {
                    MtopAlicomTaowifiEquipOnlineRecordResponseData data = (MtopAlicomTaowifiEquipOnlineRecordResponseData) result.getData();
                    if (data != null && data.getResult() != null) {
                        // The records fill the adapter; with zero records, updateEmptyState(true)
                        // swaps the list for the empty text, and the no-record message is set
                        // again just below.
                        adapter.init(data.getResult());
                        updateEmptyState(data.getResult().size() == 0);
                        if (data.getResult().size() == 0) {
                            showMessage(getString(R.string.no_online_record));
                        }
                        
                    } else {
                        updateEmptyState(true);
                    }
                } else if (result != null && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
                    if (result.getErrCode().equals("FAIL_BIZ_NOT_REAL_AUTH")) {
                        showMessage(getString(R.string.no_online_record_auth));
                    } else if (result.getErrCode().equals("FAIL_BIZ_ERROR_USER_NEED_ACTIVATE")) {
                        showMessage(getString(R.string.no_online_record_activate));
                    } else {
                        ErrorRemind.EorMsgRemind(OnlineRecordActivity.this, result.getErrCode());
                        showMessage(getString(R.string.no_online_record));
                    }
                    
                } else {
                    UiHelper.showToast(OnlineRecordActivity.this, getString(R.string.network_exception));
                }
            }
            // The base onPostExecute still runs after the result has been handled.
            super.onPostExecute(result);
        }
    };
    
    // 清空互联网设备上下线记录
    class ClearRecordTask extends ParallelAsyncTask {
        
        @Override
        protected Object doInBackground(Object[] params) {
            return requestClear((Void[]) params);
        }
        
        @Override
        protected void onPostExecute(Object result) {
            handleClearResult((MtopResult) result);
        }
        
        /**
         * 用户确定清空，发起清空动作
         */
        protected MtopResult requestClear(Void... params) {
            // Runs off the UI thread; the clean request's result, possibly null, is passed to
            // handleClearResult.
            MtopResult<MtopAlicomTaowifiEquipOnlineCleanResponseData> result = recordManager.requestCleanRecord();
            return result;
        }
        
        /**
         * 清空处理结果
         */
        protected void handleClearResult(MtopResult result) {
            if (result != null) {
                // On success the list is emptied locally and the empty state is shown, without
                // fetching again from the server.
                if (result.isSuccess()) {
                    UiHelper.showToast(OnlineRecordActivity.this, getString(R.string.clear_success));
                    adapter.clear();
                    updateEmptyState(true);
                    adapter.notifyDataSetChanged();
                    
                } else if (result != null && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
                    ErrorRemind.EorMsgRemind(OnlineRecordActivity.this, result.getErrCode());
                } else {
                    UiHelper.showToast(OnlineRecordActivity.this, getString(R.string.network_exception));
                    
                }
            }
            super.onPostExecute(result);
        }
        
    }
    
    class ActionClickListener implements OnClickListener {
        
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_bar_back:
                    OnlineRecordActivity.this.finish();
                    break;
                case R.id.activity_title_bar_right_icon:
                    // The clear request starts only after the user confirms in the dialog, and
                    // only if a network is present at that moment.
                    DeleteConfirmDialog deleteComfirmDialog = new DeleteConfirmDialog(OnlineRecordActivity.this, new OnClickListener() {
                        
                        @Override
                        public void onClick(View view) {
                            
                            NetType connType = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
                            
                            if (NetType.NO_NET == connType) {
                                UiHelper.showToast(OnlineRecordActivity.this, R.string.network_not_connected);
                                
                            } else {
                                clearRecords();
                            }
                            
                        }
                    });
                    DialogUtil.showDialog(OnlineRecordActivity.this, deleteComfirmDialog);
                    break;
                
            }
            
        }
    }
    
    /**
     * 发起清空业务请求
     */
    private void clearRecords() {
        // Same reuse rule as loadRecords: a new task is created only when none exists or the last
        // one has finished.
        if (clearTask == null || AsyncTask.Status.FINISHED == clearTask.getStatus()) {
            clearTask = new ClearRecordTask();
        }
        clearTask.executeParallel(new Void[0]);
    }
    
    /**
     * 清空列表标题，判断是否有数据
     * @param none
     */
    private void updateEmptyState(boolean none) {
        // The empty state also hides the delete icon, so a clear cannot be requested while no
        // records are shown.
        if (none) {
            titleLayout.setVisibility(View.GONE);
            recordListView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
            // Every switch to the empty state also toasts the no-record message through
            // showMessage.
            showMessage(getString(R.string.no_online_record));
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            recordListView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }
    
    private void showMessage(String msg) {
        // A null or empty message falls back to the no-record text for the label, but the toast
        // still receives the original msg.
        if (StringUtils.isEmpty(msg)) {
            emptyText.setText(getString(R.string.no_online_record));
        } else {
            emptyText.setText(msg);
        }
        
        UiHelper.showToast(OnlineRecordActivity.this, msg);
    }
    
}
