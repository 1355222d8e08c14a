package com.taobao.wifi.ui.record;

import android.content.Context;
import android.view.View;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;

/**
 * 清空上网记录确认窗：确定后先关窗，再交给 onConfirm；取消只关窗。
 */
public class DeleteConfirmDialog extends CommonHintDialog {

	public DeleteConfirmDialog(Context context, final View.OnClickListener onConfirm) {
		super(context, context.getString(R.string.clear_net_history),
				context.getString(R.string.are_you_sure_to_clear), null,
				context.getString(R.string.ok_btn), null, null);
		findViewById(R.id.right_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				onConfirm.onClick(v);
			}
		});
	}
}
