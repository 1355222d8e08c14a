/*
 * Settings screen that stores one of five minute choices (0, 1, 3, 5 or 10) under the user
 * preference "screen_off_broken_network_time" and marks the chosen row with a highlighted arrow
 * image. onCreate wires the row clicks, looks up the five arrow views, then reads the stored value
 * and draws it. Each row click saves the new value, updates selectedMinutes and redraws the
 * arrows. refreshSelectedArrow needs initImageView to have run first, because it touches all five
 * arrow fields.
 */
package com.taobao.wifi.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.utils.common.UserPrefs;

public class BrokenNetworkActivity extends TwBaseActivity implements OnClickListener {

	/**
	 * The stored values are the minute counts themselves, with 0 used for the forever row. The
	 * constants must stay distinct because refreshSelectedArrow switches on them.
	 */
	public final static int forever_minute = 0;
	public final static int one_minute = 1;
	public final static int third_minute = 3;
	public final static int five_minute = 5;
	public final static int ten_minute = 10;

	private ImageView oneMinuteArrow, thirdMinuteArrow, fiveMinuteArrow, tenMinuteArrow, foreverMinuteArrow;
	/**
	 * In-memory copy of the stored preference, kept in step on every click so refreshSelectedArrow
	 * can redraw without reading preferences again.
	 */
	private int selectedMinutes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_broken_network);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title_bar_text);
		title.setText(R.string.settings_broken_network);
		setMinuteClickListeners();
		// Must run before refreshSelectedArrow, which dereferences every arrow field.
		initImageView();
		// Falls back to five_minute when nothing has been saved yet, so a first visit shows the
		// five-minute row selected.
		selectedMinutes = UserPrefs.getUserPref("screen_off_broken_network_time", five_minute);
		refreshSelectedArrow();

		// 埋点使用
		EventTracker.tbsDisconnectPV();
	}

	private void setMinuteClickListeners() {
		findViewById(R.id.broken_network_one_minutes).setOnClickListener(this);
		findViewById(R.id.broken_network_third_minutes).setOnClickListener(this);
		findViewById(R.id.broken_network_five_minutes).setOnClickListener(this);
		findViewById(R.id.broken_network_ten_minutes).setOnClickListener(this);
		findViewById(R.id.broken_network_forever_minutes).setOnClickListener(this);
	}

	public void initImageView() {
		oneMinuteArrow = (ImageView) findViewById(R.id.broken_network_one_image);
		thirdMinuteArrow = (ImageView) findViewById(R.id.broken_network_third_image);
		fiveMinuteArrow = (ImageView) findViewById(R.id.broken_network_five_image);
		tenMinuteArrow = (ImageView) findViewById(R.id.broken_network_ten_image);
		foreverMinuteArrow = (ImageView) findViewById(R.id.broken_network_forever_image);
	}

	@Override
	public void onClick(View v) {
		// Each row case writes the preference before redrawing, so the choice is kept even if the
		// screen is closed right after the tap.
		switch (v.getId()) {
		case R.id.title_bar_back:
			finish();
			break;
		case R.id.broken_network_one_minutes:
			UserPrefs.setUserPref("screen_off_broken_network_time", one_minute);
			selectedMinutes = one_minute;
			refreshSelectedArrow();
			break;
		case R.id.broken_network_third_minutes:
			UserPrefs.setUserPref("screen_off_broken_network_time", third_minute);
			selectedMinutes = third_minute;
			refreshSelectedArrow();
			break;
		case R.id.broken_network_five_minutes:
			UserPrefs.setUserPref("screen_off_broken_network_time", five_minute);
			selectedMinutes = five_minute;
			refreshSelectedArrow();
			break;
		case R.id.broken_network_ten_minutes:
			UserPrefs.setUserPref("screen_off_broken_network_time", ten_minute);
			selectedMinutes = ten_minute;
			refreshSelectedArrow();
			break;
		case R.id.broken_network_forever_minutes:
			UserPrefs.setUserPref("screen_off_broken_network_time", forever_minute);
			selectedMinutes = forever_minute;
			refreshSelectedArrow();
			break;
		default:
			break;
		}
	}

	/**
	 * Resets all arrows, then highlights only the one matching selectedMinutes; for example, 10
	 * lights tenMinuteArrow alone. A value outside the five constants falls to the default branch
	 * and leaves every arrow unselected.
	 */
	public void refreshSelectedArrow() {
		clearBrokenNetworkView();
		switch (selectedMinutes) {
		case forever_minute:
			foreverMinuteArrow.setImageResource(R.drawable.broken_network);
			break;
		case one_minute:
			oneMinuteArrow.setImageResource(R.drawable.broken_network);
			break;
		case third_minute:
			thirdMinuteArrow.setImageResource(R.drawable.broken_network);
			break;
		case five_minute:
			fiveMinuteArrow.setImageResource(R.drawable.broken_network);
			break;
		case ten_minute:
			tenMinuteArrow.setImageResource(R.drawable.broken_network);
			break;
		default:
			break;
		}
	}

	/**
	 * Clearing all five first means at most one arrow stays highlighted after a change.
	 */
	public void clearBrokenNetworkView() {
		oneMinuteArrow.setImageResource(R.drawable.broken_network_unselected);
		thirdMinuteArrow.setImageResource(R.drawable.broken_network_unselected);
		fiveMinuteArrow.setImageResource(R.drawable.broken_network_unselected);
		tenMinuteArrow.setImageResource(R.drawable.broken_network_unselected);
		foreverMinuteArrow.setImageResource(R.drawable.broken_network_unselected);
	}

}
