package com.taobao.statistic;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.Properties;

/**
 * 页面打点接口 </br> Crash捕获接口: setOnCrashCaughtListener </br> 用户登陆更新接口:
 * </br>updateUserAccount</br> UT页面以及控件打点: </br> 1. 页面进入离开:enter,
 * leave </br> 2. 控件打点: ctrlClicked, ctrlLongClicked, itemSelected 。</br>
 * 3. 创建销毁页面: create, destroy
 *
 */

public class TBSAE {

	/**
	 * Both arguments are ignored and the class has no fields, so an instance holds no state. Every
	 * method here and in the inner classes has an empty body, so calls have no effect, nulls are
	 * accepted, and no call order is enforced. For example, enterWithPageName without a matching
	 * leave or destroy does nothing.
	 */
	public TBSAE(Context context, String appkey) {

	}

	/**
	 * 初始化SDK
	 */

	public void init() {
	}

	/**
	 * 异常捕获相关接口
	 */
	public class CrashHandler {

		/**
		 * 启用异常捕获功能
		 */

		public void turnOn() {
		}

		/**
		 * 停用异常捕获功能
		 */

		public void disableEffect() {
		}

		/**
		 * 打开将Crash信息提交给UT的功能
		 */
		public void setSubmitToSystemFlag() {
		}

		/**
		 * 设置异常捕获之后，需要在程序异常的时候进行重新启动，传递参数为需要重新启动的Activity，重启的时间间隔，重启的最大次数
		 *
		 * @param mainActivityForRestart
		 *            设置当遇到异常重新启动时需要直接返回的Acitivty名字
		 * @param howLongAppRestart
		 *            设置遇到闪退后多长时间需要重启应用,单位ms
		 * @param howManyTimes
		 *            设置应用闪退后重启总次数,如果为0,则为不限次数重启
		 */
		public void withRestart(Activity mainActivityForRestart,
				int howLongAppRestart, int howManyTimes) {
		}

		/**
		 * 设置异常捕获之后，需要提示用户的toast字样
		 *
		 * @param toastDuration
		 *            Toast显示的时间
		 * @param toastString
		 *            Toast的内容
		 */

		public void setToastStyle(int toastDuration, String toastString) {
		}

		/**
		 * 设置异常监听器
		 *
		 * @param forTBSDaemonThreadUncaughExceptionListener
		 *            TBS SDK Crash监听器
		 */

		public void setOnCrashCaughtListener(
				TBS.CrashHandler.OnCrashCaughtListener forTBSDaemonThreadUncaughExceptionListener) {
		}

		/**
		 * 设置daemon线程异常监听器
		 *
		 * @param forTBSDaemonThreadUncaughExceptionListener
		 *            SDK非Crash热补丁默认监听器
		 */

		public void setOnDaemonCrashCaughtListener(
				final TBS.CrashHandler.OnDaemonThreadCrashCaughtListener forTBSDaemonThreadUncaughExceptionListener) {
		}

		/**
		 * 设置指定daemon线程的异常监听器
		 *
		 * @param daemonId
		 *            守护线程名称
		 * @param forTBSDaemonThreadUncaughExceptionListener
		 *            SDK非Crash热补丁默认监听器
		 */

		public void setOnDaemonCrashCaughtListener(String daemonId,
				final TBS.CrashHandler.OnDaemonThreadCrashCaughtListener forTBSDaemonThreadUncaughExceptionListener) {
		}

		/**
		 * 移除指定daemon线程的异常监听器
		 *
		 * @param daemonId
		 *            守护线程名称
		 */
		public void removeDaemonCrashCaughtListener(String daemonId) {
		}

		/***
		 * SDK默认拦截未受保护的daemon线程Crash，打开此开关代表关闭拦截逻辑，daemon线程Crash将在SDK正常处理<br>
		 * 开启此开关之后，daemon线程已启动的将不受Crash拦截保护，daemon线程新启动的将重新交付SDK监控
		 */
		public void setContinueWhenDaemonThreadUncaughException() {
		}
	}

