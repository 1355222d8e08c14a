/*
 * Declares no members and only implements IMTOPDataObject, so an instance holds no data.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiEquipOnlineCleanResponseData implements IMTOPDataObject {
}
