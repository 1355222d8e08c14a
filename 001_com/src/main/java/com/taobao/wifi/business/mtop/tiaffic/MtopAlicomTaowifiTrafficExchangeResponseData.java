/*
 * Holds the result of a traffic exchange call: four int amounts, the same four as the consume
 * response data, plus nine string fields such as id, userId, activate and the gmt-prefixed ones.
 * Each field has a plain getter and setter, and the class computes nothing from them.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiTrafficExchangeResponseData implements
		IMTOPDataObject {

	/**
	 * The int amounts read 0 until set, since they have no initialisers, while every String field
	 * reads null.
	 */
	private int retractAmount;

	private int amount;

	/**
	 * activate and needActivate are stored as Strings, not booleans, and nothing here parses or
	 * checks their text.
	 */
	private String activate;

	private int totalAmount;

	private int freeAmount;

	/**
	 * The gmt-prefixed fields are kept as raw strings; no date parsing or format check happens
	 * here, so a malformed value is stored and returned as is.
	 */
	private String gmtModified;

	/**
	 * id and userId are strings, so leading zeros or non-numeric text survive unchanged.
	 */
	private String id;

	private String gmtTakeLast;

	private String gmtCreate;

	private String userId;

	private String gmtTake;

	private String needActivate;

	/**
	 * Typed String, unlike the int freeAmount, so any conversion between the two is left to the
	 * code that uses them.
	 */
	private String freeAmountLast;

	public String getActivate() {
		Exist.b(Exist.a() ? 1 : 0);
		return activate;
	}

	public void setActivate(String activate) {
		Exist.b(Exist.a() ? 1 : 0);
		this.activate = activate;
	}

	public String getGmtModified() {
		Exist.b(Exist.a() ? 1 : 0);
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		Exist.b(Exist.a() ? 1 : 0);
		this.gmtModified = gmtModified;
	}

	public String getId() {
		Exist.b(Exist.a() ? 1 : 0);
		return id;
	}

	public void setId(String id) {
		Exist.b(Exist.a() ? 1 : 0);
		this.id = id;
	}

	public String getGmtTakeLast() {
		Exist.b(Exist.a() ? 1 : 0);
		return gmtTakeLast;
	}

	public void setGmtTakeLast(String gmtTakeLast) {
		Exist.b(Exist.a() ? 1 : 0);
		this.gmtTakeLast = gmtTakeLast;
	}

	public String getGmtCreate() {
		Exist.b(Exist.a() ? 1 : 0);
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		Exist.b(Exist.a() ? 1 : 0);
		this.gmtCreate = gmtCreate;
	}

	public String getUserId() {
		Exist.b(Exist.a() ? 1 : 0);
		return userId;
	}

	public void setUserId(String userId) {
		Exist.b(Exist.a() ? 1 : 0);
		this.userId = userId;
	}

	public String getGmtTake() {
		Exist.b(Exist.a() ? 1 : 0);
		return gmtTake;
	}

	public void setGmtTake(String gmtTake) {
		Exist.b(Exist.a() ? 1 : 0);
		this.gmtTake = gmtTake;
	}

	public String getNeedActivate() {
		Exist.b(Exist.a() ? 1 : 0);
		return needActivate;
	}

	public void setNeedActivate(String needActivate) {
		Exist.b(Exist.a() ? 1 : 0);
		this.needActivate = needActivate;
	}

	public String getFreeAmountLast() {
		Exist.b(Exist.a() ? 1 : 0);
		return freeAmountLast;
	}

	public void setFreeAmountLast(String freeAmountLast) {
		Exist.b(Exist.a() ? 1 : 0);
		this.freeAmountLast = freeAmountLast;
	}

	public int getAmount() {
		Exist.b(Exist.a() ? 1 : 0);
		return amount;
	}

	public void setAmount(int amount) {
		Exist.b(Exist.a() ? 1 : 0);
		this.amount = amount;
	}

	public int getRetractAmount() {
		Exist.b(Exist.a() ? 1 : 0);
		return retractAmount;
	}

	public void setRetractAmount(int retractAmount) {
		Exist.b(Exist.a() ? 1 : 0);
		this.retractAmount = retractAmount;
	}

	public int getFreeAmount() {
		Exist.b(Exist.a() ? 1 : 0);
		return freeAmount;
	}

	public void setFreeAmount(int freeAmount) {
		Exist.b(Exist.a() ? 1 : 0);
		this.freeAmount = freeAmount;
	}

	public int getTotalAmount() {
		Exist.b(Exist.a() ? 1 : 0);
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		Exist.b(Exist.a() ? 1 : 0);
		this.totalAmount = totalAmount;
	}

}