	/**
	 * 初始化channel打包方式
	 *
	 * @param channel
	 *            String格式的打包渠道ID，例如“tao_bao”
	 */
	public void setChannel(String channel) {
	}

	/**
	 *
	 * @param appkey
	 * @param appsecret
	 */
	public void setKey(String appkey, String appsecret) {
	}

	/**
	 * 用户登录或退出时上传会话信息
	 *
	 * @param userNick
	 *            用户昵称表示，不能为null
	 * @param userid
	 *            用户id，不能为null，否则为游客
	 */
	public void updateUserAccount(String userNick, String userid) {
	}

	/**
	 * @deprecated 请使用 updateUserAccount(String, String)
	 * @param userNick 用户昵称
	 */
	@Deprecated
	public void updateUserAccount(String userNick) {

	}

	/**
	 * 用户注册打点
	 *
	 * @param userNick
	 *            用户昵称
	 */
	public void userRegister(String userNick) {
	}

	/**
	 * 开启在有设置SecuritySDK环境时将采集信息添加到<br>
	 * header中去
	 */
	public void turnOnSecuritySDKSupport() {
	}

	/**
	 * Empty like init. Calling it before init, calling it twice, or using the instance afterwards
	 * all behave the same way, because nothing is set up or torn down.
	 */
	public void uninit() {
	}

	/**
	 * 启动SDK的调试模式<br>
	 * ，并在控制台上打印出相应log，用于调试和集成测试，<br>
	 * 切记在发布前应该删去该代码
	 */
	public void turnDebug() {
	}

	/**
	 * 用于打点用户的地理位置
	 * @param pageKey pageKey(enterWithPageName, leave, destory需要输入相同的pageKey)
	 * @param longitude 经度
	 * @param latitude 纬度
	 */
	public void updateGPSInfo(String pageKey, double longitude, double latitude) {
	}

	/**
	 * 页面打点相关
	 */
	public class Page {

		/**
		 * 页面离开
		 *
		 * @param pageKey
		 *            页面进入保证Key的一致性
		 */
		public void leave(String pageKey) {
		}

		/**
		 * 页面销毁
		 *
		 * @param pageKey
		 *            页面进入保证Key的一致性
		 */
		public void destroy(String pageKey) {
		}

		/**
		 * 创建页面上控件事件属性记录
		 *
		 * @param aEnterKey
		 *            页面标识
		 * @param aPageName
		 *            页面名称
		 */
		@Deprecated
		public void create(String aEnterKey, String aPageName) {
		}

		/**
		 * 创建页面上控件事件属性记录，页面名称和 标识是相同文本
		 *
		 * @param pageName
		 *            页面名称
		 */
		@Deprecated
		public void create(String pageName) {
		}

		/**
		 * 点击事件,Activity需要在onCtrlClick方法中添加此方法
		 *
		 * @param ControlBtn
		 *            事件控件
		 * @param aED
		 *            事件名称，正常情况下可直接使用控件本身的ID，如：控件ID为BUY_CONFIRM，事件名称也为BUT_CONFIRM
		 *            Key不能包含 "\"，若要进行区分，可使用"，"，或者直接分开多传入一个参数
		 */
		public void ctrlClicked(CT ControlBtn, String aED) {

		}

		/**
		 * 按钮点击,Activity需要在onCtrlClick方法中添加此方法
		 *
		 * @param aED
		 *            事件名称，真实控件中就是按钮名字本身，如BUT_CONFIRM Key不能包含
		 *            "\"，若要进行区分，可使用"，"，或者直接分开多传入一个参数
		 */
		public void buttonClicked(String aED) {

		}

		/**
		 * 长按事件，Activity需要在onLongCtrlClick方法中添加此方法
		 *
		 * @param controlBtn
		 *            事件控件
		 * @param aED
		 *            事件名称，正常情况下可直接使用控件本身的ID，如：控件ID为BUY_CONFIRM，事件名称也为BUT_CONFIRM
		 */
		public void ctrlLongClicked(CT controlBtn, String aED) {

		}

