package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Payload of the client login acknowledgement reply, carrying only the int offlineTask, which
 * reads 0 when unset.
 */
public class MtopAlicomTaowifiClientLoginAckResponseData implements IMTOPDataObject {

	private int offlineTask;

	public int getOfflineTask() {
		return offlineTask;
	}

	public void setOfflineTask(int offlineTask) {
		this.offlineTask = offlineTask;
	}
    
    
}
