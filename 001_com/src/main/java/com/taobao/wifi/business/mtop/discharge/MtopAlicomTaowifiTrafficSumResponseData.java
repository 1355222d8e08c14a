/*
 * Result payload of the traffic-sum call. It repeats the package-record fields of the exchange
 * result and adds an online string and a long takeTtid. String fields default to null and numeric
 * fields to 0; every accessor is a plain get or set with no conversion.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop返回结果数据的数据类。
 */
public class MtopAlicomTaowifiTrafficSumResponseData implements IMTOPDataObject{
	/**
	 * freeAmountLast is text while freeAmount is an int, so a caller comparing them must parse the
	 * string.
	 */
	private String freeAmountLast = null;
	private String activate = null;
	/**
	 * The gmt fields hold timestamps as raw strings; nothing in this class parses or validates
	 * them.
	 */
	private String gmtModified = null;
	private String id = null;
	private String gmtTakeLast = null;
	private String gmtCreate = null;
	private String userId = null;
	private String gmtTake = null;
	private String needActivate = null;
	/**
	 * The four amounts are ints with no explicit starting value, so each reads as 0 until set.
	 */
	private int amount;
	private int retractAmount;
	private int freeAmount;
	private int totalAmount;
	/**
	 * online is a string, not a boolean, so its meaning depends on the text the caller checks for.
	 */
	private String online = null;
	/**
	 * takeTtid is a long and defaults to 0, unlike the String ttid on the sum request.
	 */
	private long takeTtid;
	
	public String getFreeAmountLast() {
		return freeAmountLast;
	}
	public void setFreeAmountLast(String freeAmountLast) {
		this.freeAmountLast = freeAmountLast;
	}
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
	public String getOnline() {
		return online;
	}
	public void setOnline(String online) {
		this.online = online;
	}
	public long getTakeTtid() {
		return takeTtid;
	}
	public void setTakeTtid(long takeTtid) {
		this.takeTtid = takeTtid;
	}
	
}
