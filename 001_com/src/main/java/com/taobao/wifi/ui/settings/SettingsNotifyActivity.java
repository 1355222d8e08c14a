/*
 * Notification settings screen with a main switch and two child switches for ring and vibration,
 * each saved as a boolean user preference. "notify" defaults to off, while "ring" and "vibration"
 * default to on. One shared listener saves the preference and animates alpha on every toggle. The
 * main switch also enables or disables the child switches and dims their container to 0.4.
 * onCreate restores the saved states, then sets enablement and alpha directly so the first view
 * matches the stored values.
 */
package com.taobao.wifi.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.view.third.switchbutton.SwitchButton;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.utils.ui.UiHelper;

public class SettingsNotifyActivity extends TwBaseActivity implements OnClickListener
{
	// 监听
	MyOnCheckedChangeListener checkedListener = null;
	// 控件
	SwitchButton notifySwitch = null;
	/**
	 * Child switch, usable only while notifySwitch is on; vibrationSwitch follows the same rule.
	 */
	SwitchButton ringSwitch = null;
	SwitchButton vibrationSwitch = null;
	/**
	 * Faded to alpha 0 while its switch is off and shown at 1 while it is on; vibrationOpenText
	 * behaves the same way.
	 */
	TextView ringOpenText = null;
	TextView vibrationOpenText = null;
	/**
	 * Container of the child rows, dimmed to 0.4 alpha while notifications are off.
	 */
	LinearLayout childLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_notify);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_bar_text)).setText(R.string.settings_notify);
		// 监听器
		checkedListener = new MyOnCheckedChangeListener();
		// 初始化
		notifySwitch = (SwitchButton) findViewById(R.id.settings_notify_sbtn);
		ringSwitch = (SwitchButton) findViewById(R.id.settings_ring_sbtn);
		vibrationSwitch = (SwitchButton) findViewById(R.id.settings_vibration_sbtn);
		childLayout = (LinearLayout) findViewById(R.id.settings_child);
		ringOpenText = (TextView) findViewById(R.id.ring_open_text);
		vibrationOpenText = (TextView) findViewById(R.id.vibration_open_text);
		// 注册监听
		notifySwitch.setOnCheckedChangeListener(checkedListener);
		ringSwitch.setOnCheckedChangeListener(checkedListener);
		vibrationSwitch.setOnCheckedChangeListener(checkedListener);
		// 设置默认设置 主开关为关闭 铃声默认开启 震动默认开启
		notifySwitch.setChecked(UserPrefs.getUserPref("notify", false));
		ringSwitch.setChecked(UserPrefs.getUserPref("ring", true));
		vibrationSwitch.setChecked(UserPrefs.getUserPref("vibration", true));
		// 根据通知开关设置铃声、震动是否可用
		setChildEnabled(notifySwitch.isChecked());
		// 执行透明度变化
		UiHelper.setAlpha(childLayout, notifySwitch.isChecked() ? 1f : 0.4f);
		// Alpha is set at once rather than animated, so the labels show their saved state as soon
		// as the screen appears.
		UiHelper.setAlpha(ringOpenText, ringSwitch.isChecked() ? 1f : 0f);
		UiHelper.setAlpha(vibrationOpenText, vibrationSwitch.isChecked() ? 1f : 0f);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_bar_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * b is the main switch's state, and the same value goes to both child switches.
	 */
	public void setChildEnabled(boolean b)
	{
		// 设置铃声和震动的Enabled
		ringSwitch.setEnabled(b);
		vibrationSwitch.setEnabled(b);
	}

	class MyOnCheckedChangeListener implements OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// Each case saves the new value first, then animates over 400 ms from the opposite
			// alpha; for example, turning the main switch off fades childLayout from 1 to 0.4.
			switch (buttonView.getId())
			{
			// 主开关
			case R.id.settings_notify_sbtn:
				if (isChecked)
				{
					UserPrefs.setUserPref("notify", true);
					setChildEnabled(true);
					UiHelper.setAlphaAnimation(childLayout, 0.4f, 1f, 400);

				} else
				{
					UserPrefs.setUserPref("notify", false);
					setChildEnabled(false);
					UiHelper.setAlphaAnimation(childLayout, 1f, 0.4f, 400);
				}
				break;
			// 铃声
			case R.id.settings_ring_sbtn:
				// Ring and vibration fade their labels fully in or out, from 0 to 1 or back,
				// unlike the main switch's partial dim to 0.4.
				if (isChecked)
				{
					UserPrefs.setUserPref("ring", true);
					UiHelper.setAlphaAnimation(ringOpenText, 0f, 1f, 400);
				} else
				{
					UserPrefs.setUserPref("ring", false);
					UiHelper.setAlphaAnimation(ringOpenText, 1f, 0f, 400);
				}
				break;
			// 震动
			case R.id.settings_vibration_sbtn:
				if (isChecked)
				{
					UserPrefs.setUserPref("vibration", true);
					UiHelper.setAlphaAnimation(vibrationOpenText, 0f, 1f, 400);
				} else
				{
					UserPrefs.setUserPref("vibration", false);
					UiHelper.setAlphaAnimation(vibrationOpenText, 1f, 0f, 400);
				}
				break;
			default:
				break;
			}
		}

	}
}
