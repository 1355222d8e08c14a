/*
 * An EditText that drives a bound SafeKeyboard. It registers itself as its own focus listener and
 * passes each focus change on to any listener a caller set and to the keyboard. On each touch
 * release it also asks the keyboard to show for this field.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * <p>功能/用途：安全输入框，配合SafeKeyboard使用</p>
 */
public class SafeEditText extends EditText implements View.OnFocusChangeListener
{
    private OnFocusChangeListener userFocusListener;
    private SafeKeyboard keyboard;

    public SafeEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initFocusListener();
    }

    public SafeEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initFocusListener();
    }

    public SafeEditText(Context context)
    {
        super(context);
        initFocusListener();
    }

    private void initFocusListener()
    {
        // This goes through super because the overridden setter below only stores the caller's
        // listener, and registering this way keeps the forwarding in onFocusChange working.
        super.setOnFocusChangeListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean result = super.onTouchEvent(event);
        // Focus is requested on every touch event, so a touch also fires onFocusChange when the
        // field did not have focus.
        requestFocus();
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            if (keyboard != null)
            {
                keyboard.onTargetFocusChange(this, true);
            }
        }
        return result;
    }

    /**
     * 保存外部设置的焦点监听器，焦点变化时由本类转发
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l)
    {
        userFocusListener = l;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (userFocusListener != null)
        {
            userFocusListener.onFocusChange(v, hasFocus);
        }
        if (keyboard != null)
        {
            keyboard.onTargetFocusChange(v, hasFocus);
        }
    }

    /**
     * 绑定安全键盘：获得焦点时由它输入
     */
    public void bindKeyboard(SafeKeyboard keyboard)
    {
        this.keyboard = keyboard;
    }
}
