package com.taobao.wifi.device.sim;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 双卡工具：返回一个按卡槽查询SIM状态的 DualSimInterface。
 */
public class SimUtils {

	/**
	 * 任一卡槽(0或1)的SIM状态为 SIM_STATE_READY 即视为就绪；
	 * 系统没有按卡槽查询的 getSimState(int) 时视为未就绪。
	 */
	public static DualSimInterface getDualSimInterface(final Context context) {
		return new DualSimInterface() {
			@Override
			public boolean isSimReady() {
				TelephonyManager telm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (telm == null) {
					return false;
				}
				try {
					Method getSimState = TelephonyManager.class.getMethod("getSimState", int.class);
					for (int slot = 0; slot < 2; slot++) {
						Object state = getSimState.invoke(telm, slot);
						if (state instanceof Integer && (Integer) state == TelephonyManager.SIM_STATE_READY) {
							return true;
						}
					}
				} catch (Exception e) {
					return false;
				}
				return false;
			}
		};
	}
}
