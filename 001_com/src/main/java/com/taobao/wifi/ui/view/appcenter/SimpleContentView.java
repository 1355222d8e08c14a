/*
 * Fills an app detail header with the icon, name, size, version, download count, star rating and a
 * row of badges. findViews must run first, once the child layout exists, because bindDetail and
 * bindProfile write into the views it looks up. bindDetail copies fields out of an AppDetail,
 * passes the score to RatingView and the icon URL to ImageLoader, then hands the profile to
 * bindProfile. bindProfile switches on the official, ad-free and virus-free badges, and shows the
 * tag container when any of them applies.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taobao.taoapp.api.AppDetail;
import com.taobao.taoapp.api.AppProfile;
import com.taobao.taoapp.api.AppTag;
import com.taobao.taoapp.api.FileScanResult;
import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.custom.SenseHeightChangeView;
import com.taobao.wifi.utils.ui.UiHelper;

import java.util.List;

public class SimpleContentView extends SenseHeightChangeView {
	private ImageView appIcon;
	private TextView appName, appSize;
	private TextView version;
	private TextView downloadCount;
	private RatingView ratingView;
	private View tagsLayout;
	private View appInfoTags, officialTag, virusFreeTag,adTag, tagDetailList;
	private String packageName;
	private Integer versionCode;

	public SimpleContentView(Context context) {
		super(context);
	}

	public SimpleContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void findViews() {// 获得组件
		appIcon = (ImageView) findViewById(R.id.iv_app_detail_simple_appIcon);
		appName = (TextView) findViewById(R.id.tv_app_detail_simple_app_name);
		appSize = (TextView) findViewById(R.id.tv_app_detail_simple_app_size);
		version = (TextView) findViewById(R.id.tv_app_detail_simple_version);
		downloadCount = (TextView) findViewById(R.id.tv_downloaded_times);
		ratingView = (RatingView) findViewById(R.id.rtv_app_detail_simple_rating);
		// 标签
		tagsLayout = findViewById(R.id.layout_detail_tags);
		// The badge views are looked up inside the tags layout, so that layout must be in the
		// inflated hierarchy.
		appInfoTags = tagsLayout.findViewById(R.id.layout_detail_app_info_tags);
		officialTag = tagsLayout.findViewById(R.id.tv_tag_official);
		virusFreeTag = tagsLayout.findViewById(R.id.tv_tag_no_virus);
		adTag = tagsLayout.findViewById(R.id.tv_tag_no_ad);
		tagDetailList = tagsLayout.findViewById(R.id.ll_tag_detail_list);
	}

	public void bindDetail(AppDetail detailDataDo) {// 绑定相应数据
		packageName = detailDataDo.getSoftwareItem().getPackageName();
		versionCode = detailDataDo.getSoftwareVersion().getVersionCode();
		appName.setText(detailDataDo.getSoftwareItem().getAppName());
		// A positive numeric size is formatted by UiHelper; zero or less falls back to the
		// preformatted size text carried by the detail.
		long size = detailDataDo.getSoftwareVersion().getAppSize().intValue();
		if(size > 0) {
			appSize.setText(UiHelper.formatSizeStringForMOnly(size));
		} else {
			appSize.setText(detailDataDo.getAppSizeFormat());
		}
		// UiHelper formats the count, and a Chinese "downloads" suffix is added to it.
		downloadCount.setText(UiHelper.getDownloadTimesLong(detailDataDo.getSoftwareItem()
				.getDownloadTimes().intValue())
				+ "次下载");
		String version = detailDataDo.getSoftwareVersion().getVersionName();

		// An empty version name leaves the version text as it was before.
		if (!TextUtils.isEmpty(version)) {
			this.version.setText("V" + version);
		}

		// 绑定rating
		ratingView.setRating(detailDataDo.getGoodRemarkScore());

		ImageLoader.getInstance().displayImage(
				UiHelper.picUrlProcess(detailDataDo.getSoftwareVersion()
						.getBigLogoSrc(), 120), appIcon);

		bindProfile(detailDataDo.getAppProfile());
	}

	public void bindProfile(AppProfile appProfile) {
		// A missing tag list returns before the scan result is read, so the ad and virus badges
		// also stay as they were.
		if (appProfile == null || appProfile.getAppTagsList() == null) {
			return;
		}
		List<AppTag> tagList = appProfile.getAppTagsList();
		FileScanResult scanResult = appProfile.getScanResult();
		boolean hasTag = false;
		if (tagList != null && tagList.size() > 0) {
			// Every tag of the official type shows the same badge, so repeated tags are harmless.
			for (AppTag tag : tagList) {
				if (AppTag.APP_TAG_TYPE.OFFICIAL_VERSION == tag.getType()) {
					officialTag.setVisibility(View.VISIBLE);
					hasTag = true;
				}
			}
		}
		if(scanResult != null ){
			// A zero advert flag shows the no-ad badge, and a zero virus flag shows the virus-free
			// badge.
			if(scanResult.getHasAdvert().intValue() == 0) {
				adTag.setVisibility(View.VISIBLE);
				hasTag = true;
			}
			if(scanResult.getHasVirus().intValue() == 0) {
				virusFreeTag.setVisibility(View.VISIBLE);
				hasTag = true;
			}
		}
		// Badges are only switched on here; when none apply, the container and detail list keep
		// whatever visibility they had.
		if (hasTag) {
			appInfoTags.setVisibility(View.VISIBLE);
			setTagListVisible(true);

		}
	}

	private void setTagListVisible(boolean isShow) {
		if (isShow) {
			tagDetailList.setVisibility(VISIBLE);
		} else {
			tagDetailList.setVisibility(View.GONE);
		}
	}
}
