/*
 * Overlays a content area with one of three states: loading (a frame animation on the first dot
 * plus a message), network error (an icon and a tappable message that post a navigation event to
 * the login tab), or hidden. Touches are consumed while the inner layout is shown. A second dot
 * sequence is chained through listeners and a Handler: each fade's end starts the next fade or
 * posts a delayed step. The shared fadeOut flag flips after each fade, so the next fade runs the
 * other way. Every public state method stops pending steps first.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.main.MainTabType;
import com.taobao.wifi.ui.navigation.NavigationHub;

/**
 * 自定义数据加载动画效果的View
 * 
 */
public class DataLoadingView extends LinearLayout {

    private LinearLayout loadingLayout;
    
    private Context context;

    /** 加载进度条容器 **/
    private View progressView;

    /** 进度条各个点位置的View **/
    View loadingDot0, loadingDot1, loadingDot2, loadingDot3, loadingDot4;

    /** 提示文字 **/
    private TextView messageView;

    /** 加载错误时的图标 **/
    private ImageView iconView;
    
    private Button refreshButton;
    
    /**
     * These are the what codes for animHandler. Only 12 to 14 are handled; 11 is only removed in
     * stopAnimations.
     */
    private static final int msgProgress0=11, msgProgress1 = 12, msgProgress2 = 13, msgProgress3 = 14;

    public DataLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    public DataLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    
    /**
     * isShown also checks ancestors. Touches are swallowed only while the loading layout is
     * actually on screen; otherwise they fall through to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        
        return loadingLayout.isShown();
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.data_loading, this, true);

        loadingLayout = (LinearLayout)findViewById(R.id.rl_data_loading);
        iconView = (ImageView) findViewById(R.id.data_loading_iv_icon);
        messageView = (TextView) findViewById(R.id.data_loading_tv_msg);
        progressView = findViewById(R.id.data_loading_iv_progress);
        refreshButton =(Button)findViewById(R.id.data_loading_bt_refresh);
        
        // The dots are children of progressView, so hiding progressView hides all five at once.
        loadingDot0 = progressView.findViewById(R.id.loading00);
        loadingDot1 = progressView.findViewById(R.id.loading01);
        loadingDot2 = progressView.findViewById(R.id.loading02);
        loadingDot3 = progressView.findViewById(R.id.loading03);
        loadingDot4 = progressView.findViewById(R.id.loading04);
    }

    /**
     * 显示加载进度
     */
    public void showLoading() {
        // The click listeners set by showNetError are not removed here, so tapping the message or
        // icon during loading still posts the login navigation event.
        loadingLayout.setVisibility(View.VISIBLE);
        
        refreshButton.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        startProgressAnimation();

        iconView.setImageDrawable(null);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("努力连接中，请稍候...");
    }

