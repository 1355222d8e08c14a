/*
 * Holds the fields of one download record (network codes, file and CDN identifiers, HTTP result
 * and headers, speeds, timestamps, sizes, retry and error details) as boxed values where null
 * means unset, and serializes them with protostuff. The class is its own Schema: writeTo emits
 * each non-null field under a fixed tag number, mergeFrom reads tags back into the same fields
 * until tag 0, and getFieldName and getFieldNumber translate between tags and names. Java
 * serialization goes through the same schema in length-delimited form. Only networkType and type
 * are required, and writing fails without them.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

/**
 * Serves as both message and schema; the schema methods read only the message passed to them,
 * never the receiver's own fields, so any instance can act as the schema for any other.
 */
public final class DownloadInfo implements Message<DownloadInfo>, Schema<DownloadInfo>, Externalizable {

    /**
     * Returns the same shared object as getDefaultInstance; it is mutable through the setters, so
     * a field set on it is seen by every caller of either method.
     */
    public static Schema<DownloadInfo> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static DownloadInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built with every field null, so isInitialized is false for it and writeTo on it throws
     * UninitializedMessageException.
     */
    static final DownloadInfo DEFAULT_INSTANCE = new DownloadInfo();

    /**
     * Required field, tag 1: writeTo throws when it is null.
     */
    private Integer networkType;
    /**
     * Apart from networkType and type, every field is optional: writeTo skips it when null, and
     * mergeFrom leaves it unchanged when its tag is absent from the input.
     */
    private Integer mnc;
    private Integer mcc;
    /**
     * Required field, tag 16: writeTo throws when it is null.
     */
    private Integer type;
    private Long apkid;
    private Long fileid;
    private String fileCdnPath;
    private String cdnUrl;
    private Long downloadOffset;
    private Integer success;
    private Integer httpResultCode;
    private String httpheaderXCache;
    private String httpheaderVia;
    private Integer first16KDuration;
    private Integer speedAvg;
    private Integer speedMax;
    private Integer speedMin;
    private Long timestampDownloadStart;
    private Long timestampDownloadEnd;
    private Long userid;
    private Long downloadSize;
    private Long usedTime;
    private Integer exceptionCode;
    private Long totalLength;
    private Integer retryTimes;
    private Integer downloadStatus;
    private String exceptionDesc;
    private String proxy;
    private String extra;

    /**
     * Leaves all fields null; used by newMessage, and needed by Java serialization, which for an
     * Externalizable class calls the public no-argument constructor before readExternal.
     */
    public DownloadInfo() {

    }

    /**
     * Sets exactly the two fields writeTo requires, so an instance built this way can be written
     * even when every other field stays null.
     */
    public DownloadInfo(Integer networkType, Integer type) {
        this.networkType = networkType;
        this.type = type;
    }

    // getters and setters

    // networkType

    public Integer getNetworkType() {
        return networkType;
    }

    /**
     * Setting null makes the message uninitialized, and writeTo then throws before writing
     * anything.
     */
    public void setNetworkType(Integer networkType) {
        this.networkType = networkType;
    }

    // mnc

