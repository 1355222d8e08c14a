package com.taobao.wifi.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taobao.wifi.StoredToken;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinRequest;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinResponse;
import com.taobao.wifi.business.mtop.coin.MtopAlicomTaowifiUserCoinResponseData;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficSumResponseData;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.mtop.dataobject.discharge.MtopAlicomTaowifiTrafficConsumeRequest;
import com.taobao.wifi.wificonnect.mtop.dataobject.discharge.MtopAlicomTaowifiTrafficConsumeResponse;
import com.taobao.wifi.wificonnect.mtop.dataobject.discharge.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.wificonnect.request.MtopRequester;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import backend.replacement.BackendServer;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.xstate.XState;

/** The app's remote calls against the backend replacement running on this machine. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MtopCallsTest {

    private static final long USER = 1001;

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
    public void consumeLowersTheBalanceThatSumShows() {
        assertTrue(new LoginService(context).autoLogin().isSuccess());
        server.state().creditMinutes(USER, 30);

        MtopAlicomTaowifiTrafficConsumeRequest consume = new MtopAlicomTaowifiTrafficConsumeRequest();
        consume.setEquipId("E1");
        consume.setAmount(5);
        Result<MtopResultHolder<MtopAlicomTaowifiTrafficConsumeResponseData>> consumed =
                new MtopRequester(context).request(consume, MtopAlicomTaowifiTrafficConsumeResponse.class);
        assertTrue(consumed.isSuccess());
        assertEquals(25, consumed.getData().getData().getTotalAmount());

        MtopResult<MtopAlicomTaowifiTrafficSumResponseData> sum = new TrafficService(context).getTrafficSumResult("E1");
        assertEquals(25, sum.getData().getTotalAmount());

        consume.setAmount(100);
        Result<MtopResultHolder<MtopAlicomTaowifiTrafficConsumeResponseData>> refused =
                new MtopRequester(context).request(consume, MtopAlicomTaowifiTrafficConsumeResponse.class);
        assertEquals(ERROR.FAIL_BIZ_NOT_ENOUGH_TRAFFIC.getErrCode(), refused.getErrCode());
    }

    @Test
    public void expiredSessionLogsInAgainAndRepeatsTheCall() {
        Mtop.instance(context).registerSessionInfo("expired-sid", null, String.valueOf(USER));

        MtopResult<MtopAlicomTaowifiUserCoinResponseData> coins = new BaseMtopApi(context).request(
                new MtopAlicomTaowifiUserCoinRequest(), MtopAlicomTaowifiUserCoinResponse.class,
                MtopAlicomTaowifiUserCoinResponseData.class);

        assertTrue(coins.isSuccess());
        assertEquals(0, coins.getData().coinAmount);
        assertNotEquals("expired-sid", XState.getValue("sid"));
        assertEquals(XState.getValue("sid"), SessionManager.getInstance(context).getSid());
    }

    @Test
    public void closedPortIsANetworkError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/gw");

        MtopResult<MtopAlicomTaowifiUserCoinResponseData> coins = new BaseMtopApi(context).request(
                new MtopAlicomTaowifiUserCoinRequest(), MtopAlicomTaowifiUserCoinResponse.class,
                MtopAlicomTaowifiUserCoinResponseData.class);

        assertFalse(coins.isSuccess());
        assertTrue(coins.isNetError());
    }
}
