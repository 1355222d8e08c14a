/*
 * Shows a three-step progress row: each step has an inflated layout, a ConnectRoundView ring, a
 * check image and a text label, and four ConnectRoundView dots sit between the steps. currentState
 * holds the 1-based step in progress, or 0 before any step, and currentStatus holds INIT, DOING,
 * DONE or FAIL. toState, failState and doneState repaint every step from those numbers, so earlier
 * steps show done and later ones to-do. initAnimate fades and scales the steps in one after
 * another, and quickDoneState ticks the remaining steps to done over time; each reports its end
 * through OnConnectViewListener.
 */
package com.taobao.wifi.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.wifi.R;

import pnf.this_.object.does.not.Exist;

public class ConnectView extends LinearLayout{
    /**
     * Values kept in currentStatus and returned by getStatus.
     */
    public static final int INIT = 10;
    public static final int DOING = 11;
    public static final int DONE = 12;
    public static final int FAIL = 13;
    /**
     * 1-based step last moved to doing, failed or done: 0 after initState, and 3 once
     * quickDoneState has run.
     */
    private int currentState;
    private int currentStatus;
    /**
     * Arrays indexed by step 0 to 2 hold each step's parts; dot has four entries for the links
     * between steps.
     */
    private RelativeLayout[] layout;
    private ConnectRoundView[] round;
    private ImageView[] check;
    private TextView[] text;
    private ConnectRoundView[] dot;
    private OnConnectViewListener listener;

    public ConnectView(Context context) {
        super(context);
        init();
    }

