/*
 * Wraps one payload object of type MtopAlicomTaowifiCommonSsidsResponseData. getData overrides the
 * BaseOutDo method and returns the same field as getResponseData, which stays null until setData
 * stores a value.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiCommonSsidsResponse extends BaseOutDo {

  private MtopAlicomTaowifiCommonSsidsResponseData data;

  @Override public Object getData() {
    Exist.b(Exist.a() ? 1 : 0);
    return getResponseData();
  }

  public  MtopAlicomTaowifiCommonSsidsResponseData getResponseData()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.data;
  }

  public void setData(MtopAlicomTaowifiCommonSsidsResponseData data)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.data = data;
  }

}
