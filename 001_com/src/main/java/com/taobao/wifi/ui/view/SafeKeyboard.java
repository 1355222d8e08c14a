/*
 * An on-screen keyboard view that types into a target EditText in place of the system keyboard.
 * After inflation, initViews sizes every key from the screen width, connects each key to onTouch
 * and builds a floating preview label. A touch-down on a key runs onKeyPressed. That method edits
 * the target's text at the cursor, switches between the letter and number layouts or the shift
 * layouts, or calls the enter listener. Delayed work goes through one Handler keyed by message
 * codes: 1 repeats delete, 2 hides the keyboard after the hide animation, 3 hides the system soft
 * keyboard, 4 hides the preview, and 6 shows with animation. A field reports focus through
 * onTargetFocusChange, which sets the target and shows or dismisses the keyboard.
 */
package com.taobao.wifi.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.utils.common.ScreenUtil;

/**
 * <p>功能/用途：安全键盘（可完全替代系统键盘）</p>
 */
public class SafeKeyboard extends FrameLayout implements Handler.Callback, View.OnTouchListener
{
    /**
     * The gap between keys in pixels, 4 dp scaled by density (12 px at density 3). It is used as
     * the left margin of each key after the first.
     */
    private final int keyMargin = (int) (4 * ScreenUtil.getScreenDensity());
    /**
     * 按键数组
     */
    private TextView[] row1Keys = new TextView[10];
    /**
     * The row arrays have fixed sizes of 10, 9 and 7. initViews fills them by child position, so
     * the XML rows must not hold more keys than that.
     */
    private TextView[] row2Keys = new TextView[9];
    private TextView[] row3Keys = new TextView[7];

    /**
     * 切换shift
     */
    private FrameLayout shiftContainer;
    private ImageButton deleteButton;
    private TextView switchButton;
    private TextView enterButton;

    /**
     * A note view from the layout, made INVISIBLE (which keeps its space) on every key press.
     */
    private View noteView;




    /**
     * 键盘类型：字母或数字符号
     */
    public static enum Keyboard_Type
    {
        abc, num;
    }

    /**
     * Shift up down
     */
    public static enum Keyboard_Shift_State
    {
        Shift_up, Shift_down;
    }

    /**
     * 变量
     */
    private Keyboard_Type keyboardType = Keyboard_Type.abc;
    /**
     * The keyboard starts on letters with shift up, and onKeyPressed resets shift to up whenever
     * the letter/number mode changes.
     */
    private Keyboard_Shift_State shiftState = Keyboard_Shift_State.Shift_up;

    /**
     * Receives the typed text. onTargetFocusChange sets it, and it must be non-null before any key
     * press because onKeyPressed reads its cursor without checking.
     */
    private EditText targetEditText;
    private OnEnterListener enterListener;

    private Animation showAnimation, hideAnimation;

    // popup
    private TextView popupPreview;
    private TextView pressedKey;
    /**
     * A reused buffer for the pressed key's screen position, passed to showPreviewAbove.
     */
    private int[] pressedLocation = new int[2];
    /**
     * The keyboard's own screen position, refreshed in onLayout. showPreviewAbove subtracts it to
     * turn a screen y into an offset inside this FrameLayout.
     */
    private int[] keyboardLocation = new int[2];

    // Handler
    private Handler keyHandler;

    // flag
    private boolean deleting = false;
    /**
     * Chooses between the two preview placements in onKeyPressed. Its initial value of false
     * selects showPreviewAbove.
     */
    private boolean previewEnabled = false;

