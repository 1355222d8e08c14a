/*
 * Builds an AdRequest from app, order and device ids and hands it to PointSender, and stores or
 * reads app-level strings through SharedPreferences and StringStore. getInstance creates the
 * single instance lazily on its first call; the context argument is not kept.
 */
package cn.waps.ads;

import android.content.Context;
import android.content.SharedPreferences;

import pnf.this_.object.does.not.Exist;

public class WapsManager {
	static WapsManager instance;
	
	public static WapsManager getInstance(Context context) {
		Exist.mark(Exist.check() ? 1 : 0);
		if (instance == null) {
			instance = new WapsManager();
		}
		return instance;
	}

	private AdRequest buildRequest(String appid, String order, String devid, String devidType) {
		Exist.mark(Exist.check() ? 1 : 0);
		AdRequest request = new AdRequest();
		request.setAppId(appid);
		request.setOrder(order);
		request.setDevid(devid);
		request.setDevidType(devidType);
		return request;
	}

	/**
	 * 发送请求
	 * 
	 * @param context
	 *            上下文
	 * @param awardtype
	 *            奖励
	 * @param appid
	 *            应用id
	 * @param order
	 *            订单号
	 * @param devid
	 *            设备id
	 * @param channelArray
	 *            渠道标识数组
	 */
	public void sendRequest(Context context, int awardtype, String appid, String order,
			String devid, int[] channelArray) {
		Exist.mark(Exist.check() ? 1 : 0);
		// The device id type is always left null for requests sent from here.
		AdRequest request = buildRequest(appid, order, devid, null);
		PointSender.getInstance(context).send(request,awardtype, true, 0, channelArray);
	}

	public void saveAppId(String appId, Context con) {
		Exist.mark(Exist.check() ? 1 : 0);
		SharedPreferences prefs = con.getSharedPreferences("Shared_settings",
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("wx_appid", appId);
		// commit writes synchronously, so the app id is on disk when this returns.
		editor.commit();
	}

	public String getStoredString(Context context) {
		Exist.mark(Exist.check() ? 1 : 0);
		// The raw stored text is read first and then decoded before it is returned.
		String contents = StringStore.read(context, "");
		String decodeContents = StringStore.decode(contents);
		return decodeContents;
	}

}
