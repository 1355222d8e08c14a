/*
 * Shows a four-step progress list that starts as a single initial message and, once any step is
 * updated, becomes four rows, each with an icon, a title and a text. Callers report progress
 * through the update methods. The named step shows its own status and message, the steps before it
 * are drawn as succeeded, and the steps after it as waiting. Each other row's container is passed
 * to ViewAnimHelper.stopAnimation. showInitText goes back to the single message by hiding the
 * rows.
 */
package com.taobao.wifi.ui.view.connector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.utils.ui.ViewAnimHelper;

public class ConnectorTextView extends LinearLayout{

	private static final String TAG = ConnectorTextView.class.getSimpleName();

	private Context context;

	/**
	 * Inflating with this view as a non-null root attaches the layout and returns that root, so
	 * this is the view itself and the lookups below search its inflated children.
	 */
	private View contentView;
	
	private TextView initText;

	/**
	 * Whole rows, switched together between GONE and VISIBLE by showInitText and the update
	 * methods.
	 */
	private LinearLayout step0Layout;
	private LinearLayout step1Layout;
	private LinearLayout step2Layout;
	private LinearLayout step3Layout;

	/**
	 * Per-row targets for ViewAnimHelper: the running step's container is started and the other
	 * three are stopped.
	 */
	private LinearLayout step0Container;
	private LinearLayout step1Container;
	private LinearLayout step2Container;
	private LinearLayout step3Container;

	/**
	 * Icons move through icon_ing (running), icon_issue (failed), icon_ok (done) and icon_waiting
	 * (not yet reached).
	 */
	private ImageView step0Icon;
	private ImageView step1Icon;
	private ImageView step2Icon;
	private ImageView step3Icon;

	/**
	 * A row's title and text always get the same colour: gray_5 while running, title_item_yellow
	 * on failure, pop_announcement_bg when done and gray_4 while waiting.
	 */
	private TextView step0Title;
	private TextView step1Title;
	private TextView step2Title;
	private TextView step3Title;
	
	/**
	 * For the active step this holds the caller's message; other steps get fixed strings ("成功" for
	 * done, "等待中..." for waiting).
	 */
	private TextView step0Text;
	private TextView step1Text;
	private TextView step2Text;
	private TextView step3Text;
	
