/*
 * Response wrapper for the traffic-sum call; its payload is held in one typed data field, which is
 * null until setData is called.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiTrafficSumResponse extends BaseOutDo {

    private MtopAlicomTaowifiTrafficSumResponseData data;

    @Override
    public MtopAlicomTaowifiTrafficSumResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiTrafficSumResponseData data) {
        this.data = data;
    }
}
