/*
 * Shows the success screen after a Wi-Fi connection: on view creation it hides the animated views,
 * fills in the SSID, waits for successTv to be measured, then plays a chained animation. When the
 * whole animation ends, it hides ConnectFragment and broadcasts completion; a cancelled run only
 * hides it. Either button starts a DisConnectTask, which shows the round progress view, disables
 * both buttons, asks CustomConnectManager to disconnect off the main thread, then swaps in a fresh
 * ConnectFragment. onDestroyView stops a running animation and any pending task.
 */
package com.taobao.wifi.ui.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.BaseFragmentActivity;
import com.taobao.wifi.ui.view.ConnectRoundView;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class ConnectOkFragment extends BaseFragment {

    @Bind(R.id.root_v)
    RelativeLayout rootV;
    @Bind(R.id.left_btn)
    Button leftBtn;
    @Bind(R.id.right_btn)
    Button rightBtn;
    @Bind(R.id.cartoon_iv)
    ImageView cartoonIv;
    @Bind(R.id.cartoon_iv2)
    ImageView cartoonIv2;
    @Bind(R.id.success_iv2)
    ImageView successIv2;
    @Bind(R.id.success_iv)
    ImageView successIv;
    @Bind(R.id.success_tv)
    TextView successTv;
    @Bind(R.id.bottom_v)
    RelativeLayout bottomV;
    @Bind(R.id.progressBar)
    ConnectRoundView connectRoundView;

    /**
     * Kept so onDestroyView and animIsRunning can reach the set; null before playAnimator and
     * after onDestroyView cancels a running set.
     */
    private AnimatorSet animSet;
    private CustomConnectManager customConnectManager;
    /**
     * Holds only the latest task; getDisConnectAsyncTask cancels the previous one before replacing
     * it.
     */
    private DisConnectTask disConnectAsyncTask;
    /**
     * Measured size of successTv, zero until the first pre-draw pass after layout; the height also
     * serves as the text view's starting width for its widening step.
     */
    int successTvHeight, successTvWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once per fragment instance and used by DisConnectTask on its background thread.
        customConnectManager = CustomConnectManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.connect_ok, container, false);
        ButterKnife.bind(this, fragmentView);
        // INIT OTHER UI
        bottomV.setVisibility(View.INVISIBLE);
        cartoonIv.setVisibility(View.INVISIBLE);
        cartoonIv2.setVisibility(View.INVISIBLE);
        successIv.setVisibility(View.INVISIBLE);
        successIv2.setVisibility(View.INVISIBLE);
        successTv.setVisibility(View.INVISIBLE);
        connectRoundView.setVisibility(View.INVISIBLE);
        // INIT DATA
        Result<WifiInfo> wifiIsConnected = NetWorkUtils.wifiIsConnected(WifiAssistApplication.mContext);
        // When Wi-Fi isn't connected, the text stays as the layout sets it.
        if (wifiIsConnected.isSuccess()) {
            WifiInfo wifiInfo = wifiIsConnected.getData();
            String ssid = NetWorkUtils.trimWifiSsid(wifiInfo.getSSID());
            successTv.setText(getResources().getString(R.string.connect_ok, ssid));
        }
        ViewTreeObserver vto = successTv.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // start the animation once the text view has been measured
                if (successTvHeight == 0) {
                    successTvHeight = successTv.getMeasuredHeight();
                    successTvWidth = successTv.getMeasuredWidth();
                    successTv.getViewTreeObserver().removeOnPreDrawListener(this);
                    playAnimator();
                }
                return true;
            }
        });
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling a running set fires onAnimationCancel, which hides ConnectFragment, and then
        // onAnimationEnd, which returns early on the cancelled flag so no completion broadcast
        // goes out.
        if (animSet != null && animSet.isRunning()) {
            animSet.cancel();
            animSet = null;
        }
        if (disConnectAsyncTask != null) {
            // cancel(true) may interrupt the background disconnect. A cancelled task skips
            // onPostExecute, so the destroyed view isn't touched or replaced.
            disConnectAsyncTask.cancel(true);
            disConnectAsyncTask = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.left_btn)
    void leftOnClick() {
        // Passing true makes DisConnectTask remove the saved network configuration; rightOnClick
        // passes nothing, which disConnect reads as false.
        getDisConnectAsyncTask().executeParallel(true);
    }

    @OnClick(R.id.right_btn)
    void rightOnClick() {
        getDisConnectAsyncTask().executeParallel();
    }

    /**
     * An AsyncTask instance can execute only once, so each click gets a new task. Any
     * still-pending previous task is cancelled first, so only one result navigates.
     */
    private DisConnectTask getDisConnectAsyncTask() {
        if (disConnectAsyncTask != null) {
            disConnectAsyncTask.cancel(true);
            disConnectAsyncTask = null;
        }
        disConnectAsyncTask = new DisConnectTask();
        return disConnectAsyncTask;
    }

    // Disconnects in the background; a true first parameter also removes the saved configuration.
    class DisConnectTask extends ParallelAsyncTask<Boolean, Void, Result> {
        /**
         * Runs on a worker thread; onPreExecute runs on the main thread before it and
         * onPostExecute after it.
         */
        @Override
        protected Result doInBackground(Boolean... booleans) {
            return disConnect(booleans);
        }

        @Override
        protected void onPostExecute(Result result) {
            onDisConnected(result);
        }

        @Override
        protected void onPreExecute() {
            disConnecting();
        }

        protected Result disConnect(Boolean... booleans) {
            // A null array, an empty array or a null first element all fall back to false, which
            // keeps the configuration.
            boolean deleteConfig = false;
            if (booleans != null && booleans.length > 0 && booleans[0] != null) {
                deleteConfig = booleans[0];
            }
            return customConnectManager.disConnect(deleteConfig);
        }

        /**
         * Restores the progress view and buttons, then navigates to ConnectFragment whatever the
         * result holds.
         */
        protected void onDisConnected(Result result) {
            connectRoundView.setVisibility(View.INVISIBLE);
            leftBtn.setEnabled(true);
            rightBtn.setEnabled(true);
            toConnectFragment();
        }
    }

    /**
     * Runs before the background work starts. While connectRoundView is visible, onBackPressed
     * also returns true.
     */
    private void disConnecting() {
        connectRoundView.setVisibility(View.VISIBLE);
        connectRoundView.waiting();
        leftBtn.setEnabled(false);
        rightBtn.setEnabled(false);
    }

    /**
     * Replaces this screen with a new ConnectFragment whose initTypeKey argument carries the
     * DIS_CONNECT ordinal. Nothing happens once the fragment has left its activity.
     */
    private void toConnectFragment() {
        Fragment fragment = new ConnectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("initTypeKey", ConnectFragment.InitType.DIS_CONNECT.ordinal());
        fragment.setArguments(bundle);
        if (getActivity() != null) {
            ((BaseFragmentActivity) getActivity()).showFragment(R.id.content_frame, fragment);
        }
    }

    /**
     * Timeline traced from the play/before/with calls: cartoonIv2 fades in (1000 ms), then rootV's
     * background turns from transparent white to opaque white (500 ms), then successTv fades in
     * (200 ms) and widens (500 ms). Next, cartoonIv2 slides 30 dp right while cartoonIv fades in
     * (200 ms), and finally successIv2, successIv and bottomV fade in together (200 ms). That is
     * about 2600 ms in all.
     */
    private void playAnimator() {
        animSet = new AnimatorSet();
        ObjectAnimator animatorTime1 = ObjectAnimator.ofFloat(cartoonIv2, "alpha", 0f, 1f);
        animatorTime1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                cartoonIv2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorTime1.setDuration(1000);

        // The two ints are ARGB colours, so ArgbEvaluator interpolates each channel; only the
        // alpha byte differs between them.
        ObjectAnimator animatorTimeA1 = ObjectAnimator.ofObject(rootV, "backgroundColor", new ArgbEvaluator(), 0x00ffffff, 0xffffffff);
        animatorTimeA1.setDuration(500);

        ObjectAnimator animatorTime2 = ObjectAnimator.ofFloat(successTv, "alpha", 0f, 1f);
        animatorTime2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                successTv.setVisibility(View.VISIBLE);
                // Setting the width to the measured height narrows the text view, so the next step
                // can widen it back out to successTvWidth.
                successTv.setWidth(successTvHeight);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorTime2.setDuration(200);

        // With a single value, the animator starts from the view's current width when this step
        // begins and ends at the width measured in onPreDraw.
        PropertyValuesHolder pvhW = PropertyValuesHolder.ofInt("width", successTvWidth);
        ObjectAnimator animatorTime3 = ObjectAnimator.ofPropertyValuesHolder(successTv, pvhW);
        animatorTime3.setDuration(500);

        // A single value animates translationX from its current value, 0 on the first run, to 30
        // dp converted to pixels.
        ObjectAnimator animatorTime4 = ObjectAnimator.ofFloat(cartoonIv2, "translationX", UiHelper.dip2px(WifiAssistApplication.mContext, 30));
        animatorTime4.setDuration(200);

        ObjectAnimator animatorTimeA4 = ObjectAnimator.ofFloat(cartoonIv, "alpha", 0f, 1f);
        animatorTimeA4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                cartoonIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorTimeA4.setDuration(200);

        ObjectAnimator animatorTime5 = ObjectAnimator.ofFloat(successIv2, "alpha", 0f, 1f);
        animatorTime5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // successIv2 is shifted 10 dp right before it appears, so it fades in at that
                // offset.
                successIv2.setTranslationX(UiHelper.dip2px(WifiAssistApplication.mContext, 10));
                successIv2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorTime5.setDuration(200);

        ObjectAnimator animatorTimeA5 = ObjectAnimator.ofFloat(successIv, "alpha", 0f, 1f);
        animatorTimeA5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                successIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorTimeA5.setDuration(200);

        ObjectAnimator animatorTimeAA5 = ObjectAnimator.ofFloat(bottomV, "alpha", 0f, 1f);
        animatorTimeAA5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bottomV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorTimeAA5.setDuration(200);
        // Each play(...).before(...) starts the second animator after the first ends, and
        // with(...) starts two together, so time4 with A4, and time5 with A5 and AA5, run as
        // groups.
        animSet.play(animatorTime1).before(animatorTimeA1);
        animSet.play(animatorTimeA1).before(animatorTime2);
        animSet.play(animatorTime2).before(animatorTime3);
        animSet.play(animatorTime3).before(animatorTime4);
        animSet.play(animatorTime4).with(animatorTimeA4);
        animSet.play(animatorTime4).before(animatorTime5);
        animSet.play(animatorTime5).with(animatorTimeA5);
        animSet.play(animatorTime5).with(animatorTimeAA5);
        animSet.addListener(new Animator.AnimatorListener() {
            // Set in onAnimationCancel, so the onAnimationEnd that follows a cancel skips the
            // completion broadcast.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                hideConnectFragment();
                LocalBroadcasts.notifySuccessAnimationComplete();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                hideConnectFragment();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

    private void hideConnectFragment() {
        // Looks up ConnectFragment by its class name as the tag and hides it without removing it.
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment connectFragment = fm.findFragmentByTag(ConnectFragment.class.getName());
        if (connectFragment != null) {
            fm.beginTransaction().hide(connectFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected boolean onBackPressed() {
        // True exactly while the progress view is visible, that is, between disConnecting and
        // onDisConnected.
        return connectRoundView.getVisibility() == View.VISIBLE;
    }

    public boolean animIsRunning() {
        // False before playAnimator has run, and after onDestroyView has cleared a running set.
        return animSet != null ? animSet.isRunning() : false;
    }
}
