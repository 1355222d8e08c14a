/*
 * Mutable holder for one engine's session and SDK state. It keeps session lifecycle flags,
 * background and crash status, the connection-change receiver and its running flag, the private
 * config directory, fixed upload endpoints, the session timeout and a store of queued requests.
 * Each accessor reads or assigns a single field directly, with no validation and no locking, so
 * callers must order updates and handle threading themselves.
 */
package com.taobao.statistic.core;

import com.taobao.statistic.config.TraceConfigStore;
import com.taobao.statistic.librarys.connection.ConnectionChangeReceiver;

/**
 * 管理整个监控过程需要维护的基本信息.
 *
 */
public class SessionSettings
{
	/**************************************SYSINFO START**************************************/
	private int uid = 0;
	/**************************************SYSINFO END****************************************/
	
	/**************************************SESSION INFO START**************************************/
	
	private boolean sessionActive = false;
		
	/**
	 * Kept apart from connectionReceiver, so the stored receiver and this flag can disagree unless
	 * callers update both.
	 */
	private boolean connectionReceiverRunning = false;
	
	/**
	 * Set to true only by requestReset. Nothing in this class reads it or clears it.
	 */
	private boolean resetRequested = false;
	
	private ConnectionChangeReceiver connectionReceiver = null;
	
	private boolean sessionStartHint = false;
	
	private boolean sessionActiveHint = false;
	
	/**
	 * Starts true, while the start and active hints start false. None of the three has an accessor
	 * here.
	 */
	private boolean sessionInitHint = true;
	
	/**************************************SESSION INFO END****************************************/
		
	/**************************************SDK INFO START**************************************/
	/**
	 * the directory for private persistent config.
	 */
	private String privateConfigDir = "";
	
	private boolean switchedBackground = false;
	
	private String resourceIdentifier = "";
	
	/**
	 * Defaults to true, and this class has no setter, so isSessionReporting returns true unless it
	 * is changed elsewhere in the class.
	 */
	private boolean sessionReporting = true;
	
	private boolean crashed = false;
	
	/**
	 * Defaults to false and nothing in this class assigns it, so isSdkSwitchOn returns false here.
	 */
	private boolean sdkSwitch = false;
	
	private boolean backupSwitch = false;
	
	/**
	 * The endpoint defaults are fixed strings with no setters. Only tgcUrl and gcUrl are exposed,
	 * through getters.
	 */
	private String uploadUrl = "http://log.analytics.example/rest/ur";
		
	private String gcUrl = "http://log.analytics.example/rest/gc";
	
	private String tgcUrl = "http://log.analytics.example/rest/tgc";
	
	private String errorUrl = "http://log.analytics.example/rest/er";
	
	private boolean traceSwitch = false;
	
	private boolean uploadRunning = false;
	
	private String extraInfo = "";
	
	/**************************************SDK INFO END**************************************/
	
	/**************************************CUSTOMS INFO START**************************************/
	//configurations.
	/**
	 * the timeout for session.
	 */
	private int sessionTimeout = 30;
	
	/**
	 * the store for requests.
	 */
	private TraceConfigStore requestQueue = new TraceConfigStore();
	
	/**
	 * Defaults: system log on, URL log off, tnet log on. This class has no accessors for these
	 * switches.
	 */
	private boolean systemLogSwitch = true;
	
	private boolean urlLogSwitch = false;
	
	private boolean tnetLogSwitch = true;
	
	/**************************************CUSTOMS INFO END**************************************/
	
	public SessionSettings()
	{
		
	}
	
	public int getSessionTimeout()
	{
		return this.sessionTimeout;
	}
	
	/**
	 * There is no range check, so zero or negative values are stored as given.
	 */
	public void setSessionTimeout(int pSessionTimeout)
	{
		this.sessionTimeout = pSessionTimeout;
	}
	
	public boolean isSessionActive()
	{
		return this.sessionActive;
	}
	
	public boolean isConnectionReceiverRunning()
	{
		return this.connectionReceiverRunning;
	}
	
	public void setConnectionReceiverRunning(boolean isConnectionReceiverRunning)
	{
		this.connectionReceiverRunning = isConnectionReceiverRunning;
	}
	
	public ConnectionChangeReceiver getConnectionReceiver()
	{
		return this.connectionReceiver;
	}
	
	/**
	 * Does not touch connectionReceiverRunning. Set that flag separately when the receiver starts
	 * or stops.
	 */
	public void setConnectionReceiver(ConnectionChangeReceiver mReceiver)
	{
		this.connectionReceiver = mReceiver;
	}
	
	public void setUid(int uid)
	{
		this.uid = uid;
	}
	
	public void requestReset()
	{
		this.resetRequested = true;
	}
	
	public String getPrivateConfigDir()
	{
		return this.privateConfigDir;
	}
	
	public void setPrivateConfigDir(String privatePersistentConfigDir)
	{
		this.privateConfigDir = privatePersistentConfigDir;
	}
	
	public boolean isSwitchedBackground()
	{
		return this.switchedBackground;
	}
	
	public void setSwitchedBackground(boolean isSwitchBackground)
	{
		this.switchedBackground = isSwitchBackground;
	}
	
	public void setResourceIdentifier(String resourceIdentifier)
	{
		this.resourceIdentifier = resourceIdentifier;
	}
	
	public boolean isSessionReporting()
	{
		return this.sessionReporting;
	}
	
	public boolean isCrashed()
	{
		return this.crashed;
	}
	
	public void setCrashed(boolean isCrashed)
	{
		this.crashed = isCrashed;
	}
	
	public boolean isSdkSwitchOn()
	{
		return this.sdkSwitch;
	}
	
	public String getTgcUrl()
	{
		return this.tgcUrl;
	}
	
	public String getGcUrl()
	{
		return this.gcUrl;
	}
	
	public boolean isUploadRunning()
	{
		return this.uploadRunning;
	}
	
	/**
	 * Returns the live store created with this object, not a copy, so changes made by callers are
	 * shared with every other holder.
	 */
	public TraceConfigStore getRequestQueue()
	{
		return this.requestQueue;
	}
}