    @SuppressLint("NewApi")
    public SafeKeyboard(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SafeKeyboard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SafeKeyboard(Context context)
    {
        super(context);
    }

    /**
     *<p>Description: 键盘状态改变时触发屏幕虚拟键盘隐藏</p>
     */
    public void onTargetFocusChange(View target, boolean hasFocus)
    {
        if (hasFocus)
        {
            // A target that is not an EditText leaves the previous target in place.
            if (target instanceof EditText)
                targetEditText = (EditText) target;
            this.show();
            // The system soft keyboard is hidden twice, 300 ms and 1000 ms after focus, through
            // message 3. keyHandler exists only after initViews has run, so this needs an inflated
            // keyboard.
            keyHandler.sendEmptyMessageDelayed(3, 300);
            keyHandler.sendEmptyMessageDelayed(3, 1000);
        } else
        {
            // Losing focus hides the keyboard at once without animation, and any hide already
            // queued as message 2 stays queued.
            this.dismiss(false);
        }
    }

    /**
     * 定义点击完成监听器（用于对ENTER键点击后的操作）
     */
    public interface OnEnterListener
    {
        public void onEnter();
    }

    @Override
    protected void onFinishInflate()
    {
        // This runs once the XML children exist, so initViews can look them up by id.
        initViews();
    }

    /**
     * <p>Description: 初始化键盘视图元素，加载动画并设置各按键的大小、位置与事件</p>
     */
    private void initViews()
    {
        // 执行键盘动画效果
        showAnimation = AnimationUtils.loadAnimation(WifiAssistApplication.mContext, R.anim.keyboard_push_up_in);
        hideAnimation = AnimationUtils.loadAnimation(WifiAssistApplication.mContext, R.anim.keyboard_push_down_out);

        noteView = findViewById(R.id.safeNote);

        // 放大键view实例化、参数设置（摆放位置、大小、样式及显示等）
        popupPreview = new TextView(WifiAssistApplication.mContext);
        // The preview label is 65 x 78 dp and anchored top-left, so the margins set in showPreview
        // and showPreviewAbove act as x and y offsets inside this FrameLayout.
        LayoutParams params = new LayoutParams((int) (65 * ScreenUtil.getScreenDensity()),
                (int) (78 * ScreenUtil.getScreenDensity()));
        params.gravity = Gravity.TOP | Gravity.LEFT;
        popupPreview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50);
        popupPreview.setLayoutParams(params);
        popupPreview.setTextColor(Color.WHITE);
        popupPreview.setBackgroundResource(R.drawable.key_show);
        popupPreview.setGravity(Gravity.CENTER);
        popupPreview.setVisibility(View.GONE);// 默认不显示，点击键位时监听按下事件
        this.addView(popupPreview);

        // 键盘事件消息处理器
        keyHandler = new Handler(this);

        // 根据设备参数动态设置按键大小
        int keyWidth = (int) ((ScreenUtil.getScreenWidth() - 5.33 * ScreenUtil.getScreenDensity() * 2 - keyMargin * 9) / 10);
        // keyWidth divides up the screen width minus 5.33 dp of padding on each side and nine gaps
        // between ten keys. At 1080 px and density 3 that is (1080 - 31.98 - 108) / 10 = 94 px,
        // and keyHeight is 1.6 times that, 150 px.
        int keyHeight = (int) (keyWidth * 1.6);

        // Row1
        LinearLayout row1Frame = (LinearLayout) findViewById(R.id.row1_frame);
        // Each child of row 1 is cast to TextView. Weight 0 makes the fixed width win over any
        // weight set in XML.
        int count = row1Frame.getChildCount();
        for (int x = 0; x < count; x++)
        {
            row1Keys[x] = (TextView) row1Frame.getChildAt(x);
            // 绑定事件
            row1Keys[x].setOnTouchListener(this);
            row1Keys[x].setClickable(true);
            row1Keys[x].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) row1Keys[x].getLayoutParams();
            param.width = keyWidth;
            param.height = keyHeight;
            param.weight = 0f;
            // The first key has no left margin, so ten keys and nine gaps fill the row exactly.
            if (x != 0)
            {
                param.setMargins(keyMargin, 0, 0, 0);
            }
        }

