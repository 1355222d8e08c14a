package com.taobao.wifi.wificonnect.mtop.dataobject.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Payload of the traffic-consumption reply: four int amounts for consumed, free, maximum allowed
 * and reclaimed traffic, each read and written through a plain getter and setter with no checks.
 * An amount left unset reads as 0.
 */
public class MtopAlicomTaowifiTrafficConsumeResponseData implements IMTOPDataObject {

	private int amount;					//实际消耗的流量
	private int freeAmount;				//免费流量
	private int totalAmount;    		//当前用户允许的养号的最大流量值
	private int retractAmount;			//回收的剩余
    public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public int getFreeAmount() {
		return freeAmount;
	}
	public void setFreeAmount(int freeAmount) {
		this.freeAmount = freeAmount;
	}
	public int getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}
	public int getRetractAmount() {
		return retractAmount;
	}
	public void setRetractAmount(int retractAmount) {
		this.retractAmount = retractAmount;
	} 
    
    
}
