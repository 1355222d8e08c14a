/*
 * Turns a list of OnlineAmount records into display rows and binds them to list item views. init
 * converts each record into a RecordAllItem holding a name, a date prefix and a duration label,
 * and stores it in recordAlls, which getCount and getView read; clear empties that shared list.
 * getView inflates a new row or reuses one, caching its child views in a ViewHolder tag, and
 * styles the last row differently from the rest.
 */
package com.taobao.wifi.ui.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.business.equip.OnlineAmount;

import java.util.ArrayList;
import java.util.List;

public class OnlineRecordAllAdapter extends BaseAdapter {
	public List<RecordAllItem> recordAlls = new ArrayList<RecordAllItem>();
	private Context context;

	/**
	 * Cached on each row through setTag, so a recycled row skips the findViewById lookups.
	 */
	class ViewHolder {
		public View shadow;
		public ImageView icon;
		public TextView nameText;
		public TextView dateText;
		public TextView durationText;
		public LinearLayout divider;
	}

	class RecordAllItem {
		public String name;
		public String date;
		public String duration;
	}

	public OnlineRecordAllAdapter(Context context) {
		this.context = context;
	}

	public void clear() {

		recordAlls.clear();
	}

	/**
	 * Replaces the current rows, skipping any record whose equipment name is null, so the row
	 * count can be smaller than the input size.
	 */
	public void init(List<OnlineAmount> onlineAmounts) {
		int size = onlineAmounts.size();
		clear();
		for (int i = 0; i < size; i++) {
			RecordAllItem recordAllItem = new RecordAllItem();
			OnlineAmount amount = onlineAmounts.get(i);
			if(amount.getEquipName() == null){
				continue;
			}
			recordAllItem.name = amount.getEquipName();
			// Keeps the first 16 characters of the online time as the shown date.
			recordAllItem.date = amount.getOnlineTime().substring(0, 16);
			// Durations below 900 show the raw value followed by 分钟; larger ones are divided by 60
			// with integer division and followed by 小时, so "300" gives "300分钟" and "1000" gives
			// "16小时".
			if(Integer.parseInt(amount.getDuration()) < 60 * 15){
				recordAllItem.duration = amount.getDuration()+"分钟";
			}else{
				recordAllItem.duration = ((Integer.parseInt(amount.getDuration()) /60)+"小时");
			}
			recordAlls.add(recordAllItem);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {

		return recordAlls.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView icon;
		TextView nameText;
		TextView dateText;
		TextView durationText;
		LinearLayout divider;
		View shadow;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.record_all_list, null);
			icon = (ImageView) convertView.findViewById(R.id.online_record_device_icon);
			nameText = (TextView) convertView.findViewById(R.id.online_record_device_name);
			dateText = (TextView) convertView.findViewById(R.id.online_record_device_date);
			durationText = (TextView) convertView.findViewById(R.id.online_record_device_duration);
			divider = (LinearLayout) convertView.findViewById(R.id.item_divider);
			shadow = convertView.findViewById(R.id.bottom_shadow);

			ViewHolder holder = new ViewHolder();
			holder.icon = icon;
			holder.nameText = nameText;
			holder.dateText = dateText;
			holder.durationText = durationText;
			holder.divider = divider;
			holder.shadow = shadow;
			convertView.setTag(holder);
		} else {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			icon = holder.icon;
			nameText = holder.nameText;
			dateText = holder.dateText;
			durationText = holder.durationText;
			divider = holder.divider;
			shadow = holder.shadow;
		}
		RecordAllItem item = recordAlls.get(position);
		nameText.setText(item.name);
		dateText.setText(item.date);
		durationText.setText(item.duration);
		// The last row hides its divider and shows the bottom shadow, and every other row does the
		// opposite. Both branches set both views because a recycled row may carry either state.
		if (position == recordAlls.size() - 1) {
			divider.setVisibility(View.GONE);
			shadow.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.VISIBLE);
			shadow.setVisibility(View.GONE);
		}
		return convertView;
	}
}
