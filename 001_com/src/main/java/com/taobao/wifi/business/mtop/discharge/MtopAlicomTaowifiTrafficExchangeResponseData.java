/*
 * Result payload of the traffic-exchange call, describing a traffic package record. Identifiers,
 * timestamps and flags come as strings and default to null; the four amounts are ints and default
 * to 0. Each field has a plain getter and setter with no conversion or checks.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop返回结果数据的数据类。
 */
public class MtopAlicomTaowifiTrafficExchangeResponseData implements IMTOPDataObject{
	/**
	 * 激活的流量包ID
	 */
	private String activate = null;
	/**
	 * Timestamps such as gmtModified, gmtTake, gmtTakeLast and gmtCreate are kept as raw strings;
	 * nothing here parses them.
	 */
	private String gmtModified = null;
	/**
	 * 流量包ID
	 */
	private String id = null;
	private String gmtTakeLast = null;
	private String gmtCreate = null;
	private String userId = null;
	private String gmtTake = null;
	/**
	 * needActivate, like activate, is a string rather than a boolean, so callers must compare its
	 * text themselves.
	 */
	private String needActivate = null;
	/**
	 * freeAmountLast is a string even though freeAmount is an int, so comparing the two needs a
	 * conversion by the caller.
	 */
	private String freeAmountLast = null;
	/**
	 * amount has no explicit initial value and, as an int field, reads as 0 until set.
	 */
	private int amount ;
	/**
	 * 回收的流量
	 */
	private int retractAmount;
	private int freeAmount ;
	private int totalAmount;

	public String getActivate() {
		return activate;
	}

	public void setActivate(String activate) {
		this.activate = activate;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGmtTakeLast() {
		return gmtTakeLast;
	}

	public void setGmtTakeLast(String gmtTakeLast) {
		this.gmtTakeLast = gmtTakeLast;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGmtTake() {
		return gmtTake;
	}

	public void setGmtTake(String gmtTake) {
		this.gmtTake = gmtTake;
	}

	public String getNeedActivate() {
		return needActivate;
	}

	public void setNeedActivate(String needActivate) {
		this.needActivate = needActivate;
	}

	public String getFreeAmountLast() {
		return freeAmountLast;
	}

	public void setFreeAmountLast(String freeAmountLast) {
		this.freeAmountLast = freeAmountLast;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getRetractAmount() {
		return retractAmount;
	}

	public void setRetractAmount(int retractAmount) {
		this.retractAmount = retractAmount;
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

}
