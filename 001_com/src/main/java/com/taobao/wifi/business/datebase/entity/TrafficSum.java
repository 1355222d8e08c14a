/*
 * Local copy of a user's traffic balance, filled from three kinds of server response and persisted
 * by ORMLite. The exchange and sum responses overwrite most fields, including userId. The consume
 * response refreshes only the four amount counters, so a row first filled by sum or exchange keeps
 * its other values after a consume update. userId is non-null and unique, giving at most one row
 * per user for TrafficSumDao's lookup.
 */
package com.taobao.wifi.business.datebase.entity;

import com.taobao.wifi.wificonnect.database.entity.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficExchangeResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponseData;

import java.util.Date;

public class TrafficSum extends BaseEntity {
	
	/**
	 * Timestamps and flags such as activate, gmtTake and online are kept as the server-supplied
	 * strings and are never parsed here.
	 */
	@DatabaseField
    private String activate = null;
	
	/**
	 * Amounts are primitive ints, so a field that no response has set stays 0 rather than null.
	 */
	@DatabaseField
    private int amount;
	
	@DatabaseField
    private String gmtModified = null;
	
	@DatabaseField
    private String gmtTakeLast = null;
	
	@DatabaseField
    private String gmtCreate = null;
	
	@DatabaseField
    private int retractAmount;
	
	@DatabaseField
    private int freeAmount;
	
	/**
	 * activeAmount and coinAmount, like online and takeTtid, are filled only by the sum response,
	 * not by exchange or consume.
	 */
	@DatabaseField
    private int activeAmount;
	
	@DatabaseField
    private int coinAmount;

    /**
     * Because of unique=true, inserting a second object with the same userId under a different id
     * fails the constraint.
     */
    @DatabaseField(canBeNull=false, unique=true)
    private String userId = null;
    
    @DatabaseField
    private int totalAmount;
    
    @DatabaseField
    private String gmtTake = null;
    
    @DatabaseField
    private String needActivate = null;
    
    @DatabaseField
    private String freeAmountLast = null;
    
    @DatabaseField
    private String online = null;
    
    @DatabaseField
    private long takeTtid;
    
    /**
     * trafficTakeTime is set by none of the response copiers; only its own setter writes it, and
     * it is the one Date column.
     */
    @DatabaseField
	private Date trafficTakeTime;


    /**
     * Copies twelve fields: activate, amount, gmtModified, gmtTakeLast, gmtCreate, retractAmount,
     * freeAmount, userId, totalAmount, gmtTake, needActivate and freeAmountLast. A null response
     * leaves the object unchanged, while a response with a null userId leaves an object that
     * cannot be saved.
     */
    public void setMtopAlicomTaowifiTrafficExchangeResponseData(MtopAlicomTaowifiTrafficExchangeResponseData responseData){
    	if(responseData != null){
    		this.activate = responseData.getActivate();
    		this.amount = responseData.getAmount();
    		this.gmtModified = responseData.getGmtModified();
    		this.gmtTakeLast = responseData.getGmtTakeLast();
    		this.gmtCreate = responseData.getGmtCreate();
    		this.retractAmount = responseData.getRetractAmount();
    		this.freeAmount = responseData.getFreeAmount();
    		this.userId = responseData.getUserId();
    		this.totalAmount = responseData.getTotalAmount();
    		this.gmtTake = responseData.getGmtTake();
    		this.needActivate = responseData.getNeedActivate();
    		this.freeAmountLast = responseData.getFreeAmountLast();
    	}
    }
    
    /**
     * Refreshes only amount, retractAmount, freeAmount and totalAmount and leaves userId and every
     * string untouched. The object therefore keeps whatever userId it already had, and a fresh
     * object would still need one before saving.
     */
    public void setMtopAlicomTaowifiTrafficConsumeResponseData(MtopAlicomTaowifiTrafficConsumeResponseData responseData){
    	if(responseData != null){
    		this.amount = responseData.getAmount();
    		this.retractAmount = responseData.getRetractAmount();
    		this.freeAmount = responseData.getFreeAmount();
    		this.totalAmount = responseData.getTotalAmount();
    	}
    }
    
    /**
     * The fullest copy, sixteen fields in all: the twelve from the exchange copy plus
     * activeAmount, coinAmount, online and takeTtid. Only trafficTakeTime is left alone.
     */
    public void setMtopAlicomTaowifiTrafficSumResponseData(MtopAlicomTaowifiTrafficSumResponseData responseData){
    	if(responseData != null){
    		this.activate = responseData.getActivate();
    		this.amount = responseData.getAmount();
    		this.gmtModified = responseData.getGmtModified();
    		this.gmtTakeLast = responseData.getGmtTakeLast();
    		this.gmtCreate = responseData.getGmtCreate();
    		this.retractAmount = responseData.getRetractAmount();
    		this.freeAmount = responseData.getFreeAmount();
    		this.activeAmount = responseData.getActiveAmount();
    		this.coinAmount = responseData.getCoinAmount();
    		this.userId = responseData.getUserId();
    		this.totalAmount = responseData.getTotalAmount();
    		this.gmtTake = responseData.getGmtTake();
    		this.needActivate = responseData.getNeedActivate();
    		this.freeAmountLast = responseData.getFreeAmountLast();
    		this.online = responseData.getOnline();
    		this.takeTtid=responseData.getTakeTtid();
    	}
    }

    public String getActivate() {
        return activate;
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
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

	public Date getTrafficTakeTime() {
		return trafficTakeTime;
	}

	public void setTrafficTakeTime(Date trafficTakeTime) {
		this.trafficTakeTime = trafficTakeTime;
	}

	
    
}
