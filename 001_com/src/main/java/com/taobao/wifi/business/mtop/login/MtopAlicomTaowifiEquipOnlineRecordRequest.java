/*
 * Holds the settings of a paged request: an API name, version "1.0", two boolean flags that both
 * start true, and a limit and an offset that both start at 0. Each getter returns its field and
 * each setter replaces it directly, so a change affects only this object.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiEquipOnlineRecordRequest implements IMTOPDataObject {

  /**
   * 接口名称
   */
  private String API_NAME = "mtop.alicom.taowifi.equip.online.record";

  /**
   * 版本号
   */
  private String VERSION = "1.0";

  /**
   * 是否需要ecode
   */
  private boolean NEED_ECODE = true;

  /**
   * 是否需要session
   */
  private boolean NEED_SESSION = true;

  /**
   * Stays 0 unless setLimit is called; setLimit stores any long, negative values included, with no
   * bound check.
   */
  private long limit  =  0;

  /**
   * Also 0 by default; setOffset likewise stores any value unchecked, so callers must keep it in
   * the range they need.
   */
  private long offset  =  0;

  public String getAPI_NAME()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return API_NAME;
  }

  public void setAPI_NAME(String API_NAME)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.API_NAME = API_NAME;
  }

  public String getVERSION()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return VERSION;
  }

  public void setVERSION(String VERSION)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.VERSION = VERSION;
  }

  public boolean isNEED_ECODE()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return NEED_ECODE;
  }

  public void setNEED_ECODE(boolean NEED_ECODE)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.NEED_ECODE = NEED_ECODE;
  }

  public boolean isNEED_SESSION()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return NEED_SESSION;
  }

  public void setNEED_SESSION(boolean NEED_SESSION)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.NEED_SESSION = NEED_SESSION;
  }

  public long getLimit()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.limit;
  }

  public void setLimit(long limit)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.limit = limit;
  }

  public long getOffset()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.offset;
  }

  public void setOffset(long offset)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.offset = offset;
  }

}
