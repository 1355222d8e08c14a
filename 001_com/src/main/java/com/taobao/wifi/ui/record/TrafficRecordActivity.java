/*
 * Shows the user's traffic exchange records in a list and lets the user clear them. onCreate wires
 * up the views and, when a network is present, starts QueryRecordTask. That task's result fills
 * TrafficRecordAdapter and calls updateVisibility to switch between the list and the empty hint.
 * The title-bar clear action opens a confirmation dialog. Confirming while a network is present
 * runs CleanRecordTask, which on success empties the adapter and shows the empty hint. Both tasks
 * send the TrafficService request in doInBackground and handle the MtopResult in onPostExecute.
 */
package com.taobao.wifi.ui.record;

import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.BizErrorCodes;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeRecordResponseData;
import com.taobao.wifi.business.service.TrafficService;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.utils.common.ErrorRemind;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils.NetType;

public class TrafficRecordActivity extends TwBaseActivity implements OnClickListener{
	
    private ListView recordList = null;
    private TrafficRecordAdapter adapter = null;
    private LinearLayout titleLayout = null;
    private TextView rightTitleText;
    private TextView emptyText = null;
    private CommonHintDialog hintDialog;
	/**
	 * Kept between calls so that a task is recreated only after the previous one has finished;
	 * onDestroy cancels only queryTask.
	 */
	private QueryRecordTask queryTask ;
	private CleanRecordTask cleanTask ;
	/**
	 * Issues both the query and the clear requests; it is created in onCreate before either task
	 * can start.
	 */
	private TrafficService business;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_record);

		business = new TrafficService(this);
		
		adapter = new TrafficRecordAdapter(this);
		recordList = (ListView)findViewById(R.id.traffic_record_list);
		recordList.setAdapter(adapter);
		
		titleLayout = (LinearLayout)findViewById(R.id.traffic_record_title_text);
		
		rightTitleText = (TextView) findViewById(R.id.activity_title_bar_right_text);
		emptyText = (TextView) findViewById(R.id.traffic_record_none);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		
		rightTitleText.setText(R.string.clear_net_history);
		// The clear action stays hidden until a non-empty record list arrives, because only
		// updateVisibility(false) makes it visible.
		rightTitleText.setVisibility(View.GONE);
		rightTitleText.setOnClickListener(this);
		
		 TextView titleText = (TextView) findViewById(R.id.title_bar_text);
	     titleText.setText(getString(R.string.history_bill));
		
		// With no network no query starts, so the list stays empty and only the toast tells the
		// user why.
		NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
		if (NetType.NO_NET == type) {
			UiHelper.showToast(TrafficRecordActivity.this, R.string.network_not_connected);
		} else {
			loadTrafficRecords();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		 // Cancels a pending or running query so that its result is not applied after the activity
		 // is destroyed, then drops the reference.
		 if( queryTask != null ){
			 queryTask.cancel(true);
			 queryTask = null;
		 }
	}
	 
	private void loadTrafficRecords() {
		// A new task is built only when none exists or the last one has reached FINISHED;
		// otherwise the existing instance is executed again.
		if(queryTask == null || Status.FINISHED == queryTask.getStatus()){
			queryTask = new QueryRecordTask();
		}
		queryTask.executeParallel(new Void[0]); 
	}
	
	public void cleanTrafficRecord() {
		// Follows the same reuse rule as loadTrafficRecords, applied to the clear task.
		if(cleanTask == null || Status.FINISHED == cleanTask.getStatus()){
			cleanTask = new CleanRecordTask();
		}
		cleanTask.executeParallel(new Void[0]);
	}
	
	/**
	 * 无记录时显示空提示，否则显示列表、表头和清除按钮
	 */
	private void updateVisibility(boolean isNone) {
		// The empty branch also resets the hint to the default no-record text, replacing any error
		// message set earlier through showEmptyMessage.
		if(isNone) {
			emptyText.setVisibility(View.VISIBLE);
			titleLayout.setVisibility(View.GONE);
			recordList.setVisibility(View.GONE);
			rightTitleText.setVisibility(View.GONE);
			showEmptyMessage(getString(R.string.no_exchange_record));
		} else {
			emptyText.setVisibility(View.GONE);
			titleLayout.setVisibility(View.VISIBLE);
			recordList.setVisibility(View.VISIBLE);
			rightTitleText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title_bar_back: 
			finish();
			break;
		case R.id.activity_title_bar_right_text:
			// Builds a fresh dialog on each tap. The first listener belongs to the cancel button
			// and the second to the confirm button, and both close the dialog first.
			hintDialog = new CommonHintDialog(this, getString(R.string.clear_net_history), 
					                          getString(R.string.are_you_sure_to_clean_traffic_record),
					                          getString(R.string.cancel_btn), getString(R.string.ok_btn), 
					                          new OnClickListener() {
				                                     @Override
				                                     public void onClick(View v) {
				                                         hintDialog.close();
				                                     }
			                                       },
			                                   new OnClickListener() {
			                                      @Override
				                                  public void onClick(View v) {
				                                       hintDialog.close();
				                                       // The network is checked again at confirm time;
				                                       // without one, no clear request is sent and the list
				                                       // is left as it is.
				                                       NetType type = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
				                                       if (NetType.NO_NET == type) {
				                                    	   UiHelper.showToast(TrafficRecordActivity.this, R.string.network_not_connected);
				                                       } else {
				                                     	   cleanTrafficRecord();
				                                       }
				                                     
					                           }
				                           });
			
		     hintDialog.show();
			break;
		}
		
	}
	
	private void showEmptyMessage(String msg) {
		// Falls back to the default no-record text for an empty message. It changes only the text,
		// never whether emptyText is visible.
		if(StringUtils.isEmpty(msg) ){
			emptyText.setText(getString(R.string.no_exchange_record));
		}else{
			emptyText.setText(msg);
		}
	}
	
	/**
	 *  异步清理流量记录
	 */
	class CleanRecordTask extends ParallelAsyncTask{
		
		@Override
		protected Object doInBackground(Object[] paramArrayOfParams) {
			 // The params array from executeParallel(new Void[0]) is cast back to Void[]; the
			 // request itself uses none of it.
			 return cleanInBackground((Void[]) paramArrayOfParams);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			 onCleanResult((MtopResult)result);
		}
		
		protected MtopResult cleanInBackground(Void[] args){
			MtopResult result =  business.requestCleanRecord();
			return result;
		}
		
		protected void onCleanResult(MtopResult result){
			  // A null result shows nothing. On success the list is cleared. A code known to
			  // BizErrorCodes.mErrMap gets its specific reminder, and any other failure gets a
			  // generic network-exception toast.
			  if ( result!= null ){
		    	  if (result.isSuccess()) {
		    		  UiHelper.showToast(TrafficRecordActivity.this, getString(R.string.clear_success));
		    		  // setData(null) swaps in an empty list, so getCount returns 0 before the
		    		  // empty hint is shown.
		    		  adapter.setData(null);
					  adapter.notifyDataSetChanged();
					  updateVisibility(true);
		          }  else if ( result != null && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
			          ErrorRemind.EorMsgRemind(TrafficRecordActivity.this, result.getErrCode());
		          } else {
		        	  UiHelper.showToast(TrafficRecordActivity.this, getString(R.string.network_exception));
		          }
		      }
		      super.onPostExecute(result);
		}
		
	}
	
	class QueryRecordTask extends ParallelAsyncTask{

		@Override
		protected Object doInBackground(Object[] paramArrayOfParams) {
			 return queryInBackground((Void[]) paramArrayOfParams);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			 onQueryResult((MtopResult)result);
		}
		
		protected MtopResult queryInBackground(Void[] args){
		     // The same fixed arguments, 20 and 0, are sent on every query.
		     MtopResult result = business.requestTrafficExchangeRecord(20L, 0L);
		     return result;
		}
		
		protected void  onQueryResult(MtopResult result){
			 // 获取流量记录响应
		      if ( result!= null ){
			      if (result.isSuccess()) {
			        	MtopAlicomTaowifiTrafficExchangeRecordResponseData response = (MtopAlicomTaowifiTrafficExchangeRecordResponseData)result.getData();
		            	if(response!= null && response.getResult() != null){
		            		adapter.setData(response.getResult());
		            		updateVisibility(response.getResult().size() == 0);
		            	}else{
		            		updateVisibility(true);
		            	}
			        } else if ( result != null && BizErrorCodes.mErrMap.containsKey(result.getErrCode())) {
			        	// These two codes replace the hint text with an explanation instead of a
			        	// popup. The hint's visibility is left unchanged, so the text shows only
			        	// if emptyText is already visible.
			        	if( result.getErrCode().equals("FAIL_BIZ_NOT_REAL_AUTH")){
		        			showEmptyMessage(getString(R.string.no_online_record_auth));
		        		}else if(result.getErrCode().equals("FAIL_BIZ_ERROR_USER_NEED_ACTIVATE")){
		        			showEmptyMessage(getString(R.string.no_online_record_activate));
		        		}else{
		        			ErrorRemind.EorMsgRemind(TrafficRecordActivity.this, result.getErrCode());
		        		}
			        	
			        } else {
			        	 UiHelper.showToast(TrafficRecordActivity.this, getString(R.string.network_exception));
			        }
		      }
		      
		      super.onPostExecute(result);
		}
		
	}
}
