/*
 * Typed response for clientLogin whose data object is the class imported from the wificonnect
 * dataobject package.
 */
package com.taobao.wifi.business.mtop.login;

import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiClientLoginResponseData;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * mtop.alicom.taowifi.clientLogin 响应
 *
 */
public class MtopAlicomTaowifiClientLoginResponse extends BaseOutDo {

    private MtopAlicomTaowifiClientLoginResponseData data;

    /**
     * Returns that imported type, so callers read its fields without a cast.
     */
    @Override
    public MtopAlicomTaowifiClientLoginResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiClientLoginResponseData data) {
        this.data = data;
    }
}
