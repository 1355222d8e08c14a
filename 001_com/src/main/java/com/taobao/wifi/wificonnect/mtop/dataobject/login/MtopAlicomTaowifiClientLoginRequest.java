/*
 * Holds the request for the client login API: a fixed API name and version, the NEED_ECODE and
 * NEED_SESSION flags (both true by default), plus equipId, ssid and appVersionCode. The reply is
 * read through MtopAlicomTaowifiClientLoginResponse, whose payload carries the phone number, id,
 * password and take values. All members are plain getter/setter pairs with no validation.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 
 * e.	接口名字：mtop.alicom.taowifi.clientLogin
 * f.	传入参数：
 * 			equipId     string 是	接入设备标识，可以params中携带其他字段在设备和运营商之间传递
 * 			ssid        string 是	SSID
 * g.	返回结果：
 * 			mobilePhone string 是	手机号
 * 			id          string 是	客户ID
 * 			password    string 否	密码，
 * 			take        string 是	口令
 */
public class MtopAlicomTaowifiClientLoginRequest implements IMTOPDataObject {

    /** 基本地址，必须设置 */
    private String API_NAME = "mtop.alicom.taowifi.clientLogin";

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
    /**
     * appVersionCode is an int, so unlike the two strings it cannot be null and reads 0 until
     * setAppVersionCode is called; it is sent beyond the two parameters listed in the class
     * comment.
     */
    private int appVersionCode;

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

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
}