		/**
		 * ListView点击事件打点，ListView需要在OnItemClickListener中的onItemClick方法中添加此方法
		 *
		 * @param selectView
		 *            事件控件
		 * @param aED
		 *            事件名称，正常情况下可直接使用控件本身的ID，如：首页搜索框ID为HOMEPAGE_SEARCH_BTN，事件名称也为HOMEPAGE_SEARCH_BTN
		 * @param selectIndex
		 *            ListView中点击的item对应的下标
		 */
		public void itemSelected(CT selectView, String aED, int selectIndex) {

		}

		/**
		 * @deprecated 请使用 enterWithPageName(String, String)
		 * @param pPageKey 页面基础key
		 */
		@Deprecated
		public void enter(String pPageKey) {

		}

		/**
		 * 页面进入
		 *
		 * @param pPageKey
		 *            用户自定义的外部交互Key。如上，因为外部的按钮可以导致B页面到C页面的跳转，所以enterKey需要定义为该外部链接地址。
		 *            换个角度，如果按如上需求，若将enterKey设置为B
		 *            ，则最后计算出的B页面的访问深度以及来源等数据均有问题
		 * @param pageName
		 *            当前页面的业务名称，如TBMainActivity，或者TBTBTradeActivity。即a,b,c页面为
		 *            Main Trade MyTao
		 */
		public void enterWithPageName(String pPageKey, String pageName) {
		}

		/**
		 * 更新当前页面扩展属性
		 *
		 * @param pPageKey
		 *            页面该对应的页面Key，即pagename()中的pageKey
		 * @param pageProperties
		 *            页面扩展属性
		 */
		public void updatePageProperties(String pPageKey, Properties pageProperties) {
		}

		/**
		 * 返回按钮的打点
		 */
		public void goBack() {
		}
	}

	/**
	 * 网络数据埋点
	 */
	public class Network {

		/**
		 * 下载流量统计接口
		 *
		 * @param category
		 *            下载类别
		 * @param itemId
		 *            需要埋点的item标识
		 * @param size
		 *            每个item的流量
		 * @param timeConsumer
		 *            该item流量请求消耗的时间
		 * @param start
		 *            开始
		 * @param finish
		 *            结束
		 * @param isContinue
		 *            是否为续传
		 */
		@Deprecated
		public void download(String category, String itemId, long size,
							 long timeConsumer, String start, String finish, boolean isContinue) {
		}

		/**
		 * 下载流量统计接口简化版
		 */
		@Deprecated
		public void download(String category, String itemId, long size,
							 long timeConsumer, boolean isContinue) {
		}

		/**
		 * 通用的推送到达打点接口，需要提供推送类型
		 *
		 * @param pushType
		 *            推送类型
		 */
		public void pushArrive(String pushType) {
		}

		/**
		 * 专用web推送展示打点API接口，需要提供推送类型,仅供tpush使用
		 *
		 * @param pushType
		 *            推送类型
		 */
		public void pushDisplay(String pushType) {
		}

		/**
		 * 专用web推送查看打点API接口，需要提供推送类型，仅供tpush使用
		 *
		 * @param pushType
		 *            推送类型
		 */
		public void pushView(String pushType) {
		}

		/**
		 * 定向更新UTSID到指定的url中
		 *
		 * @param surl
		 */
		public void updateUTSIDToCookie(String surl) {
		}

		/**
		 * Neither the url nor the map is read. A null or empty map is accepted, and the map is
		 * neither modified nor kept.
		 */
		public void updateUTCookie(String surl, Map<String, String> clientUtMap) {
		}

		/**
		 * 搜索打点接口
		 *
		 * @param category
		 *            搜索类目
		 * @param searchKey
		 *            搜索关键词
		 */

		public void searchKeyword(String category, String searchKey) {
		}

		/**
		 * user行为监测：各App用户发微博行为
		 * 　　
		 */
		public void weiboShare(String category, String key) {
		}
	}

	/**
	 * 广告id或者key值打点
	 */
	public class Adv {


