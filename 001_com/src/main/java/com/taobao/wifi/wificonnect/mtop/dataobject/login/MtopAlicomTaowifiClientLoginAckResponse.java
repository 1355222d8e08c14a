package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Envelope for the client login acknowledgement reply; getData returns the typed payload, or null
 * if none was set.
 */
public class MtopAlicomTaowifiClientLoginAckResponse extends BaseOutDo {

    private MtopAlicomTaowifiClientLoginAckResponseData data;

    @Override
    public MtopAlicomTaowifiClientLoginAckResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiClientLoginAckResponseData data) {
        this.data = data;
    }


}
