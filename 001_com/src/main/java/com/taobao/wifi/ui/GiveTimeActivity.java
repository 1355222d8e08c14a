/*
 * Shows a full-window popup with a checkbox, a confirm button and a cancel button. Tapping the
 * checkbox row toggles the box, and the box's state sets the guide text to blue or gray. Confirm
 * with the box checked stores false in the give-minutes toast preference for the current user,
 * then closes. Cancel closes without storing anything.
 */
package com.taobao.wifi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.utils.common.ScreenUtil;
import com.taobao.wifi.utils.common.UserPrefs;

public class GiveTimeActivity extends TwBaseActivity implements View.OnClickListener {

	private CheckBox giveTimeCheck;
	private TextView buttonGuideTv;
	private LinearLayout checkParent;
	private RelativeLayout popBackground;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_give_time);
		// -1 is MATCH_PARENT, so the window fills the screen in both directions.
		getWindow().setLayout(-1, -1);

		initView();
		addListener();
	}

	public void initView() {
		giveTimeCheck = (CheckBox) findViewById(R.id.give_time_check);
		buttonGuideTv = (TextView) findViewById(R.id.button_guide_tv);
		checkParent = (LinearLayout) findViewById(R.id.linear_give_time_check_parent);
		popBackground = (RelativeLayout) findViewById(R.id.relative_pop_give_time_bg);

		// Only the height uses this width, since the width is then set to MATCH_PARENT. For
		// example, a 720px screen gives 668, and 668 / 0.927 gives a height of 720 after
		// truncation.
		int width = ScreenUtil.getScreenWidth() - 52;// 左右各留出26
		double height = width / 0.927;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) popBackground.getLayoutParams();
		// Margins are raw pixels, matching the 26 subtracted on each side above.
		params.setMargins(26, 26, 26, 26);
		params.width=RelativeLayout.LayoutParams.MATCH_PARENT;
		params.height = (int) height;
		popBackground.setLayoutParams(params);
	}

	public void addListener() {
		giveTimeCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton compoundButton,
							boolean isChecked) {
						if (isChecked) {
							buttonGuideTv.setTextColor(getResources()
									.getColor(R.color.D_blue));
						} else {
							buttonGuideTv.setTextColor(getResources()
									.getColor(R.color.D_gray3));
						}
					}
				});

		findViewById(R.id.give_time_confirm).setOnClickListener(this);
		findViewById(R.id.give_time_cancel).setOnClickListener(this);
		// Tapping the row flips the checkbox, which also fires the color listener.
		checkParent.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.give_time_confirm:
			// With the box unchecked, confirm only closes and leaves the preference unchanged.
			if (giveTimeCheck.isChecked()) {
				UserPrefs.setKeyGiveMinutesToast(
						SessionManager.getInstance(WifiAssistApplication
								.mContext).getUserId(), false);
			}
			finish();
			break;

		case R.id.linear_give_time_check_parent:
			giveTimeCheck.setChecked(!giveTimeCheck.isChecked());
			break;

		case R.id.give_time_cancel:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
