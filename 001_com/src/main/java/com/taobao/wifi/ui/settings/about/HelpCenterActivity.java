/*
 * Shows a fixed list of help questions whose answers open and close on a click. onCreate fills the
 * activity's question and answer lists through loadItems, then gives those same list references to
 * HelpAdapter. A row click calls setExpandedPosition, which toggles the one open index and
 * refreshes the list, and getView then calls setItemExpanded on each row to show or hide its
 * answer bar. At most one row is open at a time, and the title bar's back button finishes the
 * activity.
 */
package com.taobao.wifi.ui.settings.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.TwBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends TwBaseActivity implements
		View.OnClickListener {

	private ListView listView;

	public class HelpAdapter extends BaseAdapter {
		/**
		 * The constructor replaces these lists with the ones it is given, so the initial empty
		 * lists are discarded.
		 */
		private List<String> questions = new ArrayList<String>();
		private List<String> answers = new ArrayList<String>();
		/**
		 * -1 means no row is open; any other value is the index of the single open row.
		 */
		private int expandedPosition = -1;
		private Context context;

		public HelpAdapter(Context context, List<String> questions,
				List<String> answers) {
			this.context = context;
			this.questions = questions;
			this.answers = answers;
		}

		@Override
		public int getCount() {
			// The count comes from questions alone, so answers needs at least as many entries, or
			// answers.get in getView throws IndexOutOfBoundsException.
			return questions.size();
		}

		@Override
		public Object getItem(int position) {
			// Click handling works from the position, so returning null here and 0 from getItemId
			// does not change which row opens.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		private void setExpandedPosition(int expandedPosition) {
			// A click on the open row closes it, so a repeated click toggles it
			this.expandedPosition = this.expandedPosition == expandedPosition ? -1 : expandedPosition;
			// Makes the ListView call getView again for visible rows, so the previously open row
			// closes and the new one opens in a single pass.
			notifyDataSetChanged();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			

			ViewHolder holder;
			// convertView is a recycled row when present, and its cached holder saves repeated
			// findViewById calls.
			if (convertView == null) {
				HelpCenterActivity.this.getLayoutInflater();
				convertView = LayoutInflater.from(context).inflate(R.layout.lv_help_center, null);
				holder = new ViewHolder();
				holder.answerView = (TextView) convertView.findViewById(R.id.tv_answer);
				holder.questionView = (TextView) convertView.findViewById(R.id.tv_question);
				holder.arrowView =(ImageView) convertView.findViewById(R.id.iv_title_arrow);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.answerView.setText(answers.get(position));
			holder.questionView.setText(questions.get(position));
					
			// Both branches set the state explicitly because a recycled row may still show the
			// answer bar from the row it last displayed.
			if (expandedPosition != position){
				HelpCenterActivity.this.setItemExpanded(convertView, false, position);					
			} else {				
				HelpCenterActivity.this.setItemExpanded(convertView, true, position);
			}

			return convertView;
		}

		class ViewHolder {
			TextView questionView;
			TextView answerView;
			ImageView arrowView;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_center);

		findViewById(R.id.title_bar_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_bar_text))
				.setText(R.string.help_center);

		listView = (ListView) findViewById(R.id.lv_help_center);
		loadItems();
		adapter = new HelpAdapter(this, questions, answers);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// With row 3 open, clicking row 3 sets the index to -1 and closes it, while
				// clicking row 5 sets it to 5, closing row 3 and opening row 5.
				adapter.setExpandedPosition(pos);
				// Scrolls the list so the clicked row stays in view after its height changes.
				listView.setSelection(pos);
			}
		});
	}

	private void loadItems() {
		// Each question and its answer are appended together, so index i matches in both lists;
		// the lists are only appended to, so a second call would duplicate every entry.
		questions.add(getString(R.string.about_question1));
		answers.add(getString(R.string.about_answer1));

		questions.add(getString(R.string.about_question2));
		answers.add(getString(R.string.about_answer2));

		questions.add(getString(R.string.about_question3));
		answers.add(getString(R.string.about_answer3));

		questions.add(getString(R.string.about_question4));
		answers.add(getString(R.string.about_answer4));

		questions.add(getString(R.string.about_question5));
		answers.add(getString(R.string.about_answer5));

		questions.add(getString(R.string.about_question6));
		answers.add(getString(R.string.about_answer6));

		questions.add(getString(R.string.about_question7));
		answers.add(getString(R.string.about_answer7));

		questions.add(getString(R.string.about_question8));
		answers.add(getString(R.string.about_answer8));

		questions.add(getString(R.string.about_question9));
		answers.add(getString(R.string.about_answer9));

		questions.add(getString(R.string.about_question10));
		answers.add(getString(R.string.about_answer10));

		questions.add(getString(R.string.about_question11));
		answers.add(getString(R.string.about_answer11));

		questions.add(getString(R.string.about_question12));
		answers.add(getString(R.string.about_answer12));

		questions.add(getString(R.string.about_question13));
		answers.add(getString(R.string.about_answer13));

		questions.add(getString(R.string.about_question14));
		answers.add(getString(R.string.about_answer14));

		questions.add(getString(R.string.about_question15));
		answers.add(getString(R.string.about_answer15));
	}

	// Shows or hides the answer bar so the row matches the adapter's expanded state
	private void setItemExpanded(View view, boolean isExpanded, int position) {
		// Both lookups search inside the given row, so they find that row's own answer bar and
		// arrow.
		View childItem = view.findViewById(R.id.ll_answer_bar);
		ImageView iv_arrow = (ImageView) view.findViewById(R.id.iv_title_arrow);

		// An expanded row is opened if hidden, and stays open if its answer bar already shows.
		if (isExpanded) {
			if (childItem.getVisibility() == View.GONE) {
				childItem.setVisibility(View.VISIBLE);
				iv_arrow.setImageResource(R.drawable.selector_up_arrow);
			} else {
				childItem.setVisibility(View.VISIBLE);
				iv_arrow.setImageResource(R.drawable.selector_up_arrow);
			}
		} else {
			// GONE also frees the answer's space, so a collapsed row shrinks to the height of its
			// question.
			childItem.setVisibility(View.GONE);
			iv_arrow.setImageResource(R.drawable.selector_down_arrow);
		}
	}

	private HelpAdapter adapter;

	private List<String> questions = new ArrayList<String>();
	private List<String> answers = new ArrayList<String>();

	private int expandedPosition = -1;

	@Override
	public void onClick(View view) {
		// Only the back button is registered with this listener, so any other id falls through to
		// the default case.
		switch (view.getId()) {
		case R.id.title_bar_back:
			finish();
			break;

		default:
			break;
		}
	}
}
