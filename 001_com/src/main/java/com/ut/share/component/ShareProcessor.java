/*
 * Shares content to a chosen platform. It keeps per-platform app credentials and ShareData, asks
 * ShareAppProvider for the share targets, and binds each target's Executor to its data. A share
 * runs in stages: share hops to the UI thread, shareStep1 logs an event, and wrapLink rewrites
 * text and link on a new thread. mReceiveShortUrlHandler passes the result to shareStep2, which
 * either shares at once or shows a progress dialog while a QR code or picture file is prepared,
 * and gotoShare calls the executor. The dialog doubles as cancel state, and mContext is cleared
 * once gotoShare runs a share.
 */
package com.ut.share.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.taobao.statistic.TBS;
import com.ut.share.SharePlatform;
import com.ut.share.data.ShareAppInfo;
import com.ut.share.data.ShareAppProvider;
import com.ut.share.data.ShareData;
import com.ut.share.executor.Executor;
import com.ut.share.executor.WeixinExecutor;
import com.ut.share.executor.WeixinPengyouExecutor;
import com.ut.share.utils.ShareLinkWrapper;
import com.ut.share.utils.ShareUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShareProcessor {

    /**
     * Message code taken from the hash of a fixed string; mReceiveShortUrlHandler only acts on
     * messages carrying this code.
     */
    private static final int RECEIVE_WRAP_LINK_FLAG = "receiveWrapLinkFlag".hashCode();

    //来往需要
    private String laiwangAppID;

    //来往需要
    private String laiwangScretID;

    //来往需要
    private String pakageName;

    //来往需要
    private String appName;

    //微信需要
    private String weixinAppID;

    //旺信需要
    private String wangxinAppID;

    /**
     * Platforms excluded from the provider's list; setDisableSharePlatforms only adds to this set,
     * so earlier exclusions stay.
     */
    private Set<SharePlatform> mDisablePlatforms;

    private ShareData mShareData;
    /**
     * Per-platform overrides; retrieveShareAppList and shareStep1 fall back to mShareData when a
     * platform has no entry.
     */
    private final Map<SharePlatform, ShareData> platform2ShareData;

    /**
     * Set to null in gotoShare after a share is run.
     */
    private Activity mContext;

    /**
     * Assigned by showDialog; when it is null or not showing, isCanceled reports true.
     */
    private ProgressDialog mPrepareDialog;

    public ShareProcessor(Activity activity, ShareData shareData) {

        this.mDisablePlatforms = new HashSet<SharePlatform>();
        this.platform2ShareData = new HashMap<SharePlatform, ShareData>();

        this.mContext = activity;
        this.mShareData = shareData;
    }

    /**
     * 配置来往分享参数
     * @param appID 分享时所用到的appid
     */

    public void setLaiwangAppID(String appID) {
        this.laiwangAppID = appID;
    }

    /**
     * 配置来往分享参数
     * @param secretID 分享时所用到的secret
     */
    public void setLaiwangSecretID(String secretID) {
        this.laiwangScretID = secretID;
    }

    /**
     * 配置微信分享参数
     * @param appID 分享时所用到的appid
     */
    public void setWeixinAppID(String appID) {
        this.weixinAppID = appID;
    }

    /**
     * 配置旺信分享参数
     * @param appID 分享时所用到的appid
     */
    public void setWangxinAppID(String appID) {
        this.wangxinAppID = appID;
    }

    /**
     * 设置禁止分享的SharePlatform
     */
    public void setDisableSharePlatforms(Set<SharePlatform> platforms) {
        // A null or empty set is ignored; otherwise it is merged with earlier exclusions.
        if(platforms != null && !platforms.isEmpty()) {
            this.mDisablePlatforms.addAll(platforms);
        }
    }

    public void setPic(Bitmap pic){
        mShareData.setPic(pic);
    }

    /**
     * 为每个分享类型指定单独的 ShareData，如果不设置，会沿用 主 ShareData
     */
    public void setShareData(SharePlatform sharePlatform, ShareData shareData) {
        // Null arguments are ignored; a second call for the same platform replaces the first
        // entry.
        if(sharePlatform != null && shareData != null) {
            this.platform2ShareData.put(sharePlatform, shareData);
        }
    }

    /**
     * 配置来往分享参数
     * @param pakageName 包名
     */
    public void setPakageName(String pakageName) {
        this.pakageName = pakageName;
    }

    /**
     * 配置来往分享参数
     * @param appName 应用名称
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setShareData(ShareData shareData) {
        // A null argument keeps the current main ShareData.
        if(shareData != null) {
            mShareData = shareData;
        }
    }

    /**
     * 获取本地配置的可分享APP
     */
    public List<ShareAppInfo> nativeShareAppList() {
        // Builds a provider from separate controller calls; unlike retrieveShareAppList, the
        // executors here are not given any ShareData.
        ShareAppProvider shareAppProvider = new ShareAppProvider(mContext, mDisablePlatforms);
        shareAppProvider.createLaiwangController(laiwangAppID, laiwangScretID, pakageName, appName);
        shareAppProvider.createWangxinController(wangxinAppID);
        shareAppProvider.createWeixinController(weixinAppID);
        return shareAppProvider.getShareAppList();
    }

    /**
     * 查询可分享的APP列表
     */
    public List<ShareAppInfo> retrieveShareAppList() {
        // A new provider is built on every call, so each call returns fresh ShareAppInfo and
        // Executor objects.
        ShareAppProvider shareAppProvider = new ShareAppProvider(mContext,
                weixinAppID, wangxinAppID,
                laiwangAppID, laiwangScretID, pakageName, appName, mDisablePlatforms);

        List<ShareAppInfo> shareAppList = shareAppProvider.getShareAppList();

        if(shareAppList == null) {
            return null;
        } else {
           // 每个Executor的 ShareData 要依赖于 ShareAppInfo 的platform
            for(int i = 0; i < shareAppList.size(); i++) {
                Executor executor = shareAppList.get(i).getExecutor();
                ShareData sd = platform2ShareData.get(shareAppList.get(i).getSpt());
                if(sd == null) {
                    sd = mShareData;
                }
                executor.setData(sd);
                // The casts rely on Weixin and WeixinPengyouquan executors being WeixinExecutor
                // and WeixinPengyouExecutor.
                if(sd.getEncodeEntity() != null) {
                    if(executor.getSharePlatform() == SharePlatform.Weixin) {
                        ((WeixinExecutor)executor).setThumbNailSize(100);
                    } else if(executor.getSharePlatform() == SharePlatform.WeixinPengyouquan) {
                        ((WeixinPengyouExecutor)executor).setThumbNailSize(100);
                    }
                }
            }

            return shareAppList;
        }
    }

    /**
     * 根据sharePlatform分享数据
     * 把初始化ShareData的工作延后到分享点
     */
    public void share(SharePlatform sharePlatform) {
        // Rebuilds the list, so executors are bound to current data; every entry matching the
        // platform is shared, and none matching does nothing.
        List<ShareAppInfo> sInfoList = retrieveShareAppList();
        if(sInfoList == null) {
            return;
        }

        for(ShareAppInfo s : sInfoList) {
            if(sharePlatform == s.getSpt()) {
                share(s);
            }
        }
    }

    /**
     * 指定分享
     * @param shareAppInfo ShareAppProvider管理的对象
     */
    public void share(final ShareAppInfo shareAppInfo) {

        Log.e("Share:", "进入分享组件，开始分享！");
        // A null argument is ignored; step one is posted to the UI thread so it can be called from
        // any thread.
        if(shareAppInfo != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareStep1(shareAppInfo);
                }
            });

        }
    }

    /**
     * 统计分享事件，然后包装分享文本和链接
     */
    private void shareStep1(ShareAppInfo shareAppInfo) {

        ShareData sd = platform2ShareData.get(shareAppInfo.getSpt());
        if(sd == null) {
            sd = mShareData;
        }
        // Event 5002 records page name, platform value and the link before it is wrapped.
        TBS.Ext.commitEvent(5002, sd.getPageName(), shareAppInfo.getSpt().getValue(), sd.getLink());
        wrapLink(shareAppInfo, sd);
    }

    // 接收包装后的链接，回到主线程继续分享
    @SuppressLint("HandlerLeak")
    private Handler mReceiveShortUrlHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == RECEIVE_WRAP_LINK_FLAG) {
                if(msg.obj instanceof Map) {

                    @SuppressWarnings("unchecked")
                    Map<String, Object> map = ((Map<String, Object>)msg.obj);
                    Object shareAppInfo = map.get("ShareAppInfo");
                    Object shareData = map.get("ShareData");
                    if(shareAppInfo instanceof ShareAppInfo && shareData instanceof ShareData) {
                        shareStep2((ShareAppInfo)shareAppInfo, (ShareData)shareData);
                    }
                }
            }

        }
    };

    private void wrapLink (final ShareAppInfo shareAppInfo, final ShareData shareData) {
        // Wrapping runs on a new thread and reports back through the handler rather than calling
        // shareStep2 directly; it changes the given ShareData in place.
        new Thread(new Runnable() {
            @Override
            public void run() {


                SharePlatform sp = shareAppInfo.getSpt();

                // Only SMS, Copy and SinaWeibo get a shortened link; for example, Weixin keeps the
                // full wrapped link.
                boolean shortenLink = (sp == SharePlatform.SMS
                        || sp == SharePlatform.Copy || sp == SharePlatform.SinaWeibo);
                String wtext = ShareLinkWrapper.wrapShareTextWithLink(shareData.getPageName(), shareAppInfo.getSpt().name(), shareData.getText(), shortenLink);

                shareData.setText(wtext);

                // A null or empty link yields an empty wrapped link, not null.
                if(shareData.getLink() != null && shareData.getLink().length() > 0) {
                    String wrappedLink = ShareLinkWrapper.wrapShareLink(shareData.getPageName(), sp.name(), shareData.getLink());
                    shareData.setWrappedLink(shortenLink ? ShareLinkWrapper.shortenURL(wrappedLink) : wrappedLink);
                } else {
                    shareData.setWrappedLink("");
                }

                Message msg = new Message();
                msg.what = RECEIVE_WRAP_LINK_FLAG;
                // These keys must match the ones read in mReceiveShortUrlHandler.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("ShareAppInfo", shareAppInfo);
                map.put("ShareData", shareData);

                msg.obj = map;
                mReceiveShortUrlHandler.sendMessage(msg);
            }
        }).start();
    }

    private void shareStep2(ShareAppInfo shareAppInfo, ShareData sd) {

        // Rebinds the executor to the wrapped data before sharing.
        shareAppInfo.getExecutor().setData(sd);
        // A direct executor shares immediately, with no dialog and no QR code or picture file
        // prepared.
        if(shareAppInfo.getExecutor().isDirectly()) {
            shareAppInfo.getExecutor().share();
        } else {
            showDialog();

            // With an encode entity the share continues from the QR callback; otherwise the
            // picture is saved synchronously, so its URI is set before gotoShare runs.
            if(sd.getEncodeEntity() != null) {
                //会在生成成功时把qrcode 地址写入 shareData
                generateQRCode(shareAppInfo, sd);
            } else {
                //如果分享文件为bitmap，把图片写到本地，会在写入成功后把路径更新到shareData
                genPicFilePath(sd.getPic(), sd);
                gotoShare(shareAppInfo);
            }

        }
    }

    private void showDialog() {
        // If the activity is finishing no dialog is shown, and mPrepareDialog keeps its old value,
        // so isCanceled may stop gotoShare.
        if(mContext != null && !mContext.isFinishing()) {
            mPrepareDialog = ProgressDialog.show(mContext, "温馨提示", "正在提交哦，请耐心等待一下吧~");
            // Being cancelable lets the user dismiss the dialog, which isCanceled treats as
            // cancelling the share.
            mPrepareDialog.setCancelable(true);
            mPrepareDialog.show();
        }
    }


    private void generateQRCode(final ShareAppInfo shareAppInfo, final ShareData shareData) {

        // Without mounted external storage no QR code is made and sharing goes on at once.
        if("mounted".equals(Environment.getExternalStorageState())) {
            String localPath = null;
            // Above API 18 the first of getExternalCacheDirs is preferred; otherwise
            // getExternalCacheDir is used.
            if(Build.VERSION.SDK_INT >18 && mContext.getExternalCacheDirs().length > 0) {
                localPath = mContext.getExternalCacheDirs()[0]+ "/Share/qrcode_pic_tmp.jpg";
            } else if(mContext.getExternalCacheDir() != null) {
                localPath = mContext.getExternalCacheDir()+ "/Share/qrcode_pic_tmp.jpg";
            }
            final String savePath = localPath;

            ShareUtils.generateQRCode(mContext, savePath, shareData.getEncodeEntity(), new ShareUtils.QRCodeListener() {
                @Override
                public void onFinish(boolean success) {
                    // The QR URI is set only on success, but the share proceeds either way.
                    if(success) {
                        shareData.setQRCodeUri(Uri.parse("file://" + savePath));
                    }
                    gotoShare(shareAppInfo);
                }
            });
        } else {
            gotoShare(shareAppInfo);
        }
    }

    private void genPicFilePath(Bitmap bitmap, ShareData sd) {
        // With no bitmap or no mounted storage the picture URI is left unchanged.
        if(bitmap != null &&"mounted".equals(Environment.getExternalStorageState())) {
            File apCacheDir = null;
            if(Build.VERSION.SDK_INT >18 && mContext.getExternalCacheDirs().length > 0) {
                apCacheDir = mContext.getExternalCacheDirs()[0];
            } else if(mContext.getExternalCacheDir() != null) {
                apCacheDir = mContext.getExternalCacheDir();
            }

            if(apCacheDir != null){
                // The fixed file name means each share overwrites the previous temporary picture.
                boolean res = ShareUtils.saveBitmap(bitmap, apCacheDir, "share_pic_tmp.jpg", Bitmap.CompressFormat.JPEG);
                if(res) {
                    sd.setPicUri(Uri.parse("file://"+apCacheDir+"/share_pic_tmp.jpg"));
                }
            }
        }
    }

    private void gotoShare(final ShareAppInfo shareAppInfo) {

        // Checked here and again on the UI thread, since the dialog may be dismissed between
        // posting and running.
        if(!isCanceled()) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!isCanceled()) {
                        mPrepareDialog.dismiss();
                        boolean success = shareAppInfo.getExecutor().share();

                        if (!success) {
                            // The failure toast names the target app from shareAppInfo.getName().
                            Toast.makeText(mContext, String.format("啊呀，调用%s失败了", shareAppInfo.getName()), Toast.LENGTH_SHORT).show();
                        }
                        mContext = null;
                    }
                }
            });
        }
    }


    private boolean isCanceled() {
        // A dialog that was never created or has been dismissed counts as cancelled.
        return mPrepareDialog == null || !mPrepareDialog.isShowing();
    }

}
