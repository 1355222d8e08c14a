/*
 * Response model for the packages call. It holds a list of Packages entries plus scalar fields for
 * one package record: ids, name, type, consumption and duration amounts, and create and modify
 * times stored as strings. Each field has a plain getter and setter with no validation. Whatever
 * maps the response fills the object, and callers read it back field by field.
 */
package com.taobao.wifi.business.mtop.packages;

import com.taobao.wifi.business.packages.Packages;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

/**
 * mtop.alicom.taowifi.packages 返回数据
 * 
 *
 */
public class MtopAlicomTaowifiPackagesResponseData implements IMTOPDataObject{
	
	/**
	 * Initialised to an empty list so callers can iterate getResult without a null check, unless
	 * setResult replaces it with null.
	 */
	private List<Packages> result = new ArrayList<Packages>();

	/** 流量经费 */
	private long consumption = 0L;

	/** 时间经费 */
	private long duration = 0L;
	
	/** 创建时间  */
	private String gmtCreate = null;

	/** 修改时间  */
	private String gmtModified = null;
	
	/** 主键 */
	private long id = 0L;

	/** 流量包id */
	private long packageId = 0L;
	
	/** 流量包名称 */
	private String packageName = null;
	
	/** 流量包类型 */
	private long type = 0L;

	public long getConsumption() {
		Exist.b(Exist.a() ? 1 : 0);
		return consumption;
	}

	public void setConsumption(long consumption) {
		Exist.b(Exist.a() ? 1 : 0);
		this.consumption = consumption;
	}

	public long getDuration() {
		Exist.b(Exist.a() ? 1 : 0);
		return duration;
	}

	public void setDuration(long duration) {
		Exist.b(Exist.a() ? 1 : 0);
		this.duration = duration;
	}

	/**
	 * Timestamps are kept as raw strings, and nothing here parses or checks their format. Both
	 * stay null if they are never set.
	 */
	public String getGmtCreate() {
		Exist.b(Exist.a() ? 1 : 0);
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		Exist.b(Exist.a() ? 1 : 0);
		this.gmtCreate = gmtCreate;
	}

	public String getGmtModified() {
		Exist.b(Exist.a() ? 1 : 0);
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		Exist.b(Exist.a() ? 1 : 0);
		this.gmtModified = gmtModified;
	}

	public long getId() {
		Exist.b(Exist.a() ? 1 : 0);
		return id;
	}

	public void setId(long id) {
		Exist.b(Exist.a() ? 1 : 0);
		this.id = id;
	}

	public long getPackageId() {
		Exist.b(Exist.a() ? 1 : 0);
		return packageId;
	}

	public void setPackageId(long packageId) {
		Exist.b(Exist.a() ? 1 : 0);
		this.packageId = packageId;
	}

	public String getPackageName() {
		Exist.b(Exist.a() ? 1 : 0);
		return packageName;
	}

	public void setPackageName(String packageName) {
		Exist.b(Exist.a() ? 1 : 0);
		this.packageName = packageName;
	}

	public long getType() {
		Exist.b(Exist.a() ? 1 : 0);
		return type;
	}

	public void setType(long type) {
		Exist.b(Exist.a() ? 1 : 0);
		this.type = type;
	}

	public List<Packages> getResult() {
		Exist.b(Exist.a() ? 1 : 0);
		return result;
	}

	/**
	 * Stores the given list by reference, so later changes the caller makes to that list show
	 * through getResult.
	 */
	public void setResult(List<Packages> result) {
		Exist.b(Exist.a() ? 1 : 0);
		this.result = result;
	}

}
