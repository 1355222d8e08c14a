// Stand-in for a message of the app-centre API that the tree lacks, written from AppDetailBusiness: the getAppDetail call's request (the app, its package, how many recommended apps).
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.message.FieldListMessage;

public final class Req_GetAppDetail extends FieldListMessage<Req_GetAppDetail> {

    static final Req_GetAppDetail DEFAULT_INSTANCE = new Req_GetAppDetail();

    public static Schema<Req_GetAppDetail> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private Long appId;
    private Long apkId;
    private Integer recommendNum;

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

    public Integer getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(Integer recommendNum) {
        this.recommendNum = recommendNum;
    }
}
