package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.view.View;

import com.taobao.wifi.R;

/**
 * 消息长按操作窗：确定键交给 onAction（由它关窗），取消只关窗。
 */
public class MessageActionDialog extends CommonHintDialog {

	public MessageActionDialog(Context context, View.OnClickListener onAction) {
		super(context, context.getString(R.string.custom_dialog_title),
				context.getString(R.string.msg_mark_read), null,
				context.getString(R.string.ok_btn), null, onAction);
	}

	public boolean isShowing() {
		return isShow();
	}

	public void dismiss() {
		close();
	}
}
