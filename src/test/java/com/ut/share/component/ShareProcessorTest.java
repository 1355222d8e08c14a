package com.ut.share.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ut.share.SharePlatform;
import com.ut.share.data.ShareAppInfo;
import com.ut.share.data.ShareData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The share processor: disabled targets are not offered; a share hands the text and link on. */
@RunWith(RobolectricTestRunner.class)
public class ShareProcessorTest {

    @Test
    public void shareSendsTextAndLinkToTheChosenTarget() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareData data = ShareAPIHelper.genShareData("Page_ShareScene", "分享至", "Join me", "http://127.0.0.1/d", null, null);
        ShareProcessor processor = new ShareProcessor(activity, data);
        processor.setDisableSharePlatforms(Collections.singleton(SharePlatform.SinaWeibo));
        for (ShareAppInfo info : processor.nativeShareAppList()) {
            assertFalse(info.getSpt() == SharePlatform.SinaWeibo);
        }

        processor.share(SharePlatform.Weixin);
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me http://127.0.0.1/d", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
