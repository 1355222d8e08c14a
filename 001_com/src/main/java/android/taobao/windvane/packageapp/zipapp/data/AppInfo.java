/*
 * Holds one app's record, for either a package app or a zcache app (see isPackageApp): its name
 * and version, update policy and priority, download URL, URL prefix and install status. It also
 * derives a path segment, a lookup key and a force-online decision from those fields.
 */
package android.taobao.windvane.packageapp.zipapp.data;

import android.taobao.windvane.packageapp.zipapp.utils.ZipAppConstants;

public class AppInfo {
    public String appId;
    public String name; // app名字
    public long count;
    public long t; // 更新时间
    public long seq; // 更新序列号
    public String v; // 当前版本号
    public String conV = ""; // 更新的版本号
    public String zipUrl; // 包下载的地址
    public String urlPrefix = "http://h5.m.taobao.com/app/"; //app 的线上路径前缀
    public String zipType;
    public int updateType; // 更新类型
    public int updateModal = 1; //更新的方式
    public String host = "";
    public long lastAccessTime; // 最后一次获取资源的时间
    public int status = ZipAppConstants.UNINSTALLED; //当前app的状态
    public boolean isPackageApp = true; // 是否是pg的包
    public int retry = 10; // 重试次数
    public int p = 5; // 包优先级，默认为5

    /**
     * Builds "name/v", so name "shop" at version "1.2" gives "shop/1.2".
     */
    public String genMidPath() {
        return name + "/" + v;
    }

    /**
     * True for FORCE_ONLINE in every case, and for FORCE_UPDATE only while status is not yet
     * NEWEST.
     */
    public boolean isforceOnline() {
        return updateType == ZipAppConstants.FORCE_ONLINE
                || (updateType == ZipAppConstants.FORCE_UPDATE && status != ZipAppConstants.NEWEST);
    }

    /**
     * 获取app名字+版本的字段，作为key
     */
    public String getNameandVersion() {
        return name + "_" + v;
    }

    /**
     * Versions count as matching when either side's v is null or the two strings are equal; seq
     * must then also be equal, and a null argument returns true.
     */
    public boolean equals(AppInfo object) {
        if (v == null || object == null || object.v == null || v.equals(object.v)) {
            if (object == null || seq == object.seq) {
                return true;
            }
        }
        return false;
    }
}
