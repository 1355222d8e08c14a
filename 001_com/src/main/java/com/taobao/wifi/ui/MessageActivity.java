/*
 * Shows two tabs in a pager, system messages at position 0 and online history at position 1, with
 * a sliding tab indicator and a title-bar button that clears history. Tab clicks and swipes both
 * end in onPageSelected, which animates the slider and calls setTitleRight. The history fragment
 * reports through IsNoneCallback whether it has records, and that flag with the current page
 * decides whether the clear button shows. Clearing asks for confirmation in a CommonHintDialog
 * and, when a network is present, hands off to the history fragment's clean task.
 */
package com.taobao.wifi.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.ui.record.OnlineRecordFragment;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.utils.common.ScreenUtil;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private View slider;

	private TextView tabHistory, tabMessage, title;

	private ImageView titleLeft;

	private TextView titleRight;

	/**
	 * These positions must match the order in which fragments are added to the list in onCreate.
	 */
	private static final int POSITION_MESSAGE = 0;

	private static final int POSITION_HISTORY = 1;

	private OnlineRecordFragment historyFragment;

	private WmcUseFragment messageFragment;

	CommonHintDialog commonHintDialog;

	private ViewPager viewPager;

	/**
	 * Starts true so the clear button stays hidden until the history fragment reports that records
	 * exist.
	 */
	private boolean isHistoryNone = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);

		slider = findViewById(R.id.tab_slider);
		viewPager = (ViewPager) findViewById(R.id.message_box_viewpager);

		tabHistory = (TextView) findViewById(R.id.tab_net_history);
		tabMessage = (TextView) findViewById(R.id.tab_system_message);

		title = (TextView) findViewById(R.id.title_bar_text);
		titleLeft = (ImageView) findViewById(R.id.title_bar_back);
		titleRight = (TextView) findViewById(R.id.activity_title_bar_right_text);
		titleRight.setText(R.string.clear_net_history);

		title.setText(R.string.msg_box);

		titleLeft.setOnClickListener(this);
		titleRight.setOnClickListener(this);

		tabHistory.setOnClickListener(this);
		tabMessage.setOnClickListener(this);
		viewPager.setOnClickListener(this);

		historyFragment = new OnlineRecordFragment();
		messageFragment = new WmcUseFragment();
		List<Fragment> list = new ArrayList<Fragment>();
		list.add(messageFragment);
		list.add(historyFragment);
		// The list order, messages then history, is what gives POSITION_MESSAGE and
		// POSITION_HISTORY their meaning.
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
				list));
		viewPager.setOnPageChangeListener(this);
		// Set at creation so the caller receives RESULT_OK however the screen is closed.
		setResult(Activity.RESULT_OK);
		historyFragment
				.setIsNoneCallback(new OnlineRecordFragment.IsNoneCallback() {

					@Override
					public void setIsNone(boolean isNone) {
						isHistoryNone = isNone;
						setTitleRight(viewPager.getCurrentItem(), isNone);
					}
				});
		// Applies the visibility rule once for the starting page, before any page change or
		// fragment callback arrives.
		setTitleRight(viewPager.getCurrentItem(), isHistoryNone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_system_message:

			viewPager.setCurrentItem(POSITION_MESSAGE, true);
			break;
		case R.id.tab_net_history:

			viewPager.setCurrentItem(POSITION_HISTORY, true);
			break;
		case R.id.title_bar_back:

			finish();
			break;
		case R.id.activity_title_bar_right_text:
			// Cancel only closes the dialog. Confirm closes it and then checks the network before
			// clearing.
			View.OnClickListener btnLeftListener = new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					commonHintDialog.close();
				}
			};
			View.OnClickListener btnRightListener = new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					commonHintDialog.close();
					NetWorkUtils.NetType type = NetWorkUtils
							.netConnected(WifiAssistApplication.mContext);
					// Without a network it shows a toast and leaves the history untouched.
					if (NetWorkUtils.NetType.NO_NET == type) {
						UiHelper.showToast(MessageActivity.this,
								R.string.network_not_connected);
					} else {
						historyFragment.cleanOnlineRecordTask();
					}
				}
			};
			commonHintDialog = new CommonHintDialog(this,
					getString(R.string.clear_net_history),
					getString(R.string.are_you_sure_to_clear),
					getString(R.string.cancel_btn), getString(R.string.ok_btn),
					btnLeftListener, btnRightListener);
			commonHintDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int var1, float var2, int var3) {

	}

	/**
	 * Each tab is half the screen wide, so the slider moves by half the width per position. For
	 * example, a 1080-pixel screen and pos 1 give a translationX of 540.
	 */
	private void setSlider(int pos) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(slider,
				"translationX",
				new float[] { ScreenUtil.getScreenWidth() * pos / 2 });
		animator.setDuration(300);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

	@Override
	public void onPageSelected(int pos) {
		setSlider(pos);
		setTitleRight(pos, isHistoryNone);
	}

	private void setTitleRight(int pos, boolean isNone) {
		// The clear button shows only on the history tab, and only when history is not empty.
		if (pos == 1 && !isNone) {
			titleRight.setVisibility(View.VISIBLE);
		} else {
			titleRight.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int var1) {

	}

	/**
	 * Serves a fixed fragment list in the given order; the count is the list size.
	 */
	class MyPagerAdapter extends FragmentPagerAdapter {

		List<Fragment> list;

		public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
			super(fm);
			this.list = list;
		}

		@Override
		public Fragment getItem(int i) {
			return list.get(i);
		}

		@Override
		public int getCount() {
			return list.size();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog exists only if the clear button was used, so it is closed only when it was
		// created.
		if (commonHintDialog != null) {
			commonHintDialog.close();
		}
	}
}
