/*
 * Holds one analytics record as string fields and rebuilds it from a '||'-separated line.
 * initWithString maps parts by position: a 37-part line starts with version, a 38-part line has an
 * extra leading ip, and args is last in both. The accessors store and return values unchecked, so
 * any field may be null or empty.
 */
package com.taobao.statistic;

public class UTEventObj {
    /**
     * Fields are declared in parse order. ip is part 0 of a 38-part line only; version through
     * args fill parts 0 to 36 of a 37-part line, or parts 1 to 37 of the 38-part form.
     */
    private String   ip;
    private String   version;
    private String   imei;
    private String   imsi;
    private String   brand;
    private String   cpu;
    private String   deviceID;
    private String   deviceModel;
    private String   resolution;
    private String   carrier;
    private String   access;
    private String   accessSubtype;
    private String   channel;          // 渠道
    private String   appKey;
    private String   appVersion;
    private String   longLongUsernick;
    private String   userNick;
    private String   phoneNumber;
    private String   country;
    private String   language;
    private String   os;
    private String   osVersion;
    private String   sdkType;
    private String   sdkVersion;
    private String   sessionId;
    private String   utdid;
    private String   reserve3;         // 预留
    private String   reserve4;
    private String   reserve5;
    private String   reserves;
    private String   recordDate;
    private String   recordTimestamp;
    private String   page;
    private String   eventID;          // 事件id
    private String   arg1;
    private String   arg2;
    private String   arg3;
    /**
     * Always the final part, so in a 38-part line it also holds any text after the 37th separator,
     * separators included.
     */
    private String   args;

    /**
     * @param a_str 打包字符串
     * @return 解析出的事件对象，字段数不是37或38时返回null
     */
    public static UTEventObj initWithString(String a_str) {
        String[] ls_parts;
        // The limit of 38 makes the 38th part hold the rest of the line, so any further "||" stays
        // inside the last part instead of producing more parts. A null a_str throws
        // NullPointerException here. An empty string yields one part and ends in null.
        ls_parts = a_str.split("\\|\\|", 38);
        // 37 is the field count without ip. A line with 36 separators gives 37 parts, and 37 or
        // more separators give 38 because of the limit.
        int li_len = 37;
        if (ls_parts.length == li_len) {
            // A fresh object is made per call, and ip is never set in this branch, so it stays
            // null.
            UTEventObj x_event = new UTEventObj();
            // Starts at -1 because every read pre-increments: version reads part 0 and args reads
            // part 36.
            int li_idx = -1;
            x_event.setVersion(ls_parts[++li_idx]);
            x_event.setImei(ls_parts[++li_idx]);
            x_event.setImsi(ls_parts[++li_idx]);
            x_event.setBrand(ls_parts[++li_idx]);
            x_event.setCpu(ls_parts[++li_idx]);
            x_event.setDeviceID(ls_parts[++li_idx]);
            x_event.setDeviceModel(ls_parts[++li_idx]);
            x_event.setResolution(ls_parts[++li_idx]);
            x_event.setCarrier(ls_parts[++li_idx]);
            x_event.setAccess(ls_parts[++li_idx]);
            x_event.setAccessSubtype(ls_parts[++li_idx]);
            x_event.setChannel(ls_parts[++li_idx]);
            x_event.setAppKey(ls_parts[++li_idx]);
            x_event.setAppVersion(ls_parts[++li_idx]);
            x_event.setLongLongUsernick(ls_parts[++li_idx]);
            x_event.setUserNick(ls_parts[++li_idx]);
            x_event.setPhoneNumber(ls_parts[++li_idx]);
            x_event.setCountry(ls_parts[++li_idx]);
            x_event.setLanguage(ls_parts[++li_idx]);
            x_event.setOs(ls_parts[++li_idx]);
            x_event.setOsVersion(ls_parts[++li_idx]);
            x_event.setSdkType(ls_parts[++li_idx]);
            x_event.setSdkVersion(ls_parts[++li_idx]);
            x_event.setSessionId(ls_parts[++li_idx]);
            x_event.setUtdid(ls_parts[++li_idx]);
            x_event.setReserve3(ls_parts[++li_idx]);
            x_event.setReserve4(ls_parts[++li_idx]);
            x_event.setReserve5(ls_parts[++li_idx]);
            x_event.setReserves(ls_parts[++li_idx]);
            x_event.setRecordDate(ls_parts[++li_idx]);
            x_event.setRecordTimestamp(ls_parts[++li_idx]);
            x_event.setPage(ls_parts[++li_idx]);
            x_event.setEventID(ls_parts[++li_idx]);
            x_event.setArg1(ls_parts[++li_idx]);
            x_event.setArg2(ls_parts[++li_idx]);
            x_event.setArg3(ls_parts[++li_idx]);
            x_event.setArgs(ls_parts[++li_idx]);
            return x_event;
        } else if (ls_parts.length == li_len + 1) {
            UTEventObj x_event = new UTEventObj();
            // Here ip reads part 0 without incrementing, so each later field sits one position
            // further on: version at 1, args at 37. With 38 separators, args holds the last two
            // fields joined by "||".
            int li_idx = 0;
            x_event.setIp(ls_parts[li_idx]);
            x_event.setVersion(ls_parts[++li_idx]);
            x_event.setImei(ls_parts[++li_idx]);
            x_event.setImsi(ls_parts[++li_idx]);
            x_event.setBrand(ls_parts[++li_idx]);
            x_event.setCpu(ls_parts[++li_idx]);
            x_event.setDeviceID(ls_parts[++li_idx]);
            x_event.setDeviceModel(ls_parts[++li_idx]);
            x_event.setResolution(ls_parts[++li_idx]);
            x_event.setCarrier(ls_parts[++li_idx]);
            x_event.setAccess(ls_parts[++li_idx]);
            x_event.setAccessSubtype(ls_parts[++li_idx]);
            x_event.setChannel(ls_parts[++li_idx]);
            x_event.setAppKey(ls_parts[++li_idx]);
            x_event.setAppVersion(ls_parts[++li_idx]);
            x_event.setLongLongUsernick(ls_parts[++li_idx]);
            x_event.setUserNick(ls_parts[++li_idx]);
            x_event.setPhoneNumber(ls_parts[++li_idx]);
            x_event.setCountry(ls_parts[++li_idx]);
            x_event.setLanguage(ls_parts[++li_idx]);
            x_event.setOs(ls_parts[++li_idx]);
            x_event.setOsVersion(ls_parts[++li_idx]);
            x_event.setSdkType(ls_parts[++li_idx]);
            x_event.setSdkVersion(ls_parts[++li_idx]);
            x_event.setSessionId(ls_parts[++li_idx]);
            x_event.setUtdid(ls_parts[++li_idx]);
            x_event.setReserve3(ls_parts[++li_idx]);
            x_event.setReserve4(ls_parts[++li_idx]);
            x_event.setReserve5(ls_parts[++li_idx]);
            x_event.setReserves(ls_parts[++li_idx]);
            x_event.setRecordDate(ls_parts[++li_idx]);
            x_event.setRecordTimestamp(ls_parts[++li_idx]);
            x_event.setPage(ls_parts[++li_idx]);
            x_event.setEventID(ls_parts[++li_idx]);
            x_event.setArg1(ls_parts[++li_idx]);
            x_event.setArg2(ls_parts[++li_idx]);
            x_event.setArg3(ls_parts[++li_idx]);
            x_event.setArgs(ls_parts[++li_idx]);
            return x_event;
        }
        // Fewer than 37 parts fall through to null; for example, 35 separators give 36 parts. No
        // partial record is built.
        return null;
    }