    public ConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConnectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        Exist.mark(Exist.check() ? 1 : 0);
        LayoutInflater.from(getContext()).inflate(R.layout.view_connect, this);
        layout = new RelativeLayout[3];
        round = new ConnectRoundView[3];
        check = new ImageView[3];
        text = new TextView[3];
        dot = new ConnectRoundView[4];
        layout[0] = (RelativeLayout) findViewById(R.id.connect_layout_1);
        layout[1] = (RelativeLayout) findViewById(R.id.connect_layout_2);
        layout[2] = (RelativeLayout) findViewById(R.id.connect_layout_3);
        round[0] = (ConnectRoundView) findViewById(R.id.connect_round_1);
        round[1] = (ConnectRoundView) findViewById(R.id.connect_round_2);
        round[2] = (ConnectRoundView) findViewById(R.id.connect_round_3);
        check[0] = (ImageView) findViewById(R.id.connect_check_1);
        check[1] = (ImageView) findViewById(R.id.connect_check_2);
        check[2] = (ImageView) findViewById(R.id.connect_check_3);
        text[0] = (TextView) findViewById(R.id.connect_text_1);
        text[1] = (TextView) findViewById(R.id.connect_text_2);
        text[2] = (TextView) findViewById(R.id.connect_text_3);
        dot[0] = (ConnectRoundView) findViewById(R.id.connect_dot_1);
        dot[1] = (ConnectRoundView) findViewById(R.id.connect_dot_2);
        dot[2] = (ConnectRoundView) findViewById(R.id.connect_dot_3);
        dot[3] = (ConnectRoundView) findViewById(R.id.connect_dot_4);
        // Dots always draw as solid discs; afterwards only their visibility changes.
        for(ConnectRoundView c : dot){
            c.done();
        }
        // Every step is reset to to-do and then hidden, so the view stays blank until initAnimate
        // runs.
        initState();
        disappear();
    }

    public void setOnConnectListener(OnConnectViewListener l){
        Exist.mark(Exist.check() ? 1 : 0);
        this.listener = l;
    }

    public void initState(){
        Exist.mark(Exist.check() ? 1 : 0);
        for(int i=0;i<3;i++){
            setTodo(i);
        }
        // 0 means no step has started, so toState() next moves to step 1.
        this.currentState = 0;
        this.currentStatus = INIT;
    }

    public void disappear(){
        Exist.mark(Exist.check() ? 1 : 0);
        for(RelativeLayout r : layout){
            // Alpha 0 hides a step but keeps its space in the layout, so initAnimate can fade it
            // in where it stands.
            r.setAlpha(0f);
        }
        for(ConnectRoundView r : dot){
            r.setVisibility(INVISIBLE);
        }
    }

    public void initAnimate(){
        Exist.mark(Exist.check() ? 1 : 0);
        // Hiding first makes each run start from invisible, even if an earlier run left the steps
        // shown.
        disappear();
        AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator[] xAnimator = new ObjectAnimator[3];
        final ObjectAnimator[] yAnimator = new ObjectAnimator[3];
        final ObjectAnimator[] aAnimator = new ObjectAnimator[3];
        for(int i=0;i<3;i++){
            // Each step grows from half size to full while its alpha goes from 0 to 1.
            xAnimator[i] = ObjectAnimator.ofFloat(layout[i], "scaleX", 0.5f, 1.0f);
            yAnimator[i] = ObjectAnimator.ofFloat(layout[i], "scaleY", 0.5f, 1.0f);
            aAnimator[i] = ObjectAnimator.ofFloat(layout[i], "alpha", 0.0f, 1.0f);
        }
        // The first two dots appear once step 0 has faded in; the next listener shows the other
        // two after step 1.
        aAnimator[0].addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            	dot[0].setVisibility(VISIBLE);
                dot[1].setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }
        });
        aAnimator[1].addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            	dot[2].setVisibility(VISIBLE);
                dot[3].setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }
        });
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(300);
        // All timing is relative to step 1's scaleX: step 0's three animators play first, step 1's
        // next, step 2's last. setDuration and the overshoot interpolator apply to every child, so
        // each step takes 300 ms and the whole run about 900 ms.
        animatorSet.play(xAnimator[1]).with(yAnimator[1]).with(aAnimator[1]).before(xAnimator[2]).before(yAnimator[2]).before(aAnimator[2]).after(xAnimator[0]).after(yAnimator[0]).after(aAnimator[0]);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            	// The set ends only after all three steps finish; with no listener set, the end is
            	// ignored.
            	if(listener != null){
                    listener.onInitAnimateFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }
        });
        animatorSet.start();
    }

    public void quickDoneState(){
        Exist.mark(Exist.check() ? 1 : 0);
        // Animates an int from 0 to (4 - currentState) * 10, ten units per slot; from currentState
        // 0 that is 0 to 40.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (3-currentState+1)*10);
        if(currentState == 0){
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Exist.mark(Exist.check() ? 1 : 0);

                	int index = (int)animation.getAnimatedValue();
                    // From step 0, values below 10 (the first 300 ms) change nothing, then steps
                    // 0, 1 and 2 turn done at 10, 20 and 30. Steps already set stay done because
                    // nothing resets them.
                    if(index >= 10){
                        if(index < 20){
                            setDone(0);
                        } else if(index < 30){
                            setDone(1);
                        } else{
                            setDone(2);
                        }
                    }
                }
            });
        } else if(currentState == 1){
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Exist.mark(Exist.check() ? 1 : 0);

                	int index = (int)animation.getAnimatedValue();
                    // From step 1 the range is 0 to 30 over 900 ms, marking steps 0, 1 and 2 done
                    // in turn.
                    if(index < 10){
                        setDone(0);
                    } else if(index < 20){
                        setDone(1);
                    } else{
                        setDone(2);
                    }
                }
            });
        } else if(currentState == 2){
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Exist.mark(Exist.check() ? 1 : 0);

                	int index = (int)animation.getAnimatedValue();
                    // From step 2 the range is 0 to 20 over 600 ms; step 0 was already set done
                    // when step 2 was entered, so only steps 1 and 2 change here.
                    if(index < 10){
                        setDone(1);
                    } else{
                        setDone(2);
                    }
                }
            });
        } else{
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Exist.mark(Exist.check() ? 1 : 0);

                	int index = (int)animation.getAnimatedValue();
                    // Any other currentState, including 3, gets the range 0 to 10 over 300 ms, and
                    // only values below 10 mark step 2 done.
                    if(index < 10){
                        setDone(2);
                    }
                }
            });
        }
        // 300 ms per slot, matching the value range: for example, 1200 ms from step 0.
        valueAnimator.setDuration((3-currentState+1)*300);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            	// Runs after the last value, once every remaining step shows done.
            	if(listener != null){
                    listener.onQuickDoneFinshed();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Exist.mark(Exist.check() ? 1 : 0);

            }
        });
        valueAnimator.start();
        // Set at once rather than at the animation's end, so getState and getStatus report 3 and
        // DONE while the steps are still ticking over.
        currentState = 3;
        currentStatus = DONE;
    }

    public int getState(){
        Exist.mark(Exist.check() ? 1 : 0);
        return this.currentState;
    }

    public int getStatus(){
        Exist.mark(Exist.check() ? 1 : 0);
        return this.currentStatus;
    }

    public void toState(){
        Exist.mark(Exist.check() ? 1 : 0);
        // From step 3 this becomes toState(4), which the range check ignores.
        toState(currentState+1);
    }

    public void reState(){
        Exist.mark(Exist.check() ? 1 : 0);
        // Draws the current step as in progress again; from 0 nothing happens because toState
        // rejects 0.
        toState(currentState);
    }

    public void failState(){
        Exist.mark(Exist.check() ? 1 : 0);
        failState(currentState);
    }

    public void doneState(){
        Exist.mark(Exist.check() ? 1 : 0);
        doneState(currentState);
    }

    public void toState(int state){
        Exist.mark(Exist.check() ? 1 : 0);
        // Only steps 1 to 3 are accepted; any other value leaves view and fields unchanged. For
        // state 2, step 0 shows done, step 1 doing and step 2 to-do.
        if(state > 3 || state < 1){
            return;
        }
        for(int i=0;i<state-1;i++){
            setDone(i);
        }
        setDoing(state-1);
        for(int i=state;i<3;i++){
            setTodo(i);
        }
        this.currentState = state;
        this.currentStatus = DOING;
    }

    public void failState(int state){
        Exist.mark(Exist.check() ? 1 : 0);
        if(state > 3 || state < 1){
            return;
        }
        for(int i=0;i<state-1;i++){
            setDone(i);
        }
        // The same pattern as toState, but the current step shows the red fail disc with white
        // text.
        setFail(state-1);
        for(int i=state;i<3;i++){
            setTodo(i);
        }
        this.currentState = state;
        this.currentStatus = FAIL;
    }

    public void doneState(int state){
        Exist.mark(Exist.check() ? 1 : 0);
        if(state > 3 || state < 1){
            return;
        }
        // Unlike toState, the given step itself is marked done: doneState(2) leaves steps 0 and 1
        // done and step 2 to-do.
        for(int i=0;i<state;i++){
            setDone(i);
        }
        for(int i=state;i<3;i++){
            setTodo(i);
        }
        this.currentState = state;
        this.currentStatus = DONE;
    }

    /**
     * The four setters keep check and label exclusive: only setDone shows the check and hides the
     * label.
     */
    private void setTodo(int i){
        Exist.mark(Exist.check() ? 1 : 0);
        round[i].todo();
        check[i].setVisibility(GONE);
        text[i].setVisibility(VISIBLE);
        text[i].setTextColor(Color.WHITE);
    }

    private void setDoing(int i){
        Exist.mark(Exist.check() ? 1 : 0);
        round[i].doing();
        check[i].setVisibility(GONE);
        text[i].setVisibility(VISIBLE);
        // The label of the step in progress is tinted with the G_blue color resource.
        text[i].setTextColor(getContext().getResources().getColor(R.color.G_blue));
    }

    private void setDone(int i){
        Exist.mark(Exist.check() ? 1 : 0);
        round[i].done();
        check[i].setVisibility(VISIBLE);
        text[i].setVisibility(GONE);
    }

    private void setFail(int i){
        Exist.mark(Exist.check() ? 1 : 0);
        round[i].fail();
        check[i].setVisibility(GONE);
        text[i].setVisibility(VISIBLE);
        text[i].setTextColor(Color.WHITE);
    }

    /**
     * Callbacks run on the UI thread when the matching animation ends; onQuickDoneFinshed keeps
     * its spelling, so implementers must match it.
     */
    public interface OnConnectViewListener{
        void onInitAnimateFinished();
        void onQuickDoneFinshed();
    }
}