	public ConnectorTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Every widget field is looked up here, so all show and update calls depend on this
		// running first.
		initViews();
	}

	private void initViews(){
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_connector, this);
		initText = (TextView) contentView.findViewById(R.id.connector_init_tv);

		step0Layout = (LinearLayout) contentView.findViewById(R.id.connector_step0_ll);
		step1Layout = (LinearLayout) contentView.findViewById(R.id.connector_step1_ll);
		step2Layout = (LinearLayout) contentView.findViewById(R.id.connector_step2_ll);
		step3Layout = (LinearLayout) contentView.findViewById(R.id.connector_step3_ll);

		step0Container = (LinearLayout) contentView.findViewById(R.id.connector_step0_0);
		step1Container = (LinearLayout) contentView.findViewById(R.id.connector_step1_1);
		step2Container = (LinearLayout) contentView.findViewById(R.id.connector_step2_2);
		step3Container = (LinearLayout) contentView.findViewById(R.id.connector_step3_3);

		step0Icon = (ImageView) contentView.findViewById(R.id.connector_step0_iv);
		step1Icon = (ImageView) contentView.findViewById(R.id.connector_step1_iv);
		step2Icon = (ImageView) contentView.findViewById(R.id.connector_step2_iv);
		step3Icon = (ImageView) contentView.findViewById(R.id.connector_step3_iv);

		step0Title = (TextView) contentView.findViewById(R.id.connector_step0_title);
		step1Title = (TextView) contentView.findViewById(R.id.connector_step1_title);
		step2Title = (TextView) contentView.findViewById(R.id.connector_step2_title);
		step3Title = (TextView) contentView.findViewById(R.id.connector_step3_title);
		
		step0Text = (TextView) contentView.findViewById(R.id.connector_step0_tv);
		step1Text = (TextView) contentView.findViewById(R.id.connector_step1_tv);
		step2Text = (TextView) contentView.findViewById(R.id.connector_step2_tv);
		step3Text = (TextView) contentView.findViewById(R.id.connector_step3_tv);
	}
	
	/**
	 * Hides the four rows so only the initial message shows; icons, colours and containers are not
	 * touched, and the next update call shows the rows again with fresh values.
	 */
	public void showInitText() {
		initText.setVisibility(View.VISIBLE);
		step0Layout.setVisibility(View.GONE);
		step1Layout.setVisibility(View.GONE);
		step2Layout.setVisibility(View.GONE);
		step3Layout.setVisibility(View.GONE);
	}

	/**
	 * Shows the first step as running (status 0) or failed (status 1) with msg as its text, and
	 * resets steps 1 to 3 to waiting. The switch unboxes status, so a null Integer throws
	 * NullPointerException. Any other value skips the switch and leaves step 0's icon, colours and
	 * animation as they were, though msg is still set.
	 */
	public void updateStep0(Integer status, String msg){
		// Done on every call because showInitText may have hidden the rows since the last update.
		initText.setVisibility(View.GONE);
		step0Layout.setVisibility(View.VISIBLE);
		step1Layout.setVisibility(View.VISIBLE);
		step2Layout.setVisibility(View.VISIBLE);
		step3Layout.setVisibility(View.VISIBLE);
		switch (status){
		case 0: // ing
			step0Icon.setImageResource(R.drawable.icon_ing);
			step0Title.setTextColor(getResources().getColor(R.color.gray_5));
			step0Text.setTextColor(getResources().getColor(R.color.gray_5));
			ViewAnimHelper.startAnimation(step0Container);
			break;
		case 1: // fail
			step0Icon.setImageResource(R.drawable.icon_issue);
			step0Title.setTextColor(getResources().getColor(R.color.title_item_yellow));
			step0Text.setTextColor(getResources().getColor(R.color.title_item_yellow));
			// Stopping here covers a step that fails after being shown as running, as in
			// updateStep0(0, ...) followed by updateStep0(1, ...).
			ViewAnimHelper.stopAnimation(step0Container);
		}
		step0Text.setText(msg);
		// Later steps are reset on every call, so calling updateStep0 after a later step has run
		// rolls those steps back to waiting.
		step1Icon.setImageResource(R.drawable.icon_waiting);
		step2Icon.setImageResource(R.drawable.icon_waiting);
		step3Icon.setImageResource(R.drawable.icon_waiting);
		step1Text.setText("等待中...");
		step1Title.setTextColor(getResources().getColor(R.color.gray_4));
		step1Text.setTextColor(getResources().getColor(R.color.gray_4));
		step2Text.setText("等待中...");
		step2Title.setTextColor(getResources().getColor(R.color.gray_4));
		step2Text.setTextColor(getResources().getColor(R.color.gray_4));
		step3Text.setText("等待中...");
		step3Title.setTextColor(getResources().getColor(R.color.gray_4));
		step3Text.setTextColor(getResources().getColor(R.color.gray_4));
		ViewAnimHelper.stopAnimation(step1Container);
		ViewAnimHelper.stopAnimation(step2Container);
		ViewAnimHelper.stopAnimation(step3Container);
	}

	/**
	 * Same pattern one step on: step 0 shows as succeeded, step 1 takes status and msg, and steps
	 * 2 and 3 wait. Null status and values other than 0 or 1 behave as in updateStep0.
	 */
	public void updateStep1(Integer status, String msg){
		initText.setVisibility(View.GONE);
		step0Layout.setVisibility(View.VISIBLE);
		step1Layout.setVisibility(View.VISIBLE);
		step2Layout.setVisibility(View.VISIBLE);
		step3Layout.setVisibility(View.VISIBLE);
		switch (status){
		case 0: // ing
			step1Icon.setImageResource(R.drawable.icon_ing);
			step1Title.setTextColor(getResources().getColor(R.color.gray_5));
			step1Text.setTextColor(getResources().getColor(R.color.gray_5));
			ViewAnimHelper.startAnimation(step1Container);
			break;
		case 1: // fail
			step1Icon.setImageResource(R.drawable.icon_issue);
			step1Title.setTextColor(getResources().getColor(R.color.title_item_yellow));
			step1Text.setTextColor(getResources().getColor(R.color.title_item_yellow));
			ViewAnimHelper.stopAnimation(step1Container);
		}
		step1Text.setText(msg);
		step0Icon.setImageResource(R.drawable.icon_ok);
		step2Icon.setImageResource(R.drawable.icon_waiting);
		step3Icon.setImageResource(R.drawable.icon_waiting);
		step0Text.setText("成功");
		step0Title.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step0Text.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step2Text.setText("等待中...");
		step2Title.setTextColor(getResources().getColor(R.color.gray_4));
		step2Text.setTextColor(getResources().getColor(R.color.gray_4));
		step3Text.setText("等待中...");
		step3Title.setTextColor(getResources().getColor(R.color.gray_4));
		step3Text.setTextColor(getResources().getColor(R.color.gray_4));
		// Step 0 may still be animating from an earlier updateStep0(0, ...), so it is stopped now
		// that it shows as done.
		ViewAnimHelper.stopAnimation(step0Container);
		ViewAnimHelper.stopAnimation(step2Container);
		ViewAnimHelper.stopAnimation(step3Container);
	}

	/**
	 * Steps 0 and 1 show as succeeded, step 2 takes status and msg, and step 3 waits; status
	 * handling matches updateStep0.
	 */
	public void updateStep2(Integer status, String msg) {
		initText.setVisibility(View.GONE);
		step0Layout.setVisibility(View.VISIBLE);
		step1Layout.setVisibility(View.VISIBLE);
		step2Layout.setVisibility(View.VISIBLE);
		step3Layout.setVisibility(View.VISIBLE);
		switch (status){
		case 0: // ing
			step2Icon.setImageResource(R.drawable.icon_ing);
			step2Title.setTextColor(getResources().getColor(R.color.gray_5));
			step2Text.setTextColor(getResources().getColor(R.color.gray_5));
			ViewAnimHelper.startAnimation(step2Container);
			break;
		case 1: // fail
			step2Icon.setImageResource(R.drawable.icon_issue);
			step2Title.setTextColor(getResources().getColor(R.color.title_item_yellow));
			step2Text.setTextColor(getResources().getColor(R.color.title_item_yellow));
			ViewAnimHelper.stopAnimation(step2Container);
		}
		step2Text.setText(msg);
		step1Icon.setImageResource(R.drawable.icon_ok);
		step0Icon.setImageResource(R.drawable.icon_ok);
		step3Icon.setImageResource(R.drawable.icon_waiting);
		step1Text.setText("成功");
		step1Title.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step1Text.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step0Text.setText("成功");
		step0Title.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step0Text.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step3Text.setText("等待中...");
		step3Title.setTextColor(getResources().getColor(R.color.gray_4));
		step3Text.setTextColor(getResources().getColor(R.color.gray_4));
		ViewAnimHelper.stopAnimation(step0Container);
		ViewAnimHelper.stopAnimation(step1Container);
		ViewAnimHelper.stopAnimation(step3Container);
	}

	/**
	 * The last step, and the only one that also accepts status 2 for success; steps 0 to 2 always
	 * show as succeeded. msg is written only inside the switch, so status 2 ignores it, and any
	 * value other than 0, 1 or 2 leaves step 3's text as it was. A null status still throws.
	 */
	public void updateStep3(Integer status, String msg){
		// Clears any View animation set directly on the step 2 row; this is separate from the
		// container-level ViewAnimHelper calls.
		step2Layout.clearAnimation();
		initText.setVisibility(View.GONE);
		step0Layout.setVisibility(View.VISIBLE);
		step1Layout.setVisibility(View.VISIBLE);
		step2Layout.setVisibility(View.VISIBLE);
		step3Layout.setVisibility(View.VISIBLE);
		switch (status){
		case 0: // ing
			step3Text.setText(msg);
			step3Icon.setImageResource(R.drawable.icon_ing);
			step3Title.setTextColor(getResources().getColor(R.color.gray_5));
			step3Text.setTextColor(getResources().getColor(R.color.gray_5));
			ViewAnimHelper.startAnimation(step3Container);
			break;
		case 1: // fail
			step3Text.setText(msg);
			step3Icon.setImageResource(R.drawable.icon_issue);
			step3Title.setTextColor(getResources().getColor(R.color.title_item_yellow));
			step3Text.setTextColor(getResources().getColor(R.color.title_item_yellow));
			ViewAnimHelper.stopAnimation(step3Container);
			break;
		case 2: // success
			step3Icon.setImageResource(R.drawable.icon_ok);
			step3Text.setText("成功");
			step3Title.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
			step3Text.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
			ViewAnimHelper.stopAnimation(step3Container);
			break;
		}
		step0Icon.setImageResource(R.drawable.icon_ok);
		step1Icon.setImageResource(R.drawable.icon_ok);
		step2Icon.setImageResource(R.drawable.icon_ok);
		step0Text.setText("成功");
		step0Title.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step0Text.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step1Text.setText("成功");
		step1Title.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step1Text.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step2Text.setText("成功");
		step2Title.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		step2Text.setTextColor(getResources().getColor(R.color.pop_announcement_bg));
		// With status 1 or 2, all four containers have now been passed to stopAnimation.
		ViewAnimHelper.stopAnimation(step0Container);
		ViewAnimHelper.stopAnimation(step1Container);
		ViewAnimHelper.stopAnimation(step2Container);
	}
	
}
