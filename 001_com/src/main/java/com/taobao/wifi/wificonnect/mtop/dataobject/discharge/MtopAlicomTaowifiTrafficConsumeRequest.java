/*
 * Describes the request for the traffic-consumption API: a fixed API name and version, the
 * NEED_ECODE and NEED_SESSION flags (both true by default), and two payload fields. Callers set
 * amount and equipId before the request is sent. The reply is read through
 * MtopAlicomTaowifiTrafficConsumeResponse, whose amounts are int while amount here is long.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 流量消耗接口
 */
public class MtopAlicomTaowifiTrafficConsumeRequest implements IMTOPDataObject {

    /** 基本地址，必须设置 */
    private String API_NAME = "mtop.alicom.taowifi.traffic.consume";

    /** 版本号，必须设置 */
    private String VERSION = "1.0";

    /** 是否需要加密，必须设置 */
    private boolean NEED_ECODE = true;

    /** 是否需要Session，必须设置 */
    private boolean NEED_SESSION = true;

    // =========================== Begin ===========================
    // 下面参数类型和二方API保持一致
    // 注：字段名字修改，会导致json串反序列化失败
    // ===============================================================
	private long amount = 0;		//本次流量消耗
	/**
	 * equipId starts null and amount starts at 0, so a request built without the setters reports
	 * zero consumption for no device.
	 */
	private String equipId = null;		//设备Id
    // =========================== End ===========================    

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
        API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String vERSION) {
        VERSION = vERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        NEED_SESSION = nEED_SESSION;
    }

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}
    
    
}
