/*
 * Keeps the in-memory configuration for two kinds of apps. Package apps live in mAppsTable, and
 * their urlPrefix values are mirrored in mUrlPrefix so a URL can be mapped to its prefix. Zcache
 * apps live in mZcacheConfig, and mZcacheResConfig maps each zcache name to the MD5 hex digests of
 * its resource URLs. The isPackageApp flag on the accessors picks the table. isZcacheUrl strips a
 * URL's fragment and query, hashes it, finds the zcache listing that digest, and builds a
 * CacheFileData whose path comes from ZipAppFileManager.
 */
package android.taobao.windvane.packageapp.zipapp.data;

import android.taobao.windvane.packageapp.ZipAppFileManager;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppConstants;
import android.taobao.windvane.util.DigestUtils;
import android.taobao.windvane.util.TaoLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ZipAppsConfig {
    private String TAG = "ZipAppsConfig";
    /**
     * Set back to "0" by reset().
     */
    public String v = "0";
    public String i = "0";
    public String online_v = null;
    /**
     * Filled by putAppInfoTable, updateAppInfo and isAllAppUpdated. An entry is removed only once
     * no remaining package app uses that prefix.
     */
    private HashSet<String> mUrlPrefix = new HashSet<String>();
    private Hashtable<String, AppInfo> mAppsTable = new Hashtable<String, AppInfo>();
    // zcache的配置
    private Hashtable<String, AppInfo> mZcacheConfig = new Hashtable<String, AppInfo>();
    // 资源对应的zcache
    private Hashtable<String, ArrayList<String>> mZcacheResConfig = new Hashtable<String, ArrayList<String>>();

    public AppInfo getAppInfo(String appname, boolean isPackageApp) {
        if (mAppsTable != null && isPackageApp) {
            return mAppsTable.get(appname);
        } else if (mZcacheConfig != null && !isPackageApp) {
            return mZcacheConfig.get(appname);
        } else {
            return null;
        }
    }

    public Hashtable<String, AppInfo> getAppsTable() {
        return mAppsTable;
    }

    /**
     * 设置新的app列表
     */
    public void setAppsTable(Hashtable<String, AppInfo> apptable, HashSet<String> prefixSet) {
        // A null argument keeps the current table or set. A non-null one is stored by reference,
        // so later changes through either reference are shared.
        if (apptable != null) {
            mAppsTable = apptable;
        }
        if (prefixSet != null) {
            mUrlPrefix = prefixSet;
        }
    }

    /**
     * 添加一个新的app
     */
    public void putAppInfoTable(String key, AppInfo appInfo, boolean isPackageApp) {
        // Only package apps add their urlPrefix to mUrlPrefix; zcache entries do not.
        if (key != null && appInfo != null) {
            if (isPackageApp && mAppsTable != null) {
                mAppsTable.put(key, appInfo);
                mUrlPrefix.add(appInfo.urlPrefix);
            } else if (!isPackageApp && mZcacheConfig != null) {
                mZcacheConfig.put(key, appInfo);
            }
        }
    }

    /**
     * 删除一个app
     */
    public void removeAppInfoTable(String key, boolean isPackageApp) {
        if (key != null) {
            if (isPackageApp && mAppsTable != null) {
                AppInfo removed = mAppsTable.remove(key);
                // If two apps share a prefix, removing one keeps the prefix because isPrefixInUse
                // still finds the other.
                if (removed != null && !isPrefixInUse(removed.urlPrefix)) {
                    mUrlPrefix.remove(removed.urlPrefix);
                }
            } else if (!isPackageApp && mZcacheConfig != null) {
                mZcacheConfig.remove(key);
                // Removing a zcache app also drops its resource digest list, so isZcacheUrl can no
                // longer match it.
                removeZcacheRes(key);
            }
        }
    }

    /**
     * 根据app的名字查urlprefix
     *
     */
    public String getUrlPrefixByappName(String appName) {
        // Returns "" rather than null for a null or unknown name.
        if (appName != null && mAppsTable != null) {
            AppInfo info = mAppsTable.get(appName);
            return info != null ? info.urlPrefix : "";
        }
        else{
            return "";
        }
    }

    private boolean isPrefixInUse(String prefix) {
        for (AppInfo info : mAppsTable.values()) {
            // Null-aware comparison, so a null prefix matches apps whose urlPrefix is also null.
            if (prefix == null ? info.urlPrefix == null : prefix.equals(info.urlPrefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据传入url查询所在app的urlPrefix
     */
    public String getAppUrlPrefix(String url) {
        try {
            if (url != null && mUrlPrefix != null) {
                String prefix = null;
                // Returns the first prefix in HashSet order that the URL starts with. With nested
                // prefixes such as ".../app/" and ".../app/a/", which one wins does not depend on
                // length.
                Iterator<String> iter = mUrlPrefix.iterator();

                while (iter.hasNext()) {
                    prefix = iter.next();
                    if (url != null && prefix != null && url.startsWith(prefix)) {
                        return prefix;
                    }
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * 判断是不是所有的app都已是最新或不支持的状态，同时收集各app的urlPrefix
     *
     */
    public Boolean isAllAppUpdated() {
        // Stays false when mAppsTable is null. Empty tables lead to true.
        Boolean isNewest = false;
        if (mAppsTable != null) {
            synchronized (mAppsTable) {
                try {
                    // Returns on the first app that is neither NEWEST nor UNSUPPORT, so prefixes
                    // of apps after it are not collected in that call.
                    for (Map.Entry<String, AppInfo> entry : mAppsTable.entrySet()) {
                        AppInfo appInfo = entry.getValue();
                        mUrlPrefix.add(appInfo.urlPrefix);
                        if (appInfo.status != ZipAppConstants.NEWEST && appInfo.status != ZipAppConstants.UNSUPPORT) {
                            return false;
                        }
                    }
                    isNewest = true;

                    //  zcache 本地配置
                    for (Map.Entry<String, AppInfo> entry : mZcacheConfig.entrySet()) {
                        AppInfo appInfo = entry.getValue();
                        mUrlPrefix.add(appInfo.urlPrefix);
                        if (appInfo.status != ZipAppConstants.NEWEST && appInfo.status != ZipAppConstants.UNSUPPORT) {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isNewest = false;
                }
            }
        }

        return isNewest;
    }

    /**
     * 更新一个app，如果app不存在，则添加
     */
    public void updateAppInfo(AppInfo appInfo) {
        // Keys by appInfo.name, whereas putAppInfoTable uses the caller's key. getAppInfo by name
        // finds the entry only when the two agree.
        if (mAppsTable != null) {
            mAppsTable.put(appInfo.name, appInfo);
            mUrlPrefix.add(appInfo.urlPrefix);
        }
    }

    /**
     * table是不是为空null
     */
    public boolean isAvailable() {
        return mAppsTable != null && mZcacheConfig != null;
    }

    /**
     * table有没有数据
     */
    public boolean isAvailableData() {
        // True when at least one of the two tables has an entry.
        return mAppsTable != null && mZcacheConfig != null && (!mAppsTable.isEmpty() || !mZcacheConfig.isEmpty());
    }

    /**
     * 重置app table和urlPrefix为空
     *
     */
    public void reset() {
        // Clears only package-app state and v; the zcache tables and i are kept.
        if (mAppsTable != null) {
            mAppsTable.clear();
        }
        if (mUrlPrefix != null) {
            mUrlPrefix.clear();
        }
        v = "0";
    }

    /**
     * 返回zcache的配置
     */
    public Hashtable<String, AppInfo> getZcacheConfig() {
        return mZcacheConfig;
    }

    /**
     * 设置zcache 的配置
     */
    public void setZcacheConfig(Hashtable<String, AppInfo> config) {
        // The given table replaces the current one by reference; passing null leaves mZcacheConfig
        // null, so isAvailable then returns false.
        if (mZcacheConfig != null) {
            mZcacheConfig = config;
        }
    }

    /**
     * 返回zcache资源配置
     */
    public Hashtable<String, ArrayList<String>> getZcacheResConfig() {
        return mZcacheResConfig;
    }


    /**
     * 设置zcache的资源关系数据
     */
    public void setZcacheResConfig(Hashtable<String, ArrayList<String>> resconfig) {
        if (mZcacheResConfig != null) {
            mZcacheResConfig = resconfig;
            // resconfig must be non-null here, since its size is read for the log line.
            TaoLog.d(TAG, "ZcacheforDebug 设置Zcache 的url map size:" + resconfig.size());
        }
    }

    /**
     * 新增一个zcache的资源列表
     */
    public void addZcacheResConfig(String zcachename, ArrayList<String> urllist) {
        // Null or empty lists are ignored. An existing list for the same name is replaced, not
        // merged.
        if (zcachename != null && urllist != null && !urllist.isEmpty()) {
            mZcacheResConfig.put(zcachename, urllist);
            TaoLog.d(TAG, "ZcacheforDebug 新增zcache name:" + zcachename);
        }
    }

    public void removeZcacheRes(String zcachename) {
        if (zcachename != null) {
            mZcacheResConfig.remove(zcachename);

            TaoLog.d(TAG, "ZcacheforDebug 删除zcache name:" + zcachename);
        }
    }

    /**
     * 判断是否是zcache 的资源
     */
    public CacheFileData isZcacheUrl(String resurl) {
        String url = resurl;
        if (mZcacheResConfig != null) {
            try {

                //先去除hash值
                if (url != null && url.indexOf("#") > 0) {
                    url = url.substring(0, url.indexOf("#"));
                    TaoLog.d(TAG, "ZcacheforDebug 资源url 去除hash，url=" + url);
                }
                //去除url的查询参数
                if (url != null) {
                    String tmp = url.replace("??", "xx");// 合并请求的"??"不当作查询参数
                    if (tmp != null && tmp.indexOf("?") > 0) {
                        url = url.substring(0, tmp.indexOf("?"));
                    }
                    TaoLog.d(TAG, "ZcacheforDebug 资源url 去除query参数，url=" + url);
                }

                // Resource lists store digests of normalized URLs, so the lookup uses the same
                // normalization and hash.
                String urlmd5 = DigestUtils.md5ToHex(url);
                Iterator<Map.Entry<String, ArrayList<String>>> iter = mZcacheResConfig.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, ArrayList<String>> entry = iter.next();
                    ArrayList<String> reslist = entry.getValue();
                    String key = entry.getKey();
                    // The first zcache in Hashtable order whose list holds the digest is used. If
                    // that name has no AppInfo, the search moves on to the next entry.
                    if (reslist != null && reslist.contains(urlmd5)) {
                        AppInfo appInfo = mZcacheConfig.get(key);
                        if (mZcacheConfig != null && appInfo != null) {
                            CacheFileData cacheFileData = new CacheFileData();
                            cacheFileData.appName = appInfo.name;
                            cacheFileData.v = appInfo.v;
                            cacheFileData.path = ZipAppFileManager.getInstance().getZipResAbsolutePath(appInfo, urlmd5, false);
                            return cacheFileData;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                TaoLog.d(TAG, "ZcacheforDebug 资源url 解析匹配异常，url=" + url);
            }
        }
        return null;
    }


    /**
     * Result of isZcacheUrl: the owning zcache app's name and version, and the resource file path
     * derived from that app and the URL digest.
     */
    public static class CacheFileData {
        public String appName;
        public String v;
        public String path;
    }
}
