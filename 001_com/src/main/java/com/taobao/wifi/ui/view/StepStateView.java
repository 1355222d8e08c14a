/*
 * Shows one Wi-Fi network's connection progress inside a list row, as one of five StepState
 * values. updateState stores the state and hands off to a show method that sets which layouts are
 * visible, the title text, and the action button's label, background and clickability. The shared
 * click listener reads that stored state and currentSsid to choose what to ask the
 * ConnectorHostContainer. Button clicks do nothing until setSsid and setConnectorHostContainer
 * have been called; the other tap targets need only the container. showErrorMessage leaves its
 * result in messageSpan and pendingClickListener, which showReconnect reads right after calling
 * it.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.business.history.ConnectHistory;
import com.taobao.wifi.ui.main.ConnectorHostContainer;
import com.taobao.wifi.ui.record.PackageListActivity;
import com.taobao.wifi.ui.view.connector.ConnectorTextView;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

/**
 * 连接详细过程的页面控件
 */
public class StepStateView extends LinearLayout {
	private static final String TAG = StepStateView.class.getSimpleName();
	private LinearLayout connectedLayout;
	private LinearLayout successCountLayout;
	private ConnectorTextView connectorView;
	private TextView messageText;
	public TextView actionButton;
	private ConnectorHostContainer connectorHostContainer;
	private LinearLayout otherNetLayout;
	private TextView successCountText;
	private TextView connectedTimeText;
	private TextView connectedTimeMoreText;
	private TextView connectedTimeBottomText;
	private TextView fzText;
	private ImageView freeIcon;
	/**
	 * Starts as step1 in initViews and is replaced on each updateState call; the click listener
	 * reads it to decide between connect, cancel and disconnect.
	 */
	private StepState state;
	private String currentSsid;
	/**
	 * Cleared on every showErrorMessage call; showReconnect fills it with clickListener when it is
	 * still null and then attaches it to the action button.
	 */
	private View.OnClickListener pendingClickListener;

