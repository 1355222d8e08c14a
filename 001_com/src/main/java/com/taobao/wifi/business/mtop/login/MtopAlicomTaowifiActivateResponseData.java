/*
 * Payload type with no fields, used as the activation response's data.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiActivateResponseData implements IMTOPDataObject {
}
