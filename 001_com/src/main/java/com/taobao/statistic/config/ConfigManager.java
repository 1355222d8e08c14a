/*
 * Fetches remote configuration on a background thread, merges it with the copy cached in
 * preferences, stores the result and hands each named value to the registered ConfigBusiness
 * components. startAll starts the businesses and then calls startConfigSync. Its ConfigSyncThread
 * loads the cache, sends the cached timestamps as the "cf" field of a signed request, and on a
 * success response runs processResponse: merge, storeConfig, then dispatchConfigs. Any other
 * outcome goes to notifyResponse with the response text or an empty string. The businesses and
 * listeners vectors and the closed flag are shared between caller threads and the sync thread
 * under this object's lock, and configType decides the URL, the cache key and the merge rules.
 */
package com.taobao.statistic.config;

import com.taobao.statistic.d.event.SuccessResponseParser;
import com.taobao.statistic.common.vendor.codec.binary.base64.Base64Codec;
import com.taobao.statistic.component.BaseComponent;
import com.taobao.statistic.core.Logger;
import com.taobao.statistic.core.TbsEngine;
import com.taobao.statistic.core.store.PreferenceEditor;
import com.taobao.statistic.net.http.HttpClient;
import com.taobao.statistic.util.StringHelper;
import com.ut.mini.internal.utprivate.UTFunctionAdjuster;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ConfigManager extends BaseComponent {

    /**
     * Businesses are started, stopped, given applyConfig values and told of responses; shutdown
     * empties this list.
     */
    private Vector<ConfigBusiness> businesses = new Vector<ConfigBusiness>();

    /**
     * Listeners only receive onResponse text, and unlike businesses they are kept after shutdown.
     */
    private Vector<ConfigListener> listeners = new Vector<ConfigListener>();

    /**
     * Set by shutdown so that a sync thread finishing later dispatches nothing; notifyResponse
     * does not check it.
     */
    private boolean closed = false;

    /**
     * Fixed per instance; picks the config URL, the cache key in getStoreKey and the branch taken
     * in mergeBizConfig.
     */
    private final ConfigType configType;

    public ConfigManager(TbsEngine aRuntime, ConfigType aType){
        super(aRuntime);
        // A null type falls back to DEFAULT, so configType is never null.
        configType = aType == null ? ConfigType.DEFAULT : aType;
    }

    /**
     * Null is ignored; adding the same listener twice makes it notified twice.
     */
    public synchronized void addListener(ConfigListener aListener) {
        if (aListener != null) {
            listeners.add(aListener);
        }
    }

    /**
     * Null is ignored. Being synchronized like startAll, shutdown and the dispatch loops, no
     * business is added while those iterate.
     */
    public synchronized void addBusiness(ConfigBusiness aBusiness) {
        if (aBusiness != null) {
            businesses.add(aBusiness);
        }
    }

    /**
     * Returns at once. The URL for the current type is read, and only when it is non-empty is a
     * ConfigSyncThread started to do the network and storage work. Any exception while reading the
     * URL leaves it null, so no sync happens.
     */
    public void startConfigSync(){
        Exist.b(Exist.a() ? 1 : 0);
        String configurationUrl = null;
        try {
            if (configType == ConfigType.DEFAULT) {
                configurationUrl = GlobalContext.getSysConfig().getConfigUrl();
            } else if (configType == ConfigType.TRACE_CONFIG) {
                configurationUrl = GlobalContext.getSysConfig().getTraceConfigUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringHelper.isEmpty(configurationUrl)) {
            ConfigSyncThread syncConfigurationThread = new ConfigSyncThread(configurationUrl);
            syncConfigurationThread.setName("SyncConfigurationThread");
            // Daemon, so a sync still waiting on the network does not keep the JVM alive.
            syncConfigurationThread.setDaemon(true);
            syncConfigurationThread.start();
        }
    }

    /**
     * Businesses are started before the sync thread exists, so they are running when
     * dispatchConfigs or notifyResponse reaches them.
     */
    public synchronized void startAll(){
        for (ConfigBusiness aBusiness : businesses){
            aBusiness.start();
        }
        startConfigSync();
    }

    /**
     * Stops and drops every business and sets closed; listeners are kept and still receive
     * notifyResponse from a sync already running.
     */
    public synchronized void shutdown(){
        for (ConfigBusiness aBusiness : businesses){
            aBusiness.stop();
        }
        businesses.clear();
        closed = true;
    }

    /**
     * Each business is asked for getConfigNames, and each name is looked up in the merged data. A
     * name absent from the data makes get throw JSONException and is skipped, and so is a value
     * whose string form is empty. Example: names ["A","B"] and data {"A":{"t":5,"content":"x"}}
     * give one applyConfig call for "A" with the string form of that object, and none for "B".
     */
    private synchronized void dispatchConfigs(JSONObject aConfigurations){
        if (closed) {
            return;
        }
        if (aConfigurations != null && businesses != null){
            for (ConfigBusiness configurationBusiness : businesses){
                if (configurationBusiness != null){
                    List<String> configurationNameList =  configurationBusiness.getConfigNames();
                    if (configurationNameList != null && configurationNameList.size() > 0){
                        for (String configurationName : configurationNameList) {
                            Object o;
                            try {
                                o = aConfigurations.get(configurationName);
                            } catch (JSONException e) {
                                continue;
                            }
                            String value = StringHelper.convertObjectToString(o);
                            if (!StringHelper.isEmpty(value)){
                                configurationBusiness.applyConfig(configurationName, value);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Businesses are told first, then listeners, all while holding the manager lock.
     */
    private synchronized void notifyResponse(String aResponseText) {
        for (ConfigBusiness aBusiness : businesses) {
            aBusiness.onResponse(aResponseText);
        }
        for (ConfigListener aListner : listeners) {
            aListner.onResponse(aResponseText);
        }
    }

    /**
     * Parses the body, takes its "data" object and, for DEFAULT, adds the legacy "t" entry. It
     * then merges, stores and dispatches in that order, so the stored copy matches what businesses
     * receive. A success response handled here is not passed to notifyResponse.
     */
    private void processResponse(String responseText, JSONObject localData) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            JSONObject jResult = new JSONObject(responseText);
            if (jResult != null) {
                JSONObject jData = null;
                if (jResult.has("data")) {
                    // "data" is read as a string first only to test it for emptiness; if it is not
                    // an object, getJSONObject throws and the catch below drops the whole
                    // response.
                    String vData = jResult.getString("data");
                    if (!StringHelper.isEmpty(vData)) {
                        jData = jResult.getJSONObject("data");
                    }
                }
                // Missing or empty data becomes an empty object. Unless addLegacyTConfig then adds
                // an entry, the merge result is empty and storeConfig writes it over the previous
                // cache.
                if (jData == null) {
                    jData = new JSONObject();
                }
                if (configType == ConfigType.DEFAULT) {
                    addLegacyTConfig(jResult, jData);
                }
                // merge local and server config
                JSONObject mergedData = mergeServerConfig(jData, localData);
                // store in filestore
                storeConfig(mergedData);
                // push up
                dispatchConfigs(mergedData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a non-empty top-level "t" string as {"content": value, "t": 0} under key "B01N1" in
     * data, replacing any server entry of that key. The zero timestamp keeps this entry out of the
     * next request's cf field.
     */
    private void addLegacyTConfig(JSONObject jResult, JSONObject jData) throws JSONException{
        Exist.b(Exist.a() ? 1 : 0);
        if (jResult.has("t")) {
            String tValue = jResult.getString("t");
            if (!StringHelper.isEmpty(tValue)) {
                //内容
                JSONObject lJson = new JSONObject();
                lJson.put("content", tValue);
                lJson.put("t", 0);
                jData.put("B01N1", lJson);
            }
        }
    }

    /**
     * Builds a new object holding only the server keys whose value is an object with "content", so
     * local entries absent from the server reply are not carried over. Content "gc_304" means keep
     * the local t and content for that key. Any exception, for example a "gc_304" key with no
     * local entry, replaces the whole result with an empty object.
     */
    private JSONObject mergeServerConfig(JSONObject jData, JSONObject localData) {
        Exist.b(Exist.a() ? 1 : 0);
        JSONObject mergedData;
        try {
            mergedData = new JSONObject();
            for (Iterator<String> kiter = jData.keys();kiter.hasNext();){
                String bizK = kiter.next();
                JSONObject serverV = jData.optJSONObject(bizK);
                if (serverV != null && serverV.has("content")){
                    JSONObject bizm = new JSONObject();//合并后数据
                    JSONObject localV = localData.optJSONObject(bizK);//本地原始数据
                    if ("gc_304".equals(serverV.optString("content"))) {
                        // getLong throws if the local entry lacks a numeric "t", which empties the
                        // whole merge.
                        bizm.put("t", localV.getLong("t"));
                        bizm.put("content", localV.get("content"));
                    } else {
                        // serverV.has "content" 校验过，不会为null
                        bizm.put("t", serverV.optLong("t"));
                        mergeBizConfig(bizm, localV, serverV);
                    }

                    mergedData.put(bizK, bizm);
                }
            }
            Logger.i(2, "mergeServerConfig", mergedData.toString());
        } catch (Exception e){
            mergedData = new JSONObject();
        }
        return mergedData;
    }
    
    /**
     * DEFAULT takes the server content as it is. TRACE_CONFIG treats "clear" and "disable" as
     * commands and otherwise merges page arrays keyed by each page's "x". Server pages come first,
     * a server page with del "y" removes that x, and a local page is appended only when its x was
     * neither sent nor deleted. Example: server [{x:A},{x:B,del:y}] and local [{x:A},{x:B},{x:C}]
     * give [server A, local C]. Pages without a string "x" are dropped.
     */
    private void mergeBizConfig(JSONObject bizm, JSONObject localV, JSONObject serverV) throws JSONException {
        // merge bizconfig
        if (configType == ConfigType.DEFAULT) {
            bizm.put("content", serverV.get("content"));
        } else if (configType == ConfigType.TRACE_CONFIG){
            if ("clear".equals(serverV.optString("content", null))) {
                // t is reset to 0 so prepareUpConfig leaves this key out of the next request.
                bizm.put("t", 0L);
                bizm.put("content", new JSONArray());
            } else if ("disable".equals(serverV.optString("content", null))){
                bizm.put("t", 0L);
                bizm.put("content", "disable");
            } else {
                JSONArray content = new JSONArray();
                Set<String> pagekeys = new HashSet<String>();
                Set<String> delPages = new HashSet<String>();
                // page之间的merge
                JSONArray serverpages = serverV.optJSONArray("content");
                if (serverpages != null) {
                    for (int i=0;i<serverpages.length();i++) {
                        JSONObject page = serverpages.optJSONObject(i);
                        if (page != null && page.has("x")) {
                            String x = page.optString("x", null);
                            if (x != null) {
                                if (page.has("del")&&"y".equals(page.optString("del", null))) {
                                    delPages.add(x);
                                } else {
                                    // Server pages keep their order; two server pages with the
                                    // same x are both kept.
                                    content.put(page);
                                    pagekeys.add(x);
                                }
                            }
                        }
                    }
                }
                if (localV != null) {
                    JSONArray localpages = localV.optJSONArray("content");
                    if (localpages != null) {
                        for (int i=0;i<localpages.length();i++) {
                            JSONObject page = localpages.optJSONObject(i);
                            if (page != null && page.has("x")) {
                                String x = page.optString("x", null);
                                if (x != null) {
                                    // An x already supplied by the server wins over a local page
                                    // with the same x.
                                    if (!pagekeys.contains(x) && !delPages.contains(x)) {
                                        content.put(page);
                                    }
                                }
                            }
                        }
                    }
                }

                bizm.put("content", content);
            }
        }
    }

    /**
     * Preference key under which the configuration of this config type is cached.
     */
    private String getStoreKey(){
        Exist.b(Exist.a() ? 1 : 0);
        // Built by string concatenation, so a null appkey or app version appears as "null" in the
        // key. Example: appkey "k" and version "1.2" under TRACE_CONFIG give
        // "UTTraceConfCache_k_1.2", so each app version has its own cache entry.
        String appkey = "";
        if (GlobalContext.getAppInfo() != null) {
            appkey = GlobalContext.getAppInfo().getAppkey();
        }

        String s;
        if (configType == ConfigType.DEFAULT){
            s = "UTConfCache_" + appkey;
        } else if (configType == ConfigType.TRACE_CONFIG){
            String appversion = "";
            if (GlobalContext.getDeviceInfo() != null) {
                appversion = GlobalContext.getDeviceInfo().getAppVersion();
            }
            s = "UTTraceConfCache_" + appkey + "_" + appversion;
        } else {
            s = "UTConfCache_" + appkey;
        }
        return s;
    }

    /**
     * For TRACE_CONFIG the previous version's cache is removed first. The merged JSON is turned
     * into bytes with the platform default charset, Base64 encoded and committed under
     * getStoreKey. Every Throwable is swallowed, so a failed write is silent.
     */
    private synchronized void storeConfig(JSONObject mergedData){
        if (configType == ConfigType.TRACE_CONFIG){
            //self-collect appcfg每次都只是当前appversion的配置，需要删除上一个历史版本的配置。文件存储
            removeHistoryConfig();
        }
        try {
            String storeData = mergedData.toString();
            PreferenceEditor editor = GlobalContext.getFileStore().getEditor();
            if (editor != null) {
                String base64Value = Base64Codec.encode(storeData.getBytes());
                editor.putString(getStoreKey(), base64Value);
                editor.commit();
                Logger.i(2, "storeConfig", storeData);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Compares the version recorded under "UTTraceConfHisVersionCache_" plus appkey with the
     * current one. When they differ, the old version's cache key is removed, and then the current
     * version is recorded. Example: recorded "1.0" and current "1.1" remove
     * "UTTraceConfCache_k_1.0" and record "1.1". A null current version skips the removal.
     */
    private void removeHistoryConfig(){
        Exist.b(Exist.a() ? 1 : 0);
        PreferenceEditor editor = GlobalContext.getFileStore().getEditor();
        if (editor != null) {
            //appCfg 如果appversion发生变化，将上次数据删除
            String appkey = "";
            if (GlobalContext.getAppInfo() != null) {
                appkey = GlobalContext.getAppInfo().getAppkey();
            }
            String appversion = "";
            if (GlobalContext.getDeviceInfo() != null) {
                appversion = GlobalContext.getDeviceInfo().getAppVersion();
            }
            String historyAppVersion = editor.getString("UTTraceConfHisVersionCache_" + appkey);
            if (appversion != null && !appversion.equals(historyAppVersion)) {
                editor.remove("UTTraceConfCache_" + appkey + "_" + historyAppVersion);
            }
            editor.putString("UTTraceConfHisVersionCache_" + appkey, appversion);
            editor.commit();
            Logger.i(2, "removeHistoryConfig", "historyAppVersion=" + historyAppVersion + ", appversion="
                    + appversion );
        }
    }

    /**
     * Reverses storeConfig: it reads the Base64 string under getStoreKey, decodes it, builds text
     * with the platform default charset and parses JSON. A missing editor, an empty value, an
     * empty decode or any exception yields an empty object, so callers never get null.
     */
    private synchronized JSONObject loadServerConfig(){
        JSONObject object;
        try {
            String serverConfig = null;

            String xmlServerConfig = null;
            PreferenceEditor editor = GlobalContext.getFileStore().getEditor();
            if (editor != null){
                xmlServerConfig = editor.getString(this.getStoreKey());
            }

            if (!StringHelper.isEmpty(xmlServerConfig)){
                byte[] xmlServerConfigByte = Base64Codec.decode(xmlServerConfig.getBytes());
                if (xmlServerConfigByte != null && xmlServerConfigByte.length > 0){
                    serverConfig = new String(xmlServerConfigByte);
                    Logger.i(2, "loadServerConfig", serverConfig);
                }

            }
            object = serverConfig == null ? new JSONObject() : new JSONObject(serverConfig);
        } catch (Exception e){
            object = new JSONObject();
        }
        return object;
    }

    /**
     * Tells the server which cached entries the client holds: each key whose object has "t"
     * greater than 0 becomes {"t": value}, and content is never sent. Example:
     * {"A":{"t":12,"content":"x"},"B":{"t":0}} gives {"A":{"t":12}}. On any exception the result
     * is an empty string.
     */
    private String prepareUpConfig(JSONObject localData){
        Exist.b(Exist.a() ? 1 : 0);
        String s = "";
        try {
            JSONObject upData = new JSONObject();
            for (Iterator<String> kiter = localData.keys();kiter.hasNext();){
                String bizK = kiter.next();
                JSONObject bizV = localData.optJSONObject(bizK);
                // bizconfig meta
                if (bizV != null && bizV.has("t") && bizV.optLong("t") > 0){
                    JSONObject bizV2 = new JSONObject();
                    bizV2.put("t", bizV.getLong("t"));

                    upData.put(bizK, bizV2);
                }
            }

            Logger.i(2, "prepareUpConfig", upData.toString());
            s = upData.toString();
        } catch (Exception e){

        }
        return s;
    }

    /**
     * One-shot sync run: load the cache, build cf, send, then process or notify. Each
     * startConfigSync creates a new thread, and runs share manager state only through its
     * synchronized methods.
     */
    private class ConfigSyncThread extends Thread{

        private String configUrl = null;

        public ConfigSyncThread(String aConfigurationUrl){
            this.configUrl = aConfigurationUrl;
        }

        @Override
        public void run() {
            Exist.b(Exist.a() ? 1 : 0);
            // startConfigSync only passes a non-empty URL; an empty one would lead straight to
            // notifyResponse("").
            if (!StringHelper.isEmpty(this.configUrl)){
                //1. 加载服务器配置
                JSONObject localData = loadServerConfig();
                //2. 组装本地配置
                String cf = prepareUpConfig(localData);
                final Map<String, Object> postbody = new HashMap<String,Object>();
                postbody.put("cf", cf);
                //3. 发送请求
                String lurl = null;
                try {
                    // If signing fails, lurl stays null and the request is still made with it.
                    lurl = UTFunctionAdjuster.getInstance().getSignedConfigurationUrl(this.configUrl, null, postbody);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The same cf map given to signing is sent as the request body.
                byte[] data = HttpClient.request(3, lurl, postbody, true);
                String responseText = "";
                // An empty or missing reply skips parsing and is reported to notifyResponse as "".
                if (data!=null && data.length>0){
                    try {
                        responseText = new String(data, 0, data.length ,"UTF-8");
                        Logger.i(2, "ConfigurationData", responseText);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // Returns without notifying anyone.
                        return;
                    }

                    //4. 数据处理
                    try{
                        // Only a success response reaches processResponse. A non-success one, or
                        // an exception thrown from the check or from processing, falls through to
                        // notifyResponse with the raw text.
                        if (SuccessResponseParser.isSuccessResponse(responseText)){
                            processResponse(responseText,localData);
                            return;
                        }
                    }catch (Exception e){
                    }
                }
                try {
                    // If notifying throws, control leaves this block and notifyResponse("") below
                    // runs as a second attempt.
                    notifyResponse(responseText);
                    return;
                } catch (Exception e) {
                }
            }
            // Reached when the URL is empty or when the notification above threw.
            notifyResponse("");
        }
    }
}
