/*
 * Carries one app's download record as a serializable bean, with plain getters and setters that
 * store whatever they are given without checks. Most fields match columns of the download table.
 * createTime, lastUpdateTime, enabled and filePath have no column there, so they exist only in
 * memory or in serialized copies.
 */
package com.brinetor.dm.model;

import java.io.Serializable;

/**
 * 应用信息bean。
 */
public class AppInfo2 implements Serializable {
	
	/**
	 * Fixed explicitly so that instances serialized earlier can still be read after compatible
	 * field changes, instead of failing on a computed mismatch.
	 */
	private static final long serialVersionUID = 4178207691024139071L;

	/**
	 * appId and appSize start at -1. appName, packageName, downloadUrl and logoUrl start as empty
	 * strings, so these four getters never return null on a fresh bean.
	 */
	private long appId = -1;
	private String appName = "";
	private String packageName = "";
	/**
	 * Matches the int downloadStatus column; a fresh bean holds 0.
	 */
	private int downloadStatus = 0;
	private long appSize = -1;
	private String downloadUrl = "";
	private String logoUrl = "";
	private long createTime = 0;
	/**
	 * downloadTime, filePath and md5 default to null, unlike the other text fields, so readers
	 * must handle null for them.
	 */
	private String downloadTime; //下载时间
	private String filePath; //下载完成后的本地文件路径
	private String md5;
	
	/**
	 * Starts at 1, while versionCode, isUpdate, autoRun and launchPort start at 0.
	 */
	private int enabled = 1;
	private long lastUpdateTime = 0;
	private int versionCode;
	
	/**
	 * Held as an int to match the int column of the same name in the table.
	 */
	private int isUpdate;
	
	/**
	 * Kept as text to match the VARCHAR column; null until set.
	 */
	private String tr;
	private int autoRun;
	private int launchPort;

	

	/**
	 * @return 返回enabled
	 */
	public int getEnabled() {
		return enabled;
	}

	/**
	 * @param enabled 要设置的 enabled
	 */
	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}

	
	
	/**
	 * @return 返回filePath
	 */
	public String getFilePath() {
		return filePath;
	}

	/**
	 * @param filePath 要设置的 filePath
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	
	/**
	 * @return 返回tr
	 */
	public String getTr() {
		return tr;
	}

	/**
	 * @param tr 要设置的 tr
	 */
	public void setTr(String tr) {
		this.tr = tr;
	}

	/**
	 * @return 返回autoRun
	 */
	public int getAutoRun() {
		return autoRun;
	}

	/**
	 * @param autoRun 要设置的 autoRun
	 */
	public void setAutoRun(int autoRun) {
		this.autoRun = autoRun;
	}

	/**
	 * @return 返回launchPort
	 */
	public int getLaunchPort() {
		return launchPort;
	}

	/**
	 * @param launchPort 要设置的 launchPort
	 */
	public void setLaunchPort(int launchPort) {
		this.launchPort = launchPort;
	}

	/**
	 * @return 返回isUpdate
	 */
	public int getIsUpdate() {
		return isUpdate;
	}

	/**
	 * @param isUpdate 要设置的 isUpdate
	 */
	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}

	/**
	 * @return 返回versionCode
	 */
	public int getVersionCode() {
		return versionCode;
	}

	/**
	 * @param versionCode 要设置的 versionCode
	 */
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * @return 返回createTime
	 */
	public long getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime 要设置的 createTime
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getDownloadStatus() {
		return downloadStatus;
	}

	/**
	 * Any int is accepted; no range of status values is enforced here.
	 */
	public void setDownloadStatus(int downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public long getAppSize() {
		return appSize;
	}

	public void setAppSize(long appSize) {
		this.appSize = appSize;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * @return 返回downloadTime
	 */
	public String getDownloadTime() {
		return downloadTime;
	}

	/**
	 * @param downloadTime 要设置的 downloadTime
	 */
	public void setDownloadTime(String downloadTime) {
		this.downloadTime = downloadTime;
	}

	/**
	 * @return 返回lastUpdateTime
	 */
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * @param lastUpdateTime 要设置的 lastUpdateTime
	 */
	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getMd5() {
		return md5;
	}

	/**
	 * Accepts null or any string; the value is not checked for length or format.
	 */
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	
}
