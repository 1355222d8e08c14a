/*
 * Exposes data-collection calls. The encrypted device and environment info comes from a static
 * DataCollectionAdapter method. Nick reads and writes go through the SecurityGuardManager for the
 * stored context.
 */
package com.taobao.wireless.security.sdk.datacollection;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.taobao.wireless.security.adapter.datacollection.DataCollectionAdapter;

public final class DataCollectionComponent implements IDataCollectionComponent {

	private ContextWrapper context = null;
	private DataCollectionAdapter adapter;

	public DataCollectionComponent(final ContextWrapper context) {
		this.context = context;
		this.adapter = new DataCollectionAdapter(context);
	}

	@Override
	public final String getEncryptedDevAndEnvInfo(int appKey, String extraInfo) {
		return DataCollectionAdapter.getEncryptedDevAndEnvInfo(appKey, extraInfo);
	}

	@Override
	public final String getNick() {
		String ret = null;
		try {
			// A SecException is printed and swallowed. Callers then see null from getNick and
			// false from setNick, the same results as when no manager is returned.
			SecurityGuardManager sgm = SecurityGuardManager.getInstance(context);
			if(sgm != null) {
				ret = sgm.getDataCollectionComp().getNick();
			}
		} catch (SecException e) {
			e.printStackTrace();
		}
		
		return ret;
	}

	@Override
	public final boolean setNick(String nick) {
		boolean result = false;
		try {
			SecurityGuardManager sgm = SecurityGuardManager.getInstance(context);
			if(sgm != null) {
				result = sgm.getDataCollectionComp().setNick(nick);
			}
		} catch (SecException e) {
			e.printStackTrace();
		}
		return result;
	}

}
