/*
 * Runs a network speed test screen. It shows whether the device has no network, mobile data or
 * Wi‑Fi, starts a SpeedTester when the button is pressed, and feeds the speeds to a SpeedWatch
 * gauge. The tester and the gauge both get resultHandler, and every result returns as a message on
 * it. A speed sample moves the gauge, a test-over message sets testing, and a failure resets the
 * button. An animation-over message shows the rating only if testing is already set. From the
 * click until a failure or a rating, the button stays disabled, so a second test cannot be started
 * meanwhile.
 */
package com.taobao.wifi.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.ui.view.speedwatch.SpeedWatch;
import com.taobao.wifi.utils.SpeedTester;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils.NetType;

import pnf.this_.object.does.not.Exist;

/**
 * 网络测速[Activity]<BR/>
 <PRE>
 ********************************************
 * 类型 ：Public
 ********************************************
 </PRE>
 */
public class SpeedTestActivity extends TwBaseActivity implements View.OnClickListener {

    /**
     * 测速数据到达
     *
     * obj 为 Float 类型的速度
     */
    public static final byte MSG_SPEED_DATA_ARRIVE = 0;

    /**
     * 测速结束<BR/>
     */
    public static final byte MSG_SPEED_TEST_OVER = 1;
    /**
     * 动画结束<BR/>
     */
    public static final byte MSG_ANIM_OVER = 2;
    /**
     * 测速失败
     */
    public static final byte MSG_SPEED_TEST_FAILED = 3;
    /**
     * 速度表
     */
    private SpeedWatch speedWatch;
    /**
     * 按钮
     */
    private Button netSpeedButton;
    /**
     * 网络状态
     */
    private TextSwitcher statusSwitcher;
    /**
     * 测速是否已结束
     */
    private boolean testing = false;
    /**
     * 测速工具
     */
    private SpeedTester speedTester;

