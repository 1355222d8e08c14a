/*
 * A tab bar that sits above a ViewPager and registers itself as the pager's page-change listener.
 * For up to five titles it builds a row of equal-width TextView tabs with a coloured bar under
 * them. For more titles it hides itself and places a PagerTabStrip inside the pager instead. Page
 * selections are put in a queue and animated one at a time; at the end of each animation the tab
 * colours and selection swap and the next queued position starts. Tab clicks turn view ids back
 * into positions and call setCurrentItem, which returns through onPageSelected.
 */
package com.taobao.dm.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.dm.android.b.PreferenceStore;
import com.taobao.dm.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PagerTabBar extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private Activity activity = null;
    private ViewPager viewPager = null;
    private PagerTabStrip pagerTabStrip = null;
    private LinearLayout tabContainer = null;
    private ImageView indicator = null;
    /**
     * Created only when a second tab exists, and only for that tab.
     */
    private TextView dotView;
    private TextView lastTab;
    private TextView currentTab;

    /**
     * Set by showPagerTabStrip; after that, the colour, height and position methods act on the
     * strip or skip the bar.
     */
    private boolean usingPagerTabStrip = false;

    private int normalColor = Color.RED;
    private int selectedColor = Color.RED;

    /**
     * Screen width divided by the tab count; gives both the indicator width and its x offset per
     * position.
     */
    private float tabWidth = 0;
    /**
     * Position where the indicator rests; in bar mode it changes only when an animation ends.
     */
    private int currentPosition = 0;

    /**
     * Applied to tabs built by later setTabs calls only.
     */
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;


    /**
     * The head is the position being animated to; the entries after it wait their turn.
     */
    private Queue<Integer> pendingPositions = null;
    private List<TextView> tabViews = null;

    public PagerTabBar(Context context, ViewPager viewPager) {
        super(context);
        // The context must be an Activity; it supplies the preferences, the new views and the
        // window metrics.
        activity = (Activity) context;

        initViews();
        initPendingQueue();

        this.viewPager = viewPager;
        tabViews = new ArrayList<TextView>();

        // setOnPageChangeListener holds one listener, so this replaces any listener set on the
        // pager before.
        this.viewPager.setOnPageChangeListener(this);
    }

    private void initViews() {
        // self config
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(getContext(), 42)));

        String tabColor = PreferenceStore.getInstance(activity).getString("title_color", "FF0000");
        // bottom indicator
        indicator = new ImageView(activity);
        // 4dp tall at the bottom, full width until setTabs narrows it to one tab.
        LayoutParams imParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(getContext(), 4));
        imParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicator.setLayoutParams(imParams);
        indicator.setScaleType(ImageView.ScaleType.FIT_XY);
        indicator.setBackgroundColor(Color.parseColor("#" + tabColor));
        addView(indicator);

        tabContainer = new LinearLayout(activity);
        LayoutParams tabParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tabContainer.setLayoutParams(tabParams);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);

        // Added after the indicator so the tabs draw on top of it.
        addView(tabContainer);
    }

    private void initPendingQueue() {
        pendingPositions = new LinkedList<Integer>();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void reset() {
    }

    public void setDotVisibility(int visibility) {
        dotView.setVisibility(visibility);
    }

    public void setTabs(String[] titles, float textSizeToPixel,
                        int textColorNormal, int textColorSelected, int[] drawables) {
        int len = titles.length;

        // With more than five titles no TextViews are made, so tabViews stays empty and the
        // colours keep their old values.
        if (len > 5) {
            showPagerTabStrip(textColorSelected);
        } else {
            // Width 0 with weight 1 gives each tab block an equal share of the row.
            LinearLayout.LayoutParams perParams =
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            LinearLayout.LayoutParams tvParams =
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

            normalColor = textColorNormal;
            selectedColor = textColorSelected;


            TextView textView;
            Paint textPaint = new Paint();
            for (int i = 0; i < titles.length; i++) {  // add tabs & setGravity

                LinearLayout tabBlocks = new LinearLayout(activity);
                tabBlocks.setLayoutParams(perParams);
                tabBlocks.setGravity(Gravity.CENTER);

                textView = new TextView(activity);
                // onClick reads the id back, so the first tab's id is 10000 and the second's is
                // 10001.
                textView.setId(10000 + i);
                textView.setText(titles[i]);
                textView.setTextColor(textColorNormal);
                textView.setTextSize(textSizeToPixel);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                textView.setLayoutParams(tvParams);
                textView.setOnClickListener(this);

                textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                /* add drawable */
                if (drawables != null && drawables.length > i) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawables[i], 0, 0, 0);
                }
                tabBlocks.addView(textView);
                // add dot view
                if (i == 1) {
                    dotView = new TextView(activity);
                    dotView.setText("●");
                    dotView.setTextColor(Color.RED);
                    dotView.setTextSize(textSizeToPixel);
                    dotView.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams dotParams =
                            new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                    dotParams.leftMargin = 10;
                    dotView.setLayoutParams(dotParams);
                    dotView.setGravity(Gravity.CENTER);
                    tabBlocks.addView(dotView);
                }
                tabContainer.addView(tabBlocks, i);
                // The first tab starts selected, which matches currentPosition's starting value of
                // 0.
                if (i == 0) {
                    textPaint.setTextSize(textView.getTextSize());
                    textView.setTextColor(textColorSelected);
                    textView.setSelected(true);
                }
                tabViews.add(textView);
            }

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, 1080 px across 3 tabs gives 360 px; the bar is then 360 px wide and tab
            // 2 sits at x = 720.
            tabWidth = ((float) (dm.widthPixels)) / len;

            RelativeLayout.LayoutParams indicatorLayoutParams =
                    (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLayoutParams.width = (int) tabWidth;
            indicator.setLayoutParams(indicatorLayoutParams);
        }
    }

    public void setTabs(String[] titles, float textSizeToPixel,
                        int textColorNormal, int textColorSelected) {
        setTabs(titles, textSizeToPixel, textColorNormal, textColorSelected, null);
    }

    /**
     * Positions out of range are ignored. For titles longer than four characters, text from index
     * 4 onward is drawn 2 px smaller; "Mail(12)" shrinks "(12)".
     */
    public void setTabTitle(int pos, SpannableString title) {
        if (tabViews.size() > pos) {
            if (title.length() > 4) {
                int size = (int) tabViews.get(pos).getTextSize();
                title.setSpan(new AbsoluteSizeSpan(size - 2), 4, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            tabViews.get(pos).setText(title);
        }
    }

    /**
     * Resolves each string resource through the Activity, then builds the tabs as for plain
     * titles.
     */
    public void setTabs(int[] ids, float textSizeToPixel,
                        int textColorNormal, int textColorSelected) {
        int len = ids.length;

        String[] tabTitle = new String[len];
        for (int i = 0; i < len; i++) {
            tabTitle[i] = activity.getString(ids[i]);
        }

        setTabs(tabTitle, textSizeToPixel, textColorNormal, textColorSelected);
    }

    public void setTabs(int[] ids, float textSizeToPixel,
                        int textColorNormal, int textColorSelected, int[] drawables) {
        int len = ids.length;

        String[] tabTitle = new String[len];
        for (int i = 0; i < len; i++) {
            tabTitle[i] = activity.getString(ids[i]);
        }

        setTabs(tabTitle, textSizeToPixel, textColorNormal, textColorSelected, drawables);
    }

    /**
     * Puts tabWidth back on the indicator's layout params after something else has changed its
     * width.
     */
    public void resetIndicatorWidth() {
        LayoutParams indicatorLP = (LayoutParams) indicator.getLayoutParams();
        indicatorLP.width = (int) tabWidth;
        indicator.setLayoutParams(indicatorLP);
    }

    /**
     * The bar itself is hidden. The strip is created and added into the pager once only, and later
     * calls just show and recolour it. Text and indicator share one colour.
     */
    public void showPagerTabStrip(int txtAndIdctColor) {
        usingPagerTabStrip = true;
        setVisibility(View.GONE);
        if (pagerTabStrip == null) {
            pagerTabStrip = new PagerTabStrip(activity);
            viewPager.addView(pagerTabStrip);
        }
        pagerTabStrip.setVisibility(View.VISIBLE);
        pagerTabStrip.setTextColor(txtAndIdctColor);
        pagerTabStrip.setTabIndicatorColor(txtAndIdctColor);
        pagerTabStrip.setDrawFullUnderline(true);
    }

    public void setIndicatorColor(int color) {
        if (usingPagerTabStrip) {
            pagerTabStrip.setTabIndicatorColor(color);
            pagerTabStrip.setDrawFullUnderline(true);
        } else {
            indicator.setBackgroundColor(color);
        }
    }

    /**
     * In strip mode the height is not applied.
     */
    public void setIndicatorHeight(int height) {
        if (!usingPagerTabStrip) {
            LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
            if (lp != null) {
                lp.height = height;
                indicator.setLayoutParams(lp);
            }
        }
    }

    public void hideUnderline() {
        if (usingPagerTabStrip) {
            pagerTabStrip.setDrawFullUnderline(false);
        }
    }

    /**
     * An animation starts only when the queue was empty before this entry; otherwise the running
     * animation picks it up when it ends. From 0, selecting 1 then 2 quickly gives [1] and starts
     * 0→1, then [1,2]. When the first animation ends, currentPosition becomes 1 and the queue
     * becomes [2], so 1→2 runs next.
     */
    private void enqueueTab(int i) {
        pendingPositions.offer(i);
        if (pendingPositions.size() == 1) {
            animateIndicator(i);
        }
    }

    private void animateIndicator(final int position) {
        // The bar's real layout position never changes; the animation shifts it from its offset at
        // currentPosition to the target offset. setFillAfter keeps it at the end spot.
        TranslateAnimation anim = new TranslateAnimation(
                tabWidth * currentPosition, tabWidth * position, 0, 0);
        // Moving to the second tab hides its dot.
        if (position == 1) {
            if (dotView.getVisibility() == View.VISIBLE) {
                dotView.setVisibility(View.INVISIBLE);
            }
        }

        anim.setFillAfter(true);
        anim.setDuration(200);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lastTab = tabViews.get(currentPosition);
                lastTab.setTextColor(normalColor);
                currentTab = tabViews.get(position);
                currentTab.setTextColor(selectedColor);
                lastTab.setSelected(false);
                currentTab.setSelected(true);
                // currentPosition is updated before the next animation starts, so that animation
                // begins where this one ended.
                currentPosition = position;
                pendingPositions.poll();
                if (pendingPositions.size() > 0) {
                    animateIndicator(pendingPositions.peek());
                }
            }
        });

        indicator.startAnimation(anim);
    }

    private void onPositionChanged(int i) {
        // The strip draws its own selection, so only the position is recorded.
        if (usingPagerTabStrip) {
            currentPosition = i;
        } else {
            enqueueTab(i);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids 10001–10005 map to positions 1–5; the first tab's id 10000, and any other id, leaves
        // 0.
        int i = 0;
        switch (v.getId()) {
            case 10001:
                i = 1;
                break;
            case 10002:
                i = 2;
                break;

            case 10003:
                i = 3;
                break;

            case 10004:
                i = 4;
                break;
            case 10005:
                i = 5;
                break;
        }
        // When the position changes, the pager calls onPageSelected, which queues the indicator
        // move.
        if (currentPosition != i) {
            viewPager.setCurrentItem(i);
        }
    }

    TabListener listener = null;

    public void setListener(final TabListener tabListener) {
        listener = tabListener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // The bar is updated before the listener hears of the new page.
        onPositionChanged(arg0);

        if (listener != null) {
            listener.onTabSelected(arg0);
        }
    }

    /**
     * Lets the owner follow tab selection and pager scroll state through this bar, since the bar
     * occupies the pager's single listener slot.
     */
    public interface TabListener {
        void onTabSelected(int position);

        void onScrollStateChanged(int state);
    }

    public void setTabPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
