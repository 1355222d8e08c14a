package com.taobao.wifi.device.sim;

/**
 * 双卡手机的SIM卡状态接口：默认卡槽未就绪时，由它判断另一张卡是否就绪。
 */
public interface DualSimInterface {
	public boolean isSimReady();
}
