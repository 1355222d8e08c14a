/*
 * Shows a three-page swipeable introduction with a row of page dots, an agreement checkbox and an
 * enter button, then passes on to the main drawer screen or to login. The page views are inflated
 * once in onCreate and kept in pageViews. GuidePageAdapter fills each page's image and title when
 * the pager asks for it, and GuidePageChangeListener cross-fades the images and moves the dots.
 * SwipeGestureListener sees every touch through dispatchTouchEvent. Leaving always goes through
 * enterAppOrLogin: with a valid session it marks the guide as seen, opens DrawerActivity and
 * finishes; otherwise it starts an auto login and waits for loginReceiver, which calls it again on
 * success.
 */
package com.taobao.wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.utils.common.ScreenUtil;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.ui.settings.about.CopyRightActivity;
import com.taobao.wifi.utils.common.UserPrefs;

import java.util.ArrayList;

public class GuideViewActivity extends TwBaseActivity {

    private static final String TAG = GuideViewActivity.class.getSimpleName();

    /**
     * The page roots in pager order, so an index here equals a pager position. The adapter, the
     * dot array and both alpha fades index into it, so its size sets the page count and the dot
     * count.
     */
    private ArrayList<View> pageViews;

    private ViewGroup rootView;

    private ViewPager viewPager;

    private ViewGroup dotContainer;

    private ImageView[] dotImages;

    private ImageView dotImage;

    private GestureDetector gestureDetector;

    /**
     * Written only in onPageSelected. The fling unlock fires only when this is 2, the last of the
     * three pages.
     */
    private int currentPage = 0;

    /**
     * Found in initLayoutSize and moved left by half the pager's scroll on each onPageScrolled
     * call, giving a slower parallax layer behind the pages.
     */
    private View slideView;

    /**
     * Minimum horizontal travel, in pixels, between where a fling starts and where it ends for it
     * to count as the unlock swipe.
     */
    private int swipeThreshold = 50;

    /**
     * Mirrors the agreement checkbox. It starts true so that a fling on the last page works before
     * the checkbox is ever touched; the button and the fling both require it.
     */
    private boolean agreeChecked = true;

    /**
     * Registered in onCreate for the two login actions. Success calls enterAppOrLogin again so the
     * session is rechecked, while the fail action is accepted but does nothing, leaving the user
     * on the guide.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    if ("com.taobao.wifi.LOGIN_SUCCESS".equals(action)) {
                        enterAppOrLogin();
                    } else if ("com.taobao.wifi.LOGIN_FAIL".equals(action)) {
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();

        // 手势监听器
        gestureDetector = new GestureDetector(this, new SwipeGestureListener());

        // 创建需要滑屏的页面View
        pageViews = new ArrayList<View>();

        // All three pages share one layout. instantiateItem later swaps the image and title for
        // pages 1 and 2, while page 0 keeps the layout's own content and gets an entry animation.
        pageViews.add(inflater.inflate(R.layout.guide_view_00, null));
        pageViews.add(inflater.inflate(R.layout.guide_view_00, null));
        pageViews.add(inflater.inflate(R.layout.guide_view_00, null));

        // One dot per page, built and added before setContentView, so the container already holds
        // them when the screen first draws.
        dotImages = new ImageView[pageViews.size()];
        rootView = (ViewGroup) inflater.inflate(R.layout.guide_view_main, null);
        dotContainer = (ViewGroup) rootView.findViewById(R.id.viewGroup);
        viewPager = (ViewPager) rootView.findViewById(R.id.guidePages);

        // 生成底部圆点
        for (int i = 0; i < pageViews.size(); i++) {
            dotImage = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not density-scaled, so dot spacing varies with screen
            // density.
            params.setMargins(11, 0, 11, 0);
            dotImage.setLayoutParams(params);

            dotImages[i] = dotImage;
            // The first dot starts selected because the pager opens on page 0. onPageSelected
            // takes over from there.
            if (i == 0) {
                dotImages[i].setBackgroundResource(R.drawable.dian_01);
            } else {
                dotImages[i].setBackgroundResource(R.drawable.dian_02);
            }

            // 把小圆点加入到容器中
            dotContainer.addView(dotImages[i]);
        }

        setContentView(rootView);

        GuidePageAdapter adapter = new GuidePageAdapter();
        // With three pages, a limit of 2 keeps every page attached, so destroyItem is not reached
        // while swiping. Page 0's entry animation is therefore not replayed by swiping away and
        // back.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
        // Registered only after the pager is set up. It is unregistered either in enterAppOrLogin,
        // once the app is entered, or in onDestroy.
        LocalBroadcasts.registerReceiver(new String[] {
                "com.taobao.wifi.LOGIN_SUCCESS",
                "com.taobao.wifi.LOGIN_FAIL"
        }, loginReceiver);

        bindButtons();
        // Must run after setContentView, because it looks its views up through the activity rather
        // than through rootView.
        initLayoutSize();

    }

    /**
     * Makes the outer guide layout twice the screen width while the pager area stays one screen
     * wide. That leaves room for slideView to be shifted sideways in onPageScrolled without its
     * edge showing.
     */
    private void initLayoutSize() {
        View parent = findViewById(R.id.layout_guide);
        parent.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.getLayoutParams().width = ScreenUtil.getScreenWidth() * 2;

        View viewpager = findViewById(R.id.layout_viewpager);
        viewpager.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        viewpager.getLayoutParams().width = ScreenUtil.getScreenWidth();

        slideView = findViewById(R.id.layout_slide);
    }

