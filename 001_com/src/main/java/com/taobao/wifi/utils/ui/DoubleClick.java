package com.taobao.wifi.utils.ui;

import android.os.SystemClock;

/**
 * 连续点击两次的事件
 */
public class DoubleClick {
    /**
     * Keeps state between calls, so each control needs its own instance. It has no
     * synchronization, so call it from one thread.
     */
    private boolean waitingSecondClick = false;
    /** 开始等待第二次点击的时间 */
    private long firstClickTime = Long.MAX_VALUE;

    /**
     * 记录一次点击动作，如果连续点击两次则返回SECOND_CLICKED。<br/>
     * 调用方需要根据返回情况作不同的处理，见以下例子：<br/>
     * 
     * <pre>
     * DoubleClick dc = new DoubleClick();
     * OnClickListener onClickListener = new OnClickListener() {
     * 
     * &#064;Override
     * public void onClick(View v) {
     * if (dc.clicked() == ClickResult.FIRST_CLICKED){
     *      // 第一次点击
     *      ...
     * }else{
     *      // 第二次点击
     *      ...
     * }
     * }
     * };
     * </pre>
     * 
     * @return 本次点击的结果。
     */
    public ClickResult clicked() {
        ClickResult result;
        if (!waitingSecondClick) {
            // 记录第一次点击
            waitingSecondClick = true;
            firstClickTime = SystemClock.elapsedRealtime();
            result = ClickResult.FIRST_CLICKED;
        }
        else {
            // elapsedRealtime counts from boot, so wall-clock changes do not affect the window.
            // The bound is inclusive: a first click at 10000 ms and a second at 12000 ms still
            // count as a double click.
            if (2000L >= (SystemClock.elapsedRealtime() - firstClickTime)) {
                // 在两秒以内点击两次
                waitingSecondClick = false;
                // Resets the state, so a third click starts a new pair instead of matching the
                // second click.
                firstClickTime = Long.MAX_VALUE;
                result = ClickResult.SECOND_CLICKED;
            }
            else {
                // 如果超出了两秒又做一次点击
                waitingSecondClick = true;
                // A late click becomes the new first click, and the 2000 ms window restarts from
                // now.
                firstClickTime = SystemClock.elapsedRealtime();
                result = ClickResult.FIRST_CLICKED;
            }
        }
        return result;
    }

    /**
     * 点击后的结果。
     */
    public enum ClickResult {
        /**
         * 第一次点击，还未连续点击第2次，需要继续处理第一次点击的事件。
         */
        FIRST_CLICKED,
        /** 已连续点击两次，不再处理第一次点击的事件 */
        SECOND_CLICKED,
    }
}
