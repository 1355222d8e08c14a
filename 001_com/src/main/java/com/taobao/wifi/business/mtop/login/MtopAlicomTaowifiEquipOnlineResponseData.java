/*
 * Data model for an online-call response, holding one list of strings that can be read and
 * replaced through its accessors.
 */
package com.taobao.wifi.business.mtop.login;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

/**
 * mtop.alicom.taowifi.equip.online 返回的最终数据对应的模型
 * 
 *
 */
public class MtopAlicomTaowifiEquipOnlineResponseData implements IMTOPDataObject{
	
	/**
	 * Starts as an empty list, so getResult returns a non-null list unless setResult has been
	 * given null.
	 */
	private List<String> result = new ArrayList<String>();

	public List<String> getResult() {
		Exist.b(Exist.a() ? 1 : 0);
		return result;
	}

	public void setResult(List<String> result) {
		Exist.b(Exist.a() ? 1 : 0);
		this.result = result;
	}

}
