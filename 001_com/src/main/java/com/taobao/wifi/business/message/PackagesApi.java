/*
 * Fetches the wifi package list through the inherited GET request and logs a failed result with
 * the milliseconds spent, including any automatic login and repeat.
 */
package com.taobao.wifi.business.message;

import android.content.Context;

import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.packages.MtopAlicomTaowifiPackagesRequest;
import com.taobao.wifi.business.mtop.packages.MtopAlicomTaowifiPackagesResponse;
import com.taobao.wifi.business.mtop.packages.MtopAlicomTaowifiPackagesResponseData;
import com.taobao.wifi.utils.applog.AppLogUtils;

/**
 * wifi套餐信息<br/>
 * 描述：获取wifi套餐<br/>
 */
public class PackagesApi extends BaseMtopApi{
	
	public PackagesApi(Context context) {
		super(context);
	}

	/**
	 * wifi套餐 接口<br/>
	 * 描述：获取wifi套餐信息
	 */
	public MtopResult<MtopAlicomTaowifiPackagesResponseData> getPackagesResult() {
		long startTime = System.currentTimeMillis();
		// The request is sent with no fields set, and a null result skips the log and is returned
		// as it is.
		MtopAlicomTaowifiPackagesRequest request = new MtopAlicomTaowifiPackagesRequest();
		MtopResult<MtopAlicomTaowifiPackagesResponseData> result = request(request,
				MtopAlicomTaowifiPackagesResponse.class, MtopAlicomTaowifiPackagesResponseData.class);
		if (result != null && !result.isSuccess()) {
			// 请求失败写日志
			AppLogUtils.appendLog("调用服务端packages接口 失败，返回：" + result.toString(), System.currentTimeMillis()
					- startTime);
		}
		return result;
	}

}
