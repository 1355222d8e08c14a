/*
 * Plain data holder for the traffic sum result, implementing IMTOPDataObject, with one getter and
 * setter pair per field and no logic between them. Nothing checks or relates the amounts to each
 * other, so totalAmount is whatever was set and is not computed from the other counts.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiTrafficSumResponseData implements IMTOPDataObject{

	/**
	 * String fields default to null, so a field that is never set reads back as null rather than
	 * as an empty string.
	 */
	private String activate = null;
	private String gmtModified = null;
	private String id = null;
	/**
	 * Timestamps such as gmtTake and gmtTakeLast are kept as raw strings and are never parsed in
	 * this class.
	 */
	private String gmtTakeLast = null;
	private String gmtCreate = null;
	private String userId = null;
	private String gmtTake = null;
	private String  needActivate = null;
	/**
	 * The six int amounts default to 0, so a missing value and a real zero look the same to
	 * callers.
	 */
	private int activeAmount;
	private int coinAmount;
	private int amount;
	private int retractAmount;
	private int freeAmount;
	private int totalAmount;
	private String online = null;
	/**
	 * takeTtid is a long, unlike the ttid string sent in the sum request, so the two are not
	 * interchangeable without conversion.
	 */
	private long takeTtid;
	/**
	 * freeAmountLast is a String while freeAmount is an int; compare them only after converting
	 * one side.
	 */
	private String freeAmountLast = null;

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
	public int getActiveAmount() {
		return activeAmount;
	}
	public void setActiveAmount(int activeAmount) {
		this.activeAmount = activeAmount;
	}
	public int getCoinAmount() {
		return coinAmount;
	}
	public void setCoinAmount(int coinAmount) {
		this.coinAmount = coinAmount;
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
