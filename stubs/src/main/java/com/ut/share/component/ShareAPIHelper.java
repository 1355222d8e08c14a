// Stand-in written from the callers in the tree (ShareDialog, ShareActivity): builds a ShareData.
package com.ut.share.component;

import android.graphics.Bitmap;

import com.ut.share.data.ShareData;

public class ShareAPIHelper {
    public static ShareData genShareData(String pageName, String title, String text, String link, Bitmap pic, Object encodeEntity) {
        return new ShareData(pageName, title, text, link, pic, encodeEntity);
    }
}
