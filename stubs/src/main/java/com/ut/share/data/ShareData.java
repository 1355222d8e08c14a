// Stand-in written from the callers in the tree (ShareProcessor, ShareAPIHelper's callers):
// the text, link, picture and per-platform parameters of one share.
package com.ut.share.data;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ut.share.SharePlatform;

import java.util.HashMap;
import java.util.Map;

public class ShareData {
    private String pageName;
    private String title;
    private String text;
    private String link;
    private String wrappedLink;
    private Bitmap pic;
    private Uri picUri;
    private Uri qrCodeUri;
    private Object encodeEntity;
    private final Map<SharePlatform, Map<String, String>> customParams = new HashMap<SharePlatform, Map<String, String>>();

    public ShareData(String pageName, String title, String text, String link, Bitmap pic, Object encodeEntity) {
        this.pageName = pageName;
        this.title = title;
        this.text = text;
        this.link = link;
        this.pic = pic;
        this.encodeEntity = encodeEntity;
    }

    public String getPageName() { return pageName; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getLink() { return link; }
    public String getWrappedLink() { return wrappedLink; }
    public void setWrappedLink(String wrappedLink) { this.wrappedLink = wrappedLink; }
    public Bitmap getPic() { return pic; }
    public void setPic(Bitmap pic) { this.pic = pic; }
    public Uri getPicUri() { return picUri; }
    public void setPicUri(Uri picUri) { this.picUri = picUri; }
    public void setQRCodeUri(Uri uri) { this.qrCodeUri = uri; }
    public Object getEncodeEntity() { return encodeEntity; }

    public void addCustomParam(SharePlatform platform, String key, String value) {
        Map<String, String> m = customParams.get(platform);
        if (m == null) {
            m = new HashMap<String, String>();
            customParams.put(platform, m);
        }
        m.put(key, value);
    }

    public String getCustomParam(SharePlatform platform, String key) {
        Map<String, String> m = customParams.get(platform);
        return m == null ? null : m.get(key);
    }
}
