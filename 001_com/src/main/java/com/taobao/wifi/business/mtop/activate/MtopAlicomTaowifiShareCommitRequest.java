/*
 * Holds the request settings for the mtop.alicom.taowifi.share.commit call: an API name, a
 * version, two flags that default to true, and a code string. Each field has a plain getter and
 * setter that store the given value as is.
 */
package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiShareCommitRequest implements IMTOPDataObject{
    /**
     * Replaceable through setAPI_NAME, so a caller can point this object at another API name.
     */
    private String API_NAME = "mtop.alicom.taowifi.share.commit";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * Null until setCode runs; nothing here rejects a null or empty code.
     */
    private String code = null;
    public String getAPI_NAME() {
               return API_NAME;
           }

           public void setAPI_NAME(String API_NAME) {
               this.API_NAME = API_NAME;
           }

           public String getVERSION() {
               return VERSION;
           }

           public void setVERSION(String VERSION) {
               this.VERSION = VERSION;
           }

           public boolean isNEED_ECODE() {
               return NEED_ECODE;
           }

           public void setNEED_ECODE(boolean NEED_ECODE) {
               this.NEED_ECODE = NEED_ECODE;
           }

           public boolean isNEED_SESSION() {
               return NEED_SESSION;
           }

           public void setNEED_SESSION(boolean NEED_SESSION) {
               this.NEED_SESSION = NEED_SESSION;
           }
                      public String getCode() {
                          return code;
                      }

                      public void setCode(String code) {
                          this.code = code;
                      }
}