		/**
		 * 页面进入
		 *
		 * @deprecated 请使用 enterWithPageName(String, String, String...)
		 * @param pPageKey 页面基础key
		 */
		@Deprecated
		public void enter(String pPageKey, String... args) {

		}

		/**
		 * 页面进入
		 *
		 * @param pPageKey
		 *            用户自定义的外部交互Key。如上，因为外部的按钮可以导致B页面到C页面的跳转，所以enterKey需要定义为该外部链接地址。
		 *            换个角度，如果按如上需求，若将enterKey设置为B
		 *            ，则最后计算出的B页面的访问深度以及来源等数据均有问题
		 * @param pageName
		 *            当前页面的业务名称，如TBMainActivity，或者TBTBTradeActivity。即a,b,c页面为
		 *            Main Trade MyTao
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void enterWithPageName(String pPageKey, String pageName, String... args) {
		}

		/**
		 * 页面离开
		 *
		 * @param pPageKey
		 *            页面基础Key
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void leave(String pPageKey, String... args) {
		}

		/**
		 * 页面销毁
		 *
		 * @param pPageKey
		 *            页面基础Key
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void destroy(String pPageKey, String... args) {
		}

		/**
		 * 数据打点OpenAPI接口
		 */

		public void forceUpload() {
		}

		/**
		 * 关闭log友好模式
		 */
		public void turnOffLogFriendly() {
		}

		/**
		 * 每次entry/leave/destroy后会将本次所有的kvs清空,若不希望被清除可以调用此函数进行保护
		 *
		 * @param pageKey
		 *            entry对应的pageKey
		 * @param keysToKeep
		 *            可以多次调用，每次都是添加新的
		 */
		public void keepKvs(String pageKey, String... keysToKeep) {
		}

		/**
		 * 重新开始清除kv
		 */
		public void unKeepKvs(String pageKey, String... keys) {
		}

		/**
		 * 为下次打点存值
		 */
		public void putKvs(String key, Object o) {
		}

		/**
		 * A call with exactly three arguments of types (String, CT, String) binds to the
		 * fixed-arity overload below, not this one, because Java chooses a fixed-arity match
		 * before trying varargs. Nothing checks that args form key-value pairs, so an odd count is
		 * accepted.
		 */
		@Deprecated
		public void ctrlClicked(String pageName, CT actionType,
				String controlName, String... args) {
		}

		/**
		 * A call such as ctrlClicked(ct, "name") lands here with an empty args array. A literal
		 * null as the first of three arguments instead matches the deprecated (String, CT, String)
		 * overload, since fixed-arity candidates are tried first.
		 */
		public void ctrlClicked(CT actionType, String controlName, String... args) {
		}

		/**
		 * Calls that pass extra arguments after controlName resolve here. A three-argument call
		 * resolves to the fixed-arity ctrlClickedOnPage below.
		 */
		@Deprecated
		public void ctrlClickedOnPage(String pageKey, CT actionType,
				String controlName, String... args) {
		}

