/*
 * Holds the parameters of a traffic consume call, an amount and an equipment id, alongside the
 * per-instance API name, version and flags that the other request objects also carry. Values are
 * stored exactly as set, with no validation.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiTrafficConsumeRequest implements IMTOPDataObject {
	private String API_NAME = "mtop.alicom.taowifi.traffic.consume";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

    /**
     * Typed long, whereas the consume response data types its amounts as int, so values above
     * Integer.MAX_VALUE fit here but not there.
     */
    private long amount   = 0;


	public String getAPI_NAME() {
		Exist.b(Exist.a() ? 1 : 0);
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		Exist.b(Exist.a() ? 1 : 0);
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		Exist.b(Exist.a() ? 1 : 0);
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		Exist.b(Exist.a() ? 1 : 0);
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		Exist.b(Exist.a() ? 1 : 0);
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		Exist.b(Exist.a() ? 1 : 0);
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		Exist.b(Exist.a() ? 1 : 0);
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		Exist.b(Exist.a() ? 1 : 0);
		this.NEED_SESSION = NEED_SESSION;
	}

		public long getAmount(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.amount;
		}

		public void setAmount(long amount){
			Exist.b(Exist.a() ? 1 : 0);
			this.amount = amount;
		}

	/**
	 * Declared after the accessors but initialised like the other fields; it stays null unless
	 * setEquipId is called.
	 */
	private String equipId   = null;

	public String getEquipId() {
		Exist.b(Exist.a() ? 1 : 0);
		return equipId;
	}

	public void setEquipId(String equipId) {
		Exist.b(Exist.a() ? 1 : 0);
		this.equipId = equipId;
	}
}
