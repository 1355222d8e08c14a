/*
 * Lets the user share content from a server response to one of four social apps. A caller starts
 * it through launch, which puts a share code and the response object into the intent. onResume
 * reads them back and loads the response's big picture on a background thread. Tapping an icon
 * calls shareToApp with an app display name, which builds ShareData from the response fields and
 * the loaded bitmap, configures a ShareProcessor, and hands it the installed app whose name
 * matches; onDestroy recycles the bitmap.
 */
package com.taobao.wifi.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.share.ShareBusiness;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareGetResponseData;
import com.taobao.wifi.ui.TwBaseActivity;
import com.ut.share.SharePlatform;
import com.ut.share.component.ShareAPIHelper;
import com.ut.share.component.ShareProcessor;
import com.ut.share.data.ShareAppInfo;
import com.ut.share.data.ShareData;

import java.util.HashSet;
import java.util.List;

public class ShareActivity extends TwBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by launch and onResume; both sides must use these same constants.
     */
    private static final String KEY_SHARE_CODE = "KEY_SHARE_CODE";
    private static final String KEY_FILOW_DATA = "KEY_FILOW_DATA";
    private ShareProcessor shareProcessor;
    private List<ShareAppInfo> shareAppList;
    private ShareBusiness shareBusiness;

    /**
     * The response object is stored with the Serializable overload of putExtra and read back with
     * getSerializableExtra in onResume.
     */
    public static void launch(Context context, String shareCode, MtopAlicomTaowifiShareGetResponseData shareData) {
        context.startActivity(new Intent(context, ShareActivity.class).putExtra(KEY_SHARE_CODE, shareCode)
                .putExtra(KEY_FILOW_DATA, shareData));
    }

    private String shareCode;
    private MtopAlicomTaowifiShareGetResponseData shareData;
    private Bitmap shareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_share);
        shareBusiness = new ShareBusiness(this);


        findViewById(R.id.title_bar_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.share);
        findViewById(R.id.LW_share_IV).setOnClickListener(this);
        findViewById(R.id.WB_share_IV).setOnClickListener(this);
        findViewById(R.id.MM_share_IV).setOnClickListener(this);
        findViewById(R.id.MMCircle_share_IV).setOnClickListener(this);
        EventTracker.tbsSharePV();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The extras are read on every resume, so each return to this screen starts a fresh image
        // load. Without response data nothing is loaded, and shareToApp falls back to empty
        // strings.
        if (getIntent() == null) {
            return;
        }

        shareCode = getIntent().getStringExtra(KEY_SHARE_CODE);
        shareData = (MtopAlicomTaowifiShareGetResponseData) getIntent().getSerializableExtra(KEY_FILOW_DATA);

        if (shareData == null) {
            return;
        }

        // loadImageSync blocks, so it runs off the main thread. The bitmap field is written from
        // this thread and read by shareToApp, which passes null until the load has finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareBitmap = WifiAssistApplication.getImageLoader().loadImageSync
                        (shareData.getBigPicURL());
            }
        }).start();
    }

    private void shareToApp(String appName) {

        String title = "分享至";
        String content = shareData == null ? "" : shareData.getTitile();
        String summary = shareData == null ? "" : shareData.getBrief();
        // Only the two names used by the Weixin chat and Moments icons get the Weixin URL. Every
        // other name, such as the one passed for WB_share_IV, gets the download URL.
        String url = (appName.equals("微信") || appName.equals("朋友圈")) ? (shareData == null ? "" : shareData.getWeixinURL()) :
                (shareData == null ? "" : shareData.getDownloadURL());

        // From here on this local ShareData shadows the response field, so the addCustomParam
        // calls below go to the new object. The fixed prefix string is passed as the title, while
        // the response title reaches only the k_title custom params.
        ShareData shareData = ShareAPIHelper.genShareData("Page_ShareScene", title, summary, url, shareBitmap, null);
        shareProcessor = new ShareProcessor(this, shareData);
        shareProcessor.setLaiwangAppID("YOUR_LAIWANG_APP_ID");
        shareProcessor.setLaiwangSecretID("YOUR_LAIWANG_SECRET");
        shareProcessor.setWeixinAppID("YOUR_WEIXIN_APP_ID");
        shareProcessor.setAppName(this.getResources().getString(R.string.app_name));
        shareProcessor.setPakageName(this.getPackageName());

		/*
         * 微信参数，添加客户端扩展信息。
		 * 
		 * k_title 微信分享中，客户端扩展的title字段名称，客户端不填写默认为空 title.
		 */
        shareData.addCustomParam(SharePlatform.Weixin, "k_title", content);
        shareData.addCustomParam(SharePlatform.WeixinPengyouquan, "k_title", content);


		/*
         * 来往参数
		 *
		 * k_title: 标题 , k_from: 来源，来自哪里的分享。
		 */
        shareData.addCustomParam(SharePlatform.LaiwangChat, "k_title", content);
        shareData.addCustomParam(SharePlatform.LaiwangChat, "k_from", this.getResources().getString(R.string.app_name));


		/*
         * 禁止分享到的渠道。
		 */
        HashSet<SharePlatform> disablePlatforms = new HashSet<SharePlatform>();
        disablePlatforms.add(SharePlatform.LaiwangActivity);
        disablePlatforms.add(SharePlatform.LaiwangShare);
        disablePlatforms.add(SharePlatform.QZone);
        disablePlatforms.add(SharePlatform.TencentWeibo);
        disablePlatforms.add(SharePlatform.Wangxin);
        disablePlatforms.add(SharePlatform.SMS);
        shareProcessor.setDisableSharePlatforms(disablePlatforms);

        // Entries are matched by display name, so each name passed from onClick must equal a name
        // this list reports; the first match is shared.
        shareAppList = shareProcessor.nativeShareAppList();

        for (ShareAppInfo mShareAppInfo : shareAppList) {
            if (appName.equals(mShareAppInfo.getName())) {
                shareProcessor.share(mShareAppInfo);
                return;
            }
        }
        // Reached when no listed app has the requested name; the toast tells the user the app is
        // not installed.
        Toast.makeText(this, "亲，尚未安装该应用哦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.LW_share_IV:
                shareToApp("来往");
                break;
            case R.id.MM_share_IV:
                shareToApp("微信");
                break;
            case R.id.MMCircle_share_IV:
                shareToApp("朋友圈");
                break;
            case R.id.WB_share_IV:
                shareToApp("新浪微博");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // shareBitmap is still null if shareData was missing or the load thread has not finished,
        // hence the check.
        if (shareBitmap != null)
            shareBitmap.recycle();
        super.onDestroy();
    }
}
