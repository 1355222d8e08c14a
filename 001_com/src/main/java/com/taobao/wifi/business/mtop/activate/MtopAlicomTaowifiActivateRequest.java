/*
 * Holds the request settings for the mtop.alicom.taowifi.activate call: an API name, a version,
 * two flags that start true, and a code parameter. Every field has a plain getter and setter that
 * store the value as given, with no checks.
 */
package com.taobao.wifi.business.mtop.activate;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiActivateRequest implements IMTOPDataObject{
    private String API_NAME = "mtop.alicom.taowifi.activate";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * Starts null, so a request built without calling setCode carries no code value.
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

           /**
            * Stores the value unchanged, and empty or null strings are accepted.
            */
           public void setCode(String code) {
               this.code = code;
           }
}