		/**
		 * 长按事件，Activity需要在onLongCtrlClick方法中添加此方法
		 *
		 * @param pageName
		 *            页面名称
		 * @param actionType
		 *            事件类型
		 * @param controlName
		 *            控件名称
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		@Deprecated
		public void ctrlLongClicked(String pageName, CT actionType,
				String controlName, String... args) {
		}

		/**
		 * 长按事件，Activity需要在onLongCtrlClick方法中添加此方法
		 *
		 * @param controlName
		 *            控件名称
		 * @param actionType
		 *            事件类型
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void ctrlLongClicked(CT actionType, String controlName,
				String... args) {

		}

		/**
		 * 长按事件
		 *
		 * @param pageKey
		 *            页面基础Key
		 * @param control
		 *            事件控件
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		@Deprecated
		public void ctrlLongClickedOnPage(String pageKey, CT actionType,
				String control, String... args) {

		}

		/**
		 * ListView点击事件打点，ListView需要在OnItemClickListener中的onItemClick方法中添加此方法
		 *
		 * @param pageName
		 *            页面名称
		 * @param actionType
		 *            事件类型
		 * @param control
		 *            事件控件
		 * @param nClick
		 *            控件点击位置
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		@Deprecated
		public void itemSelected(String pageName, CT actionType,
				String control, int nClick, String... args) {

		}

		/**
		 * ListView点击事件打点，ListView需要在OnItemClickListener中的onItemClick方法中添加此方法
		 *
		 * @param control
		 *            控件id
		 * @param actionType
		 *            事件类型
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void itemSelected(CT actionType, String control, int nClick,
				String... args) {

		}

		/**
		 * ListView点击事件打点
		 *
		 * @param pageKey
		 *            页面基础Key
		 * @param actionType
		 *            事件名称
		 * @param control
		 *            控件名称
		 * @param nClick
		 *            控件点击位置
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		@Deprecated
		public void itemSelectedOnPage(String pageKey, CT actionType, String control, int nClick,
				String... args) {

		}

		/**
		 * 上传Crash捕获
		 *
		 * @param e
		 */
		public void onCaughException(Throwable e) {
		}

		/**
		 * If this overload were removed, existing three-argument calls would still compile. They
		 * would silently rebind to ctrlClicked(String, CT, String, String...) with an empty args
		 * array.
		 */
		@Deprecated
		public void ctrlClicked(String pageName, CT actionType,
				String controlName) {

		}

		/**
		 * Removing this would rebind three-argument calls to ctrlClickedOnPage(String, CT, String,
		 * String...) with empty args, with no compile error.
		 */
		@Deprecated
		public void ctrlClickedOnPage(String pageKey, CT actionType, String controlName) {

		}

		/**
		 * Removing this would rebind three-argument calls to the varargs ctrlLongClicked(String,
		 * CT, String, String...), leaving args empty.
		 */
		@Deprecated
		public void ctrlLongClicked(String pageName, CT actionType,
				String controlName) {

		}

		/**
		 * Removing this would rebind three-argument calls to ctrlLongClickedOnPage(String, CT,
		 * String, String...) with empty args.
		 */
		@Deprecated
		public void ctrlLongClickedOnPage(String pageKey, CT actionType, String controlName) {
		}

		/**
		 * A four-argument call ending in an int binds here before the varargs itemSelected(String,
		 * CT, String, int, String...). Removing this would rebind such calls to that overload.
		 */
		@Deprecated
		public void itemSelected(String pageName, CT actionType,
				String control, int nClick) {

		}

		/**
		 * Removing this would rebind four-argument calls to itemSelectedOnPage(String, CT, String,
		 * int, String...) with an empty args array, and they would still compile.
		 */
		@Deprecated
		public void itemSelectedOnPage(String pageKey, CT action, String control, int nClick) {
		}
	}

	/**
	 * emb打点使用
	 */
	public class Ext {

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param eventId
		 *            时间戳标识 ：(注册非注册),(JUMP_LINK_FROM_QRCODE 二维码扫描),(OTHER普通跳转),
		 *            (AD_DISPLAY 广告展示),(AD_SHOW_WEBVIEW 广告打开网页),(AD_FINISHED
		 *            广告完成/中途关闭),(AD_CLICKED 广告点击),(JUMP_LINK_FROM_WEBVIEW 网页跳转),
		 *            (DOWNLOAD_STARTED 下载开始),(DOWNLOAD_FINISHED 下载完成)
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void commitEventBegin(String eventId, Properties args) {
		}

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param eventId
		 *            时间戳标识 ：(注册非注册),(JUMP_LINK_FROM_QRCODE 二维码扫描),(OTHER普通跳转),
		 *            (AD_DISPLAY 广告展示),(AD_SHOW_WEBVIEW 广告打开网页),(AD_FINISHED
		 *            广告完成/中途关闭),(AD_CLICKED 广告点击),(JUMP_LINK_FROM_WEBVIEW 网页跳转),
		 *            (DOWNLOAD_STARTED 下载开始),(DOWNLOAD_FINISHED 下载完成)
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void commitEventEnd(String eventId, Properties args) {
		}

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param eventId
		 *            时间戳标识 ：(注册非注册),(JUMP_LINK_FROM_QRCODE 二维码扫描),(OTHER普通跳转),
		 *            (AD_DISPLAY 广告展示),(AD_SHOW_WEBVIEW 广告打开网页),(AD_FINISHED
		 *            广告完成/中途关闭),(AD_CLICKED 广告点击),(JUMP_LINK_FROM_WEBVIEW 网页跳转),
		 *            (DOWNLOAD_STARTED 下载开始),(DOWNLOAD_FINISHED 下载完成)
		 * @param args
		 *            其中args至少是一个k-v集合
		 */
		public void commitEvent(String eventId, Properties args) {
		}

