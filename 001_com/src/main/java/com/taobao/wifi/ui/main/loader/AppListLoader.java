package com.taobao.wifi.ui.main.loader;

import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.taoapp.api.AmuseRecReq;
import com.taobao.taoapp.api.AmuseRecResp;
import com.taobao.wifi.business.appcenter.network.PacketParser;
import com.taobao.wifi.ui.main.adapter.RecommendDataAdapter;
import com.taobao.wifi.ui.main.fragment.connector.item.RecommendUIItem;
import com.taobao.wifi.ui.main.list.CommentList;

/**
 * 娱乐推荐：the entertainment page's recommendation cards, 10 a page (amuseRec), as list rows.
 */
public class AppListLoader extends CommentList<RecommendUIItem> {

    private static final int PAGE_SIZE = 10;

    private int cardCount;

    public AppListLoader(int page) {
        super(page);
    }

    public boolean isFinished() {
        return isAllLoaded();
    }

    @Override
    protected String apiName() {
        return "amuseRec";
    }

    @Override
    protected Object request(int page) {
        AmuseRecReq req = new AmuseRecReq();
        req.setStartIdx(page * PAGE_SIZE);
        req.setNum(PAGE_SIZE);
        return req;
    }

    @Override
    protected boolean readPage(ApiResponsePacket response) {
        AmuseRecResp res = PacketParser.parse(AmuseRecResp.class, response.getApiResultsList().get(0));
        if (res == null || res.getCardsList() == null) {
            return false;
        }
        cardCount += res.getCardsList().size();
        getItems().addAll(new RecommendDataAdapter().buildItems(res.getCardsList()));
        return res.getTotalCount() != null && cardCount < res.getTotalCount();
    }
}
