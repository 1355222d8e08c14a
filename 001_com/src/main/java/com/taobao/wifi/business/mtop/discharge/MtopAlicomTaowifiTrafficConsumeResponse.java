/*
 * Response wrapper for the traffic-consume call; its payload sits in one typed data field, which
 * is null until setData is called.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.BaseOutDo;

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
