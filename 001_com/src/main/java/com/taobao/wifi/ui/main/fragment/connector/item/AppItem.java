/*
 * A serializable record for one downloadable app in a listing: its name, package, size, version,
 * logo, download, fan and gift counts with their display texts, tags and progress. Most members
 * are plain getters and setters, but two setters derive what they store through UiHelper:
 * setAppName also fills appNameEllipEnd, and setLogoSrc keeps a processed URL instead of its
 * argument. appNameEllipEnd has no setter of its own, so getAppNameEllipEnd returns null until
 * setAppName has run.
 */
package com.taobao.wifi.ui.main.fragment.connector.item;

import com.taobao.wifi.utils.ui.UiHelper;

import java.io.Serializable;
import java.util.List;

public class AppItem implements Serializable {

	private String appName;
	private String packageName;
	private String appSize;
	private String appId;
	private int versionCode;
	private String versionName;//当前版本信息
	/**
	 * Holds the URL as returned by UiHelper.picUrlProcess, so passing getLogoSrc back into
	 * setLogoSrc runs the processing a second time.
	 */
	private String logoSrc;
	private String jfb;
	/**
	 * Kept apart from the String jfb; neither setter touches the other field.
	 */
	private int jifenbao;	// 积分宝

	private int downloadTimes;
	/**
	 * Each count and its description text are set independently, so changing downloadTimes leaves
	 * this text as it was; the same holds for the fan and gift pairs.
	 */
	private String downloadTimesDesc;//热门软件下载次数描述

	private int fansCount;
	private String fansCountDesc;//热门软件粉丝数描述
	
	private int sentGiftCount;//赠送礼物数量
	private String giftName;//礼物名称
	private String sentGiftCountDesc;//赠送礼物描述

	private String apkId;
	private String shortDesc;

	/**
	 * setTags stores the caller's list reference, so later changes to that list show through
	 * getTags.
	 */
	private List<SoftwareAppTag> tags;

	/**
	 * Stored as given, with no range check.
	 */
	private int progress;
	/**
	 * Written only by setAppName and, being a non-transient field, serialized with the item.
	 */
	private String appNameEllipEnd;	// 末尾加省略号的应用名
	
	private String downloadItemId;
	
	private String downloadTimesItemUIDesc;

	public String getAppName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getApkId() {
		return apkId;
	}

	public String getAppId() {
		return appId;
	}

	public int getDownloadTimes() {
		return downloadTimes;
	}

	public int getFansCount() {
		return fansCount;
	}

	public String getLogoSrc() {
		return logoSrc;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getAppSize() {
		return appSize;
	}
	
	public String getJfb() {
		return jfb;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public List<SoftwareAppTag> getTags() {
		return tags;
	}

	public int getProgress() {
		return progress;
	}

	public void setAppName(String appName) {
		this.appName = appName;
		// The shortened name is computed once, here, using the width UiHelper reports at this
		// moment. A later change to that width does not refresh it.
		appNameEllipEnd = UiHelper.getStringEllipEnd(appName, UiHelper.getLimitTitleCount());
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setApkId(String apkId) {
		this.apkId = apkId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDownloadTimes(int downloadTimes) {
		this.downloadTimes = downloadTimes;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	/**
	 * The second argument, 120, is passed to UiHelper unchanged; what comes back is what
	 * getLogoSrc returns.
	 */
	public void setLogoSrc(String logoSrc) {
		this.logoSrc = UiHelper.picUrlProcess(logoSrc, 120);
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}
	
	public void setJfb(String jfb) {
		this.jfb = jfb;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setTags(List<SoftwareAppTag> tags) {
		this.tags = tags;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getDownloadTimesDesc() {
		return downloadTimesDesc;
	}

	public void setDownloadTimesDesc(String downloadTimesDesc) {
		this.downloadTimesDesc = downloadTimesDesc;
	}

	public String getFansCountDesc() {
		return fansCountDesc;
	}

	public void setFansCountDesc(String fansCountDesc) {
		this.fansCountDesc = fansCountDesc;
	}

	public String getGiftName() {
		return giftName;
	}

	public int getSentGiftCount() {
		return sentGiftCount;
	}

	public String getSentGiftCountDesc() {
		return sentGiftCountDesc;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public void setSentGiftCount(int sentGiftCount) {
		this.sentGiftCount = sentGiftCount;
	}

	public void setSentGiftCountDesc(String sentGiftCountDesc) {
		this.sentGiftCountDesc = sentGiftCountDesc;
	}

	public int getJifenbao() {
		return jifenbao;
	}

	public void setJifenbao(int jifenbao) {
		this.jifenbao = jifenbao;
	}

	public String getAppNameEllipEnd() {
		return appNameEllipEnd;
	}

	public String getDownloadItemId() {
		return downloadItemId;
	}

	public void setDownloadItemId(String downloadItemId) {
		this.downloadItemId = downloadItemId;
	}

	public String getDownloadTimesItemUIDesc()
    {
        return downloadTimesItemUIDesc;
    }

    public void setDownloadTimesItemUIDesc(String downloadTimesItemUIDesc)
    {
        this.downloadTimesItemUIDesc = downloadTimesItemUIDesc;
    }
}