        // Row2
        LinearLayout mRow2Frame = (LinearLayout) findViewById(R.id.row2_frame);
        LinearLayout.LayoutParams row2ContainerParams = (LinearLayout.LayoutParams) mRow2Frame.getLayoutParams();
        row2ContainerParams.setMargins(0, (int) (8 * ScreenUtil.getScreenDensity()), 0, 0);
        count = mRow2Frame.getChildCount();
        for (int x = 0; x < count; x++)
        {
            row2Keys[x] = (TextView) mRow2Frame.getChildAt(x);

            row2Keys[x].setOnTouchListener(this);
            row2Keys[x].setClickable(true);
            row2Keys[x].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) row2Keys[x].getLayoutParams();
            param.width = keyWidth;
            param.height = keyHeight;
            param.weight = 0f;
            if (x != 0)
                param.setMargins(keyMargin, 0, 0, 0);
        }

        // Row3
        LinearLayout row3Frame = (LinearLayout) findViewById(R.id.row3_frame);
        // Shift is one and a half keys wide, with the half rounded up, so a key width of 94 gives
        // 47 + 94 = 141.
        int shiftWidth = (int) Math.ceil(keyWidth / 2.0) + keyWidth;
        shiftContainer = (FrameLayout) findViewById(R.id.key_ABC);
        deleteButton = (ImageButton) findViewById(R.id.key_del1);
        shiftContainer.setClickable(true);
        deleteButton.setClickable(true);
        LinearLayout.LayoutParams row3ContainerParams = (LinearLayout.LayoutParams) shiftContainer.getLayoutParams();
        row3ContainerParams.width = shiftWidth;
        row3ContainerParams.height = keyHeight;
        row3ContainerParams.weight = 0f;
        LinearLayout.LayoutParams row3DeleteButtonParams = (LinearLayout.LayoutParams) deleteButton.getLayoutParams();
        // Delete takes what is left of row 3 after shift, seven keys and eight gaps: 1080 - 31.98
        // - 96 - 658 - 141 = 153 px in the running example.
        int deleteWidth = (int) (ScreenUtil.getScreenWidth() - 5.33 * ScreenUtil.getScreenDensity() * 2 - keyMargin * 8
                - keyWidth * 7 - shiftWidth);
        row3DeleteButtonParams.width = deleteWidth;
        row3DeleteButtonParams.height = keyHeight;
        row3DeleteButtonParams.gravity = Gravity.RIGHT;
        row3DeleteButtonParams.weight = 0f;

        count = row3Frame.getChildCount();
        // The loop starts at 1 and stops before the last child because row 3's first child is the
        // shift container and its last is delete. Child x is stored in row3Keys[x - 1].
        for (int x = 1; x < count - 1; x++)
        {
            row3Keys[x - 1] = (TextView) row3Frame.getChildAt(x);
            row3Keys[x - 1].setOnTouchListener(this);
            row3Keys[x - 1].setClickable(true);
            row3Keys[x - 1].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) row3Keys[x - 1].getLayoutParams();
            param.width = keyWidth;
            param.height = keyHeight;
            param.weight = 0f;
            // The last letter key also gets a right margin, which is the eighth gap, before
            // delete.
            if (x == count - 2)
            {
                param.setMargins(keyMargin, 0, keyMargin, 0);
            } else
            {
                param.setMargins(keyMargin, 0, 0, 0);
            }
        }

        LinearLayout row4Frame = (LinearLayout) findViewById(R.id.key_bottom);
        count = row4Frame.getChildCount();
        // The space bar spans four keys and the three gaps between them: 4 * 94 + 3 * 12 = 412 px.
        int spaceWidth = 4 * keyWidth + keyMargin * 3;
        // Bottom-row sizes are set by child position, so the XML order of these children decides
        // which view gets which size. A child after the fifth keeps its XML size but is still
        // connected to onTouch.
        for (int x = 0; x < count; x++)
        {
            View v = row4Frame.getChildAt(x);
            v.setOnTouchListener(this);
            v.setClickable(true);
            if (x == 0)
            {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
                param.width = shiftWidth;
                param.height = keyHeight;
                param.weight = 0f;
            } else if (x == 1)
            {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
                param.width = keyWidth;
                param.height = keyHeight;
                param.weight = 0f;
                param.setMargins(keyMargin, 0, 0, 0);
            } else if (x == 2)
            {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
                param.width = spaceWidth;
                param.height = keyHeight;
                param.weight = 0f;
                param.setMargins(keyMargin, 0, 0, 0);
            } else if (x == 3)
            {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
                param.width = keyWidth;
                param.height = keyHeight;
                param.weight = 0f;
                param.gravity = Gravity.TOP | Gravity.LEFT;
                param.setMargins(keyMargin, 0, 0, 0);
            } else if (x == 4)
            {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
                // The last bottom key is as wide as delete plus one key and a gap, for example 153
                // + 94 + 12 = 259 px.
                param.width = deleteWidth + keyWidth + keyMargin;
                param.height = keyHeight;
                param.weight = 0f;
                param.gravity = Gravity.RIGHT;
            }
        }

        // Switch and enter are found by id rather than by position, and here they only get their
        // text size.
        switchButton = (TextView) row4Frame.findViewById(R.id.key_123);
        switchButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        enterButton = (TextView) row4Frame.findViewById(R.id.key_enter);
        enterButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        // 事件
        shiftContainer.setOnTouchListener(this);
        // Shift and delete are outside the loops above, so their touch listeners are attached
        // here.
        deleteButton.setOnTouchListener(this);
        
        
        // 根据按键区域高度设置键盘整体高度
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_key_area);
        // measure(0, 0) passes UNSPECIFIED specs, so the key area reports its natural height,
        // built from the fixed key heights set above.
        layout.measure(0, 0);
        int keyAreaHeight = findViewById(R.id.ll_key_area).getMeasuredHeight();
        // The keyboard's height is that key area plus 75 dp, at full width with bottom gravity,
        // and it replaces the layout params from XML.
        FrameLayout.LayoutParams keyboardParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                (int) (75 * ScreenUtil.getScreenDensity()) + keyAreaHeight);
        keyboardParams.gravity = Gravity.BOTTOM;
        this.setLayoutParams(keyboardParams);
        
    }

    /**
     * <p>Description: 键位按下处理事件</p>
     */
    public void onKeyPressed(View v)
    {
        noteView.setVisibility(View.INVISIBLE);

        // The cursor position from the target is -1 when there is no selection, and insertText
        // handles that case by replacing the whole text.
        int pos = targetEditText.getSelectionStart();
        int vId = v.getId();
        if (vId == R.id.key_del1)
        {
            deleteCharAt(pos);
        } else if (vId == R.id.key_123)// 切换字母/数字键盘
        {
            if (keyboardType == Keyboard_Type.abc)
            {
                keyboardType = Keyboard_Type.num;
            } else
            {
                keyboardType = Keyboard_Type.abc;
            }
            // Switching modes always resets shift to up, so the new mode shows its unshifted
            // labels.
            shiftState = Keyboard_Shift_State.Shift_up;
            updateKeyLabels(keyboardType, shiftState);
        } else if (vId == R.id.key_space)// 插入空格
        {

            insertText(" ", pos);
        } else if (vId == R.id.key_ABC)
        {
            if (shiftState == Keyboard_Shift_State.Shift_up)
            {
                shiftState = Keyboard_Shift_State.Shift_down;
            } else
            {
                shiftState = Keyboard_Shift_State.Shift_up;
            }
            updateKeyLabels(keyboardType, shiftState);
        } else if (vId == R.id.key_enter)
        {
            if (enterListener != null)
            {
                enterListener.onEnter();
            }
        } else
        {
            // Any other id is treated as a character key. Its trimmed label is inserted, so
            // whitespace in a label never reaches the field.
            pressedKey = (TextView) v;
            v.getLocationOnScreen(pressedLocation);

            if (previewEnabled)
            {
                showPreview(pressedKey.getText().toString().trim(), v);
            } else
            {
                // The preview text is first set to empty and then to the key text, using the same
                // position both times.
                showPreviewAbove("", v, pressedLocation);// Show above.
                showPreviewAbove(pressedKey.getText().toString().trim(), v, pressedLocation);
            }

            insertText(pressedKey.getText().toString().trim(), pos);
        }
    }

    /**
     * <p>Description: 删除当前光标位置前面的一个字符</p>
     */
    private void deleteCharAt(int pos)
    {
        // There is nothing to delete when the cursor is at the start or there is no selection (pos
        // <= 0).
        if (targetEditText.getText() == null
                || targetEditText.getTextSize() <= 0 || pos <= 0)
        {
            return;
        }
        String text = targetEditText.getText().toString();
        if (text != null && text.length() > 0 && pos > 0)
        {
            // Rebuilds the text without the character before the cursor, so "abcd" with pos 2
            // becomes "acd". setText moves the cursor, so it is put back at pos - 1 = 1.
            targetEditText.setText(text.substring(0, pos - 1)
                    + text.substring(pos));
            setCursorPosition(targetEditText, pos - 1);
        }
    }

    /**
     * <p>Description: 设置输入文本框的光标位置</p>
     */
    private void setCursorPosition(EditText showText, int newpos)
    {
        Editable etext = showText.getText();
        int pos = etext.length();
        // A position out of range, such as the -1 that insertText passes, puts the cursor at the
        // end.
        if (newpos >= 0 && newpos <= pos)
            Selection.setSelection(etext, newpos);
        else
            Selection.setSelection(etext, pos);
    }

    /**
     * <p>Description: 向指定位置插入键位字符</p>
     */
    private void insertText(String key, int pos)
    {
        if (targetEditText.getText() == null)
        {
            targetEditText.setText(key);
            setCursorPosition(targetEditText, -1);
        } else
        {
            String text = targetEditText.getText().toString();
            // With no cursor (pos < 0), the key replaces the whole text and the cursor goes to its
            // end.
            if (text == null || pos < 0)
            {
                targetEditText.setText(key);
                setCursorPosition(targetEditText, -1);
                return;
            }
            // Inserts at the cursor and moves the cursor past the inserted text, so "ac" with pos
            // 1 and key "b" gives "abc" with the cursor at 2.
            targetEditText.setText(text.substring(0, pos) + key
                    + text.substring(pos));
            setCursorPosition(targetEditText, pos + key.length());
        }
    }

    /**
     * <p>Description: 按键字符大号预览显示（点击键位时在键位左上方显示）</p>
     */
    private void showPreview(String key, View v)
    {
        int[] mLocation = new int[2];
        v.getLocationOnScreen(mLocation);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupPreview
                .getLayoutParams();
        int paramX = mLocation[0];
        int paramY = mLocation[1];
        if (paramX <= 0)
        {
            paramX = 0;
        }
        // x is clamped to the range from 0 to width - 62.6 dp - 1.
        if (paramX >= this.getWidth() - (int) (62.6 * ScreenUtil.getScreenDensity()))
        {
            paramX = this.getWidth() - (int) (62.6 * ScreenUtil.getScreenDensity()) - 1;
        }

        // Before the preview's first layout its measured height is 0, so the 78 dp from its layout
        // params is used instead.
        int measuerHeight = popupPreview.getMeasuredHeight() == 0 ? (int) (78 * ScreenUtil.getScreenDensity())
                : popupPreview.getMeasuredHeight();

        // 获取浮动按键屏幕上的坐标
        paramY = this.getHeight() - (ScreenUtil.getScreenHeight() - paramY) - measuerHeight;
        // The y just computed turns the key's screen y into an offset inside this view, assuming
        // the keyboard's bottom is the screen's bottom, then raises it by the preview height.
        // Height 800, screen 1920, a key at y 1500 and a preview of 234 give 800 - 420 - 234 =
        // 146.
        if (paramX <= 0)
        {
            paramX = 0;
        }
        params.setMargins(paramX, paramY, 0, 0);
        popupPreview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        popupPreview.setText(key);
        // Cancelling a pending message 4 stops an earlier key's release from hiding this new
        // preview.
        keyHandler.removeMessages(4);
        popupPreview.setVisibility(View.VISIBLE);
    }

    /**
     * <p>Description: 按键字符大号预览显示（点击键位时在键位正上方显示）</p>
     */
    private void showPreviewAbove(String key, View v, int[] mLocation)
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupPreview
                .getLayoutParams();
        // Centers the preview over the key, taking the first row-1 key's width as every key's
        // width. At x 200, key width 94 and preview width 195: 200 + (94 - 195) / 2 = 150.
        int paramX = mLocation[0] + (row1Keys[0].getWidth() - params.width) / 2;
        // Screen y minus the keyboard's screen y from onLayout gives the key's top inside this
        // view. The preview sits its own height plus 2 dp above that.
        int paramY = mLocation[1] - keyboardLocation[1] - params.height - (int) (2 * ScreenUtil.getScreenDensity());
        if (paramX <= 0)
        {
            paramX = 0;
        }
        if (paramX >= this.getWidth() - (int) (62.6 * ScreenUtil.getScreenDensity()))
        {
            paramX = this.getWidth() - (int) (62.6 * ScreenUtil.getScreenDensity()) - 1;
        }
        if (paramX <= 0)
        {
            paramX = 0;
        }
        params.setMargins(paramX, paramY, 0, 0);
        popupPreview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        popupPreview.setText(key);
        keyHandler.removeMessages(4);
        popupPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Keys act on touch-down, so each press fires once, as soon as the finger lands.
        if (event.getAction() == MotionEvent.ACTION_DOWN)// 按下
        {
            // 主线程处理
            this.onKeyPressed(v);
            // delete处理
            if (v.getId() == R.id.key_del1)
            {
                deleting = true;
                // Holding delete repeats it every 200 ms through message 1 until release or cancel
                // clears the flag and removes the pending message.
                keyHandler.sendEmptyMessageDelayed(1, 200);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)// 抬起
        {
            // The preview hides 100 ms after release unless a new press cancels message 4 first.
            keyHandler.sendEmptyMessageDelayed(4, 100);
            if (v.getId() == R.id.key_del1)
            {
                deleting = false;
                keyHandler.removeMessages(1);
            }
        }
        // Returning false lets the key's own onTouchEvent run. Because every key is clickable,
        // that consumes the down event, so the matching up or cancel still reaches this listener.
        return false;
    }

    /**
     *<p>Description: 更新键盘UI 键位标签</p>
     */
    private void updateKeyLabels(final Keyboard_Type keyboardType,
            Keyboard_Shift_State shiftType)
    {
        String[] row1;
        String[] row2;
        String[] row3;

        if (keyboardType == Keyboard_Type.abc)
        {
            // Child 0 of the shift container is the shift icon shown for letters, and child 1 is
            // the view shown in number mode.
            shiftContainer.getChildAt(0).setVisibility(View.VISIBLE);
            shiftContainer.getChildAt(1).setVisibility(View.GONE);

            // abc右侧的数字切换键为"123"
            switchButton.setText("123");
            // 大小写
            if (shiftType == Keyboard_Shift_State.Shift_up)
            {
                ((ImageView) shiftContainer.getChildAt(0)).setImageResource(R.drawable.key_shift_up);
                row1 = getResources().getStringArray(
                        R.array.keyboard_row1_abc_shift_up);
                row2 = getResources().getStringArray(
                        R.array.keyboard_row2_abc_shift_up);
                row3 = getResources().getStringArray(
                        R.array.keyboard_row3_abc_shift_up);
            } else
            {
                ((ImageView) shiftContainer.getChildAt(0)).setImageResource(R.drawable.key_shift_down);
                row1 = getResources().getStringArray(
                        R.array.keyboard_row1_abc_shift_down);
                row2 = getResources().getStringArray(
                        R.array.keyboard_row2_abc_shift_down);
                row3 = getResources().getStringArray(
                        R.array.keyboard_row3_abc_shift_down);
            }
        } else
        {
            shiftContainer.getChildAt(0).setVisibility(View.GONE);
            shiftContainer.getChildAt(1).setVisibility(View.VISIBLE);
            // abc右侧的数字切换键为"abc"
            switchButton.setText("abc");
            // 上下符
            if (shiftType == Keyboard_Shift_State.Shift_up)
            {

                row1 = getResources().getStringArray(
                        R.array.keyboard_row1_num_shift_up);
                row2 = getResources().getStringArray(
                        R.array.keyboard_row2_num_shift_up);
                row3 = getResources().getStringArray(
                        R.array.keyboard_row3_num_shift_up);
            } else
            {
                row1 = getResources().getStringArray(
                        R.array.keyboard_row1_num_shift_down);
                row2 = getResources().getStringArray(
                        R.array.keyboard_row2_num_shift_down);
                row3 = getResources().getStringArray(
                        R.array.keyboard_row3_num_shift_down);
            }
        }
        // Labels are copied by index, so an array shorter than its row leaves the remaining keys'
        // text unchanged. An array must not be longer than its row.
        for (int x = 0, count = row1.length; x < count; x++)
        {
            row1Keys[x].setText(row1[x]);
        }
        for (int x = 0, count = row2.length; x < count; x++)
        {
            row2Keys[x].setText(row2[x]);
        }
        for (int x = 0, count = row3.length; x < count; x++)
        {
            row3Keys[x].setText(row3[x]);
        }
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 6:
                setVisibility(View.VISIBLE);
                startAnimation(showAnimation);
                break;
            case 2:
                this.setVisibility(View.GONE);
                break;
            case 4:
                this.popupPreview.setVisibility(View.GONE);
                break;
            case 1:
                // The repeat schedules itself again only while deleting is true, so clearing the
                // flag stops it even when a message is already queued.
                if (deleting)
                {
                    if (targetEditText != null)
                    {
                        int pos = this.targetEditText.getSelectionStart();
                        deleteCharAt(pos);
                    }
                    keyHandler.sendEmptyMessageDelayed(1,
                            200);
                }
                return true;
            case 3:
                // Any exception while hiding the soft keyboard, such as from a null target, is
                // printed and ignored.
                try
                {
                    InputMethodManager mImm = (InputMethodManager) WifiAssistApplication.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    mImm.hideSoftInputFromWindow(targetEditText.getWindowToken(), 0);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        if (changed)
        {
            // The screen position is read only when the layout changed. showPreviewAbove relies on
            // it being current.
            this.getLocationOnScreen(keyboardLocation);
        }
    }

    /**
     * <p>Description: 显示键盘并执行相关动画行为</p>
     */
    public void show()
    {
        // Does nothing when already visible and no hide is pending, so a running animation is not restarted.
        if (this.getVisibility() != View.VISIBLE || (keyHandler != null && keyHandler.hasMessages(2)))
        {
            if (keyHandler != null)
                keyHandler.removeMessages(2);
            // Any exception from showing or starting the animation is printed, and the call
            // returns normally.
            try {
                setVisibility(View.VISIBLE);
                startAnimation(showAnimation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <p>Description: 键盘隐藏动画</p>
     */
    public void startHideAnimation()
    {
        this.startAnimation(hideAnimation);
        // Message 2 sets GONE 400 ms later. Until then the view stays VISIBLE; show() in that
        // window cancels the pending GONE and shows again.
        keyHandler.sendEmptyMessageDelayed(2, 400);
    }

    /**
     * 让键盘消失
     * 
     * @param withAnimation
     *            是否带动画效果
     */
    public void dismiss(boolean withAnimation)
    {
        if (withAnimation)
        {
            startHideAnimation();
        } else
        {
            this.setVisibility(View.GONE);
        }
    }

    public void setOnEnterListener(OnEnterListener listener)
    {
        this.enterListener = listener;
    }

    /**
     * 页面销毁时调用：清除未处理的按键、预览和隐藏消息
     */
    public void release()
    {
        // keyHandler is null until initViews runs, so release can be called before inflation.
        if (keyHandler != null)
        {
            keyHandler.removeCallbacksAndMessages(null);
        }
    }
}
