/*
 * Shows a verification-code row made of an input box, a code image and a refresh spinner, with a
 * tip line drawn in the bundled icon font. The constructor inflates the layout and gets the
 * checkCodeInputBox attributes, while onFinishInflate finds the views, applies and recycles those
 * attributes and registers the click handler, so it must run exactly once after construction. A
 * tap on the container starts the spinner and calls the registered CheckCodeGetCallback.onRefresh,
 * and the holder later supplies the image and calls stopAnimation. The loading tip appears only
 * until the first image has been set.
 */
package com.ali.user.mobile.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.util.ResourceUtil;
import com.ali.user.mobile.security.ui.R;

@SuppressLint("NewApi")
public class AUCheckCodeGetter extends RelativeLayout implements View.OnClickListener{

	private AUInputBox mCheckCodeInputBox;
	private RelativeLayout mCheckCodeGetContainer;
	private boolean mHasSetCheckCodeImg = false;
	private TextView mCheckCodeTips;
	private ImageView mCheckCodeImg;
	private float defaultSize;

	private CheckCodeGetCallback mCheckCodeCallback;

	private AnimationDrawable refreshDrawable;
	private ImageView mRefreshImg;
	private int bgType;
	private String tipsName = null;
	private String refreshImage = null;
    /**
     * This is obtained in the constructor and recycled in onFinishInflate, so it is only valid
     * between those two calls.
     */
    TypedArray styleAttributes;
	private float tipsSize;
	
	public AUCheckCodeGetter(Context context) {
		this(context, null);
		// A view built in code never goes through XML inflation, so onFinishInflate is called here
		// to find views, apply attributes and attach the listener. The framework calls it only for
		// views inflated from XML.
		onFinishInflate();
	}
	
	public AUCheckCodeGetter(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.alimember_au_checkcode_geter_layout, this, true);
		
		// With a null AttributeSet, this still returns an array whose lookups give the defaults
		// used in initViewAttr.
		styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.checkCodeInputBox);
		findViewsFrom(context);
	}

	private void findViewsFrom(Context context) {
		defaultSize = context.getResources().getDimension(R.dimen.alimember_default_check_tip);
		tipsSize = defaultSize;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		mRefreshImg = (ImageView)findViewById(R.id.refreshImg);
		mCheckCodeImg = (ImageView)findViewById(R.id.checkCodeImg);
		mCheckCodeInputBox = (AUInputBox)findViewById(R.id.checkCodeInputBox);
		mCheckCodeGetContainer = (RelativeLayout)findViewById(R.id.checkCodeGetContainer);
		// The cast requires the layout to give refreshImg an AnimationDrawable or no background at
		// all.
		refreshDrawable = (AnimationDrawable) mRefreshImg.getBackground();

		mCheckCodeTips = (TextView) findViewById(R.id.checkCodeTips);

		Typeface iconfont = Typeface.createFromAsset(DataProviderFactory
				.getApplicationContext().getAssets(), "alimember_iconfont.ttf");
		mCheckCodeTips.setTypeface(iconfont);
		
		initViewAttr(styleAttributes);
		// Recycling comes after initViewAttr, the only reader of the array.
		styleAttributes.recycle();
		initListener();
	}
	
	
	public void setCheckCallback(CheckCodeGetCallback callback) {
		this.mCheckCodeCallback = callback;
	}
	
	private void initListener() {
		mCheckCodeGetContainer.setOnClickListener(this);
	}
	
	public View getCheckCodeContainer() {
		return mCheckCodeGetContainer;
	}

	@Override
	public void onClick(View v) {
		// The spinner starts before the callback, and this class never stops it: the holder has to
		// call stopAnimation.
		startAnimation();
		if(mCheckCodeCallback != null) {
			mCheckCodeCallback.onRefresh();
		}
	}
	
	public void startAnimation() {
        // Once any image has been set, later refreshes only spin and show no loading text.
        if (!mHasSetCheckCodeImg) {
            mCheckCodeTips.setVisibility(View.VISIBLE);
            mCheckCodeTips.setText(getResources().getString(R.string.alimember_checkCodeLoading));
        }

		if(refreshDrawable != null) {
		   refreshDrawable.start();
		}
	}

	public void stopAnimation() {
        // INVISIBLE, unlike GONE, keeps the tip's space in the layout so the row does not shift.
        mCheckCodeTips.setVisibility(View.INVISIBLE);
        mCheckCodeTips.setText("");

        if (refreshDrawable != null) {
			refreshDrawable.stop();
		}
	}
	
	public void setCheckCodeImg(Drawable drawable) {
		mHasSetCheckCodeImg = true;
		mCheckCodeImg.setImageDrawable(drawable);
	}

	public void setCheckCodeImg(Bitmap bitmap) {
		mHasSetCheckCodeImg = true;
		mCheckCodeImg.setImageBitmap(bitmap);
	}
	
	public AUInputBox getCheckCodeInput() {
		return mCheckCodeInputBox;
	}
	
	
	private void initViewAttr(TypedArray typedArray) {
        // The default is 4, which gives the same style as an unknown value. Case 5 sets a
        // background found by name instead of a position style.
        bgType = typedArray.getInt(0, 4);
        switch (bgType) {
        case 1:
            mCheckCodeInputBox.setItemPositionStyle(17);
            break;
        case 2:
            mCheckCodeInputBox.setItemPositionStyle(19);
            break;
        case 3:
            mCheckCodeInputBox.setItemPositionStyle(18);
            break;
        case 4:
            mCheckCodeInputBox.setItemPositionStyle(16);
            break;

        case 5:
            this.mCheckCodeInputBox.setBackgroundResource(ResourceUtil.getDrawableId("alimember_checkcodeinput_custom_dark"));
            break;
        default:
            mCheckCodeInputBox.setItemPositionStyle(16);
        }

        tipsName = typedArray.getString(1);
        tipsSize = typedArray.getDimension(3, defaultSize);
        refreshImage = typedArray.getString(4);

        setRefreshImg(refreshImage);
        setcheckCodeName(tipsName);
        setTipsSize(tipsSize);
    }

    private void setRefreshImg(String image) {
        // A named image replaces the spinner background, and refreshDrawable becomes null if that
        // drawable is not animated, so startAnimation and stopAnimation then do nothing to it.
        if(image != null && !"".equals(image)) {
             mRefreshImg.setBackgroundDrawable(ResourceUtil.findDrawableById(image));
             Drawable background = mRefreshImg.getBackground();
             refreshDrawable = background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
        }
    }

    private void setTipsSize(float size) {
        if (size > 0) {
            // The tip size is applied to the input box's text, and a size of 0 or less leaves the
            // input box's own size unchanged.
            mCheckCodeInputBox.setInputTextSize(size);
        }
    }

    private void setcheckCodeName(String name) {
        if (name != null && !"".equals(name)) {
            // The trimmed name is set as the input box's text, not as a hint. Null or "" leaves
            // the box as it is.
            mCheckCodeInputBox.setText(name.trim());
            mCheckCodeInputBox.setVisibility(VISIBLE);
        }
    }
	
	
	
	/**
	 * This is called on every tap of the code container, after the spinner has started.
	 */
	public interface CheckCodeGetCallback {
		public void onRefresh();
	}
}
