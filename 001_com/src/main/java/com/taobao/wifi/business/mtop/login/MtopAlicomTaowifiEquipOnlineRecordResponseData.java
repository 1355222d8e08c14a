/*
 * Holds a list of OnlineAmount entries. The list starts as an empty ArrayList, so getResult
 * returns a non-null list until setResult is given null; setResult keeps the list passed in, not a
 * copy.
 */
package com.taobao.wifi.business.mtop.login;

import com.taobao.wifi.business.equip.OnlineAmount;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiEquipOnlineRecordResponseData implements IMTOPDataObject {

  private List<OnlineAmount> result = new ArrayList<OnlineAmount>();

  public List<OnlineAmount> getResult()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.result;
  }

  public void setResult(List<OnlineAmount> result)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.result = result;
  }

}