	/**
	 * Shared by the action button and the three connected-info areas; every click is dropped while
	 * no ConnectorHostContainer has been set.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (connectorHostContainer != null) {
				if (v.getId() == R.id.list_child_btn) {
					// An empty or null SSID makes the button a no-op; step4 and step5 also fall
					// through the switch, and those states make the button unclickable anyway.
					if (!StringUtils.isEmpty(currentSsid)) {
						switch (state) {
						case step1:
							connectorHostContainer.connect(currentSsid);
							break;
						case step2:
							connectorHostContainer.cancelConnect(currentSsid);
							break;
						case step3:
							connectorHostContainer.disconnect(currentSsid);
							break;
						}
					}
				} else if(v.getId() == R.id.connected_time_rl){
					// The time, speed and download areas forward to the container whatever the
					// current state is.
					connectorHostContainer.onConnectedTimeClick();
				}else if(v.getId() == R.id.connected_speed_rl){
					connectorHostContainer.onConnectedSpeedClick();
				}else if(v.getId() == R.id.connected_download_rl){
					connectorHostContainer.onConnectedDownloadClick();
				}else if (v.getId() == R.id.list_child_text) {
					
				}
			}
		}
	};

	/**
	 * 构造方法
	 */
	public StepStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Views must be looked up and listeners attached here, before any updateState call,
		// because every show method dereferences these fields.
		initViews();
	}

	private void initViews() {
		// Passing this as the root attaches the inflated children straight to this LinearLayout,
		// so v is this view itself.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.list_child_view, this);
		messageText = (TextView) v.findViewById(R.id.list_child_text);
		connectorView = (ConnectorTextView) v.findViewById(R.id.connector_tv);
		connectedLayout = (LinearLayout) v.findViewById(R.id.connected_ll);
		successCountLayout = (LinearLayout) v.findViewById(R.id.success_count_ll);
		// Looked up inside successCountLayout instead of the whole tree, so that layout must
		// contain this id.
		successCountText = (TextView) successCountLayout.findViewById(R.id.success_count_text);
		otherNetLayout = (LinearLayout) v.findViewById(R.id.other_net_ll);
		View time = v.findViewById(R.id.connected_time_rl);
		time.setOnClickListener(clickListener);
		View speed = v.findViewById(R.id.connected_speed_rl);
		speed.setOnClickListener(clickListener);
		View download = v.findViewById(R.id.connected_download_rl);
		download.setOnClickListener(clickListener);
		connectedTimeText = (TextView) v.findViewById(R.id.connected_time_tv);
		connectedTimeMoreText = (TextView) v.findViewById(R.id.connected_time_tv_more);
		connectedTimeBottomText = (TextView) v.findViewById(R.id.connected_time_tv_bottom);
		freeIcon = (ImageView) v.findViewById(R.id.free_iv);
		fzText = (TextView) v.findViewById(R.id.fz_tv);
		
		// Public so callers can reach the button; its listener is attached here and again on each
		// updateState call.
		actionButton = (TextView) v.findViewById(R.id.list_child_btn);
		actionButton.setOnClickListener(clickListener);
		
		state = StepState.step1;

	}

	public void setSsid(String ssid) {
		this.currentSsid = ssid;
	}

	public void setConnectorHostContainer(ConnectorHostContainer connectorHostContainer) {
		this.connectorHostContainer = connectorHostContainer;
	}

	/**
	 * 更新显示的UI
	 * 
	 * @param state
	 *            显示的UI状态
	 * @param msg
	 *            文字信息
	 */
	public void updateState(StepState state, int stepIndex, int status, String msg, String code) {
		// Text and listener are reset on every call because showReconnect may have swapped the
		// listener; each show method then sets its own label.
		actionButton.setText("立即连接");
		actionButton.setOnClickListener(clickListener);
		this.state = state;
		switch (state) {
		case step1:
			// In step1, status equal to 1 selects the reconnect layout with an error message. Any other
			// value shows the plain not-connected layout.
			if (status == 1) {
				showReconnect(stepIndex, status, msg, code);
			} else {
				showNotConnected();
			}
			break;
		case step2:
			showConnecting(stepIndex, status, msg, code);
			break;
		case step3:
			showConnectedState();
			break;
		case step4:
			showDisconnecting();
			break;
		case step5:
			// step5 is the last case, so no break is needed.
			showCancelConnecting();
		}
		// Requests a redraw after the child views change.
		invalidate();
	}

	/**
	 * 显示取消连接中
	 */
	private void showCancelConnecting() {
		updateTitleAndButton(getContext().getString(R.string.wifi_state_cancelconnecting), getContext().getString(R.string.wifi_state_cancelconnect_ing),
				R.drawable.button_gray_normal);
		// While cancelling, the button is grey and unclickable, so it cannot send a second
		// request.
		connectorView.setVisibility(View.GONE);
		otherNetLayout.setVisibility(View.GONE);
		actionButton.setClickable(false);
		actionButton.setTextColor(getResources().getColor(R.color.bg_line));
	}

	/**
	 * 显示断开连接
	 */
	private void showDisconnecting() {
		updateTitleAndButton(getContext().getString(R.string.wifi_state_disconnecting), getContext().getString(R.string.wifi_state_disconnect_ing),
				R.drawable.button_gray_normal);
		connectorView.setVisibility(View.GONE);
		otherNetLayout.setVisibility(View.GONE);
		actionButton.setClickable(false);
		actionButton.setTextColor(getResources().getColor(R.color.bg_line));
		// Clears the stored connected time and resets the time area to "？" with the tv1 caption,
		// the same display updateConnectedTime uses when no time is known.
		ConnectHistory.clearConnectedTime();
		connectedTimeText.setText("？");
		connectedTimeMoreText.setVisibility(View.GONE);
		connectedTimeBottomText.setText(getResources().getString(R.string.connected_time_tv1));
	}

	/**
	 * 显示连接成功状态
	 */
	private void showConnectedState() {
		
		//成功与失败连接的显示
		Boolean isNetByUs = ConnectHistory.isNetByUs();
		// isNetByUs has three outcomes: null and true both keep the connected info visible with a
		// disconnect button, while false swaps in otherNetLayout and hides the title while keeping
		// its space.
		if(isNetByUs==null){//未连接上状态
			updateTitleAndButton(getContext().getString(R.string.wifi_state_no_connected), getContext().getString(R.string.wifi_state_disconnect),
					R.drawable.selector_btn_blue);
			otherNetLayout.setVisibility(View.GONE);
			connectedLayout.setVisibility(View.VISIBLE);
			messageText.setVisibility(View.VISIBLE);
		}else if(isNetByUs){//连接成功状态
			updateTitleAndButton(getContext().getString(R.string.wifi_state_has_connected), getContext().getString(R.string.wifi_state_disconnect),
					R.drawable.selector_btn_blue);
			otherNetLayout.setVisibility(View.GONE);
			connectedLayout.setVisibility(View.VISIBLE);
			messageText.setVisibility(View.VISIBLE);
		}else{//连接失败状态
			updateTitleAndButton(getContext().getString(R.string.wifi_state_no_connected), getContext().getString(R.string.wifi_state_i_know),
					R.drawable.selector_btn_blue);
			otherNetLayout.setVisibility(View.VISIBLE);
			connectedLayout.setVisibility(View.GONE);
			messageText.setVisibility(View.INVISIBLE);
		} 
		
		connectorView.setVisibility(View.GONE);
		actionButton.setClickable(true);
		updateConnectedTime();
		actionButton.setTextColor(getResources().getColor(R.color.list_child_button_text_blue));
		// Each time the connected state is shown, a Wi-Fi scan is started through the application
		// context.
		NetWorkUtils.wifiStartScan(WifiAssistApplication.mContext);
	}
	
	/**
	 * 更新已连接的时间
	 */
	private void updateConnectedTime(){
		freeIcon.setVisibility(View.GONE);
		fzText.setVisibility(View.VISIBLE);
		connectedTimeText.setVisibility(View.VISIBLE);
		// A number is shown only when the stored time is non-zero and isNetByUs is true; a null
		// result is checked first so the Boolean is not unboxed as null.
		if(ConnectHistory.getConnectedTime() != 0&&ConnectHistory.isNetByUs()!=null&&ConnectHistory.isNetByUs()){
				// Values over 99 are capped: a time of 150 shows "99" and makes the extra "more"
				// text visible, while 42 shows "42" with it hidden.
				if(ConnectHistory.getConnectedTime()>99){
					connectedTimeText.setText("99");
					connectedTimeMoreText.setVisibility(View.VISIBLE);
				}else{
					connectedTimeText.setText(String.valueOf(ConnectHistory.getConnectedTime()));
					connectedTimeMoreText.setVisibility(View.GONE);
				}
				if(currentSsid !=null){
					ApSsid apSsid = WifiAssistApplication.apSsidMap.get(currentSsid);
					// An ApSsid of type 0 replaces the number with the free icon and the tv3
					// caption; a missing map entry or any other type keeps the number with tv2.
					if (apSsid !=null && apSsid.getType() == 0) {
						connectedTimeBottomText.setText(getResources().getString(R.string.connected_time_tv3));
						connectedTimeText.setVisibility(View.GONE);
						connectedTimeMoreText.setVisibility(View.GONE);
						fzText.setVisibility(View.GONE);
						freeIcon.setVisibility(View.VISIBLE);
					} else {
						connectedTimeBottomText.setText(getResources().getString(R.string.connected_time_tv2));
					}
				}else{
					connectedTimeBottomText.setText(getResources().getString(R.string.connected_time_tv2));
				}
		}else{
			connectedTimeText.setText("？");
			connectedTimeMoreText.setVisibility(View.GONE);
			connectedTimeBottomText.setText(getResources().getString(R.string.connected_time_tv1));
		}
	}

	/**
	 * 显示连接等待状态
	 */
	private void showConnecting(int stepIndex, int status, String msg, String code) {
		connectedLayout.setVisibility(View.GONE);
		// The empty title makes updateTitleAndButton hide messageText, so during connecting the
		// progress is shown only through connectorView.
		updateTitleAndButton("", getContext().getString(R.string.wifi_state_cancel_connect),
				R.drawable.selector_btn_green);
		actionButton.setClickable(true);
		actionButton.setTextColor(getResources().getColor(R.color.C_white));
		otherNetLayout.setVisibility(View.GONE);
		showErrorMessage(stepIndex, status, msg, code);
	}

	/**
	 * 显示未连接状态
	 * 
	 */
	private void showNotConnected() {
		updateTitleAndButton(getContext().getString(R.string.wifi_state_not_connect), getContext().getString(R.string.wifi_state_connect),
				R.drawable.selector_btn_green);
		connectorView.setVisibility(View.VISIBLE);
		connectorView.showInitText();
		connectedLayout.setVisibility(View.GONE);
		otherNetLayout.setVisibility(View.GONE);
		actionButton.setClickable(true);
		actionButton.setTextColor(getResources().getColor(R.color.C_white));
		// Must follow updateTitleAndButton, which hides successCountLayout whenever the title is
		// non-empty.
		successCountLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Built by showErrorMessage and read only by showReconnect; it stays null for unknown codes
	 * and for LOGIN_CODE.
	 */
	private SpannableString messageSpan = null;

	/**
	 * 显示错误信息
	 * 
	 * @param msg
	 *            文字信息
	 * @param code
	 *            错误码
	 */
	private void showErrorMessage(int stepIndex, int status, String msg, String code) {
		// stepIndex selects which of the four connector steps is shown. Any other value leaves
		// connectorView unchanged.
		if (stepIndex == 1) {
			connectorView.updateStep0(status, msg);
		} else if (stepIndex == 2) {
			connectorView.updateStep1(status, msg);
		} else if (stepIndex == 3) {
			connectorView.updateStep2(status, msg);
		} else if (stepIndex == 4) {
			connectorView.updateStep3(status, msg);
		}
		// Both are reset first so a span or listener left from an earlier code cannot carry over
		// into this one.
		pendingClickListener = null;
		messageSpan = null;
		if ("NET_OPEN_CODE".equals(code)) {
			String retryString = "请在设置中开启移动网络";
			messageSpan = new SpannableString(retryString);
		} else if ("EXCHANGE_CODE".equals(code)) {
			String retryString = "淘金币兑换上网时长，马上兑换";
			messageSpan = new SpannableString(retryString);
			ClickableSpan clickableSpan = new ClickableSpan() {
				public void onClick(View widget) {
					Intent intent = new Intent(getContext(), PackageListActivity.class);
					getContext().startActivity(intent);
				}
			};
			// The clickable range covers the last four characters of the string; tapping it opens
			// PackageListActivity.
			messageSpan.setSpan(clickableSpan, retryString.length() - 4, retryString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if ("LOGIN_CODE".equals(code)) {
			
		} else if ("CHANGE_USERNAME".equals(code)) {
			String retryString = "请先至淘宝网完成实名验证或换个账号登录";
			messageSpan = new SpannableString(retryString);
			ClickableSpan clickableSpan = new ClickableSpan() {
				public void onClick(View widget) {
					// The clickable range again covers the last four characters; tapping it starts
					// a new LoginManager login with true.
					new LoginManager().userLogin(true);
				}
			};
			messageSpan.setSpan(clickableSpan, retryString.length() - 4, retryString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if ("NO_SIM_CARD".equals(code)) {
			messageSpan = new SpannableString("请先插入SIM卡");
		} else if ("RE_CONNECT_SSID_CODE".equals(code)){
			messageSpan = new SpannableString("请重试或换个WiFi试试");
		} else if ("NO_AVAILABLE_PHONE_CODE".equals(code)){
			messageSpan = new SpannableString("现在连接上网的小伙伴太多啦，请稍候重试");
		} 
	}

	/**
	 * 显示需要重新连接的状态
	 * 
	 * @param msg
	 *            文字信息
	 * @param code
	 *            错误码
	 */
	private void showReconnect(int stepIndex, int status, String msg, String code) {
		// Runs first so that messageSpan and pendingClickListener are filled in for the current
		// code before they are read below.
		showErrorMessage(stepIndex, status, msg, code);
		if(pendingClickListener == null){
			pendingClickListener = clickListener;
		}
		if(messageSpan ==null){
			messageSpan = new SpannableString(getContext().getString(R.string.wifi_state_not_connect));
		}
		// Uses the span variant so that any ClickableSpan in the message can be tapped.
		updateSpannableTitleAndButton(messageSpan, getContext().getString(R.string.wifi_state_reconnect), R.drawable.selector_btn_green);
		actionButton.setClickable(true);
		actionButton.setOnClickListener(pendingClickListener);
		actionButton.setTextColor(getResources().getColor(R.color.C_white));
		// INVISIBLE rather than GONE keeps the row's space taken while the count is hidden.
		successCountLayout.setVisibility(View.INVISIBLE);
		otherNetLayout.setVisibility(View.GONE);
	}

	/**
	 * 更新标题
	 * 
	 * @param title
	 *            标题
	 * @param btnTxt
	 *            按钮文字
	 */
	private void updateTitleAndButton(String title, String btnTxt, int btnBkDrawable) {
		// An empty title hides messageText; a non-empty one also hides successCountLayout, so
		// callers that need the count must show it again afterwards.
		if (TextUtils.isEmpty(title)) {
			messageText.setVisibility(View.GONE);
		} else {
			messageText.setVisibility(View.VISIBLE);
			messageText.setText(title);
			successCountLayout.setVisibility(View.GONE);

		}
		actionButton.setText(btnTxt);
		actionButton.setBackgroundResource(btnBkDrawable);
	}

	/**
	 * 更新标题,使用富文本
	 * 
	 * @param title
	 *            标题
	 * @param btnTxt
	 *            按钮文字
	 */
	private void updateSpannableTitleAndButton(SpannableString title, String btnTxt, int btnBkDrawable) {
		// TextUtils.isEmpty accepts any CharSequence, so a null or zero-length span hides
		// messageText.
		if (TextUtils.isEmpty(title)) {
			messageText.setVisibility(View.GONE);
		} else {
			// LinkMovementMethod is what passes taps on to the ClickableSpans set in
			// showErrorMessage; without it the links would not respond.
			messageText.setMovementMethod(LinkMovementMethod.getInstance());
			messageText.setVisibility(View.VISIBLE);
			messageText.setText(title);
			successCountLayout.setVisibility(View.GONE);
		}
		actionButton.setText(btnTxt);
		actionButton.setBackgroundResource(btnBkDrawable);
	}

	/**
	 * Steps in order: step1 not connected or reconnect, step2 connecting, step3 connected, step4
	 * disconnecting, step5 cancelling.
	 */
	public enum StepState {
		step1, step2, step3, step4, step5
	}

}
