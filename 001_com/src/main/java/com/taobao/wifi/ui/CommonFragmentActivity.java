/*
 * Hosts one fragment whose class name arrives in the fragmentName extra. It builds the fragment on
 * create and replaces it whenever a new intent reaches this activity.
 */
package com.taobao.wifi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taobao.wifi.R;

/**
 * 
 * 为Fragment而生的Activity
 */
public class CommonFragmentActivity extends BaseFragmentActivity {
	public static final String FRAGMENT_NAME = "fragmentName";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		Intent intent = getIntent();
		String fragmentName = intent.getStringExtra(FRAGMENT_NAME);
		createFragment(fragmentName);
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that later getIntent calls see the newest fragment name.
		setIntent(intent);
		createFragment(intent.getStringExtra(FRAGMENT_NAME));
	}
	
	
	private void createFragment(String fragmentName){
		// Instantiation is by class name, so the extra must hold a full fragment class name. The
		// fragment bypasses showFragment, which leaves currentFragment unset.
		Fragment fragment =  Fragment.instantiate(this, fragmentName);
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
	}
	
}
