/*
 * Holds the request for the login acknowledgement API: a fixed API name and version, the
 * NEED_ECODE and NEED_SESSION flags (both true by default), and four strings identifying the
 * device, SSID, access point MAC and IP. Each member is a plain getter/setter pair with no checks,
 * so a field never set stays null. Its fields are a subset of those in the client login
 * acknowledgement request, which adds equipName, equipMac, phoneId and basname. Its reply payload
 * type declares no fields.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 
 * 接口名字：mtop.alicom.taowifi.login.ack
 *	传入参数：
 *			equipId     string 是	设备标识
 *			ssid        string 是	SSID
 *			apMac       string 是	AP MAC
 *			ip          string 是	IP
 */
public class MtopAlicomTaowifiLoginAckRequest implements IMTOPDataObject {

    /** 基本地址，必须设置 */
    private String API_NAME = "mtop.alicom.taowifi.login.ack";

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
	private String equipId = null;
	private String ssid = null;
	private String apMac = null; 
	private String ip = null;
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

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getApMac() {
		return apMac;
	}

	public void setApMac(String apMac) {
		this.apMac = apMac;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
    
    
}
