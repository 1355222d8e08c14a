/*
 * A dialog view offering four share targets, filled with share text, links and an image fetched
 * from the server. Construction inflates the layout into this view, binds the click handlers and
 * at once starts a background task that stores the response data and its downloaded picture in
 * fields. A click on a target then builds share data from whatever those fields hold at that
 * moment. If the user clicks before loading ends, or if the request fails, the share goes out with
 * empty strings and no image. A target is shared only if the local app list contains it; otherwise
 * a toast is shown.
 */
package com.taobao.wifi.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareGetResponseData;
import com.taobao.wifi.business.service.ActivateManager;
import com.taobao.wifi.utils.common.DialogUtil;
import com.ut.share.SharePlatform;
import com.ut.share.component.ShareAPIHelper;
import com.ut.share.component.ShareProcessor;
import com.ut.share.data.ShareAppInfo;
import com.ut.share.data.ShareData;
import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.List;

public class ShareDialog extends BaseDialog {

    private List<ShareAppInfo> appList;
    /**
     * Set after init, but only read by the click handlers, which cannot run before construction
     * finishes.
     */
    private Activity mActivity;// 前一个activity
    private ShareProcessor processor;
    private Bitmap mShareBitmap;// 大头像
    private ActivateManager activateManager;
    /**
     * Written on the background thread by LoadShareTask. It stays null when the request fails, and
     * initShared then falls back to empty strings.
     */
    private MtopAlicomTaowifiShareGetResponseData data;

    public ShareDialog(Activity activity) {
        super(activity);
        init(activity);
        mActivity = activity;
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout to this view and returns this view, so bind
        // resolves ShareDialog$$ViewBinder for it.
        View view = View.inflate(context, R.layout.share_dialog, this);
        ButterKnife.bind(view);
        setBackKeyCancel(true);// 可直接back
        activateManager = new ActivateManager(context);
        // Runs in parallel with other tasks, and its result is not awaited, so data and
        // mShareBitmap may still be unset when the dialog is first shown.
        new LoadShareTask().executeParallel(new Void[0]);
    }

    @OnClick({R.id.LW_share_IV, R.id.WB_share_IV, R.id.MM_share_IV, R.id.MMCircle_share_IV})
    void onClickShare(View view) {
        // Each share button's id selects the app-list name that initShared matches; an unknown id
        // does nothing.
        switch (view.getId()) {
            case R.id.LW_share_IV:
                initShared("来往");
                break;
            case R.id.WB_share_IV:
                initShared("新浪微博");
                break;
            case R.id.MM_share_IV:
                initShared("微信");
                break;
            case R.id.MMCircle_share_IV:
                initShared("朋友圈");
                break;
        }
    }

    @OnClick(R.id.layout_dialog)
    void onClickBack() {
        cancel();
    }

    private void initShared(String name) {
        String title = "分享至";
        String title_hint = data == null ? "" : data.getTitile();
        String description = data == null ? "" : data.getBrief();
        String URL;
        // The two labels that use getWeixinURL get that link; the other two labels get the
        // download link.
        if (name.equals("微信") || name.equals("朋友圈")) {
            URL = data == null ? "" : data.getWeixinURL();
        } else {
            URL = data == null ? "" : data.getDownloadURL();
        }
        // The header title is the fixed label, while the server's title goes into the per-platform
        // k_title params below; the description and URL come from data.
        ShareData shareData = ShareAPIHelper.genShareData("Page_ShareScene", title, description, URL,
                mShareBitmap, null);
        processor = new ShareProcessor(mActivity, shareData);
        processor.setLaiwangAppID("YOUR_LAIWANG_APP_ID");
        processor.setLaiwangSecretID("YOUR_LAIWANG_SECRET"); // 来往secret
        processor.setWeixinAppID("YOUR_WEIXIN_APP_ID"); // 微信appid
        processor.setAppName(getResources().getString(R.string.app_name)); // 应用名
        processor.setPakageName(mActivity.getPackageName());
        shareData.addCustomParam(SharePlatform.Weixin, "k_title", title_hint);
        shareData.addCustomParam(SharePlatform.WeixinPengyouquan, "k_title", title_hint);
        shareData.addCustomParam(SharePlatform.LaiwangChat, "k_title", title_hint);
        shareData.addCustomParam(SharePlatform.LaiwangChat, "k_from",
                getResources().getString(R.string.app_name));
        // The platforms in this set are handed to setDisableSharePlatforms before
        // nativeShareAppList is queried.
        HashSet<SharePlatform> hashset = new HashSet<SharePlatform>();
        hashset.add(SharePlatform.LaiwangActivity);
        hashset.add(SharePlatform.LaiwangShare);
        hashset.add(SharePlatform.QZone);
        hashset.add(SharePlatform.TencentWeibo);
        hashset.add(SharePlatform.Wangxin);
        hashset.add(SharePlatform.SMS);
        processor.setDisableSharePlatforms(hashset);
        appList = processor.nativeShareAppList();// 获取当前本地应用
        // The first installed app whose name equals the chosen label is shared and the dialog is
        // closed. If none matches, the loop ends and the not-installed toast is shown.
        for (ShareAppInfo mShareAppInfo : appList) {
            if (name.equals(mShareAppInfo.getName())) {
                processor.share(mShareAppInfo);
                DialogUtil.closeDialog(mActivity, this);
                return;
            }
        }
        Toast.makeText(mActivity, "亲，尚未安装该应用哦", Toast.LENGTH_SHORT).show();
    }

    class LoadShareTask extends ParallelAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            return loadShareCode((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            finishLoad((Boolean) result);
        }

        /**
         * Runs off the main thread, so the blocking getShareCode and loadImageSync calls are
         * allowed here. It returns true whatever the outcome; a failed request only leaves data
         * and mShareBitmap unset.
         */
        protected Boolean loadShareCode(Void... params) {
            MtopResult<MtopAlicomTaowifiShareGetResponseData> mtopResult = activateManager
                    .getShareCode();
            if (mtopResult.isSuccess()) {
                data = mtopResult.getData();
                if (data != null) {
                    mShareBitmap = WifiAssistApplication.getImageLoader().loadImageSync(data.getBigPicURL());
                }
            }
            return true;
        }

        protected void finishLoad(Boolean isSucess) {
            super.onPostExecute(isSucess);
        }
    }

}
