/*
 * Carries the single logoutUrl of the logout reply; it stays null until setLogoutUrl runs, and the
 * setter accepts any value unchanged.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 退出接口返回的DataObject
 * 
 */
public class MtopAlicomTaowifiLogoutResponseData implements IMTOPDataObject {
    private String logoutUrl;
    public String getLogoutUrl() {
        return logoutUrl;
    }

    public void setLogoutUrl(String logoutUrl) {
        this.logoutUrl = logoutUrl;
    }

}
