package com.taobao.wifi.ui.main.list;

import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.taoapp.api.Req_QuerySoftwareRemarkList;
import com.taobao.taoapp.api.Res_QuerySoftwareRemarkList;
import com.taobao.taoapp.api.SoftwareRemark;
import com.taobao.wifi.business.appcenter.network.PacketParser;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;

/**
 * 应用评论：an app's user remarks, 20 a page (querySoftwareRemarkList).
 */
public class AppCommentList extends CommentList<SoftwareRemark> {

    private static final int PAGE_SIZE = 20;

    private final AppItem appItem;

    public AppCommentList(int page, AppItem appItem) {
        super(page);
        this.appItem = appItem;
    }

    @Override
    protected String apiName() {
        return "querySoftwareRemarkList";
    }

    @Override
    protected Object request(int page) {
        Req_QuerySoftwareRemarkList req = new Req_QuerySoftwareRemarkList();
        req.setAppId(Long.valueOf(appItem.getAppId()));
        req.setStartIdx(page * PAGE_SIZE);
        req.setNum(PAGE_SIZE);
        return req;
    }

    @Override
    protected boolean readPage(ApiResponsePacket response) {
        Res_QuerySoftwareRemarkList res = PacketParser.parse(Res_QuerySoftwareRemarkList.class,
                response.getApiResultsList().get(0));
        if (res == null || res.getRemarks() == null) {
            return false;
        }
        getItems().addAll(res.getRemarks());
        return res.getTotalCount() != null && getItems().size() < res.getTotalCount();
    }
}
