/*
 * Wraps one payload object of type MtopAlicomTaowifiEquipOnlineResponseData. getData overrides the
 * BaseOutDo method and returns the same field as getResponseData, which stays null until setData
 * stores a value.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiEquipOnlineResponse extends BaseOutDo {

  private MtopAlicomTaowifiEquipOnlineResponseData data;

  @Override public Object getData() {
    Exist.b(Exist.a() ? 1 : 0);
    return getResponseData();
  }

  public  MtopAlicomTaowifiEquipOnlineResponseData getResponseData()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.data;
  }

  public void setData(MtopAlicomTaowifiEquipOnlineResponseData data)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.data = data;
  }

}
