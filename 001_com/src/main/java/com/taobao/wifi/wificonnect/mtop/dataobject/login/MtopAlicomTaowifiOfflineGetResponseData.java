/*
 * Carries the three strings of the offline lookup reply, wlanAcName, wlanAcSsid and wlanUserIp,
 * each with a getter and setter that store values without checks.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 离线登录接口返回的DataObject
 * 
 */
public class MtopAlicomTaowifiOfflineGetResponseData implements IMTOPDataObject {

    /**
     * All three start null and stay null until their setter runs, so callers must handle a missing
     * value for each one separately.
     */
    private String wlanAcName = null;
    private String wlanAcSsid = null;
    private String wlanUserIp = null;

    public String getWlanAcName() {
        return wlanAcName;
    }

    public void setWlanAcName(String wlanAcName) {
        this.wlanAcName = wlanAcName;
    }

    public String getWlanAcSsid() {
        return wlanAcSsid;
    }

    public void setWlanAcSsid(String wlanAcSsid) {
        this.wlanAcSsid = wlanAcSsid;
    }

    public String getWlanUserIp() {
        return wlanUserIp;
    }

    public void setWlanUserIp(String wlanUserIp) {
        this.wlanUserIp = wlanUserIp;
    }
}
