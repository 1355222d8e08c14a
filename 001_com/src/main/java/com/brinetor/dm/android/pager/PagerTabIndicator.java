/*
 * Builds a bar of up to five clickable text tabs with a sliding underline that follows a
 * ViewPager. With more than five labels it hides itself and shows a PagerTabStrip inside the pager
 * instead. Tab clicks call setCurrentItem on the pager, and the pager's onPageSelected callback
 * drives the underline animation and notifies an optional OnTabListener. Page changes are queued
 * so each underline slide finishes before the next starts, and tab colors and selected state
 * change only when a slide ends. The context must be an Activity, and setTabPadding must be called
 * before setTabs to affect the tabs.
 */
package com.brinetor.dm.android.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinetor.dm.android.util.AppLauncher;
import com.brinetor.dm.android.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 自定义按钮结合，使用ViewPager实现页面滑动，指示器在标题图标处变化。
 */
public class PagerTabIndicator extends RelativeLayout implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Cast from the constructor's context; used to build views, read string resources and get the
	 * display width.
	 */
	private Activity activity = null;
	private ViewPager viewPager = null;
	private PagerTabStrip tabStrip = null; // 当超过5个tab时，采用ViewPager的默认指示器
	private LinearLayout container = null; // 包含按钮的容器
	private ImageView indicator = null; // 指示器
	/**
	 * Set only inside the animation-end callback, holding the tab being deselected and the tab
	 * being selected.
	 */
	private TextView oldTab, newTab;
	/**
	 * Marker beside the second tab, created by setTabs only when there are at least two tabs;
	 * hidden when the underline moves to index 1.
	 */
	private TextView dot;
	private boolean inTabStripMode = false; // 是否在标签数>5的模式下

	/**
	 * Replaced by the colors given to setTabs and applied when a slide ends.
	 */
	private int textColor = Color.RED;
	private int selectedTextColor = Color.RED;
	/**
	 * Display width divided by the tab count, e.g. 1080 px over 4 tabs gives 270; it is both the
	 * underline width and the step of each slide. Stays 0 until setTabs runs in normal mode.
	 */
	private float tabWidth = 0.0f; // 标签宽度
	/**
	 * Position the underline rests at; in normal mode it changes only when a slide ends, so it
	 * lags behind queued moves.
	 */
	private int currentIndex = 0; // 当前索引
	private int paddingLeft = 0;
	private int paddingTop = 0;
	private int paddingRight = 0;
	private int paddingBottom = 0;

	// 标签循环移动，然后在标签移动结束后改变标签的选择情况
	private Queue<Integer> pendingMoves = null; // 存放需要移动的路径序号
	/**
	 * Tab i sits at list index i, which matches ViewPager page i and view id 10000 + i.
	 */
	private List<TextView> tabs = null; // 可点击的标签控件组
	OnTabListener tabListener = null;

	/**
	 * Registers this view as the pager's page-change listener, which replaces any listener already
	 * set on the pager.
	 */
	public PagerTabIndicator(Context context, ViewPager viewPager) {
		super(context);

		this.activity = (Activity) context;
		initViews();
		initQueue();
		this.viewPager = viewPager;
		tabs = new ArrayList<TextView>();
		this.viewPager.setOnPageChangeListener(this);
	}

	private void initViews() {
		// The bar is 42 dp tall; the 4 dp underline is pinned to its bottom edge and added before
		// the container, so the tabs draw over it.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, AppLauncher.dpToPx(getContext(), 42.0f));

		this.setLayoutParams(layoutParams);
		// Underline color comes from the stored hex string with '#' prepended, defaulting to
		// FF0000.
		String color = PreferenceStore.getInstance(activity).getString(
				"title_color", "FF0000");

		indicator = new ImageView(activity);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, AppLauncher.dpToPx(getContext(), 4.0f));
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		indicator.setLayoutParams(lp);
		indicator.setScaleType(ImageView.ScaleType.FIT_XY);
		indicator.setBackgroundColor(Color.parseColor("#" + color));
		addView(indicator);

		// 设置竖直居中
		container = new LinearLayout(activity);
		LayoutParams lp2 = new LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(lp2);
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(Gravity.CENTER_VERTICAL);
		addView(container);
	}

	private void initQueue() {
		pendingMoves = new LinkedList<Integer>();
	}

	public ViewPager getViewPager() {
		return this.viewPager;
	}

	public void release() {
	}

	/**
	 * Needs setTabs to have built at least two tabs, since the dot exists only then.
	 */
	public void setDotVisibility(int visibile) {
		dot.setVisibility(visibile);
	}

	/**
	 * 设置标签信息
	 * 
	 * @param labels
	 *            标签标题
	 * @param textSize
	 *            标签字号
	 * @param color
	 *            标签标题颜色（未选中）
	 * @param selectedColor
	 *            标签标题颜色（已选中）
	 * @param icons
	 *            标签图标
	 */
	public void setTabs(String[] labels, float textSize, int color,
			int selectedColor, int[] icons) {

		// 当标签组的数量大于5时，采用ViewPager的默认指示器
		if (labels.length > 5) {
			// Returns without building tabs, so the tab list stays empty and setTabText does
			// nothing.
			enableTabStripMode(selectedColor);
		} else {

			// 重设每个标签的布局
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
			LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			// Kept for the animation-end callback, which recolors tabs after each slide.
			textColor = color;
			selectedTextColor = selectedColor;

			Paint paint = new Paint();
			for (int i = 0; i < labels.length; i++) {

				// Each tab is wrapped in a LinearLayout with width 0 and weight 1, so all tabs
				// share the row equally.
				LinearLayout tabLinearLayout = new LinearLayout(activity);
				tabLinearLayout.setLayoutParams(layoutParams);
				tabLinearLayout.setGravity(Gravity.CENTER);

				final TextView tabView = new TextView(activity);
				// The id encodes the tab's index for onClick, which maps 10000 to 10005 back to 0
				// to 5.
				tabView.setId(10000 + i);
				tabView.setText(labels[i]);
				tabView.setTextColor(color);
				tabView.setTextSize(textSize);
				tabView.setGravity(Gravity.CENTER);
				tabView.setSingleLine(true);
				tabView.setLayoutParams(btnLayoutParams);
				tabView.setOnClickListener(this);
				// Uses the padding stored at this moment; later setTabPadding calls do not change
				// existing tabs.
				tabView.setPadding(paddingLeft, paddingTop, paddingRight,
						paddingBottom);
				// Icons are optional and may be fewer than labels; tabs without a matching icon
				// get no left drawable.
				if (icons != null && icons.length > i) {
					tabView.setCompoundDrawablesWithIntrinsicBounds(icons[i],
							0, 0, 0);
				}
				tabLinearLayout.addView(tabView);

				// Add Dot here
				if (i == 1) {
					dot = new TextView(activity);
					dot.setText("●");
					dot.setTextColor(Color.RED);
					dot.setTextSize(textSize);
					dot.setVisibility(View.INVISIBLE);
					LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.MATCH_PARENT);
					// 10 pixels, not dp, between the second tab's text and its dot.
					dotLayoutParams.leftMargin = 10;
					dot.setLayoutParams(dotLayoutParams);
					dot.setGravity(Gravity.CENTER);
					tabLinearLayout.addView(dot);
				}

				tabs.add(tabView);
				container.addView(tabLinearLayout, i);

				// 设为选中状态
				if (i == 0) {
					paint.setTextSize(tabView.getTextSize());
					// The first tab starts selected, matching the underline's starting offset of 0
					// and currentIndex 0.
					tabView.setTextColor(selectedColor);
					tabView.setSelected(true);
				}
			}

			// 设置底下指示条的宽度
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Uses the full display width, not this view's width, so the underline lines up only
			// when the bar spans the screen.
			tabWidth = (float) dm.widthPixels / labels.length;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator
					.getLayoutParams();
			params.width = (int) tabWidth;
			indicator.setLayoutParams(params);
		}
	}

	/**
	 * 采用默认标签组（无图标）
	 * 
	 * @param labels
	 * @param color
	 */
	public void setTabs(String[] labels, float textSize, int color,
			int selectedColor) {
		setTabs(labels, textSize, color, selectedColor, null);
	}
	
	/**
	 * Ignores an index beyond the built tabs. Text longer than four characters is drawn 2 pixels
	 * smaller from index 4 on; e.g. with a 42 px tab, "Inbox12" keeps "Inbo" at 42 px and draws
	 * "x12" at 40 px.
	 */
	public void setTabText(int index, SpannableString str) {
		if (tabs.size() > index) {
			if(str.length() > 4){
				int fontSize = (int) tabs.get(index).getTextSize();
				// AbsoluteSizeSpan with an int size is in pixels, matching getTextSize, which also
				// returns pixels.
				str.setSpan(new AbsoluteSizeSpan(fontSize - 2),4, str.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tabs.get(index).setText(str);
		}
	}

	/**
	 * 采用资源中的标签组（无图标）
	 * 
	 * @param labels
	 * @param color
	 */
	public void setTabs(int[] labels, float textSize, int color,
			int selectedColor) {
		// Resolves each string resource id through the activity, then builds tabs without icons.
		String[] newLabels;
		int len = labels.length;
		newLabels = new String[len];
		for (int i = 0; i < len; i++) {
			newLabels[i] = activity.getString(labels[i]);
		}
		setTabs(newLabels, textSize, color, selectedColor);
	}

	/**
	 * 采用资源中的标签组
	 * 
	 * @param labels
	 * @param color
	 */
	public void setTabs(int[] labels, float textSize, int color,
			int selectedColor, int[] icons) {
		// Same resource lookup as the icon-less overload, passing the icons through.
		String[] newLabels;
		int len = labels.length;
		newLabels = new String[len];
		for (int i = 0; i < len; i++) {
			newLabels[i] = activity.getString(labels[i]);
		}
		setTabs(newLabels, textSize, color, selectedColor, icons);
	}

	/**
	 * 重新设置指示器的宽度
	 */
	public void updateIndicatorWidth() {
		// Re-applies the width computed by setTabs; before setTabs this sets width 0.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator
				.getLayoutParams();
		params.width = (int) tabWidth;
		indicator.setLayoutParams(params);

	}

	/**
	 * 因为tab过多，开启标签数>5的模式（采用ViewPager的默认指示器）
	 */
	public void enableTabStripMode(int color) {
		// Afterwards page changes only update currentIndex, and color and underline calls go to
		// the strip.
		this.inTabStripMode = true;

		// 隐藏原先的按钮和自己的标签
		setVisibility(View.GONE);
		// 开启ViewPager的标签
		if (tabStrip == null) {
			// Created once and added to the pager, so repeated calls reuse the same strip instead
			// of adding another.
			tabStrip = new PagerTabStrip(activity);
			viewPager.addView(tabStrip);
		}
		tabStrip.setVisibility(View.VISIBLE);
		tabStrip.setTextColor(color);
		tabStrip.setTabIndicatorColor(color);
		tabStrip.setDrawFullUnderline(true);

	}

	/**
	 * 设置指示器颜色
	 */
	public void setIndicatorColor(int color) {
		if (inTabStripMode) {
			tabStrip.setTabIndicatorColor(color);
			tabStrip.setDrawFullUnderline(true);
		} else {
			indicator.setBackgroundColor(color);
		}
	}

	/**
	 * 设置指示线的高度
	 */
	public void setIndicatorHeight(int height) {
		// Only the custom underline has a height to set; in strip mode the call does nothing.
		if (!inTabStripMode) {
			ImageView view = indicator;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
					.getLayoutParams();
			if (params != null) {
				params.height = height;
				view.setLayoutParams(params);
			}
		}
	}

	/** 隐藏底部的线条 */
	public void hideUnderline() {
		// Only the strip draws a full underline; in normal mode this does nothing.
		if (inTabStripMode) {
			tabStrip.setDrawFullUnderline(false);
		}
	}

	/******************* 动画移动的代码 ************************/
	private void enqueueMove(int index) {
		// The head of the queue is the move being animated and is removed only when its animation
		// ends. If the queue now holds just this move, nothing is running and the slide starts
		// here; otherwise the running slide's end starts it.
		pendingMoves.offer(index);
		if (pendingMoves.size() == 1) {
			animateIndicator(index);
		}
	}

	private void animateIndicator(final int index) {
		// Slides from the current tab's offset to the target's, e.g. from tab 0 to tab 2 with 270
		// px tabs moves 0 to 540 px; fill-after keeps the underline drawn there because its layout
		// position never changes.
		Animation animation = new TranslateAnimation(currentIndex * tabWidth,
				index * tabWidth, 0, 0);

		// Moving to the second tab clears its dot.
		if (index == 1) {
			if (dot.getVisibility() == View.VISIBLE) {
				dot.setVisibility(View.INVISIBLE);
			}
		}
		animation.setFillAfter(true);
		animation.setDuration(200);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Colors and selected state swap only here, so a tab changes look when the
				// underline reaches it.
				oldTab = tabs.get(currentIndex);
				oldTab.setTextColor(textColor);
				newTab = tabs.get(index);
				newTab.setTextColor(selectedTextColor);
				oldTab.setSelected(false);
				newTab.setSelected(true);

				// Updated before the next slide starts so it begins from this tab's offset.
				currentIndex = index;
				// Removes the finished move; the next one, if any, stays at the head while it
				// animates.
				pendingMoves.poll();

				// 下一个移动留在队列中，直到其动画结束
				if (pendingMoves.size() > 0) {
					animateIndicator(pendingMoves.peek().intValue());
				}
			}
		});

		indicator.startAnimation(animation);
	}

	// 当页面改变时
	private void onPageChanged(int index) {
		// Strip mode has no custom underline, so only the index is kept.
		if (inTabStripMode) {
			currentIndex = index;
		} else {
			enqueueMove(index);
		}
	}

	@Override
	public void onClick(View view) {
		// Any view id outside 10000 to 10005 falls through to index 0.
		int index = 0;
		switch (view.getId()) {
		case 10000:
			index = 0;
			break;
		case 10001:
			index = 1;
			break;
		case 10002:
			index = 2;
			break;
		case 10003:
			index = 3;
			break;
		case 10004:
			index = 4;
			break;
		case 10005:
			index = 5;
			break;
		}

		// Clicking the tab already marked current does nothing; otherwise the pager's
		// onPageSelected drives the move.
		if (currentIndex != index) {
			viewPager.setCurrentItem(index);
		}
	}
	
	/**
	   * 标签选中或滚动监听
	   * @param tabListener
	   */
	public void setOnTabListener(OnTabListener tabListener) {
		this.tabListener = tabListener;
	}

	@Override
	public void onPageScrollStateChanged(int index) {
		// Forwards the pager's scroll state unchanged.
		if (tabListener != null) {
			tabListener.onScrollStateChanged(index);
		}
	}

	/**
	 * 标签显示变化事件
	 */
	public static interface OnTabListener {
		/** 标签选中状态改变 */
		void onTabSelected(int index);

		/** 标签滚动状态改变 */
		void onScrollStateChanged(int arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		// The move is queued before the listener hears of the new page.
		onPageChanged(index);
		if (tabListener != null) {
			tabListener.onTabSelected(index);
		}
	}

	/**
	 * Only stored; takes effect for tabs built by a later setTabs call.
	 */
	public void setTabPadding(int left, int top, int right, int bottom) {
		paddingLeft = left;
		paddingRight = right;
		paddingTop = top;
		paddingBottom = bottom;
	}
}
