/*
 * Payload of the ping response, with no fields and only an empty public constructor.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiCommonClientPingResponseData implements IMTOPDataObject{

	public MtopAlicomTaowifiCommonClientPingResponseData() {
		
	}

}
