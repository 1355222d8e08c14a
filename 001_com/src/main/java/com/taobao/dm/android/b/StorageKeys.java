/*
 * Key names for entries in PreferenceStore. DmSettings and DeviceParamsRequest use the same
 * literal strings for the user id, ppid, network dialog and imei_storage entries.
 */
package com.taobao.dm.android.b;

public interface StorageKeys {
	String templateVersionKey = "template_vn";
	String ppidKey = "ppid";
	String userIdKey = "userid";
	String networkDialogKey = "enabled_Show_NetWork_Dialog";
	String stateReportKey = "stateReport";
	String imeiStorageKey = "imei_storage";
	String nativePointKey = "native_point";
	String taskingPackagesKey = "tasking_packages";
	String titleColorKey = "title_color";
}
