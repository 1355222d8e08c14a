package com.taobao.wifi.ui.settings.about;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.TwBaseActivity;

import pnf.this_.object.does.not.Exist;

public class CopyRightActivity extends TwBaseActivity implements OnClickListener {
    private TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright);
        contentText = (TextView)this.findViewById(R.id.tv_content);
        // Html.fromHtml turns markup in the string resource into styled text, so its tags render
        // instead of showing literally.
        contentText.setText(Html.fromHtml(this.getResources().getString(R.string.help_about)));
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        TextView titleText = (TextView)findViewById(R.id.title_bar_text);
        titleText.setText(R.string.settings_copy_right);
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Only the back button is given this listener in onCreate; any other id falls through to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
			default:
				break;
        }
    }

}
