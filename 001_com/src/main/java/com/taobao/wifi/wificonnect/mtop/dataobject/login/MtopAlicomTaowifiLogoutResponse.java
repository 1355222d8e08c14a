/*
 * Wraps the logout reply: getData overrides the base accessor and returns the same object as
 * getResultData, the typed logout payload, or null if setData was never called.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiLogoutResponse extends BaseOutDo {
    private MtopAlicomTaowifiLogoutResponseData data;

    @Override
    public Object getData() {
        return getResultData();
    }

    public MtopAlicomTaowifiLogoutResponseData getResultData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiLogoutResponseData data) {
        this.data = data;
    }

}
