package com.taobao.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taobao.wifi.StoredToken;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.business.message.BaseMtopApi;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLoginAckRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLoginAckResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLoginAckResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLogoutRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLogoutResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiLogoutResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseResponseDataModelMsg;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.ui.record.OnlineRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.replacement.BackendServer;

/** The message box (messages and online history tabs) and its other two screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageActivityTest {

    private static final long USER = 1001;

    private Context context;
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        context = InitializedApp.get();
        server = new BackendServer().startAndUse();
        // signed in, as the app is once started
        StoredToken.signedIn(context, server, USER);
        assertTrue(new LoginService(context).autoLogin().isSuccess());
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String title(ListView list, int position) {
        return ((MtopWmcUseResponseDataModelMsg) list.getItemAtPosition(position)).getTitle();
    }

    /** Taps a row and opens the detail screen it starts. */
    private static Activity openDetail(Activity from, ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WmcUseDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WmcUseDetailActivity.class, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the right button of the dialog last shown, which sits in a window of its own. */
    private static void confirm(Activity activity) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        windows.getViews().get(windows.getViews().size() - 1).findViewById(R.id.right_btn).performClick();
    }

    /** A session from login ack to logout, as the connect flow reports one: the backend records it. */
    public static void recordSession(Context context, String equipId) {
        MtopAlicomTaowifiLoginAckRequest ack = new MtopAlicomTaowifiLoginAckRequest();
        ack.setEquipId(equipId);
        ack.setSsid("CMCC");
        assertTrue(new BaseMtopApi(context).request(ack, MtopAlicomTaowifiLoginAckResponse.class,
                MtopAlicomTaowifiLoginAckResponseData.class).isSuccess());
        MtopAlicomTaowifiLogoutRequest logout = new MtopAlicomTaowifiLogoutRequest();
        logout.setEquipId(equipId);
        assertTrue(new BaseMtopApi(context).request(logout, MtopAlicomTaowifiLogoutResponse.class,
                MtopAlicomTaowifiLogoutResponseData.class).isSuccess());
    }

    @Test
    public void messagesListNewestFirstPageOnOpenAndDelete() throws Exception {
        for (int i = 1; i <= 11; i++) {
            server.state().sendMessage(USER, "m" + i, "text " + i, "");
        }
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.paging_list_view);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 10);
        assertEquals("m11", title(list, 0));
        assertEquals("m2", title(list, 9));

        list.setSelection(9);
        until(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 12);
        assertEquals("m1", title(list, 10));
        assertEquals("Welcome", title(list, 11));
        list.setSelection(11);
        until(() -> list.getFooterViewsCount() == 0);

        assertEquals("m11", text(openDetail(activity, list, 0), R.id.txt_detail_title));

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        confirm(activity);
        assertEquals("m10", title(list, 0));
        until(() -> server.state().user(USER).messages.size() == 11);
    }

    @Test
    public void messageListScreenOpensTheSameDetail() throws Exception {
        server.state().sendMessage(USER, "news", "text", "http://127.0.0.1/page");
        WmcUseActivity activity = Robolectric.buildActivity(WmcUseActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.paging_list_view);
        until(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2);

        Activity detail = openDetail(activity, list, 0);
        assertEquals("news", text(detail, R.id.txt_detail_title));
        detail.findViewById(R.id.txt_event_link).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyTabListsTheRecordedSessionsAndClearEmptiesThem() throws Exception {
        server.state().user(USER).activated = true;
        recordSession(context, "E1");
        recordSession(context, "E2");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        activity.findViewById(R.id.tab_net_history).performClick();
        ListView list = (ListView) activity.findViewById(R.id.online_record_all_list);
        until(() -> list.getAdapter().getCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("E2", ((TextView) list.getChildAt(0).findViewById(R.id.online_record_device_name)).getText());
        View clear = activity.findViewById(R.id.activity_title_bar_right_text);
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        confirm(activity);
        until(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, server.state().user(USER).onlineRecords.size());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void recordScreenListsAndClears() throws Exception {
        server.state().user(USER).activated = true;
        recordSession(context, "E1");
        // a record kept without a device name is left out, not the records after it
        JsonObject unnamed = new JsonObject();
        unnamed.addProperty("onlineTime", "2015-01-01 10:00:00");
        unnamed.addProperty("duration", "5");
        server.state().user(USER).onlineRecords.add(0, unnamed);
        OnlineRecordActivity activity = Robolectric.buildActivity(OnlineRecordActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.online_record_all_list);
        until(() -> list.getAdapter().getCount() == 1);

        activity.findViewById(R.id.activity_title_bar_right_icon).performClick();
        confirm(activity);
        until(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, server.state().user(USER).onlineRecords.size());
    }
}
