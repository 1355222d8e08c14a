/*
 * Typed response for the activation call; getData returns the payload set through setData, or null
 * before that.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiActivateResponse extends BaseOutDo {

    private MtopAlicomTaowifiActivateResponseData data;

    @Override
    public MtopAlicomTaowifiActivateResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiActivateResponseData data) {
        this.data = data;
    }

}
