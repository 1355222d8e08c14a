/*
 * Holds the list of TrafficRecord items returned by the exchange record query.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import com.taobao.wifi.ui.record.TrafficRecord;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiTrafficExchangeRecordResponseData implements
		IMTOPDataObject {

	private List<TrafficRecord> result = new ArrayList<TrafficRecord>();

	/**
	 * Returns the stored list itself, so edits through it alter this object; after setResult(null)
	 * it returns null.
	 */
	public List<TrafficRecord> getResult() {
		Exist.b(Exist.a() ? 1 : 0);
		return result;
	}

	public void setResult(List<TrafficRecord> result) {
		Exist.b(Exist.a() ? 1 : 0);
		this.result = result;
	}

}
