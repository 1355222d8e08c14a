/*
 * Downloads a subclass-specific config from getConfigUrl through ConnectManager and caches it in
 * ConfigStorage. Each instance allows at most one request in flight. Keys in the SPNAME store are
 * prefixed with the runtime class name, so every subclass keeps its own "wv-data" and "wv-time"
 * entries. updateConfig checks isUpdating and the elapsed time. The listener then decodes the body
 * as UTF-8, stores it if needSaveConfig accepts it, records the time and clears isUpdating.
 */
package android.taobao.windvane.config;

import android.taobao.windvane.connect.ConnectManager;
import android.taobao.windvane.connect.HttpConnectListener;
import android.taobao.windvane.connect.HttpResponse;
import android.taobao.windvane.util.ConfigStorage;
import android.taobao.windvane.util.TaoLog;

import java.io.UnsupportedEncodingException;

/**
 * Hybrid/WVEngine的base配置类，定义了一系列抽象接口和基础功能。
 *
 */
public abstract class WVConfig {

    protected static final String SPNAME = "WVConfigStorage";
    protected static final String TAG = WVConfig.class.getSimpleName();

    /**
     * Set just before the request and cleared on every listener path, so a later updateConfig can
     * run again.
     */
    private boolean isUpdating = false;


    /**
     * 是否需要重新下载配置
     *
     */
    protected boolean isNeedUpdate(boolean onAppStart) {
        long oldLastUpdateTime = ConfigStorage.getLongVal(SPNAME, getStorageKeyPrefix() + "wv-time");
        // A negative duration means the clock moved back past the stored time, which also forces
        // an update.
        long duration = System.currentTimeMillis() - oldLastUpdateTime;

        // 当前方法传进来的参数为true的话，则间隔为30min
        long interval = 1000 * 60 * 60 * 6;
        if (onAppStart) {
            interval = 1000 * 60 * 30;
        }
        // 超过指定间隔或时间异常时需要更新
        return duration > interval || duration < 0;
    }

	
//////////////以下是抽象方法，需要具体实现类继承并实现/////////////////////////////////////
    /**
     * 获取下载配置的URL
     */
    protected abstract String getConfigUrl();
    /**
     * 判断当前数据是否需要保存下来
     */
    protected abstract boolean needSaveConfig(String data);


    public void updateConfig(boolean onAppStart) {
        // 如果还没更新完上次的config，就不能更新
        if (isUpdating) {
            return;
        }
        if (!isNeedUpdate(onAppStart)) {
            return;
        }
        if (TaoLog.getLogStatus()) {
            TaoLog.d(TAG, "doUpdateConfig: " + getConfigUrl());
        }
        isUpdating = true;
        // 发送请求，下载配置
        ConnectManager.getInstance().connect(getConfigUrl(), new HttpConnectListener() {

            @Override
            public void onFinish(Object response, int rspCbId) {
                // Forwards to the HttpResponse overload below.
                onFinish((HttpResponse) response, rspCbId);
            }

            public void onFinish(HttpResponse response, int rspCbId) {
                // No timestamp is written here, so the next updateConfig call retries at once.
                if (response == null || response.getData() == null) {
                    isUpdating = false;
                    return;
                }

                try {
                    // 按utf-8解码返回的数据
                    String resultData = new String(response.getData(), "utf-8");

                    if (TaoLog.getLogStatus()) {
                        TaoLog.d(TAG, "callback: Download config successfully.\nclass = " + getClass().getName() + "\ncontent=" + resultData);
                    }
                    // 判断当前是否为需要进行保存的数据
                    if (needSaveConfig(resultData)) {
                        saveConfigFile(resultData);
                    }
                    // 记录本次更新的时间
                    ConfigStorage.putLongVal(SPNAME, getStorageKeyPrefix() + "wv-time", System.currentTimeMillis());
                } catch (UnsupportedEncodingException e) {
                    TaoLog.e(TAG, "config encoding error. " + e.getMessage());
                } finally {
                    isUpdating = false;
                }
            }

        });
    }

 ////////////// 子类如果有需要可以复写以下方法/////////////////////////////////////
    protected String readConfigFile() {
        return ConfigStorage.getStringVal(SPNAME, getStorageKeyPrefix() + "wv-data");
    }

    protected void saveConfigFile(String data) {
        ConfigStorage.putStringVal(SPNAME, getStorageKeyPrefix() + "wv-data", data);
    }

 
    /**
     * getClass gives the concrete subclass, so two subclasses never share keys.
     */
    private String getStorageKeyPrefix() {
        // 以类名作为存储key的前缀
        return getClass().getName();
    }

}
