// Stand-in for a message of the app-centre API that the tree lacks, written from DownloadManager: the downloadApp call's request (which package to fetch).
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class Req_DownloadApp extends FieldListMessage<Req_DownloadApp> {

    static final Req_DownloadApp DEFAULT_INSTANCE = new Req_DownloadApp();

    public static Schema<Req_DownloadApp> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private Long appId;
    private Long apkId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getApkId() {
        return apkId;
    }

    public void setApkId(Long apkId) {
        this.apkId = apkId;
    }
}
