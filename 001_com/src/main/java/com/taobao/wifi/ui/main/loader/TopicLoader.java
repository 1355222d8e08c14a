package com.taobao.wifi.ui.main.loader;

import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.taoapp.api.Req_GetItemsOfSubject;
import com.taobao.taoapp.api.Res_GetItemsOfSubject;
import com.taobao.taoapp.api.SubjectInfo;
import com.taobao.taoapp.api.SubjectItem;
import com.taobao.wifi.business.appcenter.network.PacketParser;
import com.taobao.wifi.ui.main.fragment.connector.item.ListItem;
import com.taobao.wifi.ui.main.fragment.connector.item.TopicListItem;
import com.taobao.wifi.ui.main.list.CommentList;
import com.taobao.wifi.utils.AppItemConverter;

/**
 * 专题：a topic's items, 20 a page (getItemsOfSubject): the topic itself first, then its apps.
 */
public class TopicLoader extends CommentList<ListItem> {

    private static final int PAGE_SIZE = 20;

    private final SubjectInfo subject;

    private int appCount;

    public TopicLoader(int page, SubjectInfo subject) {
        super(page);
        this.subject = subject;
    }

    public void setListener(CommentLoadListener listener) {
        setLoadListener(listener);
    }

    public boolean isEnd() {
        return isAllLoaded();
    }

    /** The item at a list position (the topic's own item is at 0). */
    public ListItem getItem(int position) {
        return position >= 0 && position < getItems().size() ? getItems().get(position) : null;
    }

    @Override
    protected String apiName() {
        return "getItemsOfSubject";
    }

    @Override
    protected Object request(int page) {
        Req_GetItemsOfSubject req = new Req_GetItemsOfSubject();
        req.setSubjectId(subject.getId());
        req.setStartIdx(page * PAGE_SIZE);
        req.setNum(PAGE_SIZE);
        return req;
    }

    @Override
    protected boolean readPage(ApiResponsePacket response) {
        Res_GetItemsOfSubject res = PacketParser.parse(Res_GetItemsOfSubject.class, response.getApiResultsList().get(0));
        if (res == null || res.getItemsList() == null) {
            return false;
        }
        for (SubjectItem item : res.getItemsList()) {
            if (item.getSubject() != null) {
                getItems().add(new ListItem(new TopicListItem(item.getSubject())));
            } else if (item.getApp() != null) {
                getItems().add(new ListItem(new TopicListItem(AppItemConverter.convert(item.getApp()))));
                appCount++;
            }
        }
        return res.getTotalCount() != null && appCount < res.getTotalCount();
    }
}
