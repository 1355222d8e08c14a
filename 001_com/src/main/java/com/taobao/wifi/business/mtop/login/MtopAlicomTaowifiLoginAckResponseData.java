package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.login.ack 响应数据
 *
 */
public class MtopAlicomTaowifiLoginAckResponseData implements IMTOPDataObject {
}
