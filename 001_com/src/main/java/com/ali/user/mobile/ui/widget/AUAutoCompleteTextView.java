/*
 * Builds an account input row from a name flag, an auto-complete field, a clear button and a down
 * arrow, all inflated from one layout and styled from the autoCompleteTextView attributes. The
 * two-argument constructor inflates the layout, finds the views, attaches listeners, loads the
 * default size and colour, and only then reads attributes, because the attribute step falls back
 * on those defaults. The clear button shows or hides as the text and focus change, and tapping it
 * empties the field before notifying any listener the caller has set. The inner input view and the
 * arrow are exposed so that callers can attach adapters or handlers.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.util.ResourceUtil;
import com.ali.user.mobile.security.ui.R;

public class AUAutoCompleteTextView extends LinearLayout implements
		View.OnClickListener {
	private int accountLength;
	private View.OnClickListener mCleanButtonOnClickListener;

	private int accountColor;
	private TextView mNameFlag;

	private String nameFlag = null;
	private String arrowName = null;
	private String clearName = null;
	private int bgType;
	private int inputNameType;

	private int arrowColor;
	private int clearColor;
	
	private float inputSize;
	private float arrowSize;
	private float clearSize;
	private float defaultSize;
	
	private int arrowDefaultColor;

	private AUAccountAutoCompleteTextView mAccountAutoCompleteTextView;
	protected TextView mDownArrow;
	private TextView mCleanButton;

	private AdapterView.OnItemClickListener mItemClickListenr;

	public AUAutoCompleteTextView(Context context) {
		super(context);
	}

	public AUAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initLayoutView(context);
		findViewsFromLayout();
		initViewListener();

		// This has to run before initViewAttr, because defaultSize and arrowDefaultColor are the
		// fallbacks used when attributes are missing, and without it they would still be 0.
		findViewsFrom(context);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.autoCompleteTextView);
		initViewAttr(typedArray);
		// The TypedArray is recycled straight after use, so initViewAttr must not keep a reference
		// to it.
		typedArray.recycle();

	}
	
	   /**
	    * The numeric indexes are positions in R.styleable.autoCompleteTextView and have to stay in
	    * line with the declared attribute order. Overriding this method changes how every
	    * attribute is applied.
	    */
	   protected void initViewAttr(TypedArray typedArray) {
		boolean custom_downArrow = typedArray.getBoolean(2, false);
		mDownArrow.setVisibility(custom_downArrow ? VISIBLE : GONE);
		int hintColor = typedArray.getColor(15,
				getResources().getColor(R.color.alimember_colorccc));
		mAccountAutoCompleteTextView.setHintTextColor(hintColor);

		int textColor = typedArray.getColor(1,
				getResources().getColor(R.color.alimember_colorccc));
		mAccountAutoCompleteTextView.setTextColor(textColor);

		String tips_input = typedArray.getString(13);
		mAccountAutoCompleteTextView.setHint(tips_input);

		// When the attribute is missing, the value defaults to 1 and gives the top background, and
		// any value outside 1 to 5 also gets the top background. Case 5 looks its drawable up by
		// name through ResourceUtil and not through R.
		bgType = typedArray.getInt(16, 1);
		switch (bgType) {
		case 1:
			this.setBackgroundResource(R.drawable.alimember_input_top_normal);
			break;
		case 2:
			this.setBackgroundResource(R.drawable.alimember_input_center_normal);
			break;
		case 3:
			this.setBackgroundResource(R.drawable.alimember_input_bottom_normal);
			break;
		case 4:
			this.setBackgroundResource(R.drawable.alimember_input_normal);
			break;

		case 5:
			this.setBackgroundResource(ResourceUtil.getDrawableId("alimember_accountinput_custom_dark"));
			break;
		default:
			this.setBackgroundResource(R.drawable.alimember_input_top_normal);
		}

		nameFlag = typedArray.getString(9);
		setNameFlag(nameFlag);

		// getDimension returns pixels, which is why setInputSize and the other size setters use
		// COMPLEX_UNIT_PX. A value of 0 or less leaves the layout's own size in place.
		inputSize = typedArray.getDimension(12, defaultSize);
		setInputSize(inputSize);

		inputNameType = typedArray.getInt(11, 1);
		// Only type 2 changes anything here: it switches the name flag to the icon font at 22sp.
		// Type 1 and any other value keep the layout's font.
		switch (inputNameType) {
		case 1:
			break;
		case 2:
			Typeface iconfont = Typeface.createFromAsset(
					DataProviderFactory.getApplicationContext().getAssets(),
					"alimember_iconfont.ttf");
			mNameFlag.setTypeface(iconfont);
			mNameFlag.setTextSize(22);
			break;
		default:

		}

		// The name flag's width is fixed at accountLength ems, which defaults to 4, and getEms
		// returns this same value.
		accountLength = typedArray.getInt(0, 4);
		accountColor = typedArray.getColor(10,
				getResources().getColor(R.color.alimember_colorBlack));

		mNameFlag.setEms(accountLength);
		mNameFlag.setTextColor(accountColor);

		arrowName = typedArray.getString(3);
		arrowSize = typedArray.getDimension(5, defaultSize);
		arrowColor = typedArray.getColor(4, arrowDefaultColor);
		setArrowName(arrowName);
		setArrowSize(arrowSize);
		setArrowColor(arrowColor);

		// The clear button falls back on arrowDefaultColor as well, so both icons share the same
		// default colour.
		clearColor = typedArray.getColor(7, arrowDefaultColor);
		clearName = typedArray.getString(6);
		clearSize = typedArray.getDimension(8, defaultSize);
		setClearButtonName(clearName);
		setClearButtonSize(clearSize);
		setClearButtonColor(clearColor);

	}
	
    private void setInputSize(float size) {
		if(size > 0) {
			mAccountAutoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
	private void setClearButtonColor(int clearColor2) {
		mCleanButton.setTextColor(clearColor2);
	}
	private void setClearButtonSize(float size) {
		if(size > 0) {
			mCleanButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
	private void setClearButtonName(String name) {
		// The comparison with "" is a reference comparison, so an empty string that is not the
		// same instance still passes the check and sets empty text.
		if(name != null && "" != name) {
			name = name.trim();
			mCleanButton.setText(name);
		}
	}
	private void setArrowColor(int color) {
		mDownArrow.setTextColor(color);
	}
	private void setArrowSize(float size) {
		if(size > 0) {
			mDownArrow.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
	private void setArrowName(String name) {
		if(name != null && "" != name) {
			name = name.trim();
			mDownArrow.setText(name);
		}
	}
	
	private void findViewsFrom(Context context) {
		defaultSize = context.getResources().getDimension(R.dimen.alimember_default_hidepwd);
		// These assignments are overwritten when initViewAttr runs, but they hold sensible values
		// until it does.
		arrowSize = defaultSize;
		arrowDefaultColor = getResources().getColor(R.color.alimember_colorccc);
		arrowColor = arrowDefaultColor;
	}

	private void initViewListener() {
		mDownArrow.setOnClickListener(this);
		mCleanButton.setOnClickListener(this);

		mAccountAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The button is shown whenever there is any text, whatever the focus, because
				// typing normally only happens while the field has focus.
				mCleanButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
			}
		});
		
		mAccountAutoCompleteTextView.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus change, both conditions must hold: for example, with "abc" typed,
				// losing focus hides the button and regaining it shows the button again, while an
				// empty field keeps it hidden either way.
				mCleanButton.setVisibility(mAccountAutoCompleteTextView.getText().length() > 0 && hasFocus ? VISIBLE : GONE);
			}
		});
	}
	
	public void setNameFlagText(String text) {
		mNameFlag.setText(text);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.mItemClickListenr = listener;
		// The listener is passed straight to the inner view and is also kept in mItemClickListenr.
		mAccountAutoCompleteTextView.setOnItemClickListener(mItemClickListenr);
	}

	public void setCleanButtonOnClickListener(
			View.OnClickListener listener) {
		// This listener only runs after the field has been cleared, so it sees the empty text.
		mCleanButtonOnClickListener = listener;
	}

	public TextView getDownArrowView() {
		return mDownArrow;
	}

	public AUAccountAutoCompleteTextView getInputView() {
		return mAccountAutoCompleteTextView;
	}

	private void findViewsFromLayout() {
		mNameFlag = (TextView) findViewById(R.id.accountNameFlag);
		mAccountAutoCompleteTextView = (AUAccountAutoCompleteTextView) findViewById(R.id.accountCompleteTextView);
		mCleanButton = (TextView) findViewById(R.id.accountClearButton);

		Typeface iconfont = Typeface.createFromAsset(DataProviderFactory
				.getApplicationContext().getAssets(), "alimember_iconfont.ttf");
		mDownArrow = (TextView) findViewById(R.id.accountSwithArrow);
		
		mDownArrow.setTypeface(iconfont);
		mCleanButton.setTypeface(iconfont);
	}

	protected void initLayoutView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.alimember_autocompletetextview, this);
	}

	/**
	 * Both the arrow and the clear button use this as their click listener, but only the clear
	 * button's id is handled, so taps on the arrow have no effect here.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.accountClearButton) {
			mAccountAutoCompleteTextView.setText("");
			if (mCleanButtonOnClickListener != null) {
				mCleanButtonOnClickListener.onClick(mCleanButton);
			}
		} 
	}

	/**
	 * This applies the same trim, show and hide rule as the attribute step, so calling it later
	 * replaces the flag set from XML.
	 */
	public void setNameFlag(String nameFlag) {
		if (nameFlag != null && !"".equals(nameFlag)) {
			nameFlag = nameFlag.trim();
			mNameFlag.setText(nameFlag);
			mNameFlag.setVisibility(View.VISIBLE);
		} else {
			mNameFlag.setText("");
			mNameFlag.setVisibility(View.GONE);
		}
	}

	public int getEms() {
		return accountLength;
	}
}
