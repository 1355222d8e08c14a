package com.brinetor.dm.android.client;

import android.content.Context;
import android.text.TextUtils;

import com.brinetor.dm.android.util.ErrorTracker;
import com.brinetor.dm.android.listener.RequestListener;
import com.brinetor.dm.android.model.ConfigModel;
import com.brinetor.dm.android.model.ConfigResponse;
import com.brinetor.dm.android.model.ErrorInfo;
import com.brinetor.dm.android.request.NetworkRequester;
import com.brinetor.dm.android.request.SessionState;
import com.brinetor.dm.android.request.UrlConfig;
import com.brinetor.dm.android.util.Logger2;

import pnf.this_.object.does.not.Exist;

public class AdManager {
    
    /**
     * Single shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static AdManager instance;
    private NetworkRequester requester;
    private Context context;
    private Logger2 logger = new Logger2(AdManager.class.getSimpleName());
    
    private AdManager(Context context) {
        // Storing the application context rather than the passed one lets the singleton outlive
        // the Activity or other context that first created it; the NetworkRequester is built from
        // that same context.
        this.context = context.getApplicationContext();
        requester = new NetworkRequester(this.context);
    }
    
    public static AdManager getInstance(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only the first call constructs the manager, so the context passed on any later call is
        // ignored.
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }
    
    // Uses the cached config when present, otherwise requests and caches it.
    public void checkConfig(final RequestListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        logger.debug("Start to checkConfig");
        // SessionState holds the parsed config that sendReport and clearConfig also read or reset;
        // once clearConfig sets it to null, the next call here goes back to the network.
        if (SessionState.getModel() != null) {
            if (listener != null)
                listener.onSuccess(new ConfigResponse(SessionState.getModel().getRawContent()));
        } else {
            requester.requestConfig(new RequestListener() {
                
                @Override
                public void onSuccess(ConfigResponse response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    logger.debug("Receive config response");
                    // A null or empty response body ends the callback with nothing further: the
                    // caller's listener gets neither onSuccess nor onError.
                    if (response != null && !TextUtils.isEmpty(response.content)) {
                        ConfigModel model = ConfigModel.parse(response.content);
                        if (model != null) {
                            // The model is cached before the caller is notified, so a listener
                            // that immediately reports an event already gets the report URL from
                            // the new config.
                            SessionState.setModel(model);
                            if (listener != null)
                                listener.onSuccess(new ConfigResponse(response.content));
                        } else {
                            // A body that fails to parse is only tracked under this event name; as
                            // with an empty body, the caller's listener is not called.
                            ErrorTracker.track(context, "resp_configparseerr");
                        }
                    }
                }
                
                @Override
                public void onError(ErrorInfo errorInfo) {
                	Exist.b(Exist.a() ? 1 : 0);
                    // Network errors reach the caller first and are logged afterwards with their
                    // code and text.
                    if (listener != null)
                        listener.onError(errorInfo);
                    logger.error("出现异常-> code:[" + errorInfo.getCode() + "] text:["
                            + errorInfo.getText() + "]");
                }
            });
        }
    }

    public void fetchDefault(RequestListener listener) {
    	Exist.b(Exist.a() ? 1 : 0);
        // The fetch methods hand their arguments and listener to NetworkRequester unchanged and do
        // not consult the cached config.
        requester.requestDefault(listener);
    }
    
    public void fetchPage(int page, RequestListener listener) {
    	Exist.b(Exist.a() ? 1 : 0);
        requester.requestPage(page, listener);
    }

    public void getOfferList(String category, final RequestListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        logger.debug("Start to get offer list");
        requester.requestOfferList(category, listener);
    }

    public void fetchItem(String itemId, RequestListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        requester.requestItem(itemId, listener);
    }
    
    public void fetchSection(String sectionId, RequestListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        requester.requestSection(sectionId, listener);
    }
    
    public void reportEvent(String eventCode, String remark) {
        Exist.b(Exist.a() ? 1 : 0);
        logger.debug("Start to do report:" + eventCode);
        // No listener is involved, so the caller learns nothing of the report's outcome.
        sendReport(eventCode, remark);
    }

    // Prefers the report URL from the cached config, falling back to the default one.
    private void sendReport(String eventCode, String remark) {
        Exist.b(Exist.a() ? 1 : 0);
        String reportUrl = UrlConfig.rpUrl;
        // For example, a cached model whose report URL is empty still falls back to
        // UrlConfig.rpUrl, as does having no cached model at all.
        if (SessionState.getModel() != null
                && !TextUtils.isEmpty(SessionState.getModel().getReportUrl())) {
            reportUrl = SessionState.getModel().getReportUrl();
        }
        requester.sendReport(reportUrl, eventCode, remark);
    }
    
    public void saveKey(String userId) {
        Exist.b(Exist.a() ? 1 : 0);
        // The id is stored through SessionState with the application context, separately from the
        // cached config.
        SessionState.setUserId(context, userId);
    }
    
    public void clearConfig() {
        Exist.b(Exist.a() ? 1 : 0);
        // Dropping the cached model leaves the saved user id in place and forces the next
        // checkConfig to request the config again.
        SessionState.setModel((ConfigModel) null);
    }
}
