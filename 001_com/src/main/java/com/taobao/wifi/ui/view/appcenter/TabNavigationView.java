/*
 * Builds a row of equal-width text tabs with an indicator under them, inflated from a layout that
 * must hold a LinearLayout for the buttons and an indicator inside a RelativeLayout. setTabs makes
 * one TabButton per string, sizes the indicator to the screen width divided by the tab count, and
 * focuses the stored index. It must run before any selection method, because those read the tabs
 * array and tabCount. A click goes to selectTab, which animates the indicator and recolors the
 * tabs, and then to the listener. setCurrentTab moves the indicator with a margin instead, and
 * each path clears the other's offset before applying its own.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.wifi.R;
import com.taobao.wifi.app.Constants;

public class TabNavigationView extends FrameLayout {
	public interface Tab {
		public void setFocused(boolean focused);

		public View getView();
	}

	public interface OnTabSelectListener {
		public void onTabSelected(View view, int position);
	}

	/**
	 * 普通按钮
	 */
	private class TabButton implements Tab {
		Button button;

		/**
		 * Uses the outer context that init sets in the constructor. The starting text color is
		 * replaced by updateTabStates once setTabs finishes.
		 */
		public TabButton(String content) {
			button = new Button(context);
			button.setTextColor(context.getResources().getColor(
					R.color.D_black_light_1));
			button.setText(content);
			float textSize = context.getResources().getDimensionPixelSize(
					R.dimen.tab_navigation_button_text_size);
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			button.setBackgroundColor(context.getResources().getColor(
					R.color.transparent));
		}

		@Override
		public void setFocused(boolean focused) {
			if (focused) {
				button.setTextColor(focusedColor);
			} else {
				button.setTextColor(unfocusedColor);
			}
		}

		@Override
		public View getView() {
			return button;
		}
	}

	Context context;
	Tab[] tabs;
	OnTabSelectListener listener;
	private int selectedIndex;
	private int tabCount;
	private LinearLayout tabContent;
	private View indicator;
	private boolean indicatorMoved;
	private int focusedColor;
	private int unfocusedColor;

	public TabNavigationView(Context context) {
		super(context);
		init(context);
	}

	public TabNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TabNavigationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// getLayoutResId is public and is called from the constructor, so an override runs before
		// a subclass's own fields are set.
		View view = LayoutInflater.from(context).inflate(getLayoutResId(),
				this);
		tabContent = (LinearLayout) view.findViewById(R.id.tab_button_content);
		indicator = view.findViewById(R.id.tab_v_indicator);
		focusedColor = this.context.getResources().getColor(R.color.B_black);
		unfocusedColor = this.context.getResources().getColor(
				R.color.tab_text_default);
	}

	public TabNavigationView setTabs(String[] tabStrings) {
		tabCount = tabStrings.length;
		tabs = new Tab[tabCount];
		for (int i = 0; i < tabCount; i++) {
			tabs[i] = new TabButton(tabStrings[i]);
			addTab(tabs[i], i);
		}

		// The cast needs the indicator's parent to be a RelativeLayout. With a 1080 px screen and
		// 3 tabs, the indicator is 360 px wide.
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) indicator
				.getLayoutParams();
		param.width = Constants.getScreenWidth() / tabCount;
		indicator.setLayoutParams(param);
		updateTabStates(selectedIndex);
		return this;
	}

	private void addTab(Tab item, int index) {

		View view = item.getView();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Weight 1 on every button splits the row evenly, which matches the indicator width.
		params.weight = 1;
		view.setLayoutParams(params);
		// The index stored as the tag is how the click listener knows which tab was hit.
		view.setTag(index);
		view.setOnClickListener(tabClickListener);
		tabContent.addView(view);
	}

	private OnClickListener tabClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int index = (Integer) v.getTag();
			selectTab(index);

			// The listener is told even when the tab was already selected and selectTab did
			// nothing.
			if (listener != null) {
				listener.onTabSelected(v, index);
			}
		}
	};

	public int getLayoutResId() {
		return R.layout.app_detail_tab_nav;
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Jumps without animation by setting a left margin. Index 0 clears the margin, and
	 * the index is not range-checked.
	 */
	public void setCurrentTab(int index) {
		moveIndicator(index);
		updateTabStates(index);
		// Recording the index lets a later selectTab animate from this position.
		selectedIndex = index;
	}

	public void selectTab(int index) {
		// Only the upper bound is checked, so callers must pass a non-negative index; picking the
		// current tab again does nothing.
		if (index < tabCount && selectedIndex != index) {
			animateIndicator(selectedIndex, index, true);
			updateTabStates(index);
			selectedIndex = index;

		}
	}

	private void updateTabStates(int currentFocusedIndex) {
		for (int i = 0; i < tabCount; i++) {
			if (currentFocusedIndex == i) {
				tabs[i].setFocused(true);
			} else {
				tabs[i].setFocused(false);
			}
		}
	}

	private void moveIndicator(int index) {
		// Clearing any fill-after translation left by animateIndicator stops it adding to the new
		// margin. For example, index 2 of 3 tabs on a 1080 px screen sets a margin of 720 px.
		indicator.clearAnimation();
		if (index != 0) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator
					.getLayoutParams();
			params.setMargins(
					Constants.getScreenWidth() / tabCount * index, 0, 0, 0);
			indicator.setLayoutParams(params);
			indicatorMoved = true;
		} else {
			resetIndicator();
		}
	}

	private void resetIndicator() {
		// The flag skips touching the layout params when no margin has ever been set.
		if (indicatorMoved) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator
					.getLayoutParams();
			params.setMargins(0, 0, 0, 0);
			indicator.setLayoutParams(params);
		}
	}

	private void animateIndicator(int fromIndex, int toIndex,
			boolean doAnimation) {
		if (fromIndex != toIndex) {
			float indicatorWidth = Constants.getScreenWidth();
			float indicatorXStart = indicatorWidth / tabCount * fromIndex;
			float indicatorXEnd = indicatorWidth / tabCount * toIndex;
			// Removing the margin first makes the translation measured from the left edge: moving
			// from tab 0 to tab 2 of 3 on 1080 px runs from 0 to 720.
			resetIndicator();
			TranslateAnimation animation = new TranslateAnimation(
					indicatorXStart, indicatorXEnd, 0, 0);
			if (doAnimation) {
				animation.setDuration(200);
			} else {
				animation.setDuration(0);

			}
			// Fill-after holds the indicator at the end position, since the animation does not
			// change its layout.
			animation.setFillAfter(true);
			indicator.setAnimation(animation);
			indicator.startAnimation(animation);

		}
	}
}
