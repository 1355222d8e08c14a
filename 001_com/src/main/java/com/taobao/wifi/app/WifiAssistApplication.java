/*
 * Application entry point that starts the SDKs and holds process-wide state in static fields.
 * onCreate assigns mContext first, then launches InitTask, which sets up MTOP, the security guard,
 * WindVane, login, Agoo and hot patching on another thread while onCreate keeps loading app
 * settings and hotspot data on the main thread. The user, app settings, locked hotspot and
 * connecting hotspot each sit behind their own lock object; the first three getters hand out
 * field-by-field copies, so edits to a returned copy leave the stored object untouched.
 * initAsyncTask becomes true once the background setup ends, whether or not it threw.
 */
package com.taobao.wifi.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.api.WVAPI;
import android.taobao.windvane.util.PhoneInfo;
import android.text.TextUtils;
import android.util.Log;

import com.ali.user.mobile.app.common.init.LaunchInit;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.core.dataprovider.DefaultAppProvider;
import com.ali.user.mobile.ui.custom.config.LoginUIConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.statistic.TBS;
import com.taobao.wifi.R;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.biz.auth.SsoLoginCaller;
import com.taobao.wifi.app.login.broadcast.LoginAction;
import com.taobao.wifi.app.login.data.TaobaoActionReceiver;
import com.taobao.wifi.app.login.data.TaobaoLoginUIConfig;
import com.taobao.wifi.app.login.data.WifiAppProvider;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.app.login.task.TaskRunner;
import com.taobao.wifi.business.aliuser.LoginBroadcastReceiver;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.datebase.entity.AppSet;
import com.taobao.wifi.business.datebase.entity.User;
import com.taobao.wifi.business.datebase.entity.WifiState;
import com.taobao.wifi.business.service.ApSsidManager;
import com.taobao.wifi.business.service.AppStarter;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.ConfigReader;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.ui.main.fragment.connector.WifiGroupData;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.initialize.IInitializeComponent;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import mtopsdk.mtop.intf.Mtop;

/**
 * 整个app的applicaiton入口，主要作为一些全局变量的载体
 * 
 * 
 */
public class WifiAssistApplication extends Application {

	private static final String TAG = WifiAssistApplication.class.getSimpleName();
 
	/**
	 * Static helpers here and in ApiEnvironment (initSecurityGuard, initImageLoader,
	 * getTtidForMTOP) read this, so they depend on onCreate having assigned it.
	 */
	public static WifiAssistApplication mContext;
	private AppStarter appSetManager;
	private LoginService sysManager;
	private ApSsidManager apSsidManager;
	private static ApSsid connectedApSsid; // 当前锁定热点
	private static User user; // 用户对象
	private static AppSet appSet; // app启动对象
	private static WifiGroupData wifiGroupData; // 当前连接中的热点

	/** 当前锁定热点全局入口同步 */
	private static Object syncConnectedApSsid = new Object();
	/** 连接热点同步 */
	private static Object syncConnectWifi = new Object();
  /** 用户信息同步 */
  private static Object syncUser = new Object();
  /** 启动信息同步 */
  private static Object syncAppSet = new Object();
	/** 当前连接中的热点同步 */
	private static Object syncWifiGroupData = new Object();
	/** 通知栏是否已经存在 */
	public static boolean notificationIsExist = false;
	public static boolean firstLaunch = true; // 主界面尚未打开过
	/** 全局保存ApSslds */
	public static Hashtable<String, ApSsid> apSsidMap = new Hashtable<String, ApSsid>();
	/** 全局保存显示的ApSslds */
	public static Hashtable<String, ApSsid> showSsidMap = new Hashtable<String, ApSsid>();
	/** 缓存连接过的热点 */
	public static Map<String, WifiState> wifiStateMap = new HashMap<String, WifiState>();
	
