/*
 * Response data for mtop.alicom.taowifi.login holding one string, take, readable both as a public
 * field and through its accessors.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.login 响应数据
 *
 */
public class MtopAlicomTaowifiLoginResponseData implements IMTOPDataObject {
    public String take;

    public String getTake() {
        return take;
    }

    public void setTake(String take) {
        this.take = take;
    }
}
