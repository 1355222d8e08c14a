package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.clientLoginAck 响应数据
 *
 */
public class MtopAlicomTaowifiClientLoginAckResponseData implements
        IMTOPDataObject {

}
