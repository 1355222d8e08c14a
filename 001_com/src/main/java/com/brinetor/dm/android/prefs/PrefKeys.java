/*
 * Shared key names for the values PreferenceStore keeps, so SessionState and the request builders
 * read and write the same stored entries.
 */
package com.brinetor.dm.android.prefs;

/**
 * Storage
 * 
 * 
 */
public interface PrefKeys {
	public static final String templateVnKey = "template_vn";//模板版本key
	/**
	 * Read and written by SessionState.setPpid and getPpid, and sent by PublisherRequest as ipb.
	 */
	public static final String ppidKey = "ppid";
	public static final String userIdKey = "userid";//用户id
	public static final String networkDialogKey = "enabled_Show_NetWork_Dialog";//Show_NetWork_Dialog可用
	public static final String stateReportKey = "stateReport";//上报结果
	public static final String imeiStorageKey = "imei_storage";//imei存储
	public static final String nativePointKey = "native_point";//原生积分商城积分key
	public static final String taskingPackagesKey = "tasking_packages"; // 任务安装包列表
	public static final String titleColorKey = "title_color";	// 标题颜色
}
