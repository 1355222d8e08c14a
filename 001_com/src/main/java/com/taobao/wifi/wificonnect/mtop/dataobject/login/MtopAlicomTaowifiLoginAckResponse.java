package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Envelope for the login acknowledgement reply; getData returns the payload, which declares no
 * fields.
 */
public class MtopAlicomTaowifiLoginAckResponse extends BaseOutDo {

    private MtopAlicomTaowifiLoginAckResponseData data;

    @Override
    public MtopAlicomTaowifiLoginAckResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiLoginAckResponseData data) {
        this.data = data;
    }


}
