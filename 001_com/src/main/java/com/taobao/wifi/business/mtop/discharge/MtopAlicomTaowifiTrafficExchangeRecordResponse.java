/*
 * Response wrapper for the exchange-record call; getData narrows the inherited return type to the
 * record payload, which stays null until setData is called.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiTrafficExchangeRecordResponse extends BaseOutDo {

    private MtopAlicomTaowifiTrafficExchangeRecordResponseData data;

    @Override
    public MtopAlicomTaowifiTrafficExchangeRecordResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiTrafficExchangeRecordResponseData data) {
        this.data = data;
    }


}
