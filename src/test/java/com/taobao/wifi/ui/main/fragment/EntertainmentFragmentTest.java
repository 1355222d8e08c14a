package com.taobao.wifi.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.taoapp.api.SoftwareRemark;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.ui.CommonFragmentActivity;
import com.taobao.wifi.ui.main.DetailActivity;
import com.taobao.wifi.ui.main.TopicDetailListActivity;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.fragment.connector.item.RecommendUIItem;
import com.taobao.wifi.ui.main.fragment.connector.item.TopicListItem;
import com.taobao.wifi.ui.main.fragment.connector.item.ListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import appcenter.replacement.AppCenterServer;

/** The app centre against its server replacement: the recommended apps, an app's detail, a topic. */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentFragmentTest {

    private AppCenterServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppCenterServer().startAndUse();
    }

    @After
    public void stopServer() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The entertainment page, once its first page of cards has come. */
    private CommonFragmentActivity entertainment(List<String> apps) throws Exception {
        Intent host = new Intent(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class)
                .putExtra(CommonFragmentActivity.FRAGMENT_NAME, EntertainmentFragment.class.getName());
        CommonFragmentActivity activity = Robolectric.buildActivity(CommonFragmentActivity.class, host).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.taoapp_listview);
        waitFor(() -> list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof RecommendUIItem && ((RecommendUIItem) row).getData() instanceof AppItem) {
                apps.add(((AppItem) ((RecommendUIItem) row).getData()).getAppName());
            }
        }
        return activity;
    }

    /** Taps the row at position and returns the screen it opens. */
    private static Intent tap(Activity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appListAndDetailShowTheCataloguesApps() throws Exception {
        List<String> apps = new ArrayList<String>();
        CommonFragmentActivity activity = entertainment(apps);
        assertEquals("[Note Pad, Sky Map, Tile Puzzle]", apps.toString());

        Intent detail = tap(activity, (ListView) activity.findViewById(R.id.taoapp_listview), 1);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        final DetailActivity page = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        final TextView name = (TextView) page.findViewById(R.id.tv_app_detail_simple_app_name);
        final ListView remarks = (ListView) page.findViewById(R.id.app_detail_comment_listview);
        waitFor(() -> "Sky Map".equals(name.getText().toString()) && remarkNicks(remarks).size() > 0);
        assertEquals("Sky Map", name.getText().toString());
        assertEquals("V1.4", ((TextView) page.findViewById(R.id.tv_app_detail_simple_version)).getText().toString());
        assertEquals("Point the phone at the sky and name the stars.",
                ((TextView) page.findViewById(R.id.app_detail_desc_tv)).getText().toString());
        assertEquals("[stargazer, owl]", remarkNicks(remarks).toString());

        // download: the package arrives and the button offers to install it
        final TextView button = (TextView) page.findViewById(R.id.tv_download_status_button);
        assertEquals(page.getString(R.string.btn_download), button.getText().toString());
        page.findViewById(R.id.detail_download_bar).performClick();
        waitFor(() -> page.getString(R.string.btn_install).equals(button.getText().toString()));
        assertEquals(page.getString(R.string.btn_install), button.getText().toString());
    }

    private static List<String> remarkNicks(ListView remarks) {
        List<String> nicks = new ArrayList<String>();
        for (int i = 0; i < remarks.getAdapter().getCount(); i++) {
            if (remarks.getAdapter().getItem(i) instanceof SoftwareRemark) {
                nicks.add(((SoftwareRemark) remarks.getAdapter().getItem(i)).getUserNick());
            }
        }
        return nicks;
    }

    private static int topicRow(ListView list) {
        int topicRow = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof RecommendUIItem && ((RecommendUIItem) row).getType() == 5) {
                topicRow = i;
            }
        }
        return topicRow;
    }

    @Test
    public void aTopicListsItsApps() throws Exception {
        CommonFragmentActivity activity = entertainment(new ArrayList<String>());
        final ListView list = (ListView) activity.findViewById(R.id.taoapp_listview);
        waitFor(() -> topicRow(list) >= 0);
        Intent topic = tap(activity, list, topicRow(list));
        assertEquals(TopicDetailListActivity.class.getName(), topic.getComponent().getClassName());

        TopicDetailListActivity page = Robolectric.buildActivity(TopicDetailListActivity.class, topic).setup().get();
        final ListView apps = (ListView) page.findViewById(R.id.listview_app_topic_list);
        waitFor(() -> apps.getAdapter().getCount() > 1);
        ListAdapter adapter = apps.getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ListItem) {
                names.add(((AppItem) ((TopicListItem) ((ListItem) adapter.getItem(i)).getData()).getData()).getAppName());
            }
        }
        assertEquals("[Note Pad, Sky Map]", names.toString());
        assertTrue(((TextView) page.findViewById(R.id.textview_topic_header_item)).getText().toString()
                .contains("Small apps for every day."));
    }
}
