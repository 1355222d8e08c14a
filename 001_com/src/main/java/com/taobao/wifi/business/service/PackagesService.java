/*
 * Thin service that requests the package list through PackagesApi and returns the client's
 * MtopResult as is, with no caching or checks.
 */
package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.business.message.PackagesApi;
import com.taobao.wifi.business.mtop.MtopResult;

public class PackagesService extends BaseBusinessService {
	private PackagesApi packagesClient;
	public PackagesService(Context context) {
		super(context);
		packagesClient = new PackagesApi(context);
	}
	public MtopResult requestPackages(){
		 return packagesClient.getPackagesResult();
	}

}
