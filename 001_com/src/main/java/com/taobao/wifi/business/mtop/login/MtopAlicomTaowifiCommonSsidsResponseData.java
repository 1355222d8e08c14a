/*
 * Holds a result list of ApSsid entries. The field starts null, so getResult returns null until
 * setResult runs, and setResult keeps the list it is given rather than a copy.
 */
package com.taobao.wifi.business.mtop.login;

import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiCommonSsidsResponseData implements IMTOPDataObject {

  private List<ApSsid> result;

  public List<ApSsid> getResult()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.result;
  }

  public void setResult(List<ApSsid> result)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.result = result;
  }

}