    public Integer getMnc() {
        return mnc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    // mcc

    public Integer getMcc() {
        return mcc;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    // type

    public Integer getType() {
        return type;
    }

    /**
     * Setting null makes writeTo throw after tag 1, and tags 2 and 3 when set, have already gone
     * to the output.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    // apkid

    public Long getApkid() {
        return apkid;
    }

    public void setApkid(Long apkid) {
        this.apkid = apkid;
    }

    // fileid

    public Long getFileid() {
        return fileid;
    }

    public void setFileid(Long fileid) {
        this.fileid = fileid;
    }

    // fileCdnPath

    public String getFileCdnPath() {
        return fileCdnPath;
    }

    public void setFileCdnPath(String fileCdnPath) {
        this.fileCdnPath = fileCdnPath;
    }

    // cdnUrl

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    // downloadOffset

    public Long getDownloadOffset() {
        return downloadOffset;
    }

    public void setDownloadOffset(Long downloadOffset) {
        this.downloadOffset = downloadOffset;
    }

    // success

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    // httpResultCode

    public Integer getHttpResultCode() {
        return httpResultCode;
    }

    public void setHttpResultCode(Integer httpResultCode) {
        this.httpResultCode = httpResultCode;
    }

    // httpheaderXCache

    public String getHttpheaderXCache() {
        return httpheaderXCache;
    }

    public void setHttpheaderXCache(String httpheaderXCache) {
        this.httpheaderXCache = httpheaderXCache;
    }

    // httpheaderVia

    public String getHttpheaderVia() {
        return httpheaderVia;
    }

    public void setHttpheaderVia(String httpheaderVia) {
        this.httpheaderVia = httpheaderVia;
    }

    // first16KDuration

    public Integer getFirst16KDuration() {
        return first16KDuration;
    }

    public void setFirst16KDuration(Integer first16KDuration) {
        this.first16KDuration = first16KDuration;
    }

    // speedAvg

    public Integer getSpeedAvg() {
        return speedAvg;
    }

    public void setSpeedAvg(Integer speedAvg) {
        this.speedAvg = speedAvg;
    }

    // speedMax

    public Integer getSpeedMax() {
        return speedMax;
    }

    public void setSpeedMax(Integer speedMax) {
        this.speedMax = speedMax;
    }

    // speedMin

    public Integer getSpeedMin() {
        return speedMin;
    }

    public void setSpeedMin(Integer speedMin) {
        this.speedMin = speedMin;
    }

    // timestampDownloadStart

    public Long getTimestampDownloadStart() {
        return timestampDownloadStart;
    }

    public void setTimestampDownloadStart(Long timestampDownloadStart) {
        this.timestampDownloadStart = timestampDownloadStart;
    }

    // timestampDownloadEnd

    public Long getTimestampDownloadEnd() {
        return timestampDownloadEnd;
    }

    public void setTimestampDownloadEnd(Long timestampDownloadEnd) {
        this.timestampDownloadEnd = timestampDownloadEnd;
    }

    // userid

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    // downloadSize

    public Long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(Long downloadSize) {
        this.downloadSize = downloadSize;
    }

    // usedTime

    public Long getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(Long usedTime) {
        this.usedTime = usedTime;
    }

    // exceptionCode

    public Integer getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(Integer exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    // totalLength

    public Long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(Long totalLength) {
        this.totalLength = totalLength;
    }

    // retryTimes

    public Integer getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(Integer retryTimes) {
        this.retryTimes = retryTimes;
    }

    // downloadStatus

    public Integer getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(Integer downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    // exceptionDesc

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    // proxy

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    // extra

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Merges rather than replaces: the stream's length-prefixed message is read into this
        // instance, so fields absent from it keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes a length prefix followed by the fields from writeTo, so it throws
        // UninitializedMessageException when networkType or type is null.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<DownloadInfo> cachedSchema() {
        // Returning this works because the schema methods operate only on their message argument.
        return this;
    }

    // schema methods

    public DownloadInfo newMessage() {
        // Gives the runtime an all-null instance to fill through mergeFrom.
        return new DownloadInfo();
    }

    public Class<DownloadInfo> typeClass() {
        return DownloadInfo.class;
    }

    public String messageName() {
        return DownloadInfo.class.getSimpleName();
    }

    public String messageFullName() {
        return DownloadInfo.class.getName();
    }

    /**
     * Tests the message argument, not this; true only when networkType and type are both non-null,
     * the same two fields writeTo insists on.
     */
    public boolean isInitialized(DownloadInfo message) {
        return message.networkType != null && message.type != null;
    }

    /**
     * Reads tag numbers one by one and stores each known tag's value in the matching field of
     * message; a tag that appears twice keeps the last value read. Tags are grouped with gaps (1
     * to 3, 16 to 21, 32 to 35, 48 to 51, 64 and 65, 76, 80 to 88), so a number such as 4 or 22
     * falls to the default branch. Required fields are not checked here, so the result may still
     * have a null networkType or type.
     */
    public void mergeFrom(Input input, DownloadInfo message) throws IOException {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                // Tag 0 signals the end of the message and is the only exit from the loop.
                case 0:
                    return;
                case 1:
                    // The int from readInt32 is autoboxed, so a value that was read is never null
                    // even when it is 0.
                    message.networkType = input.readInt32();
                    break;
                case 2:
                    message.mnc = input.readInt32();
                    break;
                case 3:
                    message.mcc = input.readInt32();
                    break;
                case 16:
                    message.type = input.readInt32();
                    break;
                case 17:
                    // Tags 17, 18 and 21 are read as 64-bit values to match the Long fields and
                    // the writeInt64 calls in writeTo.
                    message.apkid = input.readInt64();
                    break;
                case 18:
                    message.fileid = input.readInt64();
                    break;
                case 19:
                    message.fileCdnPath = input.readString();
                    break;
                case 20:
                    message.cdnUrl = input.readString();
                    break;
                case 21:
                    message.downloadOffset = input.readInt64();
                    break;
                case 32:
                    message.success = input.readInt32();
                    break;
                case 33:
                    message.httpResultCode = input.readInt32();
                    break;
                case 34:
                    message.httpheaderXCache = input.readString();
                    break;
                case 35:
                    message.httpheaderVia = input.readString();
                    break;
                case 48:
                    message.first16KDuration = input.readInt32();
                    break;
                case 49:
                    message.speedAvg = input.readInt32();
                    break;
                case 50:
                    message.speedMax = input.readInt32();
                    break;
                case 51:
                    message.speedMin = input.readInt32();
                    break;
                case 64:
                    message.timestampDownloadStart = input.readInt64();
                    break;
                case 65:
                    message.timestampDownloadEnd = input.readInt64();
                    break;
                case 76:
                    message.userid = input.readInt64();
                    break;
                case 80:
                    message.downloadSize = input.readInt64();
                    break;
                case 81:
                    message.usedTime = input.readInt64();
                    break;
                case 82:
                    message.exceptionCode = input.readInt32();
                    break;
                case 83:
                    message.totalLength = input.readInt64();
                    break;
                case 84:
                    message.retryTimes = input.readInt32();
                    break;
                case 85:
                    message.downloadStatus = input.readInt32();
                    break;
                case 86:
                    message.exceptionDesc = input.readString();
                    break;
                case 87:
                    message.proxy = input.readString();
                    break;
                case 88:
                    message.extra = input.readString();
                    break;
                // Tags that no case handles are passed to the input, together with this schema,
                // instead of raising an error, so data carrying extra fields can still be read.
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Writes fields in ascending tag order, each with the repeated flag false; null optional
     * fields are skipped, so reading the output back through mergeFrom yields null for them again.
     */
    public void writeTo(Output output, DownloadInfo message) throws IOException {
        // Checked before any write, so a missing networkType leaves the output untouched.
        if (message.networkType == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.networkType, false);

        if (message.mnc != null)
            output.writeInt32(2, message.mnc, false);

        if (message.mcc != null)
            output.writeInt32(3, message.mcc, false);

        // By this point tag 1, and tags 2 and 3 if set, are already written, so a null type fails
        // with those tags already in the output.
        if (message.type == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(16, message.type, false);

        if (message.apkid != null)
            output.writeInt64(17, message.apkid, false);

        if (message.fileid != null)
            output.writeInt64(18, message.fileid, false);

        if (message.fileCdnPath != null)
            output.writeString(19, message.fileCdnPath, false);

        if (message.cdnUrl != null)
            output.writeString(20, message.cdnUrl, false);

        if (message.downloadOffset != null)
            output.writeInt64(21, message.downloadOffset, false);

        if (message.success != null)
            output.writeInt32(32, message.success, false);

        if (message.httpResultCode != null)
            output.writeInt32(33, message.httpResultCode, false);

        if (message.httpheaderXCache != null)
            output.writeString(34, message.httpheaderXCache, false);

        if (message.httpheaderVia != null)
            output.writeString(35, message.httpheaderVia, false);

        if (message.first16KDuration != null)
            output.writeInt32(48, message.first16KDuration, false);

        if (message.speedAvg != null)
            output.writeInt32(49, message.speedAvg, false);

        if (message.speedMax != null)
            output.writeInt32(50, message.speedMax, false);

        if (message.speedMin != null)
            output.writeInt32(51, message.speedMin, false);

        if (message.timestampDownloadStart != null)
            output.writeInt64(64, message.timestampDownloadStart, false);

        if (message.timestampDownloadEnd != null)
            output.writeInt64(65, message.timestampDownloadEnd, false);

        if (message.userid != null)
            output.writeInt64(76, message.userid, false);

        if (message.downloadSize != null)
            output.writeInt64(80, message.downloadSize, false);

        if (message.usedTime != null)
            output.writeInt64(81, message.usedTime, false);

        if (message.exceptionCode != null)
            output.writeInt32(82, message.exceptionCode, false);

        if (message.totalLength != null)
            output.writeInt64(83, message.totalLength, false);

        if (message.retryTimes != null)
            output.writeInt32(84, message.retryTimes, false);

        if (message.downloadStatus != null)
            output.writeInt32(85, message.downloadStatus, false);

        if (message.exceptionDesc != null)
            output.writeString(86, message.exceptionDesc, false);

        if (message.proxy != null)
            output.writeString(87, message.proxy, false);

        if (message.extra != null)
            output.writeString(88, message.extra, false);
    }

    /**
     * Reverse of __fieldMap; returns null for 0 and for any unused number, for example 4 or 22,
     * and getFieldName(50) gives "speedMax".
     */
    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "networkType";
            case 2:
                return "mnc";
            case 3:
                return "mcc";
            case 16:
                return "type";
            case 17:
                return "apkid";
            case 18:
                return "fileid";
            case 19:
                return "fileCdnPath";
            case 20:
                return "cdnUrl";
            case 21:
                return "downloadOffset";
            case 32:
                return "success";
            case 33:
                return "httpResultCode";
            case 34:
                return "httpheaderXCache";
            case 35:
                return "httpheaderVia";
            case 48:
                return "first16KDuration";
            case 49:
                return "speedAvg";
            case 50:
                return "speedMax";
            case 51:
                return "speedMin";
            case 64:
                return "timestampDownloadStart";
            case 65:
                return "timestampDownloadEnd";
            case 76:
                return "userid";
            case 80:
                return "downloadSize";
            case 81:
                return "usedTime";
            case 82:
                return "exceptionCode";
            case 83:
                return "totalLength";
            case 84:
                return "retryTimes";
            case 85:
                return "downloadStatus";
            case 86:
                return "exceptionDesc";
            case 87:
                return "proxy";
            case 88:
                return "extra";
            default:
                return null;
        }
    }

    /**
     * Looks the name up in __fieldMap and turns a missing entry into 0, the same number that marks
     * end of message in mergeFrom; for example getFieldNumber("speedMax") is 50, but
     * getFieldNumber("speed") is 0 because keys are exact, case-sensitive strings.
     */
    public int getFieldNumber(String name) {
        Integer n = __fieldMap.get(name);
        return n == null ? 0 : n.intValue();
    }

    /**
     * Name-to-tag table filled once in the static block; its pairs must match getFieldName, the
     * cases of mergeFrom and the tags in writeTo, so adding or renumbering a field means changing
     * all four places.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("networkType", 1);
        __fieldMap.put("mnc", 2);
        __fieldMap.put("mcc", 3);
        __fieldMap.put("type", 16);
        __fieldMap.put("apkid", 17);
        __fieldMap.put("fileid", 18);
        __fieldMap.put("fileCdnPath", 19);
        __fieldMap.put("cdnUrl", 20);
        __fieldMap.put("downloadOffset", 21);
        __fieldMap.put("success", 32);
        __fieldMap.put("httpResultCode", 33);
        __fieldMap.put("httpheaderXCache", 34);
        __fieldMap.put("httpheaderVia", 35);
        __fieldMap.put("first16KDuration", 48);
        __fieldMap.put("speedAvg", 49);
        __fieldMap.put("speedMax", 50);
        __fieldMap.put("speedMin", 51);
        __fieldMap.put("timestampDownloadStart", 64);
        __fieldMap.put("timestampDownloadEnd", 65);
        __fieldMap.put("userid", 76);
        __fieldMap.put("downloadSize", 80);
        __fieldMap.put("usedTime", 81);
        __fieldMap.put("exceptionCode", 82);
        __fieldMap.put("totalLength", 83);
        __fieldMap.put("retryTimes", 84);
        __fieldMap.put("downloadStatus", 85);
        __fieldMap.put("exceptionDesc", 86);
        __fieldMap.put("proxy", 87);
        __fieldMap.put("extra", 88);
    }

}
