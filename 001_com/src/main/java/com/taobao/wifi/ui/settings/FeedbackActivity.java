/*
 * Feedback screen where the user types text and taps the send icon in the title bar. The click
 * handler checks for a network, a login and non-blank text, builds a colon-joined device info
 * string, and hands the text and that string to SubmitFeedbackTask. The task calls
 * SystemService.feedback off the UI thread, then shows a toast and either closes the screen,
 * starts an automatic login on an invalid session, or shows the error message. The submitTask
 * field is shared between the send path and onDestroy, which cancels any task still held.
 */
package com.taobao.wifi.ui.settings;

import android.os.AsyncTask.Status;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.message.SystemService;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.ErrorRemind;
import com.taobao.wifi.utils.common.ScreenUtil;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils.NetType;

public class FeedbackActivity extends TwBaseActivity implements OnClickListener
{

	private EditText contentEdit;
	/**
	 * Created in onCreate with this activity as context; the background task calls it, so it must
	 * exist before any send.
	 */
	private SystemService feedbackBusiness;
	/**
	 * Held so onDestroy can cancel it; submitFeedback replaces it only when none exists or the
	 * last one has finished.
	 */
	private SubmitFeedbackTask submitTask;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_feedback);

		findViewById(R.id.title_bar_back).setOnClickListener(this);
		findViewById(R.id.activity_title_bar_right_icon).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.activity_title_bar_right_icon)).setImageResource(R.drawable.ic_send);
		((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.help_feedback));
		findViewById(R.id.activity_title_bar_right_icon).setOnClickListener(this);

		contentEdit = (EditText) findViewById(R.id.et_feedback_content);

		feedbackBusiness = new SystemService(FeedbackActivity.this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancels with interruption allowed and drops the reference when the screen goes away.
		if (submitTask != null)
		{
			submitTask.cancel(true);
			submitTask = null;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_bar_back:
			finish();
			break;
		case R.id.activity_title_bar_right_icon:
			// The checks run in order: no network shows a toast, no login starts an automatic
			// login, and blank text shows a toast. Each one returns without sending, so after
			// logging in the user must tap send again.
			NetType netType = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
			if (NetType.NO_NET == netType)
			{
				UiHelper.showToast(FeedbackActivity.this, getString(R.string.network_err_tip));
				return;
			}
			if (!LoginState.hasLogin())
			{
				new LoginManager().autoLogin(true);
				return;
			}
			// Input is trimmed first, so whitespace-only text counts as empty.
			if (contentEdit.getText().toString().trim().equals(""))
			{
				UiHelper.showToast(FeedbackActivity.this, getString(R.string.input_nothing));
				return;
			}
			// Joins ten fields with colons. Dots in the version name and the Android release
			// become underscores, so "4.4.2" is sent as "4_4_2". Extra info, ROM, RAM and CPU are
			// empty, which leaves runs of adjacent colons. The network type goes in through its
			// string form and the resolution as width*height.
			String appInfo = String.format("%s:%s:%s:%s:%s:%s:%s:%s:%s:%s",
	    			Constants.getVersionName().replaceAll("\\.", "_"),// 版本号
	    			Build.VERSION.RELEASE.replaceAll("\\.", "_"),// Android系统版本号
	    			Build.MODEL,//机型	Build.MODEL
	    			getExtraInfo(),// 扩展信息，当前为空
	    			NetWorkUtils.netConnected(WifiAssistApplication.mContext),// 网络类型
	    			ScreenUtil.getScreenWidth() + "*" + ScreenUtil.getScreenHeight(),// 分辨率
	    			"",//ROM
	    			"",//RAM
	    			"",//CPU
	    			LoginState.getEquipId().getData() // 设备ID
	    			);
			TaoWifiSdkLog.d("feedback", "appInfo " + appInfo);
			// The content goes first and appInfo second; sendFeedback reads them back by position
			// as params[0] and params[1].
			submitFeedback(contentEdit.getText().toString().trim(),appInfo);
			break;
		default:
			break;
		}

	}
	
	private String getExtraInfo(){
		return "";
	}

	private void submitFeedback(String... param)
	{
		// Reuses the held task unless there is none or it has finished, in which case a fresh one
		// is created.
		if (submitTask == null || Status.FINISHED == submitTask.getStatus())
		{
			submitTask = new SubmitFeedbackTask();
		}
		submitTask.executeParallel(param);
	}

	/**
	 * Inner class, so its callbacks can reach feedbackBusiness and the activity for toasts and
	 * finish().
	 */
	class SubmitFeedbackTask extends ParallelAsyncTask
	{

		@Override
		protected Object doInBackground(Object[] params)
		{
			// Casts the parameters back to the String array built from the text and appInfo in
			// submitFeedback.
			return sendFeedback((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result)
		{
			handleResult((MtopResult) result);
		}

		protected MtopResult sendFeedback(String... params)
		{
			return feedbackBusiness.feedback(params[0],params[1]);
		}

		/**
		 * Three outcomes: success closes the screen; an invalid session tells the user and starts
		 * an automatic login, leaving the typed text for a retry; any other failure shows a
		 * generic toast plus the returned error message.
		 */
		protected void handleResult(MtopResult result)
		{
			super.onPostExecute(result);
			if (result.isSuccess())
			{
				UiHelper.showToast(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.feedback_success));
				FeedbackActivity.this.finish();
			} else if (result.isSessionInvalid())
			{
				UiHelper.showToast(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.login_feedback));
				new LoginManager().autoLogin(true);
			} else
			{
				UiHelper.showToast(FeedbackActivity.this, FeedbackActivity.this.getString(R.string.feedback_failed));
				ErrorRemind.EorMsgRemind(FeedbackActivity.this, result.getErrMsg());
			}
		}

	}

}
