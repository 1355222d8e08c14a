/*
 * Holds the settings of a request that carries no other parameters: an API name, version "1.0",
 * and two boolean flags that both start true. Each getter returns its field and each setter
 * replaces it directly with no checks, so a null or empty string is kept as given. The values are
 * instance fields rather than constants, so a change made through a setter affects only this
 * object.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiEquipOnlineCleanRequest implements IMTOPDataObject {

  /**
   * 接口名称
   */
  private String API_NAME = "mtop.alicom.taowifi.equip.online.clean";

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

}