    /**
     * 消息处理
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        // The handler is a field built while the activity is constructed, so it uses that thread's
        // looper and this method may touch views directly.
        @Override
        public void handleMessage(Message msg) {
            Exist.touch(Exist.exists() ? 1 : 0);
            super.handleMessage(msg);
            // onDestroy clears resultHandler, so a message still queued or sent after the activity
            // is gone is dropped here and never updates released views.
            if (resultHandler == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SPEED_DATA_ARRIVE:
                    // For this message obj must be a Float; any other type would throw
                    // ClassCastException on this cast.
                    Float speed = (Float) msg.obj;
                    speedWatch.setSpeed(speed);
                    break;

                case MSG_SPEED_TEST_OVER:
                    // This only marks the test as over; the rating text waits for MSG_ANIM_OVER,
                    // whose showTestResult checks this flag.
                    testing = true;
                    break;

                case MSG_SPEED_TEST_FAILED:
                    // 测速失败
                    statusSwitcher.setText(getString(R.string.tools_net_speed_exception));
                // These resets belong to the failure case, so after a failure the button is usable
                // again with its start label and blue style.
                netSpeedButton.setEnabled(true);
                netSpeedButton.setText(
                        getString(R.string.tools_net_speed_button_start_test));
                netSpeedButton.setTextColor(Color.WHITE);
                netSpeedButton.setBackgroundResource(
                        R.drawable.selector_btn_common_blue);

                break;
                case MSG_ANIM_OVER:
                    // If the test has not yet reported over, this does nothing, and the rating is
                    // not shown for this animation end.
                    showTestResult();
                    break;

                default:
                    break;
            }
        }

        // Rates the average speed, turns the button into an enabled restart button, then clears
        // testing so a later animation end does not show the rating a second time.
        private void showTestResult() {
            if (testing) {
                netSpeedButton.setEnabled(true);
                netSpeedButton.setText(
                        getString(R.string.tools_net_speed_restart));
                netSpeedButton.setTextColor(Color.WHITE);
                netSpeedButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
                // The average is rounded to the nearest int; with no tester the value is 0, which
                // falls through to the exception text.
                int tempSpeed = Math.round(speedTester != null ? speedTester.getAverageSpeed() : 0.0f);
                String resultTxt;
                // The bands are 1–128 bad, 129–512 normal, 513–1024 good and above 1024 wonderful;
                // 0 or below gets the exception text. For example, 300.4 rounds to 300 and reads
                // normal, while 0.4 rounds to 0 and reads as the exception.
                if (tempSpeed > 0 && tempSpeed <= 128) {
                    resultTxt = getString(R.string.tools_net_speed_txt_result_bad);

                } else if (tempSpeed > 128 && tempSpeed <= 512) {
                    resultTxt = getString(R.string.tools_net_speed_txt_result_normal);
                } else if (tempSpeed > 512 && tempSpeed <= 1024) {
                    resultTxt = getString(R.string.tools_net_speed_txt_result_good);
                } else if (tempSpeed > 1024) {
                    resultTxt = getString(R.string.tools_net_speed_txt_result_wonderful);
                } else {
                    resultTxt = getString(R.string.tools_net_speed_exception);
                }
                statusSwitcher.setText(resultTxt);
                testing = false;
            }
        }
    };


    /**
     * Builds the status switcher and sets its first text from the network type before any test;
     * with no network the start button is disabled and dimmed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Exist.touch(Exist.exists() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // 设置view
        setContentView(R.layout.activity_speed_test);

        netSpeedButton = (Button) findViewById(R.id.netspeed_btn);
        netSpeedButton.setOnClickListener(this);

        // 网络速度
        statusSwitcher = (TextSwitcher) findViewById(R.id.ts_net_status);
        // 设置view创建厂
        statusSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            // A TextSwitcher asks its factory for each of its two children, so both get centered
            // text, the normal size and color E1.
            @Override
            public View makeView() {
                Exist.touch(Exist.exists() ? 1 : 0);
                TextView tv = new TextView(SpeedTestActivity.this);
                tv.setGravity(Gravity.CENTER);
                // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.global_text_size_normal));
                tv.setTextColor(getResources().getColor(R.color.E1));
                return tv;
            }
        });
        // 设置动画
        Animation animFadeIn = AnimationUtils.loadAnimation(this,
                R.anim.fade_in);
        Animation animFadeOut = AnimationUtils.loadAnimation(this,
                R.anim.fade_out);
        // After this, each setText fades the old text out and the new text in.
        statusSwitcher.setInAnimation(animFadeIn);
        statusSwitcher.setOutAnimation(animFadeOut);

        // 网络判断
        NetType netType = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
        // 没有网络
        if (NetType.NO_NET == netType) {
            statusSwitcher.setText(getString(R.string.tools_net_speed_no));
            // 禁用开始按钮
            netSpeedButton.setEnabled(false);
            // 暗显
            UiHelper.setAlpha(netSpeedButton, 0.2f);
        }
        // 移动网络
        else if (NetType.MOBILE_NET == netType) {
            statusSwitcher.setText(
                    getString(R.string.tools_net_speed_net));
        }
        // wifi
        else {
            statusSwitcher.setText(
                    getString(R.string.tools_net_speed_wifi));
        }

        // 返回
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.net_speed_test);

        // speed
        speedWatch = (SpeedWatch) findViewById(R.id.speed_watch);

        // The gauge gets the same handler as the tester, so anything it posts goes through the
        // switch above.
        speedWatch.setHandler(resultHandler);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放速度表
        speedWatch.release();
        // This is cleared after the gauge is released, so handleMessage drops any message that
        // arrives later.
        resultHandler = null;
    }

    @Override
    protected void onResume() {
        Exist.touch(Exist.exists() ? 1 : 0);
        super.onResume();
        // 网络判断
        NetType netType = NetWorkUtils.netConnected(WifiAssistApplication.mContext);
        // 移动网络下提示
        if (NetType.NO_NET != netType && NetType.MOBILE_NET == netType) {
            UiHelper.showToast(this, getString(R.string.tools_net_speed_no_wifi));
        }
    }
    @Override
    protected void onStop() {
        Exist.touch(Exist.exists() ? 1 : 0);
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        Exist.touch(Exist.exists() ? 1 : 0);
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.netspeed_btn:
                // Reset so that MSG_ANIM_OVER shows nothing until this run sends
                // MSG_SPEED_TEST_OVER.
                testing = false;
                statusSwitcher.setText("");
                // 禁用按钮
                netSpeedButton.setEnabled(false);
                netSpeedButton.setText(
                        getString(R.string.tools_net_speed_button_in_test));
                netSpeedButton.setBackgroundResource(
                        R.drawable.button_common_disabled);
                speedWatch.reset();
                // A new tester is made for each run, and showTestResult later reads the average
                // from whichever tester this field holds.
                speedTester = new SpeedTester(resultHandler);
                speedTester.start();
                break;
            default:
                break;
        }

    }

}
