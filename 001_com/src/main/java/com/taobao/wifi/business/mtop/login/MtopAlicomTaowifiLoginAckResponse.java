/*
 * Typed response for login.ack extending the mtop base output object; its data class declares no
 * fields.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * mtop.alicom.taowifi.login.ack 响应
 *
 */
public class MtopAlicomTaowifiLoginAckResponse extends BaseOutDo {

    private MtopAlicomTaowifiLoginAckResponseData data;

    /**
     * Null until setData is called.
     */
    @Override
    public MtopAlicomTaowifiLoginAckResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiLoginAckResponseData data) {
        this.data = data;
    }
}