	private String mNotificationUrl;	//推送消息的Url
	/**
	 * 初始化工作是否完成
	 */
	public static boolean initAsyncTask = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before InitTask starts, because the task's init methods read mContext on the
		// other thread.
		mContext = this;
		// StrictMode is configured before the rest of onCreate runs, so the thread policy set here
		// covers the main-thread work that follows.
		setStrictMode();
		// Nothing in onCreate waits for this task; its completion is signalled only through
		// initAsyncTask.
		new InitTask().executeParallel();
		//设置Log参数
		TaoWifiSdkLog.setIsPrintLog(ConfigReader.getBoolean(R.string.isprintlog));
		TaoWifiSdkLog.setIsSaveLogToLocal(this, ConfigReader.getBoolean(R.string.isSaveLogToLocal));
		//设置ExceptionSdkLog
		TaoWifiSdkLog.setIsPrintLog(ConfigReader.getBoolean(R.string.isprintlog));
		TaoWifiSdkLog.setIsSaveLogToLocal(this, ConfigReader.getBoolean(R.string.isSaveLogToLocal));
		TaoWifiSdkLog.v("xxxxxxx application onCreate", "" + System.currentTimeMillis());
		// 初始化
		sysManager = new LoginService(this);
		appSetManager = new AppStarter(this);
		apSsidManager = new ApSsidManager(this);
		// 获取并更新 应用信息
		appSet = appSetManager.getAppSet();
		// 初始化ssid map
		apSsidManager.initApSsidMap();
		// 初始化短ssid map
		apSsidManager.initShowSsidMap();
		// 打印签名公钥
		printPubKey();
		// 记录mac地址
		recordMac();
		// 统计
		initUserTrack();
		
