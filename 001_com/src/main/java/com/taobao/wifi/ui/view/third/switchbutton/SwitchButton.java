package com.taobao.wifi.ui.view.third.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 开关：the settings screens' on/off switch, a checkable button (its frame/slider drawables are
 * declared in the layouts as attributes of the SwitchButton styleable).
 */
public class SwitchButton extends CheckBox {

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
