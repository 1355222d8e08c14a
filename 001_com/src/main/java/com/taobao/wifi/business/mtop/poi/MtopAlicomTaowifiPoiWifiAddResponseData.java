/*
 * Empty data object with no fields, typed as the add result.
 */
package com.taobao.wifi.business.mtop.poi;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiPoiWifiAddResponseData implements IMTOPDataObject {
}
