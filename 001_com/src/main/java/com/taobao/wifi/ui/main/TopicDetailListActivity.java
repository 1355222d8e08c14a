/*
 * Shows a topic as a list: the SubjectInfo from the intent, or one built from a bare topic id,
 * drives a TopicLoader that fetches pages of entries. Each time a page arrives, TopicLoadListener
 * hides the loading view and refreshTopicList rebuilds the adapter. SubjectInfo entries fill the
 * header's image and description, and AppItem entries become list rows. Scrolling to the bottom
 * asks the loader for the next page while it is neither loading nor at its end, and tapping an app
 * row opens DetailActivity with that AppItem. createListView must run after isMixSubject is known,
 * since the adapter is built with it.
 */
package com.taobao.wifi.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taobao.taoapp.api.SubjectInfo;
import com.taobao.taoapp.api.SubjectType;
import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.business.appcenter.ImageOptions;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.main.adapter.TopicAdapter;
import com.taobao.wifi.ui.main.fragment.connector.CenteredImageSpan;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.fragment.connector.item.ListItem;
import com.taobao.wifi.ui.main.fragment.connector.item.TopicListItem;
import com.taobao.wifi.ui.main.list.CommentList;
import com.taobao.wifi.ui.main.loader.TopicLoader;
import com.taobao.wifi.ui.view.appcenter.DataLoadingView;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailListActivity extends TwBaseActivity {
    private static final String logTag = TopicDetailListActivity.class.getSimpleName();

    private SubjectInfo topicInfo;
    /**
     * Read from the intent extra topic_detail_has_cache, and false when that extra is absent.
     */
    private boolean hasCache;
    private ViewGroup listContainer;
    private DataLoadingView loadingView;
    private ListView listView;
    private TopicAdapter topicAdapter;
    private TopicLoader topicLoader;
    private SharedPreferences prefs;
    private View headerView;

    /**
     * Decided in onCreate from the topic's type and passed to TopicAdapter, so it has to be set
     * before createListView runs.
     */
    boolean isMixSubject = false;
    LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.topic_detail_list);
        
        ((TextView) findViewById(R.id.title_bar_text)).setText("逛逛");
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TopicDetailListActivity.this.finish();
            }
        });
        
        contentLayout = (LinearLayout) findViewById(R.id.linearlayout_topic_detail_list);
        Intent intent = this.getIntent();
        // There are two ways in: start() puts a full SubjectInfo under topic_item; otherwise a
        // SubjectInfo holding only the id from topic_id is built, with -1 when even that is
        // missing.
        topicInfo = (SubjectInfo) intent.getSerializableExtra("topic_item");
        hasCache = intent.getBooleanExtra("topic_detail_has_cache", false);
        if (topicInfo == null) {
            topicInfo = new SubjectInfo();
            if (intent != null) {
                Bundle d = intent.getExtras();
                if (d != null) {
                    topicInfo.setId(d.getLong("topic_id", -1));
                }
            }
        }
        prefs = this.getSharedPreferences("topic", 0);

        SubjectType type = topicInfo.getType();
        
        // Only SUBJECT_MIX sets the flag; any other type, or null when the topic was built from an
        // id, leaves it false.
        if (SubjectType.SUBJECT_MIX.equals(type)) {
        	isMixSubject = true;
        }
        contentLayout.addView(createListView());
        if (topicInfo != null) {
            // The id is turned into a string by concatenation for the tracking call.
            EventTracker.tbsBannerActivity(topicInfo.getTitle(),  "" + topicInfo.getId());
        }
    }

    public View createListView() {
        listContainer = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.topic_list, null);
        loadingView = (DataLoadingView) listContainer.findViewById(R.id.taoapp_dataloading_view);
        listView = (ListView) listContainer.findViewById(R.id.listview_app_topic_list);
        topicAdapter = new TopicAdapter(this, R.color.C_white, isMixSubject, true);
        topicLoader = new TopicLoader(0, topicInfo);
        // The listener is attached before the first load so that the first page's completion
        // reaches refreshTopicList.
        topicLoader.setListener(loadListener);

        // The first page is requested before the header exists; loadHeaderImage checks headerView
        // for null in case the page is handled before then.
        loadNextPage();

        headerView = createHeaderView();
        // The header is added before setAdapter, which older ListView versions require, and it
        // takes list position 0.
        listView.addHeaderView(headerView);
        listView.setAdapter(topicAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // No page is fetched from scrolling until the loader holds at least one item, so
                // the first request from createListView is not doubled while the list is still
                // empty.
                if (topicLoader != null && topicLoader.getItems() != null && topicLoader.getItems().size() > 0) {
                    /**
                     * 判断数据是否大于阀值，如果大于的话就加载下一页数据
                     */
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {

                        // isLoading stops repeated scroll events from firing overlapping requests,
                        // and isEnd stops requests once the loader has no more pages.
                        if (!topicLoader.isEnd() && !topicLoader.isLoading()) {
                            TaoWifiSdkLog.d(logTag, "onScroll : nextPage");
                            loadNextPage();
                        }
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                if (topicLoader == null) {
                    return;
                }

                //去掉header view
                if(position == 0){
                    return;
                }
                
                ListItem item = topicLoader.getItem(position);
                if (item == null) {
                    return;
                }

                Object data = item.getData();
                if (data == null)
                    return;
                
                // Each entry carries a TopicListItem whose own data is either a SubjectInfo or an
                // AppItem.
                TopicListItem topicItem = (TopicListItem) data;
                Object o = topicItem.getData();

                if (o instanceof SubjectInfo) {
                    SubjectInfo subjectInfo = (SubjectInfo) topicItem.getData();
                    if (SubjectType.SUBJECT_APP.equals(subjectInfo.getType())) {
                    } else if (SubjectType.SUBJECT_GAME.equals(subjectInfo.getType())) {
                    } else if (SubjectType.SUBJECT_BOOK.equals(subjectInfo.getType())) {
                    } else if (SubjectType.SUBJECT_MUSIC.equals(subjectInfo.getType())) {
                    } else if (SubjectType.SUBJECT_WALLPAPER.equals(subjectInfo.getType())) {
                    } else if (SubjectType.SUBJECT_MIX.equals(subjectInfo.getType())) {
                        // do nothing
                    } else {
                    }
                    
                    String iconUrl = subjectInfo.getIconUrl();
                    String requestURL = UiHelper.picUrlProcess(iconUrl, ImageOptions.DEFAULT);
                    subjectInfo.setTitle(null);

                } else if (o instanceof AppItem) {
                    AppItem appInfo = (AppItem) topicItem.getData();
                    Intent intent = new Intent(TopicDetailListActivity.this, DetailActivity.class);
                    // The "AppItem" key is the one DetailActivity.loadAppItemFromIntent reads.
                    intent.putExtra("AppItem", appInfo);
                    startActivity(intent);
                }
            }
        });
        return listContainer;
    }

    private void loadNextPage() {
    	topicLoader.load();
    }

    final void refreshTopicList() {
        // The adapter's list is rebuilt from every item the loader holds on each call, not
        // appended to, so after each page load it shows all pages loaded so far.
        List<ListItem> list = topicLoader.getItems();
        List<ListItem> dataList = new ArrayList<ListItem>();
        for (ListItem item : list) {
            Object data = item.getData();
            TopicListItem topicItem;
            // An entry without data stops the whole refresh and leaves the adapter as it was.
            if (data == null)
                return;
            topicItem = (TopicListItem) data;
            
            Object o = topicItem.getData();
            if (o instanceof SubjectInfo) {
                SubjectInfo subjectInfo = (SubjectInfo) topicItem.getData();
                String iconUrl = subjectInfo.getIconUrl();
                String requestURL = UiHelper.picUrlProcess(iconUrl, ImageOptions.DEFAULT);
                // A SubjectInfo entry does not become a row; it refreshes the header image and
                // description instead.
                loadHeaderImage(requestURL, subjectInfo);

            } else if (o instanceof AppItem) {
                // Only AppItem entries become rows, and entries of any other type are dropped.
                dataList.add(item);
            }
        }

        topicAdapter.setData(dataList);
        topicAdapter.notifyDataSetChanged();
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.topic_header_item, null);
        ImageView headerImage = (ImageView) headerView.findViewById(R.id.imageview_topic_header_item);
        int sreenWidth = Constants.getScreenWidth();
        // The header image keeps a 720 by 260 shape across screen widths: 720 px wide gives 260 px
        // tall, and 1080 gives 390.
        int imageHeight = (int) (sreenWidth * 260.0f / 720.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sreenWidth, imageHeight);
        headerImage.setLayoutParams(layoutParams);
        // CENTER_CROP fills that box and trims whatever part of the picture falls outside it.
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return headerView;
    }

    private void loadHeaderImage(String iconUrl, SubjectInfo subjectInfo) {
        if (headerView != null) {
            ImageView headerImage = (ImageView) headerView.findViewById(R.id.imageview_topic_header_item);

            // Universal Image Loader's shared instance fetches the image and sets it into the
            // header's ImageView.
            ImageLoader.getInstance().displayImage(iconUrl, headerImage);

            if (subjectInfo != null) {
                TextView desc = (TextView) headerView.findViewById(R.id.textview_topic_header_item);

                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {

                        // The only img tag built below has the drawable's resource id as its src,
                        // so the source string parses back to that id.
                        int id = Integer.parseInt(source);
                        Drawable drawable = getResources().getDrawable(id);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                };
                String d = subjectInfo.getDescription();
                // Descriptions over 51 characters are cut to 48 plus "...", so the shown text is
                // at most 51 characters: a 60-character one becomes 48 + 3 = 51.
                if (!TextUtils.isEmpty(d) && d.length() > 51) {
                    d = d.subSequence(0, 48).toString() + "...";
                }
                // The description is HTML-encoded so that characters such as < or & in it show as
                // text instead of being read as markup; a null description gives just the icon.
                Spanned spanned = Html.fromHtml("<img src=\"" + R.drawable.icon_topic_desc + "\"> " + (d == null ? "" : TextUtils.htmlEncode(d)), imgGetter, null);

                // Replace image spans with centered ones
                if (spanned instanceof SpannableStringBuilder) {
                    // This is done only when fromHtml returned a SpannableStringBuilder, whose
                    // spans can be changed here; otherwise the plain image span stays.
                    ImageSpan[] spans = spanned.getSpans(0, spanned.length(), ImageSpan.class);
                    for (ImageSpan span : spans) {
                        int start = spanned.getSpanStart(span);
                        int end = spanned.getSpanEnd(span);
                        Drawable img = span.getDrawable();
                        // The new span covers the same range as the old one before the old one is
                        // removed, so the icon's character is never left without a span.
                        CenteredImageSpan span2 = new CenteredImageSpan(this, img, 1);
                        ((SpannableStringBuilder) spanned).setSpan(span2, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        ((SpannableStringBuilder) spanned).removeSpan(span);
                    }
                }
                desc.setText(spanned);
            }
        }
    }

    public static void start(Activity activity, SubjectInfo topicItem, boolean hasCache) {
        // A null activity is ignored, and a failure to start is logged rather than thrown to the
        // caller.
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailListActivity.class);
            intent.putExtra("topic_item", topicItem);
            intent.putExtra("topic_detail_has_cache", hasCache);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                TaoWifiSdkLog.printStackTrace(e);
            }
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreate calls createListView and hands
     * it to the loader.
     */
    CommentList.CommentLoadListener loadListener = new TopicLoadListener(this);

    /**
     * A page of the topic has come: the loading view goes and the list shows it.
     */
    static class TopicLoadListener implements CommentList.CommentLoadListener {

        private final TopicDetailListActivity activity;

        TopicLoadListener(TopicDetailListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoaded() {
            // Runs on every loaded page, the first included, and redraws the list from all items
            // loaded so far.
            activity.loadingView.hide();
            activity.refreshTopicList();
        }
    }
}
