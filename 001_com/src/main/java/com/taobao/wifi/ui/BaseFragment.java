/*
 * Fragment base that reports its create, resume, pause and destroy to TBS page tracking, under a
 * name taken from the runtime class. It also lets a hosting activity ask it to handle back.
 */
package com.taobao.wifi.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.statistic.TBS;

public class BaseFragment extends Fragment{
	private String name;
	public BaseFragment(){
		name = getActivityNameForTBS();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TBS.Page.create(name);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		TBS.Page.enter(name);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		TBS.Page.leave(name);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		TBS.Page.destroy(name);
	}
	
	/**
	 * Strips a trailing "activity" in any letter case: WifiListActivity gives WifiList.
	 */
	public String getActivityNameForTBS(){
		String name = this.getClass().getSimpleName();
		if(name.toLowerCase().endsWith("activity")){
			name = name.substring(0,name.length()-8);
		}
		return name;
	}
	
	/**
	 * Return true to consume back; BaseFragmentActivity then skips its default handling.
	 */
	protected boolean onBackPressed() {
		return false;
	}
	
	

}
