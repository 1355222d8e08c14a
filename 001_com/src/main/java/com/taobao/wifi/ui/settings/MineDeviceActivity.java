/*
 * Shows the account screen: a round-cropped default avatar, the current user name, and buttons to
 * go back, open settings or switch account. onCreate wires the views and registers a local
 * receiver for login success, logout and login failure. Each of those broadcasts calls
 * refreshUsername, which rereads the login state. The receiver is unregistered in onDestroy, so it
 * lives only as long as the activity.
 */
package com.taobao.wifi.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.imagepool.BitmapConvertor;
import com.taobao.wifi.R;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.login.LoginManager;
import com.taobao.wifi.ui.SettingsActivity;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.login.MtopLoginActivity;
import com.taobao.wifi.ui.view.CircleImageView;
import com.taobao.wifi.utils.ui.UiHelper;

public class MineDeviceActivity extends TwBaseActivity implements View.OnClickListener {

    private static final String TAG = MineDeviceActivity.class.getSimpleName();

    private CircleImageView avatarView;

    private AccountChangeReceiver accountReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_device);
        avatarView = (CircleImageView) findViewById(R.id.profile_user_icon);
        // The radius is half the width, so a square bitmap of 120x120 gets radius 60 and becomes a
        // circle; a null bitmap passes through unchanged.
        avatarView.setBitmapConvertor(new BitmapConvertor() {
            @Override
            public Bitmap convertTo(Bitmap b) {
                return b != null ? UiHelper.toRoundCorner(b, b.getWidth() / 2) : b;
            }
        });

        // This must run after avatarView is assigned, because loadDefaultAvatar writes the bitmap
        // into it.
        loadDefaultAvatar(); // 加载默认头像

        findViewById(R.id.title_bar_back).setOnClickListener(this);// 返回按钮

        // 标题
        TextView titleView = (TextView) findViewById(R.id.title_bar_text);
        titleView.setText(R.string.title_setting);

        // When logged out, tv_username keeps its layout text until a broadcast triggers
        // refreshUsername.
        if (LoginManager.isLoggedIn()) {
            ((TextView) findViewById(R.id.tv_username)).setText(LoginManager.getUserName());
        }

        findViewById(R.id.change_account).setOnClickListener(this);
        findViewById(R.id.activity_title_bar_right_icon).setOnClickListener(this);

        accountReceiver = new AccountChangeReceiver();
        // The three action strings must match those tested in AccountChangeReceiver.onReceive.
        // This registration is paired with the unregister call in onDestroy.
        LocalBroadcasts.registerReceiver(new String[] {
                "com.taobao.wifi.LOGIN_SUCCESS", "com.taobao.wifi.LOGOUT", "com.taobao.wifi.LOGIN_FAIL" },
                accountReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcasts.unregisterReciver(accountReceiver);
    }

    private class AccountChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // All three actions lead to the same refresh, and any other action is ignored.
            if (action.equals("com.taobao.wifi.LOGIN_SUCCESS")) {
                refreshUsername();

            } else if (action.equals("com.taobao.wifi.LOGOUT")) {
                refreshUsername();

            } else if (action.equals("com.taobao.wifi.LOGIN_FAIL")) {
                refreshUsername();
            }
        }
    }

    /**
     * Reads LoginManager again rather than trusting the broadcast, so a failed login while still
     * logged in keeps the name on screen.
     */
    private void refreshUsername() {
        if (LoginManager.isLoggedIn()) {
            ((TextView) findViewById(R.id.tv_username)).setText(LoginManager.getUserName());
            
        } else {
            ((TextView) findViewById(R.id.tv_username)).setText(getResources().getString(
                    R.string.relogin));
        }
    }

    /**
     * 加载默认头像
     */
    private void loadDefaultAvatar() {
        BitmapDrawable bd = null;
        // If loading fails, or the drawable is not a BitmapDrawable, bd stays null and the avatar
        // keeps whatever image it had.
        try {
            bd = (BitmapDrawable) getResources().getDrawable(
                    R.drawable.tapp_avatar_public_defaultavatar);
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        if (bd != null) {
            Bitmap bm = bd.getBitmap();
            if (bm != null) {
                avatarView.setImageBitmap(bm);
            }
        }
    }

    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {

            case R.id.title_bar_back:
                finish();
                break;
                
            case R.id.activity_title_bar_right_icon:
                startActivity(new Intent(MineDeviceActivity.this, SettingsActivity.class));
                break;
                
            case R.id.change_account:
                // No result is requested from the login screen, so the name here changes only
                // through the registered broadcasts.
                startActivity(new Intent(this, MtopLoginActivity.class).putExtra("scene", 0));
                break;

            default:
                break;
        }
    }
}