		// sdk信息
		String sdkinfo = android.os.Build.MODEL + " 系统版本:" + Build.VERSION.RELEASE; 
		// Records device model, OS release, version code and name, and the versioned MTOP ttid in
		// the app log.
		AppLogUtils.appendLog("手机型号:["+sdkinfo+"] 应用版本:["+"appVerCode:"+Constants.getVersionCode()+" appVerName:"+Constants.getVersionName() + " 渠道信息:" + ApiEnvironment.getTtidForMTOP() + "]");

	}

	/**
	 * 做认证SDK初始化工作
	 */
	private void initLogin(){
		//构造Provider
		WifiAppProvider appProvider = new WifiAppProvider();
		// The key follows the configured environment, so a daily setup logs in with the daily key.
		appProvider.setAppKey(ApiEnvironment.getAppKey());
		appProvider.setTtid(ApiEnvironment.getTtidForMTOP());
		//调用Compoment的init方法
		initSDK(appProvider);
	}
	//初始化登录SDK
	public void initSDK(DefaultAppProvider appProvider) {
		//记录日志
		Log.v("xxxxxxx","start init AliuserSDK");
		//注册接收器
		registerAliuserActionReceiver();
		// registerAliuserActionReceiver runs first, so the receivers are in place before
		// LaunchInit.init is called.
		LaunchInit.init(appProvider);
		AliUserLogin.registOnLoginCaller(WifiAssistApplication.mContext, new SsoLoginCaller());
		//登录界面配置
		LoginUIConfig uiConfig = new TaobaoLoginUIConfig();
		AliUserLogin.mUIConfig = uiConfig;
		
		/*
		 * MTOP设置SessionInfo
		 */
		SessionManager sm = SessionManager.getInstance(WifiAssistApplication.mContext);
		// Whatever sid, ecode and user id SessionManager holds at this point are registered with
		// MTOP.
		Mtop.instance(WifiAssistApplication.mContext).registerSessionInfo(sm.getSid(), sm.getEcode(),
										   sm.getUserId());
	}

	/**
	 * Any Throwable while registering is caught and printed, so start-up continues even if the
	 * receivers are not registered.
	 */
	private void registerAliuserActionReceiver(){
		//注册相应的broadactcast
		try {
			IntentFilter filter = new IntentFilter();
			/**
			 * 取消登录动作
			 */
			filter.addAction("com.ali.user.sdk.login.CANCEL");

			/**
			 * 登录失败的动作
			 */
			filter.addAction("com.ali.user.sdk.login.FAIL");

			/**
			 * 登录成功的动作
			 */
			filter.addAction("com.ali.user.sdk.login.SUCCESS");
			filter.addAction("com.ali.user.sdk.login.OPEN");
			filter.addAction("com.ali.user.sdk.biz.inited.action");

			filter.setPriority(1000);
			TaobaoActionReceiver taobaoActionReceiver = new TaobaoActionReceiver();
			// LocalBroadcastManager delivers only intents sent through it inside this process, so
			// the login actions must be broadcast that way to reach this receiver.
			LocalBroadcastManager.getInstance(WifiAssistApplication.mContext).registerReceiver(taobaoActionReceiver, filter);
			// 登录结果的本地通知(LoginManager 发送)：登录后的数据同步
			LocalBroadcasts.registerReceiver(new String[] {LoginAction.NOTIFY_LOGIN_SUCCESS.name(),
					LoginAction.NOTIFY_LOGIN_FAILED.name()}, new LoginBroadcastReceiver());
			Log.v("xxxxxxx","registe receiver");

		}catch(Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	/**
	 * 初始化热补丁
	 */
	private void initHotPatch(){
		/*
		 * 注册热补丁
		 */
		com.taobao.updatecenter.hotpatch.a_2.getInstance().appendInit(this, Constants.getVersionName(), null);
		// appendInit is called before startHotPatch on the same instance.
		com.taobao.updatecenter.hotpatch.a_2.getInstance().startHotPatch();
	}
	
	/**
	 * The mode is set before register, so registration happens under the configured environment.
	 */
	private void initAgoo() {
		/*
		 * agoo initial
		 */
		TaobaoRegister.setAgooMode(mContext, ApiEnvironment.getModeForAgoo());
		TaobaoRegister.setNotificationIcon(mContext, R.drawable.ic_launcher);
		TaobaoRegister.setNotificationSound(mContext, true);
		TaobaoRegister.setNotificationVibrate(mContext, true);
		// Uses the environment's app key and secret but the plain ttid resource, not the versioned
		// ttid that MTOP gets.
		TaobaoRegister.register(mContext, ApiEnvironment.getAppKey(), ApiEnvironment.getAppSecret(), mContext.getString(R.string.ttid));
	}

	/**
	 * A name containing :push or :utremote counts as a secondary process, and a null or empty name
	 * also gives false; e.g. com.x:push gives false, com.x gives true.
	 */
	private boolean isMainProcess() {
		String processName = TaskRunner.getCurProcessName(this);
		if (!TextUtils.isEmpty(processName)) {
			if (processName.contains(":push") || processName.contains(":utremote")) {
				return false;
			}
			return true;
		}
		return false;
	}
	
	private void initWindVaneSDK() {
		WindVaneSDK.openLog(ApiEnvironment.isOpenLog()); // open/close WindVane Log
		// set env :ONLINE, PRE, DAILY, DEBUG
		WindVaneSDK.setEnvMode(ApiEnvironment.getModeForWindVane());
		WVAppParams appParams = new WVAppParams();
		appParams.imei = PhoneInfo.getImei(this); // use imei or other device id
		appParams.imsi = PhoneInfo.getImsi(this);
		appParams.appKey = ApiEnvironment.getAppKey();
		appParams.ttid = mContext.getString(R.string.ttid);
		appParams.appTag = "TB";
		appParams.appVersion = Constants.getVersionName();
		
		// WVAPI.setup runs only after WindVaneSDK.init has been given the app parameters.
		WindVaneSDK.init(this, null, 10, appParams);
		//初始化WindVane的JSBridge
		WVAPI.setup();
	}

	public void initMTopEnv() {
		// The key indices are set before the Mtop instance is obtained with the versioned ttid;
		// the environment and log switch are applied to that instance afterwards.
		Mtop.setAppKeyIndex(0, 2);
		Mtop mtop = Mtop.instance(WifiAssistApplication.mContext,ApiEnvironment.getTtidForMTOP());
		mtop.switchEnvMode(ApiEnvironment.getModeForMTOP());
		mtop.logSwitch(ApiEnvironment.isOpenLog());		
	}

	/**
	 * Reads mContext, so it only works after onCreate has assigned it.
	 */
	public static void initSecurityGuard() {
		IInitializeComponent initializer = SecurityGuardManager.getInitializer();
        initializer.initialize(WifiAssistApplication.mContext);
	}
	
	public static void initImageLoader() {
		// Images cache in memory and on disk by default; the disk cache is capped at 50 * 1024 *
		// 1024 = 52,428,800 bytes, files are named by MD5 and the most recently queued task runs
		// first (LIFO).
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				WifiAssistApplication.mContext)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50MB
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(defaultOptions)
				.writeDebugLogs() // Remove for release app
				.build();
		ImageLoader.getInstance().init(config);
	}
	
	public static ImageLoader getImageLoader() {
		// Initialises on first use, so callers get a ready loader whether or not initImageLoader
		// has already run.
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader();
		}
		return ImageLoader.getInstance();
	}
	
	/**
	 * 记录mac地址
	 */
	private void recordMac(){
		WifiAssistApplication mContext = WifiAssistApplication.mContext;
		WifiManager wifiManager = (WifiManager)this.getSystemService(WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// A null WifiInfo or an empty MAC address means nothing is tracked.
		if(wifiInfo != null){
			String macAddress = wifiInfo.getMacAddress();
			if(!TextUtils.isEmpty(macAddress)){
				EventTracker.onMacAddressTracked(macAddress);
			}
		}
	}
	
    @Override  
    public void onTerminate() { 
    	AppLogUtils.appendLog("App 退出");
		//用户退出时，断开当前热点
		if(connectedApSsid != null && NetWorkUtils.wifiIsConnected(this, connectedApSsid.getSsid()).isSuccess()){  
			new DisconnectTask().executeParallel();
		}
        super.onTerminate(); 
    } 
	
	
    /**
     * 作为后台任务来断开当前wifi连接
     */
	class DisconnectTask extends ParallelAsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			CustomConnectManager.getInstance().disConnect();
			return null;
		}
	}
	
    private void printPubKey(){
    	PackageManager pm = this.getPackageManager();
		try {
			// Only the first signature is logged; a NameNotFoundException is caught and logged, so
			// it never stops onCreate.
			android.content.pm.PackageInfo packageInfo = pm.getPackageInfo("com.taobao.wifi",
					PackageManager.GET_SIGNATURES);
			String pubKey = packageInfo.signatures[0].toCharsString();
			TaoWifiSdkLog.e(TAG, "pubKey="+pubKey);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			TaoWifiSdkLog.e(TAG, "unable to obtain pubKey");
		}
    }
 
    /**
     * 统计初始化
     */
    private void initUserTrack(){
    	//初始化统计
    			if(ConfigReader.getBoolean(R.string.userTrackEnabled)){
    			// All statistics setup is skipped when userTrackEnabled is false, including the
    			// crash handler choice below; the channel is the versioned MTOP ttid.
    			TBS.setEnvironment(mContext);
				TBS.setKey("YOUR_USERTRACK_APP_KEY", "YOUR_USERTRACK_APP_SECRET");
				if(ConfigReader.getBoolean(R.string.userTrackLogEnable)){
					TBS.turnDebug();
				}
				TBS.setChannel(ApiEnvironment.getTtidForMTOP());
				
				TBS.init();
				//是否打开UserTrack的内置的CrashHandler
				if(!ConfigReader.getBoolean(R.string.crashHandlerEnabled)){
					TBS.CrashHandler.turnOff();

					// 初始化自定义的CrashandlandExceptionHandler
					Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
				}
    		}
    }
    
    
    
	/*****************************************getter和setter***********************************/
    
    
    
	/**
	 * 消息推送的URL
	 * @return
	 */
	public String getmNotificationUrl() {
		return mNotificationUrl;
	}

	public void setmNotificationUrl(String mNotificationUrl) {
		this.mNotificationUrl = mNotificationUrl;
	}


	
	/**
	 * 获取User对象，通过同步方法
	 */
	public static User getUserCopy() {
		 // Returns null when no user is set; otherwise a new User carrying the twelve fields set
		 // below, so any other field of the stored user is not copied.
		 synchronized ( syncUser ) {
			 User userte = null;
			 if(user==null){
				 userte = user;
			 }else{
				 userte = new User();
				 userte.setId(user.getId()); 
				 userte.setSsoToken(user.getSsoToken()); 
				 userte.setUid(user.getUid()); 
				 userte.setShareCode(user.getShareCode()); 
				 userte.setAutoToken(user.getAutoToken()); 
				 userte.setCookies(user.getCookies()); 
				 userte.setEcode(user.getEcode()); 
				 userte.setFirstLoginTime(user.getFirstLoginTime()); 
				 userte.setLastLoginTime(user.getLastLoginTime()); 
				 userte.setNick(user.getNick()); 
				 userte.setShareCheck(user.getShareCheck()); 
				 userte.setSid(user.getSid()); 
			 }
			 
			 return userte;
		 }  
	}
	
	/**
	 * 设置USER对象，通过同步方法
	 * @param user
	 */
	public static void setUser(User user) {
		 synchronized ( syncUser ) {
			// Stores the reference as given, so later changes the caller makes to that object show
			// up in the next getUserCopy.
			WifiAssistApplication.user = user;
		 }
	}
	
	/**
	 * 获取app启动信息对象，通过同步方法
	 */
	public static AppSet getAppSet(){
		 // Same copy rule as getUserCopy: a null appSet returns null, otherwise only the fields
		 // listed here carry over.
		 synchronized ( syncAppSet ) {
			 AppSet appSettmp = null;
			 if(appSet == null){
				 appSettmp = appSet;
			 }else{
				 appSettmp = new AppSet();
				 appSettmp.setId(appSet.getId());  
				 appSettmp.setBoutiqueUrl(appSet.getBoutiqueUrl()); 
				 appSettmp.setFirstOpenTime(appSet.getFirstOpenTime()); 
				 appSettmp.setServerSsidVersion(appSet.getServerSsidVersion()); 
				 appSettmp.setLocalSsidVersion(appSet.getLocalSsidVersion()); 
				 appSettmp.setLastOpenTime(appSet.getLastOpenTime()); 
				 appSettmp.setFlowWalletUrl(appSet.getFlowWalletUrl()); 
				 appSettmp.setGainIntegrateUrl(appSet.getGainIntegrateUrl()); 
				 appSettmp.setTaojinbiUrl(appSet.getTaojinbiUrl()); 
			 }
			 return appSettmp;
		}  
	}

	public static void setAppSet(AppSet appSet) {
		 synchronized ( syncAppSet ) {
			WifiAssistApplication.appSet = appSet;
		 }
	}

	/**
	 * 获取当前锁定对象同步方法
	 * 
	 * @return
	 */
	public static ApSsid getConnectedApSsid() {
		// Copies id, type, connector key, scheme, brief, show ssid and ssid; any other ApSsid
		// field is not carried over.
		synchronized (syncConnectedApSsid) {
			ApSsid apSsid = null;
			if (connectedApSsid == null) {
				apSsid = connectedApSsid;
			} else {
				apSsid = new ApSsid();
				apSsid.setId(connectedApSsid.getId());
				apSsid.setType(connectedApSsid.getType());
				apSsid.setConnectorKey(connectedApSsid.getConnectorKey());
				apSsid.setScheme(connectedApSsid.getScheme());
				apSsid.setBrief(connectedApSsid.getBrief());
				apSsid.setShowSsid(connectedApSsid.getShowSsid());
				apSsid.setSsid(connectedApSsid.getSsid());
			}
			return apSsid;
		}
	}

	/**
	 * 设置当前锁定对象同步方法
	 * 
	 * @param connectedApSsid
	 */
	public static void setConnectedApSsid(ApSsid connectedApSsid) {
		synchronized (syncConnectedApSsid) {
			WifiAssistApplication.connectedApSsid = connectedApSsid;
			// Setting null also resets the connect status to UNCONNECTED while the lock is held; a
			// non-null hotspot leaves the status as it is.
			if(connectedApSsid == null){
				CustomConnectManager.getInstance().setConnectStatus(ConnectManager.ConnectStatus.UNCONNECTED);
			}
		}
	}


	/**
	 * 获取当前连接中的热点，通过同步方法
	 */
	public static WifiGroupData getWifiGroupData() {
		synchronized (syncWifiGroupData) {
			// Unlike the other getters this returns the stored object itself, not a copy, so
			// callers share it.
			return wifiGroupData;
		}
	}

	/**
	 * 设置当前连接中的热点，通过同步方法
	 * @param wifiGroupData
	 */
	public static void setWifiGroupData(WifiGroupData wifiGroupData) {
		synchronized (syncWifiGroupData) {
			WifiAssistApplication.wifiGroupData = wifiGroupData;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void setStrictMode() {
		// Enabled for debuggable builds or any non-online environment, e.g. a release build with
		// mtop_env 2 (daily) still gets it; violations are only logged, and only on Honeycomb or
		// later.
		if ((isDebug() || !ApiEnvironment.isOnline()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectActivityLeaks().detectLeakedClosableObjects().penaltyLog().build());
		}
	}
	
	public boolean isDebug() {
		ApplicationInfo info = getApplicationInfo();
		// FLAG_DEBUGGABLE reflects the manifest's debuggable setting.
		return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
	
	/**
	 * initMTopEnv comes before initLogin, so the MTOP environment is switched before login
	 * registers session info on MTOP.
	 */
	class InitTask extends ParallelAsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			
			//初始化Mtop环境
			try{
				initMTopEnv();
				initSecurityGuard();
				initWindVaneSDK();
				
				initLogin();
				
				// 初始化agoo
				initAgoo(); 
				// 初始化热补丁
				initHotPatch();
			}catch(Exception e){
				// One try covers all six steps, so an exception in any step skips every later
				// step; e.g. a failure in initWindVaneSDK means login, Agoo and hot patch never
				// start.
				TaoWifiSdkLog.printStackTrace(e);
			}
		
			// Set even when a step threw, so true means the task finished, not that every SDK is
			// ready.
			initAsyncTask = true;	//初始化工作完成
			TaoWifiSdkLog.i(TAG,"初始化完成");
			return null;
		}
	}

}
