/*
 * Uses the controller set up by BaseHybridActivity as the whole content view and loads url with
 * postData; on destroy it empties that view before base teardown.
 */
package android.taobao.windvane.activity;

import android.os.Bundle;
import android.view.ViewGroup;

public class SimpleHybridActivity extends BaseHybridActivity {

	protected ViewGroup rootView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		rootView = mViewController;
		setContentView(rootView);
		//加载URL
		mViewController.loadUrl(url, postData);
	}

	@Override
	protected void onDestroy() {
		rootView.removeAllViews();	
		super.onDestroy();
	}
	
}