    /**
     * 隐藏提示
     */
    public void hideAll() {
        refreshButton.setVisibility(View.GONE);
        stopAnimations();

        progressView.setVisibility(View.GONE);
        
        // Clearing the listeners makes sure a later showLoading after hideAll has no
        // tap-to-navigate behaviour.
        messageView.setOnClickListener(null);
        messageView.setVisibility(View.GONE);

        iconView.setImageDrawable(null);
        iconView.setOnClickListener(null);
        
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 提示网络不可用
     */
    public void showNetError() {
        loadingLayout.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        
        stopAnimations();
        progressView.setVisibility(View.GONE);

        iconView.setImageResource(R.drawable.shibai2);
        messageView.setVisibility(View.VISIBLE);
        // Two colored spans are rendered through Html.fromHtml, so the gray and green parts share
        // a single TextView.
        String tips ="<font color='#999999'>"+"网络未连接,"+"</font>"+" <font color='#8fc200'>"+"请连接网络"+"</font>";
        messageView.setText(Html.fromHtml(tips));
        // The message and the icon post the same event: the LOGIN tab, with this class's simple
        // name as its source.
        messageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NavigationHub.post(new NavigationHub.NavigationEvent(MainTabType.LOGIN, DataLoadingView.class.getSimpleName()));
            }
        });
        iconView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NavigationHub.post(new NavigationHub.NavigationEvent(MainTabType.LOGIN, DataLoadingView.class.getSimpleName()));
            }
        });
    }

    boolean isShowNet = true;
    /** 是否是渐渐消失 **/
    boolean fadeOut = true;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so the
     * delayed steps run on that thread. The static nested class reaches the view only through
     * host.
     */
    Handler animHandler = new AnimationHandler(this);

    private static class AnimationHandler extends Handler {

        private final DataLoadingView host;

        public AnimationHandler(DataLoadingView h) {
            this.host = h;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each step fades one dot and hands the end to fadeOutListener. For example,
            // msgProgress1 fades dot 1, and the next stage is then chosen in FadeOutListener.
            switch (msg.what) {
                case msgProgress1:
                    host.loadingDot1.startAnimation(host.createFade(host.fadeOutListener));
                    break;
                case msgProgress2:
                    host.loadingDot2.startAnimation(host.createFade(host.fadeOutListener));
                    break;
                case msgProgress3:
                    host.loadingDot3.startAnimation(host.createFade(host.fadeOutListener));
                    break;
            }
        }
    }

    Animation.AnimationListener fadeOutListener = new FadeOutListener(this);

    private static class FadeOutListener implements Animation.AnimationListener {

        private final DataLoadingView host;

        public FadeOutListener(DataLoadingView h) {
            this.host = h;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The flip must happen before createFade, because createFade reads fadeOut to pick the
            // direction. The cases use dotNumber's 1-based values: dot 1 ending gives 2 and fades
            // dot 1 back the other way under fadeInListener. Dot 3 fades dot 3 back, and dot 4
            // hands over to progressListener.
            host.fadeOut = !host.fadeOut;
            switch (host.dotNumber(animation)) {
                case 2:
                    host.loadingDot1.startAnimation(host.createFade(host.fadeInListener));
                    break;
                case 3:
                    host.loadingDot2.startAnimation(host.createFade(host.fadeInListener));
                    break;
                case 4:
                    host.loadingDot3.startAnimation(host.createFade(host.fadeInListener));
                    break;
                case 5:
                    host.loadingDot4.startAnimation(host.createFade(host.progressListener));
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    Animation.AnimationListener fadeInListener = new FadeInListener(this);

    private static class FadeInListener implements Animation.AnimationListener {

        private final DataLoadingView host;

        public FadeInListener(DataLoadingView host) {
            this.host = host;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After a dot fades back, a 400 ms delayed message starts the next dot: dot 1 (number
            // 2) posts msgProgress2. Dot 3 (number 4) instead fades dot 4 at once under
            // progressListener.
            host.fadeOut = !host.fadeOut;
            switch (host.dotNumber(animation)) {
                case 1:
                    host.animHandler.sendEmptyMessageDelayed(msgProgress1, 400);
                    break;
                case 2:
                    host.animHandler.sendEmptyMessageDelayed(msgProgress2, 400);
                    break;
                case 3:
                    host.animHandler.sendEmptyMessageDelayed(msgProgress3, 400);
                    break;
                case 4:
                    host.loadingDot4.startAnimation(host.createFade(host.progressListener));
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    Animation.AnimationListener progressListener = new ProgressListener(this);

    private static class ProgressListener implements Animation.AnimationListener {

        private final DataLoadingView host;

        public ProgressListener(DataLoadingView host) {
            this.host = host;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The end of the last dot's fade switches the view into the network-error state.
            host.showNetError();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    private AlphaAnimation createFade(Animation.AnimationListener al) {
        AlphaAnimation a = null;
        // Starting from fadeOut true, the traced sequence is dot 1 out, dot 1 in, dot 2 out, dot 2
        // in, dot 3 out, dot 3 in, then dot 4 out. fillAfter keeps each dot at its end alpha
        // between fades.
        if (fadeOut)
            a = new AlphaAnimation(1.0f, 0.0f);
        else
            a = new AlphaAnimation(0.0f, 1.0f);

        a.setDuration(400);
        a.setFillAfter(true);
        a.setAnimationListener(al);
        return a;
    }

    /** Returns 1 to 5 for the dot (0 to 4) running the given animation, or 0 if none. */
    private int dotNumber(Animation a) {
        // Dots are matched by identity against each view's current animation. A null animation
        // never matches and gives 0, which no listener case handles.
        View[] dots = {loadingDot0, loadingDot1, loadingDot2, loadingDot3, loadingDot4};
        for (int i = 0; i < dots.length; i++) {
            if (a != null && dots[i].getAnimation() == a) {
                return i + 1;
            }
        }
        return 0;
    }

    private void stopAnimations() {
        if (animHandler != null) {
            // Removing the queued steps stops a pending delayed message from restarting a fade
            // after the state has changed. fadeOut is left as it is.
            animHandler.removeMessages(msgProgress0);
            animHandler.removeMessages(msgProgress1);
            animHandler.removeMessages(msgProgress2);
            animHandler.removeMessages(msgProgress3);
        }
        loadingDot1.clearAnimation();
        loadingDot2.clearAnimation();
        loadingDot3.clearAnimation();
        loadingDot4.clearAnimation();
    }

    private void startProgressAnimation() {
        stopAnimations();
        // The background is set again on each call before the cast. The cast needs
        // anim_web_progress to be a frame animation list; loadingDot0 is not cleared in
        // stopAnimations.
        loadingDot0.setBackgroundResource(R.anim.anim_web_progress);
        AnimationDrawable am = (AnimationDrawable) loadingDot0.getBackground();
        am.start();
    }

    Animation.AnimationListener retryListener = new RetryListener(this);

    private static class RetryListener implements Animation.AnimationListener {

        private final DataLoadingView host;

        public RetryListener(DataLoadingView host) {
            this.host = host;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (animation.hashCode() == 2) {
                host.loadingLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (animation.hashCode() == 1) {
                // 开始读取
                host.progressView.setVisibility(View.VISIBLE);
                host.messageView.setText("连接中,请稍候.");
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    }


}
