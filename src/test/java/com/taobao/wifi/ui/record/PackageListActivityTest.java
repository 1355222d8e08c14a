package com.taobao.wifi.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.wifi.StoredToken;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.business.message.ActivateShareApi;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.ui.MineTimeActivity;
import com.taobao.wifi.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.replacement.BackendServer;

/** Buying time packages with coins, my time (its exchange button leads here) and the exchange records, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PackageListActivityTest {

    private static final long USER = 1001;

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        Context context = InitializedApp.get();
        server = new BackendServer().startAndUse();
        // a signed-in user
        StoredToken.signedIn(context, server, USER);
        new LoginService(context).autoLogin();
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    @Test
    public void buyingAPackageSpendsCoinsAddsMinutesAndARecordTheRecordScreenLists() throws Exception {
        server.state().creditCoins(USER, 15);
        PackageListActivity screen = Robolectric.setupActivity(PackageListActivity.class);
        waitUntil(() -> "15".equals(screen.tvTaoCoins.getText().toString()));

        buy(screen, 0);
        waitUntil(() -> "5".equals(screen.tvTaoCoins.getText().toString()));
        assertEquals(screen.getString(R.string.exchange_success), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.tao_coin_exchange_time, 60), screen.tvUsableTime.getText().toString());

        // my time shows the bought minutes and the coins left
        MineTimeActivity mine = Robolectric.setupActivity(MineTimeActivity.class);
        TextView bought = (TextView) mine.findViewById(R.id.tao_coin_tv);
        TextView coins = (TextView) mine.findViewById(R.id.textView8);
        waitUntil(() -> mine.getString(R.string.tao_coin_exchange, 60).equals(bought.getText().toString())
                && mine.getString(R.string.tao_coin_exchange_hint, "5").equals(coins.getText().toString()));
        mine.findViewById(R.id.exchange_time_btn).performClick();
        assertEquals(PackageListActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        // the record list is for activated accounts: before activation the screen says so
        TrafficRecordActivity locked = Robolectric.setupActivity(TrafficRecordActivity.class);
        TextView none = (TextView) locked.findViewById(R.id.traffic_record_none);
        waitUntil(() -> none.isShown()
                && locked.getString(R.string.no_online_record_activate).equals(none.getText().toString()));
        server.state().registerActivationCode("A1");
        assertTrue(new ActivateShareApi(screen).activity("A1").isSuccess());
        TrafficRecordActivity records = Robolectric.setupActivity(TrafficRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.traffic_record_list);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // each cell of the row stands under its header: 日期, 时间, 消耗 (coins), 时长 (minutes)
        ViewGroup header = (ViewGroup) records.findViewById(R.id.traffic_record_title_text);
        ViewGroup cells = (ViewGroup) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0);
        assertEquals(header.getChildCount(), cells.getChildCount());
        assertEquals("消耗 10枚", text(header, 2) + " " + text(cells, 2));
        assertEquals("时长 60分钟", text(header, 3) + " " + text(cells, 3));

        records.findViewById(R.id.activity_title_bar_right_text).performClick();
        confirm(records);
        waitUntil(() -> list.getAdapter().getCount() == 0);
        assertTrue(server.state().user(USER).exchangeRecords.isEmpty());
    }

    @Test
    public void buyingWithoutEnoughCoinsShowsTheServersMessageAndChangesNothing() throws Exception {
        server.state().creditCoins(USER, 5);
        PackageListActivity screen = Robolectric.setupActivity(PackageListActivity.class);
        waitUntil(() -> "5".equals(screen.tvTaoCoins.getText().toString()));

        buy(screen, 0);
        String message = screen.getString(R.string.fail_biz_not_enough_coin);
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.state().user(USER).coins);
        assertEquals(0, server.state().user(USER).amount);
        assertTrue(server.state().user(USER).exchangeRecords.isEmpty());

        // the body's 赚淘金币 link opens the coin page, as the title bar's does
        screen.findViewById(R.id.tv_get_tao_coins).performClick();
        Intent coinPage = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), coinPage.getComponent().getClassName());
        assertEquals(screen.getString(R.string.tao_coin), coinPage.getStringExtra(WebViewActivity.PARAM_TITLE));
    }

    private static String text(ViewGroup row, int column) {
        return ((TextView) row.getChildAt(column)).getText().toString();
    }

    /** Taps the exchange button of the row, then the dialog's confirm button. */
    private static void buy(PackageListActivity screen, int row) {
        screen.packageListLayout.getChildAt(row).findViewById(R.id.btn_exchange).performClick();
        confirm(screen);
    }

    /** The confirm (right) button of the hint dialog the screen last put on its window. */
    private static void confirm(Activity screen) {
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        views.get(views.size() - 1).findViewById(R.id.right_btn).performClick();
    }

    /** The screens' tasks run on the AsyncTask pool and post back to the main looper. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
