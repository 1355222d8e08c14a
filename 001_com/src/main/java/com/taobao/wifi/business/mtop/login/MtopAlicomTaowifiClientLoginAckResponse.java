/*
 * Typed response for clientLoginAck that extends the mtop base output object and holds the ack
 * data, which declares no fields.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * mtop.alicom.taowifi.clientLoginAck 响应
 *
 */
public class MtopAlicomTaowifiClientLoginAckResponse extends BaseOutDo {

    private MtopAlicomTaowifiClientLoginAckResponseData data;

    /**
     * The covariant return type spares callers a cast.
     */
    @Override
    public MtopAlicomTaowifiClientLoginAckResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiClientLoginAckResponseData data) {
        this.data = data;
    }
}
