/*
 * Typed response for mtop.alicom.taowifi.login whose data holds a single take string.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * mtop.alicom.taowifi.login 响应
 *
 */
public class MtopAlicomTaowifiLoginResponse extends BaseOutDo {

    private MtopAlicomTaowifiLoginResponseData data;

    /**
     * Returns the typed data, null until set.
     */
    @Override
    public MtopAlicomTaowifiLoginResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiLoginResponseData data) {
        this.data = data;
    }
}
