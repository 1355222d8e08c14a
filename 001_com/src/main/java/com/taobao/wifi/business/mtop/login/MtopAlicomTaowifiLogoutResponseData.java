package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.logout 响应数据
 *
 */
public class MtopAlicomTaowifiLogoutResponseData implements IMTOPDataObject {
}
