/*
 * Request data object for the exchange-record call, which fetches records in pages. Besides the
 * API name, version and two flags that start as true, it carries a count limit and an offset. Both
 * are long and both are 0 until set.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop请求类。
 */
public class MtopAlicomTaowifiTrafficExchangeRecordRequest  implements IMTOPDataObject{
	/**
	 * mtop api name
	 */
	private String API_NAME = "mtop.alicom.taowifi.traffic.exchange.record";
	/**
	 * mtop api version
	 */
	private String VERSION = "1.0";
	/**
	 * 是否需要鉴权
	 */
	private boolean NEED_ECODE = true;
	/**
	 * 是否需要session
	 */
	private boolean NEED_SESSION = true;
	
	/**
	 * 获取的条数 
	 */
	private long limit = 0;
	
	/**
	 * 获取的偏移量
	 */
	private long offset = 0;

	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}

	public long getLimit() {
		return limit;
	}

	/**
	 * There is no range check: zero or negative limits and offsets are stored as given, and a
	 * caller that sets neither sends 0 for both.
	 */
	public void setLimit(long limit) {
		this.limit = limit;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}
}
