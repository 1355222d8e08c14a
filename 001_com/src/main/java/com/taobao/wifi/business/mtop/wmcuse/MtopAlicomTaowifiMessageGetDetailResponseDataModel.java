/*
 * Serializable holder for one message; the message field is null until setMessage runs, so readers
 * must check it before use.
 */
package com.taobao.wifi.business.mtop.wmcuse;

import java.io.Serializable;

public class MtopAlicomTaowifiMessageGetDetailResponseDataModel implements Serializable{

	
	private MtopAlicomTaowifiMessageGetDetailResponseDataModelMessage message;

	public MtopAlicomTaowifiMessageGetDetailResponseDataModelMessage getMessage() {
		return message;
	}

	public void setMessage(
			MtopAlicomTaowifiMessageGetDetailResponseDataModelMessage message) {
		this.message = message;
	}

	
}