    private void bindButtons() {
        final TextView button_guide_in = (TextView) findViewById(R.id.button_guide_in);
        button_guide_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On first run, go on to the app or login; otherwise the guide was reopened, so
                // just close it. The flag is saved only once the app is entered, so a failed
                // login can be retried.
                if (!isGuideShown()) {
                    enterAppOrLogin();
                } else {
                    finish();
                }
            }
        });

        // Both exits from the guide depend on this checkbox. Unchecking disables the enter button
        // and clears agreeChecked, which also blocks the last-page fling.
        CheckBox button_guide_check = (CheckBox) findViewById(R.id.button_guide_check);
        final TextView button_guide_tv = (TextView) findViewById(R.id.button_guide_tv);
        button_guide_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0,
                    boolean isChecked) {
                GuideViewActivity.this.agreeChecked = isChecked;
                if (isChecked) {
                    button_guide_in.setEnabled(true);
                    button_guide_in.setBackgroundResource(R.drawable.selector_btn_common_white2);
                    button_guide_tv
                            .setTextColor(getResources().getColor(
                                    R.color.C_white));
                } else {
                    button_guide_in.setEnabled(false);
                    button_guide_in
                            .setBackgroundResource(R.drawable.button_guide_disabled);
                    button_guide_tv.setTextColor(getResources().getColor(
                            R.color.color_84D6ED));
                }
            }
        });

        button_guide_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(GuideViewActivity.this,
                        CopyRightActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcasts.unregisterReciver(loginReceiver);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is fed to the detector first. A true result comes only from a qualifying
        // fling, because the other callbacks keep their default false. The event is then turned
        // into ACTION_CANCEL, so the pager and buttons drop the gesture instead of acting on it.
        if (gestureDetector.onTouchEvent(event))
            event.setAction(MotionEvent.ACTION_CANCEL);

        return super.dispatchTouchEvent(event);
    }

    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * The unlock needs the last page, agreement, more horizontal than vertical travel, and
         * start X minus end X of at least swipeThreshold, that is, a right-to-left swipe. For
         * example, start x 400 and end x 300 give 100 ≥ 50 and qualify if vertical travel is under
         * 100. A swipe from 300 to 400 gives −100 and fails the last test.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            // Right to left
            boolean bRes = false;

            // 划动解锁
            if (GuideViewActivity.this.currentPage == 2
                    && GuideViewActivity.this.agreeChecked
                    && Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY()
                            - e2.getY())
                    && (e1.getX() - e2.getX() <= -swipeThreshold || e1.getX()
                            - e2.getX() >= swipeThreshold)
                            && (e1.getX() - e2.getX() >= swipeThreshold)) {
                if (!isGuideShown()) {
                    enterAppOrLogin();
                } else {
                    finish();
                }
                // As with the button, the guide is marked as seen only once the app is entered.
                bRes = true;
            }
            return bRes;
        }
    }

    /**
     * 保存用户已经看过体验指南标记
     * */
    private void saveGuideShown() {
        // Same key and Boolean type that isGuideShown reads back.
        UserPrefs.setUserPref("has_show_guide", true);
    }

    /**
     * Defaults to false when never saved, so on a first launch both the button and the fling take
     * the enterAppOrLogin path instead of simply finishing.
     */
    private boolean isGuideShown() {
        Boolean isShowGuide = (Boolean) UserPrefs
                .getUserPref("has_show_guide", false);
        return isShowGuide;
    }

    /**
     * Reached from the enter button, from the unlock fling and from the login success broadcast.
     * With no valid session it starts an auto login and stays on screen; the outcome comes back
     * through loginReceiver.
     */
    private void enterAppOrLogin() {
        SessionManager.getInstance(WifiAssistApplication.mContext)
                .checkSessionValid();
        if (!SessionManager.getInstance(WifiAssistApplication.mContext)
                .checkSessionValid()) { // Not valid session
            LoginManager loginMgr = new LoginManager();
            loginMgr.autoLogin(true);
        } else {
            // moved on: a relayed login broadcast opens no second home screen
            LocalBroadcasts.unregisterReciver(loginReceiver);
            // The flag is saved before the drawer starts and this screen finishes, so the next
            // launch treats the guide as seen.
            saveGuideShown();
            Intent intent = new Intent();
            intent.setClass(this, DrawerActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Serves the stored page views themselves; each view doubles as its own key, matched by
     * identity in isViewFromObject.
     */
    class GuidePageAdapter extends PagerAdapter {
        // 这个方法用来返回ViewPager中结构的个数
        @Override
        public int getCount() {
            return pageViews.size();
        }

        // instantiateItem(ViewGroup, int)用来负责设置每一项的视图，然后在将该试图添加到容器中
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
            case 0: {
                final int ANIMATION_DURATION = 1000;
                // Page 0 builds a scale from 60% to full size about its centre with overshoot,
                // plus a 1 ms fade-in. The set is built with false so each animation keeps its own
                // interpolator and only the scale overshoots.
                final AnimationSet animationSet = new AnimationSet(false);
                final ScaleAnimation zoomIn = new ScaleAnimation(0.6f, 1.0f,
                        0.6f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                zoomIn.setInterpolator(new OvershootInterpolator());
                final View busStationImg = pageViews.get(0).findViewById(
                        R.id.shan_00);

                zoomIn.setDuration(ANIMATION_DURATION);

                final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(1);

                animationSet.addAnimation(zoomIn);
                animationSet.addAnimation(alphaAnimation);

                // The animation waits for the first layout pass, when the image has a size to
                // scale about. The listener removes itself first so the animation starts only
                // once.
                busStationImg
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        busStationImg.getViewTreeObserver()
                                                .removeGlobalOnLayoutListener(this);
                                        busStationImg
                                                .startAnimation(animationSet);
                                    }
                                });
                break;
            }
            case 1: {
                ((ImageView) pageViews.get(1).findViewById(R.id.shan_00))
                        .setImageResource(R.drawable.shan_02);
                TextView txtView = (TextView) pageViews.get(1).findViewById(
                        R.id.txt_title);
                txtView.setText(getString(R.string.guide_hospital));
                break;
            }
            case 2: {
                ((ImageView) pageViews.get(2).findViewById(R.id.shan_00))
                        .setImageResource(R.drawable.shan_03);
                TextView txtView = (TextView) pageViews.get(2).findViewById(
                        R.id.txt_title);
                txtView.setText(getString(R.string.guide_airport));
                break;
            }
            default:
                break;
            }

            // The position is always 0 to 2 here, because getCount is the list size, so the lookup
            // cannot go out of range.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        // 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是原先的那个
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object arg2) {
            // Removes by position from pageViews rather than using the passed object; the two are
            // the same view.
            container.removeView(pageViews.get(position));
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        /**
         * No state is saved, so the pages are simply rebuilt from pageViews.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Example: a scrollX of 720 gives an offset of 360, so slideView is laid out starting
            // at x −360 while keeping its width and vertical bounds.
            int turnPageOffset = viewPager.getScrollX() / 2;
            slideView.layout(0 - turnPageOffset, slideView.getTop(),
                    0 - turnPageOffset + slideView.getWidth(),
                    slideView.getBottom());
            float turnPageAlpha;
            int intValue;
            // positionOffset is the fraction toward page position + 1. When the current item is past
            // position, the user is dragging back, so the fraction is inverted.
            if (viewPager.getCurrentItem() > position) {
                turnPageAlpha = 1 - positionOffset;
            } else {
                turnPageAlpha = positionOffset;
            }
            // 隐藏前一个
            intValue = (int) (255 - maxHoverAlpha * turnPageAlpha);
            ((ImageView) pageViews.get(viewPager.getCurrentItem())
                    .findViewById(R.id.shan_00)).setAlpha(intValue);

            // Once position plus offset passes the current item, the incoming page is the next one
            // up. For example, position 0 with positionOffset 0.3 and current 0 gives 0.3, so target
            // 1. The result is then clamped to 0..size-1.
            float scrollPosition = position + positionOffset;
            if (scrollPosition > viewPager.getCurrentItem()) {
                position = (int) Math.ceil(scrollPosition);
            }

            // 保障数值是在 0 到 pageViews.size()-1 之间
            if (position < 0) {
                position = 0;
            }
            if (position > pageViews.size() - 1) {
                position = pageViews.size() - 1;
            }

            // 渐变后一个
            if (position != viewPager.getCurrentItem()) {
                // The incoming page gets the complement of the outgoing alpha. With turnPageAlpha
                // 0.3, the current image was set to (int)(255 − 76.5) = 178 and this one gets
                // (int)76.5 = 76.
                intValue = (int) (maxHoverAlpha * turnPageAlpha);
                ((ImageView) pageViews.get(position).findViewById(R.id.shan_00))
                        .setAlpha(intValue);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Kept for the fling check, which only unlocks on page 2.
            currentPage = position;
            // Marks the selected dot and resets every other dot to the unselected image.
            for (int i = 0; i < dotImages.length; i++) {
                // 选中下标的小圆点
                dotImages[position].setBackgroundResource(R.drawable.dian_01);
                if (position != i) {
                    // 未选中下标的小圆点
                    dotImages[i].setBackgroundResource(R.drawable.dian_02);
                }
            }
        }

    }

    /**
     * Full opacity on the 0–255 scale used by setAlpha(int). Both fades scale it by turnPageAlpha.
     */
    protected int maxHoverAlpha = 0xFF;

}
