package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Empty payload type for the login acknowledgement reply; it declares no fields.
 */
public class MtopAlicomTaowifiLoginAckResponseData implements IMTOPDataObject {
}
