package com.taobao.wifi.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.taobao.wifi.StoredToken;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailResponseData;
import com.taobao.wifi.business.service.MessageManager;
import com.taobao.wifi.business.service.ServerSyncService;
import com.taobao.wifi.ui.MessageActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;


import backend.replacement.BackendServer;

/**
 * What the message box and online-record screens do not show: the message detail call (the message
 * list's "mark read" action), record pages past the first, and the activation that records need.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageBoxCallsTest {

    private static final long USER = 1001;
    private static final String TYPE = "20150130114603";

    private Context context;
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        context = InitializedApp.get();
        server = new BackendServer().startAndUse();
        StoredToken.signedIn(context, server, USER);
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    @Test
    public void detailMarksTheMessageReadAndAnUnknownIdIsRefused() {
        long id = server.state().sendMessage(USER, "m1", "text 1", "");
        MessageManager messages = new MessageManager(context);

        MtopResult shown = messages.getMessageDetail(TYPE, String.valueOf(id));
        assertEquals("m1", ((MtopAlicomTaowifiMessageGetDetailResponseData) shown.getData()).getModel().getMessage().getTitle());
        assertEquals("true", server.state().user(USER).messages.get(1).get("isRead").getAsString());

        MtopResult missing = messages.getMessageDetail(TYPE, "999999");
        assertFalse(missing.isSuccess());
        assertEquals("FAIL_BIZ_MESSAGE_NOT_EXIST", missing.getErrCode());
    }

    @Test
    public void recordsPageByOffsetAndNeedAnActivatedAccount() {
        ServerSyncService records = new ServerSyncService(context);
        assertEquals("FAIL_BIZ_ERROR_USER_NEED_ACTIVATE", records.requestOnlineRecord(20, 0).getErrCode());

        server.state().user(USER).activated = true;
        for (String equipId : new String[] {"E1", "E2", "E3"}) {
            MessageActivityTest.recordSession(context, equipId);
        }
        MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> second = records.requestOnlineRecord(2, 2);
        assertEquals(1, second.getData().getResult().size());
        assertEquals("E1", second.getData().getResult().get(0).getEquipName());
    }
}
