/*
 * Typed response for logout extending the mtop base output object; its data class declares no
 * fields.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * mtop.alicom.taowifi.logout 响应
 *
 */
public class MtopAlicomTaowifiLogoutResponse extends BaseOutDo {

    private MtopAlicomTaowifiLogoutResponseData data;

    /**
     * Null until setData is called.
     */
    @Override
    public MtopAlicomTaowifiLogoutResponseData getData() {
        return this.data;
    }

    public void setData(MtopAlicomTaowifiLogoutResponseData data) {
        this.data = data;
    }
}
