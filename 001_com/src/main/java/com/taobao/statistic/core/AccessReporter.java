/*
 * Network changes arrive through onNetworkChanged, which pushes the new access type and subtype
 * into the engine's monitor on a separate thread, so the caller does not wait for the update.
 */
package com.taobao.statistic.core;

import android.content.Context;

import com.taobao.statistic.component.BaseComponent;
import com.taobao.statistic.config.ConfigListener;
import com.taobao.statistic.librarys.connection.ConnectionCallback;

/**
 * 网络切换的回调
 *
 */
public class AccessReporter extends BaseComponent implements ConfigListener,ConnectionCallback
{
	public AccessReporter(TbsEngine runtime)
	{
		super(runtime);
	}

	@Override
	public void onNetworkChanged(Context context,final String access,final String accessSubType)
	{
		final String lAccess = access;
		final String lAccessSubType = accessSubType;
		// A new thread is started for every callback. A missing runtime or monitor turns the
		// update into a no-op, and any exception from updateAccess is dropped.
		Thread lT = new Thread(new Runnable(){

			@Override
			public void run()
			{
				try
				{
					if(runtime != null)
					{
						if(runtime.getMonitor() != null)
						{
							runtime.getMonitor().updateAccess(lAccess, lAccessSubType);
						}
					}
				}
				catch(Exception e)
				{
					//ignore all exceptions
				}
			}
			
		});
		
		lT.start();
	}

	@Override
	public void onResponse(String responseText)
	{
		
	}
}
