// Stand-in for a message of the app-centre API that the tree lacks, written from DownloadManager: the downloadApp call's answer, where the package is.
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class Res_DownloadApp extends FieldListMessage<Res_DownloadApp> {

    static final Res_DownloadApp DEFAULT_INSTANCE = new Res_DownloadApp();

    public static Schema<Res_DownloadApp> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
