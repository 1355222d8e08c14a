/*
 * Empty data type for the delete result: it declares no fields or methods.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData
		implements IMTOPDataObject {

}
