/*
 * A two-button dialog view with a checkbox, inflated into itself and bound by ButterKnife in init.
 * The left button only closes it, while the right button closes it and then opens the time offer
 * wall through OfferWallService. Toggling the checkbox writes a per-user preference through
 * UserPrefs, keyed by the current session's user id.
 */
package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.service.OfferWallService;
import com.taobao.wifi.utils.common.UserPrefs;
import butterknife.ButterKnife;

/**
 * 用流量购买时间提示dialog。
 */
public class TrafficHintDialog extends BaseDialog {

    @Bind(R.id.left_btn)
    Button leftBtn;
    @Bind(R.id.right_btn)
    Button rightBtn;
    @Bind(R.id.hint_cb)
    CheckBox hintCb;
    @Bind(R.id.title_tv)
    TextView titleTv;

    /**
     * Created in init with the dialog's context and used only by rightOnClick.
     */
    private OfferWallService dMengManager;

    public TrafficHintDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.traffic_hint_dialog, this);
        ButterKnife.bind(view);
        dMengManager = new OfferWallService(context);
    }

    @OnClick(R.id.left_btn)
    void leftOnClick() {
        close();
    }

    @OnClick(R.id.right_btn)
    void rightOnClick() {
        close();
        dMengManager.openTimeOfferWall();
    }

    @OnCheckedChanged(R.id.hint_cb)
    void hintCbCheckedChanged() {
        // Checked stores false and unchecked stores true, so the stored flag is always the inverse
        // of the checkbox. Every toggle rewrites it for whichever user id is current at that
        // moment.
        if (hintCb.isChecked()) {
            UserPrefs.setKeyGiveMinutesToast(SessionManager.getInstance(WifiAssistApplication.mContext).getUserId(), false);
        } else {
            UserPrefs.setKeyGiveMinutesToast(SessionManager.getInstance(WifiAssistApplication.mContext).getUserId(), true);
        }
    }

}
