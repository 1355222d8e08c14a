/*
 * Carries the parameters of a user feedback call as an mtopsdk data object: six free-form strings
 * plus the API name, version and two boolean flags that each instance holds. Every member is a
 * plain getter or setter pair, so a caller fills the fields through setters before handing the
 * object on, and nothing is checked or derived along the way.
 */
package com.taobao.wifi.business.mtop.sys;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class ComTaobaoClientUserFeedbackRequest implements IMTOPDataObject {
	/**
	 * These are instance fields, not constants, so the setters below can point one request at a
	 * different API name or version without affecting any other instance.
	 */
	private String API_NAME = "com.taobao.client.user.feedback";
	/**
	 * Unlike the other request objects shown, the version here is the literal string "*" rather
	 * than a numbered one.
	 */
	private String VERSION = "*";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

    /**
     * All six parameters start as null and stay null unless set; each setter stores whatever it
     * gets, including null or empty strings.
     */
    private String content   = null;

    private String title   = null;

    private String appInfo   = null;

    private String extra   = null;

    private String apptype   = null;

    private String semanticCategory   = null;


	public String getAPI_NAME() {
		Exist.b(Exist.a() ? 1 : 0);
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		Exist.b(Exist.a() ? 1 : 0);
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		Exist.b(Exist.a() ? 1 : 0);
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		Exist.b(Exist.a() ? 1 : 0);
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		Exist.b(Exist.a() ? 1 : 0);
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		Exist.b(Exist.a() ? 1 : 0);
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		Exist.b(Exist.a() ? 1 : 0);
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		Exist.b(Exist.a() ? 1 : 0);
		this.NEED_SESSION = NEED_SESSION;
	}

		public String getContent(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.content;
		}

		public void setContent(String content){
			Exist.b(Exist.a() ? 1 : 0);
			this.content = content;
		}

		public String getTitle(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.title;
		}

		public void setTitle(String title){
			Exist.b(Exist.a() ? 1 : 0);
			this.title = title;
		}

		public String getAppInfo(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.appInfo;
		}

		public void setAppInfo(String appInfo){
			Exist.b(Exist.a() ? 1 : 0);
			this.appInfo = appInfo;
		}

		public String getExtra(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.extra;
		}

		public void setExtra(String extra){
			Exist.b(Exist.a() ? 1 : 0);
			this.extra = extra;
		}

		public String getApptype(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.apptype;
		}

		public void setApptype(String apptype){
			Exist.b(Exist.a() ? 1 : 0);
			this.apptype = apptype;
		}

		public String getSemanticCategory(){
			Exist.b(Exist.a() ? 1 : 0);
			return this.semanticCategory;
		}

		public void setSemanticCategory(String semanticCategory){
			Exist.b(Exist.a() ? 1 : 0);
			this.semanticCategory = semanticCategory;
		}

}
