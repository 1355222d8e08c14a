/*
 * Empty data type with no fields; it only implements IMTOPDataObject.
 */
package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiActivateResponseData implements IMTOPDataObject{
}
