/*
 * Response wrapper for the traffic-exchange call; its payload is held in one typed data field,
 * which is null until setData is called.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiTrafficExchangeResponse extends BaseOutDo {

    private MtopAlicomTaowifiTrafficExchangeResponseData data;

    @Override
    public MtopAlicomTaowifiTrafficExchangeResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiTrafficExchangeResponseData data) {
        this.data = data;
    }


}
