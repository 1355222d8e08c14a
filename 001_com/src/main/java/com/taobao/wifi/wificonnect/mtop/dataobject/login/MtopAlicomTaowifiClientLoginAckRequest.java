/*
 * Holds the request for the client login acknowledgement API: a fixed API name and version, the
 * NEED_ECODE and NEED_SESSION flags (both true by default), and eight string fields describing the
 * device, phone and access point. Every field is a plain getter/setter pair with no checks, so any
 * field left unset stays null. Setters for API_NAME and VERSION let a caller point the same object
 * at another API name or version; otherwise the defaults apply.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 
 * 接口名字：mtop.alicom.taowifi.clientLoginAck
 *	传入参数：
 *		equipName    string 是    设备标识，如果接口调用端是设备，携带改字段
 *		equipMac     string 是	终端MAC
 *		phoneId      string 是	手机机身码
 *		ssid         string 是	SSID
 *		apMac        string 是	AP Mac
 *		ip           string 是	IP
 */
public class MtopAlicomTaowifiClientLoginAckRequest implements IMTOPDataObject {

    /** 基本地址，必须设置 */
    private String API_NAME = "mtop.alicom.taowifi.clientLoginAck";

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
	private String equipName = null;
	private String equipMac = null;
	private String phoneId = null;
	private String ssid = null;
	private String apMac = null; 
	private String ip = null;
	/**
	 * equipId and basname are carried in addition to the six parameters listed in the class
	 * comment; both start null.
	 */
	private String equipId = null;
	private String basname = null;
    // =========================== End ===========================

	public String getBasname() {
		return basname;
	}

	public void setBasname(String basname) {
		this.basname = basname;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * Changing API_NAME changes which API this object targets while the payload fields stay the
     * same, so the new API must accept these same field names.
     */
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

	public String getEquipName() {
		return equipName;
	}

	public void setEquipName(String equipName) {
		this.equipName = equipName;
	}

	public String getEquipMac() {
		return equipMac;
	}

	public void setEquipMac(String equipMac) {
		this.equipMac = equipMac;
	}

	public String getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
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
