package com.taobao.wifi.wificonnect.mtop.dataobject.discharge;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Envelope for the traffic-consumption reply; its getData override returns the typed payload,
 * which is null until setData is called.
 */
public class MtopAlicomTaowifiTrafficConsumeResponse extends BaseOutDo {

    private MtopAlicomTaowifiTrafficConsumeResponseData data;

    @Override
    public MtopAlicomTaowifiTrafficConsumeResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiTrafficConsumeResponseData data) {
        this.data = data;
    }


}
