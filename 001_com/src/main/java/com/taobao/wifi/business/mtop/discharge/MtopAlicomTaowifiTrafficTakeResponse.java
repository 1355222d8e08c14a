/*
 * Response wrapper for the traffic-take call; its payload type declares no fields, so data carries
 * nothing beyond being present or null.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiTrafficTakeResponse extends BaseOutDo {

    private MtopAlicomTaowifiTrafficTakeResponseData data;

    @Override
    public MtopAlicomTaowifiTrafficTakeResponseData getData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiTrafficTakeResponseData data) {
        this.data = data;
    }
}
