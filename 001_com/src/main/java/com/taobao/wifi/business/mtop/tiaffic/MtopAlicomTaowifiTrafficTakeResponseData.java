/*
 * Empty data object for the take call's response; it has no fields.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiTrafficTakeResponseData implements IMTOPDataObject{

}
