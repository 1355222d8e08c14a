package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Data of mtop.alicom.taowifi.activate.need: result is "true" while the client still needs an
 * activation code.
 */
public class MtopAlicomTaowifiActivateNeedResponseData implements IMTOPDataObject {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
