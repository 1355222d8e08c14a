/*
 * Wraps one payload object of type MtopAlicomTaowifiPackagesResponseData. getData overrides the
 * BaseOutDo method and returns the same field as getResponseData, which stays null until setData
 * stores a value.
 */
package com.taobao.wifi.business.mtop.packages;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiPackagesResponse extends BaseOutDo {

  private MtopAlicomTaowifiPackagesResponseData data;

  @Override public Object getData() {
    Exist.b(Exist.a() ? 1 : 0);
    return getResponseData();
  }

  public  MtopAlicomTaowifiPackagesResponseData getResponseData()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.data;
  }

  public void setData(MtopAlicomTaowifiPackagesResponseData data)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.data = data;
  }

}
