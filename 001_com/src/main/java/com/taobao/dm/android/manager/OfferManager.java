/*
 * Keeps one lazily created instance that wraps an OfferRepository and passes config, offer-list,
 * offer-query, load and report requests through to it. checkConfig answers from the config model
 * held in DmSettings when one is set; otherwise it fetches, parses and stores the config before
 * notifying the caller. clearConfig drops that model, so the next checkConfig fetches again.
 * sendReport prefers the report URL from the stored model over the static default.
 */
package com.taobao.dm.android.manager;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.dm.android.listener.RequestListener;
import com.taobao.dm.android.model.ConfigModel;
import com.taobao.dm.android.model.ConfigResponse;
import com.taobao.dm.android.model.ErrorInfo;
import com.taobao.dm.android.c.ApiUrls;
import com.taobao.dm.android.c.DmSettings;
import com.taobao.dm.android.c.OfferRepository;
import com.taobao.dm.android.util.ErrorReporter;
import com.taobao.dm.android.util.Logger2;

/**
 * 商品业务层入口
 * 
 */

public class OfferManager {

	private OfferRepository repository;
	private Logger2 logger;

	private Context appContext;

	private static OfferManager instance;

	// 私有构造方法
	private OfferManager(Context context) {
		this.logger = new Logger2(OfferManager.class.getSimpleName());
		// The application context is kept rather than the passed one, so the long-lived instance
		// does not hold on to an activity.
		this.appContext = context.getApplicationContext();
		this.repository = new OfferRepository(appContext);
	}

	/*
	 * 获取实例的唯一方法，使用单例模式 @param context 上下文信息
	 */
	public static OfferManager getInstance(Context context) {
		// Only the first call's context is used to build the repository; contexts passed on later
		// calls are ignored.
		if (instance == null) {
			instance = new OfferManager(context);
		}
		return instance;
	}

	/**
	 * 检测内存中是否有配置信息，没有则重新请求
	 * 
	 * @param listener
	 *            监听器
	 */
	public void checkConfig(final RequestListener listener) {

		logger.info("Start to checkConfig");

		if (DmSettings.getCurrentModel() != null) {
			// 存在于内存
			if (listener != null) {
				// A new ConfigResponse is built from the cached model's JSON, so the caller gets
				// the same shape as after a fetch.
				listener.onSuccess(new ConfigResponse(DmSettings
						.getCurrentModel().getConfigJson()));
			}
		} else {
			// 重新请求
			repository.fetchConfig(new RequestListener() {

				@Override
				public void onSuccess(ConfigResponse response) {

					logger.info("Receive config response");

					// A null or empty response ends here without calling either of the caller's
					// listener methods.
					if (response == null
							|| TextUtils.isEmpty(response.config)) {
						return;
					}

					// The model is stored only if parsing succeeds, so a failed parse leaves the
					// cache empty and the next checkConfig requests again.
					ConfigModel model = ConfigModel.parse(response.config);
					if (model != null) {
						DmSettings.setCurrentModel(model);
						if (listener != null) {
							listener.onSuccess(new ConfigResponse(
									response.config));
						}
					} else {
						// On a parse failure the caller's listener is not called; only the error
						// event is reported.
						ErrorReporter.report(appContext,
								"resp_configparseerr");
					}

				}

				@Override
				public void onError(ErrorInfo errorInfo) {
					if (listener != null) {
						listener.onError(errorInfo);
					}
					logger.error("出现异常-> code:[" + errorInfo.getCode()
							+ "] text:[" + errorInfo.getText() + "]");
				}
			});
		}
	}

	/**
	 * 请求配置信息
	 * 
	 * @param listener
	 *            监听器
	 */
	public void fetchConfig(RequestListener listener) {
		// Goes straight to the repository, skipping the cache check and without storing the result
		// in DmSettings.
		repository.requestConfig(listener);
	}

	// 按类型请求
	public void fetchByType(int type, final RequestListener listener) {
		repository.fetchByType(type, listener);
	}

	/**
	 * 根据广告位标识获取广告列表
	 * 
	 * @param placeId
	 *            查询的广告位标识
	 * 
	 * @param listener
	 *            监听器
	 */
	public void getOfferList(String placeId, RequestListener listener) {

		logger.info("Start to get offer list");

		repository.getOfferList(placeId, listener);
	}

	/**
	 * 查询某广告的结果
	 * 
	 * @param adId
	 *            查询的广告位标识
	 * 
	 * @param listener
	 *            监听器
	 */
	public void queryOfferInfo(String adId, RequestListener listener) {
		repository.queryOfferInfo(adId, listener);
	}

	/**
	 * 请求内容
	 * 
	 * @param adId
	 *            查询的广告位标识
	 * 
	 * @param listener
	 *            监听器
	 */
	public void loadOffer(String adId, RequestListener listener) {
		repository.loadOffer(adId, listener);
	}

	/**
	 * 上报
	 * 
	 * @param adId
	 *            上报id
	 * 
	 * @param position
	 *            随上报一起发送的参数
	 */
	public void report(String adId, String position) {
		logger.info("Start to do report:" + adId);
		sendReport(adId, position);
	}

	private void sendReport(String adId, String position) {

		// With no stored model, or one whose report URL is empty, ApiUrls.rpUrl is used; a model
		// with a non-empty report URL overrides it.
		String rpUrl = ApiUrls.rpUrl;
		// 优先读取动态配置信息
		if (DmSettings.getCurrentModel() != null
				&& !TextUtils.isEmpty(DmSettings.getCurrentModel()
						.getReportUrl())) {
			rpUrl = DmSettings.getCurrentModel().getReportUrl();
		}
		repository.sendReport(rpUrl, adId, position);

	}

	/**
	 * 保存用户id
	 * 
	 * @param userId
	 */
	public void saveUserId(String userId) {
		DmSettings.setUserId(appContext, userId);
	}

	/**
	 * 清除内存中的配置
	 */
	public void clearConfig() {
		// After this, sendReport falls back to ApiUrls.rpUrl until a new config is stored.
		DmSettings.setCurrentModel(null);
	}
}
