/*
 * An AlertDialog that shows one inflated progress layout, with a ConnectRoundView animation that
 * starts on show and is cancelled on dismiss. The constructor inflates the layout and looks up
 * that view. The framework runs onCreate on the first show, and onCreate installs the layout as
 * the window content, so the content exists before the animation starts. Callers can also toggle
 * the view's visibility and choose whether the back and search keys are swallowed.
 */
package com.taobao.wifi.ui.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.ConnectRoundView;

public class ProgressTipDialog extends AlertDialog {
	private Context context;
	private View contentView;
	private ConnectRoundView tipImageView = null;
	private LayoutInflater inflater;
	private float density;
	private int offsetY = 0;
	private int gravity = Gravity.CENTER;

	public ProgressTipDialog(Context context, int offsetY) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		density = this.context.getResources().getDisplayMetrics().density;
		// Inflated with a null parent, so the view stays detached until onCreate hands it to the
		// window.
		contentView = inflater.inflate(R.layout.tw_progress_dialog, null);
		this.offsetY = offsetY;
		tipImageView = (ConnectRoundView) contentView
				.findViewById(R.id.tipsimage_show);
	}

	public ProgressTipDialog(Context context) {
		this(context, 0);
	}

	@Override
	public void show() {
		super.show(); 
		// super.show runs onCreate on the first call, so the content view is attached before its
		// animation is started.
		tipImageView.sleeping();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();

		window.setContentView(contentView);

		// Touches outside the window never close it; only dismiss, cancel or an unfiltered back
		// key end it.
		setCanceledOnTouchOutside(false);
	}

	public void setOffsetY(int yoffset) {
		offsetY = yoffset;
	}

	public void setMessage(String message) {
	}

	public void setMessage(int resid) {
	}

	/**
	 * Hides with GONE rather than INVISIBLE, so the view also gives up its layout space. The null
	 * check only matters if the layout lacks tipsimage_show.
	 */
	public void showTipImageView(boolean isshow) {
		if (tipImageView != null) {
			if (isshow) {
				tipImageView.setVisibility(View.VISIBLE);
			} else {
				tipImageView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Stops the animation that show started, after the window has been removed.
		tipImageView.cancel();
	}

	public void setTipImageView(Bitmap bmp) {
		if (tipImageView != null) {
			tipImageView.setVisibility(View.VISIBLE);
		}
	}

	public void setTipImageView(int resourceid) {
		if (tipImageView != null) {
			tipImageView.setVisibility(View.VISIBLE);
		}
	}

    // 按下搜索键或返回键时，按 bn 决定是否拦截
    public void setBackAndSearchFilter(final boolean bn) {
        // Replaces any earlier key listener. For back and search, the same value is returned on
        // both the down and the up event: true consumes them so the dialog stays open, and false
        // leaves default handling, which lets back cancel it. Every other key is passed on.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)
                    return bn;
                return false;
            }
        });
    }
}
