/*
 * Payload of the exchange-record call, a list of TrafficRecord entries.
 */
package com.taobao.wifi.business.mtop.discharge;

import com.taobao.wifi.ui.record.TrafficRecord;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiTrafficExchangeRecordResponseData implements IMTOPDataObject{
	/**
	 * Starts as an empty ArrayList, so getResult is non-null by default unless setResult stores
	 * null.
	 */
	private List<TrafficRecord> result = new ArrayList<TrafficRecord>();

	public List<TrafficRecord> getResult() {
		return result;
	}

	public void setResult(List<TrafficRecord> result) {
		this.result = result;
	}
	
}
