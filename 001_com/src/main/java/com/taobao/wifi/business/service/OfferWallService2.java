package com.taobao.wifi.business.service;

import android.content.Context;

/**
 * 第二个积分墙入口（发现页“获取流量2”，首页创建/关闭）。该墙自己的 SDK 不在代码中，
 * 积分墙是广告服务，这里打开的是 OfferWallService 的流量积分墙。
 */
public class OfferWallService2 {

    private final OfferWallService offerWallService;

    public OfferWallService2(Context context) {
        offerWallService = new OfferWallService(context);
    }

    public void init() {
        offerWallService.init();
    }

    public void showOffers() {
        offerWallService.openFlowOfferWall();
    }

    /**
     * 页面销毁时调用；流量积分墙没有需要释放的资源
     */
    public void close() {
    }
}
