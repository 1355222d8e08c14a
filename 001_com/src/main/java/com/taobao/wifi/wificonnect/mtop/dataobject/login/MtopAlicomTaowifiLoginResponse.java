/*
 * Wraps the login reply: getData overrides the base accessor and returns the same object as
 * getResultData, which is the typed login payload, or null if setData was never called.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiLoginResponse extends BaseOutDo {
    private MtopAlicomTaowifiLoginResponseData data;

    @Override
    public Object getData() {
        return getResultData();
    }

    public MtopAlicomTaowifiLoginResponseData getResultData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiLoginResponseData data) {
        this.data = data;
    }
}
