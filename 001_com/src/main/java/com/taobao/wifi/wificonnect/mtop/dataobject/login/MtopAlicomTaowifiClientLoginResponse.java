package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Envelope for the client login reply; getData returns the typed payload holding the login values,
 * or null if none was set.
 */
public class MtopAlicomTaowifiClientLoginResponse extends BaseOutDo {

    private MtopAlicomTaowifiClientLoginResponseData data;

    @Override
    public MtopAlicomTaowifiClientLoginResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiClientLoginResponseData data) {
        this.data = data;
    }


}