    /**
     * Stays null for records parsed from a 37-part line, since only the 38-part branch sets it.
     */
    public String getIp() {
        return ip;
    }

    /**
     * Within this class, only the 38-part branch of initWithString calls this; any string, null
     * included, is stored as is.
     */
    public void setIp(String aIp) {
        ip = aIp;
    }


    /**
     * Part 14 of a 37-part line, or 15 in the 38-part form.
     */
    public String getLongLongUsernick() {
        return longLongUsernick;
    }


    public void setLongLongUsernick(String longLongUsernick) {
        this.longLongUsernick = longLongUsernick;
    }


    /**
     * Part 22 of a 37-part line, or 23 in the 38-part form.
     */
    public String getSdkVersion() {
        return sdkVersion;
    }


    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Kept as the raw text of part 29 (30 in the 38-part form); nothing here parses or checks it
     * as a date.
     */
    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * Raw text of part 30 (31 in the 38-part form), not converted to a number.
     */
    public String getRecordTimestamp() {
        return recordTimestamp;
    }

    public void setRecordTimestamp(String recordTimestamp) {
        this.recordTimestamp = recordTimestamp;
    }

    /**
     * The event id from part 32 (33 in the 38-part form), held as text rather than parsed.
     */
    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    /**
     * Part 0 of a 37-part line; in a 38-part line, part 0 is the ip and version is part 1.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Part 2 of a 37-part line, or 3 in the 38-part form.
     */
    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Part 7 (8 in the 38-part form), kept as the raw text.
     */
    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    /**
     * Part 10 (11 in the 38-part form), stored separately from access at part 9.
     */
    public String getAccessSubtype() {
        return accessSubtype;
    }

    public void setAccessSubtype(String accessSubtype) {
        this.accessSubtype = accessSubtype;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Part 13 (14 in the 38-part form); appKey precedes it at 12.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    /**
     * Part 16 (17 in the 38-part form).
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Part 20 (21 in the 38-part form), right after os at 19.
     */
    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    /**
     * Part 23 (24 in the 38-part form).
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Part 24 (25 in the 38-part form).
     */
    public String getUtdid() {
        return utdid;
    }

    public void setUtdid(String utdid) {
        this.utdid = utdid;
    }

    /**
     * Part 25 (26 in the 38-part form); reserve4 and reserve5 follow at 26 and 27, and reserves at
     * 28.
     */
    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public String getReserve4() {
        return reserve4;
    }

    public void setReserve4(String reserve4) {
        this.reserve4 = reserve4;
    }

    public String getReserve5() {
        return reserve5;
    }

    public void setReserve5(String reserve5) {
        this.reserve5 = reserve5;
    }

    public String getReserves() {
        return reserves;
    }

    public void setReserves(String reserves) {
        this.reserves = reserves;
    }

    /**
     * Part 31 (32 in the 38-part form).
     */
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    /**
     * Part 34 (35 in the 38-part form), between arg1 at 33 and arg3 at 35.
     */
    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    /**
     * Returns the last part as is; it is empty when the parsed line ended in "||".
     */
    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }
}
