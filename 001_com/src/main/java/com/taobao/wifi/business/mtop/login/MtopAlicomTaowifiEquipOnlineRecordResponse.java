/*
 * Wraps a payload of type MtopAlicomTaowifiEquipOnlineRecordResponseData, whose result list starts
 * empty. getData overrides the BaseOutDo method and returns the same field as getResponseData,
 * which is null until setData is called.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiEquipOnlineRecordResponse extends BaseOutDo {

  private MtopAlicomTaowifiEquipOnlineRecordResponseData data;

  @Override public Object getData() {
    Exist.b(Exist.a() ? 1 : 0);
    return getResponseData();
  }

  public  MtopAlicomTaowifiEquipOnlineRecordResponseData getResponseData()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.data;
  }

  public void setData(MtopAlicomTaowifiEquipOnlineRecordResponseData data)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.data = data;
  }

}
