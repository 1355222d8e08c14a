/*
 * Result payload of the traffic-consume call: four int amounts, each with a plain getter and
 * setter.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop返回结果数据的数据类。
 */
public class MtopAlicomTaowifiTrafficConsumeResponseData  implements IMTOPDataObject {
	/**
	 * 消费的流量大小
	 */
	private int amount;
	
	/**
	 * 剩余的免费流量
	 */
	private int freeAmount;
	
	/**
	 * 总共有效的流量
	 */
	private int totalAmount;
	
	
	/**
	 * 回收的流量大小
	 */
	private int retractAmount;


	/**
	 * An int field that is never set reads as 0, so a zero here does not show whether the value
	 * was supplied.
	 */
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

	/**
	 * Like the other amounts here, this value is stored as given, with no check for negative
	 * numbers.
	 */
	public int getRetractAmount() {
		return retractAmount;
	}

	public void setRetractAmount(int retractAmount) {
		this.retractAmount = retractAmount;
	}

	

}
