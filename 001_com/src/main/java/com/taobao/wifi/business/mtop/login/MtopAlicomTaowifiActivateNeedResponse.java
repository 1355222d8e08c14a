/*
 * Typed response for the activation-need call. getData is overridden so callers get the payload
 * type directly; it returns null until setData is called.
 */
package com.taobao.wifi.business.mtop.login;

import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateNeedResponseData;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiActivateNeedResponse extends
        BaseOutDo {

    private MtopAlicomTaowifiActivateNeedResponseData data;

    @Override
    public MtopAlicomTaowifiActivateNeedResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiActivateNeedResponseData data) {
        this.data = data;
    }

}
