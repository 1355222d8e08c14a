/*
 * Binds TrafficRecord entries to ListView rows. Each record's exchange time is split into a date
 * column and a time column, and consumption and duration are shown with fixed suffixes. Each row's
 * child views are looked up once and cached in a ViewHolder tag. The last row swaps its divider
 * for a bottom shadow.
 */
package com.taobao.wifi.ui.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;

import java.util.ArrayList;
import java.util.List;

public class TrafficRecordAdapter extends BaseAdapter {
	
	private Context context;
	
	/**
	 * Never null: the list starts empty, and setData replaces a null argument with a new empty
	 * list, so getCount and getView need no null check.
	 */
	private List<TrafficRecord> trafficRecords = new ArrayList<TrafficRecord>();
	
	public TrafficRecordAdapter (Context context) {
		this.context = context;
	}
	
	/**
	 * Stores the caller's list itself, not a copy, so the adapter and the caller share one list;
	 * the call ends with notifyDataSetChanged.
	 */
	public void setData(List<TrafficRecord> trafficRecords) {
      if(trafficRecords != null){
		this.trafficRecords = trafficRecords;
	  } else{
	    this.trafficRecords = new ArrayList<TrafficRecord>();
	  }
      notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return trafficRecords.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int postion, View view, ViewGroup viewgroup) {
		TextView date;
		TextView time;
		TextView consumption;
		TextView duration;
		LinearLayout dividerView;
		View shadowView;

		// A row is inflated only when ListView supplies no recycled view. Its child views are then
		// cached in the tag so that recycled rows skip findViewById.
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.traffic_record_list, null);
			
			date = (TextView) view.findViewById(R.id.traffic_record_date);
			time = (TextView) view.findViewById(R.id.traffic_record_time);
			consumption = (TextView) view.findViewById(R.id.traffic_record_consumption);
			duration = (TextView) view.findViewById(R.id.traffic_record_duration);
			dividerView = (LinearLayout) view.findViewById(R.id.item_divider);
			shadowView = view.findViewById(R.id.bottom_shadow);
			
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.dateView = date;
			viewHolder.timeView = time;
			viewHolder.consumptionView = consumption;
			viewHolder.durationView = duration;
			viewHolder.dividerView = dividerView;
			viewHolder.shadowView = shadowView;
			view.setTag(viewHolder);
		} else {
			ViewHolder holder = (ViewHolder) view.getTag();
			
            date = holder.dateView;
			time = holder.timeView;
			consumption = holder.consumptionView;
			duration = holder.durationView;
			dividerView = holder.dividerView;
			shadowView = holder.shadowView;
			
		}
		
		TrafficRecord trafficRecord = this.trafficRecords.get(postion);
		
		// exchangeTime must have at least 11 characters. The first 10 go to the date column, the
		// character at index 10 is skipped, and the rest goes to the time column; a shorter string
		// makes substring throw.
		date.setText(trafficRecord.exchangeTime.substring(0, 10));
		time.setText(trafficRecord.exchangeTime.substring(11));
		consumption.setText(trafficRecord.consumption+"\u679a");
		duration.setText(trafficRecord.duration+"\u5206\u949f");
		
		// Both views are set on every call because a recycled row may still carry last-row state.
		// For 3 records, only position 2 hides the divider and shows the shadow.
		if (postion == this.trafficRecords.size()-1) {
			dividerView.setVisibility(View.GONE);
			shadowView.setVisibility(View.VISIBLE);
		} else {
			dividerView.setVisibility(View.VISIBLE);
			shadowView.setVisibility(View.GONE);
		}
		return view;
	}
	
	class ViewHolder {
		TextView dateView;
		TextView timeView;
		TextView consumptionView;
		TextView durationView;
		LinearLayout dividerView;
		View shadowView;
	}

}
