/*
 * Wraps the offline lookup reply: getData overrides the base accessor and returns the same object
 * as getResultData, the typed offline payload, or null if setData was never called.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiOfflineGetResponse extends BaseOutDo {
    private MtopAlicomTaowifiOfflineGetResponseData data;

    @Override
    public Object getData() {
        return getResultData();
    }

    public MtopAlicomTaowifiOfflineGetResponseData getResultData() {
        return data;
    }

    public void setData(MtopAlicomTaowifiOfflineGetResponseData data) {
        this.data = data;
    }

}