		/**
		 * @deprecated 请使用 commitEvent(String, Properties)
		 * @param pageName 当前页面名称
		 * @param indentify 事件标识
		 */
		@Deprecated
		public void commitEvent(String pageName, int indentify) {

		}

		/**
		 * @deprecated 请使用 commitEvent(String, Properties)
		 * @param pageName 当前页面名称
		 * @param indentify 事件标识
		 * @param key UT属性: 活动ID
		 */
		@Deprecated
		public void commitEvent(String pageName, int indentify, Object key) {

		}

		/**
		 * @deprecated 请使用 commitEvent(String, Properties)
		 * @param pageName 当前页面名称
		 * @param indentify 事件标识
		 * @param key UT属性：活动Id
		 * @param argsKey UT属性：页面Tabid
		 */
		@Deprecated
		public void commitEvent(String pageName, int indentify, Object key,
				Object argsKey) {

		}

		/**
		 * @deprecated 请使用 commitEvent(String, Properties)
		 * @param pageName 当前页面名称
		 * @param indentify 事件标识
		 * @param key UT属性活动Id
		 * @param doro UT属性：活动URL
		 * @param argsKey UT属性：页面分类
		 */
		@Deprecated
		public void commitEvent(String pageName, int indentify, Object key,
				Object doro, Object argsKey) {

		}

		/**
		 * @deprecated 请使用 commitEvent(String, Properties)
		 * @param pageName 当前页面名称
		 * @param indentify 事件标识
		 * @param key UT属性活动Id
		 * @param doro UT属性：活动URL
		 * @param argsKey UT属性：页面分类
		 * @param args 其中args至少是一个k-v集合，可在args里面传入"_utparam_clip" 的key，用于表明点击时使用剪切板内容拉起App
		 */
		@Deprecated
		public void commitEvent(String pageName, int indentify, Object key,
				Object doro, Object argsKey, String... args) {
		}

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param key
		 *            时间戳标识
		 */
		public void commitEvent(int key) {

		}

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param key
		 *            时间戳标识
		 */
		public void commitEvent(int key, Object argsKey) {

		}

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param key
		 *            时间戳标识
		 * @param doro
		 *            UT属性
		 * @param argsKey
		 *            UT属性
		 */
		public void commitEvent(int key, Object doro, Object argsKey) {

		}

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param indentify
		 *            事件标识
		 * @param key
		 *            活动ID
		 * @param doro
		 *            活动URL
		 * @param argsKey
		 *            页面分类
		 */
		public void commitEvent(int indentify, Object key, Object doro, Object argsKey) {

		}

		/**
		 * 页面扩展时间戳打点统计
		 *
		 * @param indentify
		 *            事件标识
		 * @param key
		 *            活动ID
		 * @param doro
		 *            活动URL
		 * @param argsKey
		 *            页面分类
		 * @param args
		 *            其中args至少是一个k-v集合，可在args里面传入"_utparam_clip"
		 *            的key，用于表明点击时使用剪切板内容拉起App
		 */
		public void commitEvent(int indentify, Object key, Object doro, Object argsKey,
				String... args) {

		}

		/**
		 * 交易打点
		 *
		 * @param orderId
		 *            交易ID，必须传递
		 *
		 */
		public void trade(String orderId) {
		}
	}

}
