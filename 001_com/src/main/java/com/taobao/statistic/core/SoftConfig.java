package com.taobao.statistic.core;

import com.taobao.statistic.UTEventDispatchListener;
import com.taobao.statistic.component.BaseComponent;
import com.taobao.statistic.util.StringHelper;

/**
 * 监控引擎的相应配置
 *
 */
public class SoftConfig extends BaseComponent
{
	
	/**
	 * toggle for debug mode
	 */
	private boolean debug = false;
	
	/**
	 * toggle for log
	 */
	private boolean logEnabled = false;
	
	/**
	 * control flag for log format.
	 */
	private boolean logFriendly = true;
	
	/**
	 * flag to control the development mode.
	 * <p>
	 * development mode is enabled only for internal tests.
	 */
	private boolean dev = false;
	
	/**
	 * the application key.
	 */
	private String appkey = "-";
			
	/**
	 * the application secret.
	 */
	private String appSecret = "-";
	
	/**
	 * the download channel.
	 */
	private String channel = "-";
	
	/**
	 * Like the other string fields, this holds "-" until setVersion replaces it.
	 */
	private String version = 	"-";
	
	/**
	 * toggle to control whether use security or not.here security means the sdk.
	 */
	private boolean useSecuritySDK = false;
	
	/**
	 * the listener for event dispatch.
	 */
	private UTEventDispatchListener dispatchListener = null;
	/**
	 * Constructor
	 * @param runtime
	 */
	public SoftConfig(TbsEngine runtime)
	{
		// The constructor switches Logger debug and dev off each time, so a new instance starts
		// with both off unless the package check below turns dev on.
		super(runtime);
		
		Logger.setDebug(false);
		Logger.setDev(false);
		
		//development mode is turned on only for the test package.
		String packageName = ContextHolder.getContext().getPackageName();
		// The isEmpty check keeps equals off a null package name. Only an exact match turns dev
		// on; any other package leaves it off.
		if(StringHelper.isEmpty(packageName) == false && packageName.equals("com.taobao.statistic.test"))
		{
			Logger.setDev(true);
			this.dev = true;
		}
	}

	/**
	 * set the event dispatch listener.
	 * @param pEventDisaptchListener
	 * 
	 */
	public void setDispatchListener(UTEventDispatchListener pEventDisaptchListener)
	{
		// A null listener is stored as given and replaces any earlier one.
		this.dispatchListener = pEventDisaptchListener;
	}
	
	public boolean isDebugEnabled()
	{
		// Debug output counts as enabled when either flag is set, so dev mode alone yields true
		// even if setDebug was never called.
		return this.debug || this.dev;
	}
		
	public boolean isLogFriendly()
	{
		return this.logFriendly;
	}
	
	/**
	 * turn off the format into log.
	 */
	public void turnOffLogFriendly()
	{
		this.logFriendly = false;
	}
	
	public boolean isDebug()
	{
		return this.debug;
	}
	
	/**
	 * turn on the debug mode.
	 * @param isDebug
	 */
	public void setDebug(boolean isDebug)
	{
		this.debug = isDebug;
		
		Logger.setDebug(isDebug);
	}
	
	public String getVersion()
	{
		return this.version;
	}
	
	/**
	 * set the version of the APP
	 * @param version
	 */
	public void setVersion(String version)
	{
		this.version =  version;
	}
	
	/**
	 * set the download channel.
	 * @param channel
	 */
	public void setChannel(String channel)
	{
		this.channel = channel;
	}
	
	public String getAppkey()
	{
		return this.appkey;
	}
	
	public void setAppkey(String appkey)
	{
		this.appkey = appkey;
	}
	
	public String getAppSecret()
	{
		return this.appSecret;
	}
	
	public void setAppSecret(String appSecret)
	{
		this.appSecret = appSecret;
	}
	
	public boolean isDev()
	{
		return this.dev;
	}
	
	/**
	 * turn on the use of security sdk.
	 * @param isUsedSecurity
	 */
	public void setUseSecuritySDK(boolean isUsedSecurity)
	{
		this.useSecuritySDK = isUsedSecurity;
	}
}
