package com.taobao.wifi.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLoginAckRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLoginAckResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLoginAckResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLogoutRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLogoutResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLogoutResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailRequest;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailResponse;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceDeleteMessageRequest;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceDeleteMessageResponse;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceDeleteMessageResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdRequest;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponse;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseResponseDataModelMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.replacement.BackendServer;
import mtopsdk.mtop.intf.Mtop;

/**
 * Message box and online-record calls as the app's request classes make them, against the backend
 * replacement (the screens' services join in once the app class compiles).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxCallsTest {

    private static final long USER = 1001;
    private static final String TYPE = "20150130114603";

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().startAndUse();
        Mtop.instance(context).registerSessionInfo(null, null, String.valueOf(USER));
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty(BackendServer.BASE_URL_PROPERTY);
    }

    private List<MtopWmcUseResponseDataModelMsg> page(String fromId) {
        MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdRequest request =
                new MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdRequest();
        request.setMessageTypeId(TYPE);
        request.setPageSize(10);
        if (fromId != null) {
            request.setIsOld("true");
            request.setFromId(fromId);
        }
        MtopResult<MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData> result =
                new BaseMtopApi(context).request(request,
                        MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponse.class,
                        MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData.class);
        assertTrue(result.isSuccess());
        return result.getData().getModel().getList();
    }

    @Test
    public void messagesPageNewestFirstShowTheirDetailAndDeleteRemovesOne() {
        for (int i = 1; i <= 11; i++) {
            server.state().sendMessage(USER, "m" + i, "text " + i, "");
        }

        List<MtopWmcUseResponseDataModelMsg> first = page(null);
        assertEquals(10, first.size());
        assertEquals("m11", first.get(0).getTitle());
        assertEquals("text 11", first.get(0).getContentTemplet().getText());
        List<MtopWmcUseResponseDataModelMsg> second = page(String.valueOf(first.get(9).getId()));
        assertEquals("m1", second.get(0).getTitle());
        assertEquals("Welcome", second.get(1).getTitle());
        assertEquals(0, page(String.valueOf(second.get(1).getId())).size());

        MtopAlicomTaowifiMessageGetDetailRequest detail = new MtopAlicomTaowifiMessageGetDetailRequest();
        detail.setCode(String.valueOf(first.get(3).getId()));
        MtopResult<MtopAlicomTaowifiMessageGetDetailResponseData> shown = new BaseMtopApi(context).request(detail,
                MtopAlicomTaowifiMessageGetDetailResponse.class, MtopAlicomTaowifiMessageGetDetailResponseData.class);
        assertEquals("m8", shown.getData().getModel().getMessage().getTitle());

        MtopWmcUseQueryMessageServiceDeleteMessageRequest delete = new MtopWmcUseQueryMessageServiceDeleteMessageRequest();
        delete.setMessageTypeId(TYPE);
        delete.setIds(String.valueOf(first.get(0).getId()));
        assertTrue(new BaseMtopApi(context).request(delete, MtopWmcUseQueryMessageServiceDeleteMessageResponse.class,
                MtopWmcUseQueryMessageServiceDeleteMessageResponseData.class).isSuccess());
        assertEquals("m10", page(null).get(0).getTitle());
    }

    @Test
    public void onlineRecordsListTheSessionsAndCleanEmptiesThem() {
        server.state().user(USER).activated = true;
        MtopAlicomTaowifiLoginAckRequest ack = new MtopAlicomTaowifiLoginAckRequest();
        ack.setEquipId("E1");
        ack.setSsid("CMCC");
        assertTrue(new BaseMtopApi(context).request(ack, MtopAlicomTaowifiLoginAckResponse.class,
                MtopAlicomTaowifiLoginAckResponseData.class).isSuccess());
        MtopAlicomTaowifiLogoutRequest logout = new MtopAlicomTaowifiLogoutRequest();
        logout.setEquipId("E1");
        assertTrue(new BaseMtopApi(context).request(logout, MtopAlicomTaowifiLogoutResponse.class,
                MtopAlicomTaowifiLogoutResponseData.class).isSuccess());

        MtopAlicomTaowifiEquipOnlineRecordRequest records = new MtopAlicomTaowifiEquipOnlineRecordRequest();
        records.setLimit(20);
        MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> listed = new BaseMtopApi(context).request(records,
                MtopAlicomTaowifiEquipOnlineRecordResponse.class, MtopAlicomTaowifiEquipOnlineRecordResponseData.class);
        assertEquals(1, listed.getData().getResult().size());
        assertEquals("E1", listed.getData().getResult().get(0).getEquipName());

        assertTrue(new BaseMtopApi(context).request(new MtopAlicomTaowifiEquipOnlineCleanRequest(),
                MtopAlicomTaowifiEquipOnlineCleanResponse.class, MtopAlicomTaowifiEquipOnlineCleanResponseData.class)
                .isSuccess());
        listed = new BaseMtopApi(context).request(records,
                MtopAlicomTaowifiEquipOnlineRecordResponse.class, MtopAlicomTaowifiEquipOnlineRecordResponseData.class);
        assertEquals(0, listed.getData().getResult().size());
    }
}
