/*
 * A data record describing one software version, with 37 nullable fields, that is also its own
 * protostuff schema. writeTo emits each non-null field under a fixed tag from 1 to 37, and
 * mergeFrom reads tags back into the same fields until the input reports tag 0. Java serialization
 * goes through readExternal and writeExternal, which hand the object to GraphIOUtil as both the
 * message and its schema. The tag-to-name mapping lives in three places: __fieldMap, getFieldName,
 * and the switch and if chains in mergeFrom and writeTo. Adding or renumbering a field means
 * changing all of them together.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

/**
 * Because the class implements Schema itself, any instance can serve as the schema. The schema
 * methods read and write only the message argument and never this object's own fields.
 */
public final class SoftwareVersion implements Message<SoftwareVersion>, Schema<SoftwareVersion>, Externalizable
{

    /**
     * Returns the shared DEFAULT_INSTANCE, which is a normal mutable object. Calling setters on it
     * would change the instance that every caller of getSchema and getDefaultInstance receives.
     */
    public static Schema<SoftwareVersion> getSchema() {return DEFAULT_INSTANCE;}
    public static SoftwareVersion getDefaultInstance() {return DEFAULT_INSTANCE;}
    /**
     * This is initialised before __fieldMap is filled. That is harmless because the no-argument
     * constructor does not touch the map.
     */
    final static SoftwareVersion DEFAULT_INSTANCE = new SoftwareVersion();
    /**
     * Maps each field name to its tag for getFieldNumber. The numbers must match the cases in
     * getFieldName, mergeFrom and writeTo, or lookups by name will point at the wrong field.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("versionCode", 2);
        __fieldMap.put("versionName", 3);
        __fieldMap.put("appId", 4);
        __fieldMap.put("appName", 5);
        __fieldMap.put("logoSrc", 6);
        __fieldMap.put("bigLogoSrc", 7);
        __fieldMap.put("logoTfsName", 8);
        __fieldMap.put("appQRcode", 9);
        __fieldMap.put("appSrc", 10);
        __fieldMap.put("apkFile", 11);
        __fieldMap.put("appSize", 12);
        __fieldMap.put("appPicSrc", 13);
        __fieldMap.put("appVideoSrc", 14);
        __fieldMap.put("appShortDesc", 15);
        __fieldMap.put("appDesc", 16);
        __fieldMap.put("language", 17);
        __fieldMap.put("appFeature", 18);
        __fieldMap.put("appPrice", 19);
        __fieldMap.put("appTags", 20);
        __fieldMap.put("downloadTimes", 21);
        __fieldMap.put("remarkTimes", 22);
        __fieldMap.put("goodRemark", 23);
        __fieldMap.put("status", 24);
        __fieldMap.put("remark", 25);
        __fieldMap.put("role", 26);
        __fieldMap.put("adminScore", 27);
        __fieldMap.put("adminRemark", 28);
        __fieldMap.put("userId", 29);
        __fieldMap.put("userNick", 30);
        __fieldMap.put("gmtCreate", 31);
        __fieldMap.put("gmtModified", 32);
        __fieldMap.put("firstUpTime", 33);
        __fieldMap.put("sortTime", 34);
        __fieldMap.put("chargeType", 35);
        __fieldMap.put("channelId", 36);
        __fieldMap.put("releaseNote", 37);
    }
    
    /**
     * Every field is a boxed type, so null means absent. writeTo skips null fields, and mergeFrom
     * leaves a field unchanged when its tag does not appear in the input.
     */
    private Long id;
    private Integer versionCode;
    private String versionName;
    private Long appId;
    private String appName;
    private String logoSrc;
    private String bigLogoSrc;
    private String logoTfsName;
    private String appQRcode;
    private String appSrc;
    private String apkFile;
    private Integer appSize;
    private String appPicSrc;
    private String appVideoSrc;
    private String appShortDesc;
    private String appDesc;
    private String language;
    private String appFeature;
    private Integer appPrice;
    private String appTags;
    private Integer downloadTimes;
    private Integer remarkTimes;
    private Integer goodRemark;
    private Integer status;
    private String remark;
    private Integer role;
    /**
     * adminScore is the only floating-point field. It goes through writeFloat and readFloat under
     * tag 27.
     */
    private Float adminScore;
    private String adminRemark;
    private Long userId;
    private String userNick;
    private Long gmtCreate;
    private Long gmtModified;
    private Long firstUpTime;
    private Long sortTime;
    private Integer chargeType;
    private Integer channelId;
    private String releaseNote;
    
    /**
     * The accessors store and return values as given, with no validation or copying. A null passed
     * to a setter removes that field from the next writeTo.
     */
    public Long getId() {return id;}
    public void setId(Long id) {this.id = id;}
    public Integer getVersionCode() {return versionCode;}
    public void setVersionCode(Integer versionCode) {this.versionCode = versionCode;}
    public String getVersionName() {return versionName;}
    public void setVersionName(String versionName) {this.versionName = versionName;}
    public Long getAppId() {return appId;}
    public void setAppId(Long appId) {this.appId = appId;}
    public String getAppName() {return appName;}
    public void setAppName(String appName) {this.appName = appName;}
    public String getLogoSrc() {return logoSrc;}
    public void setLogoSrc(String logoSrc) {this.logoSrc = logoSrc;}
    public String getBigLogoSrc() {return bigLogoSrc;}
    public void setBigLogoSrc(String bigLogoSrc) {this.bigLogoSrc = bigLogoSrc;}
    public String getLogoTfsName() {return logoTfsName;}
    public void setLogoTfsName(String logoTfsName) {this.logoTfsName = logoTfsName;}
    public String getAppQRcode() {return appQRcode;}
    public void setAppQRcode(String appQRcode) {this.appQRcode = appQRcode;}
    public String getAppSrc() {return appSrc;}
    public void setAppSrc(String appSrc) {this.appSrc = appSrc;}
    public String getApkFile() {return apkFile;}
    public void setApkFile(String apkFile) {this.apkFile = apkFile;}
    public Integer getAppSize() {return appSize;}
    public void setAppSize(Integer appSize) {this.appSize = appSize;}
    public String getAppPicSrc() {return appPicSrc;}
    public void setAppPicSrc(String appPicSrc) {this.appPicSrc = appPicSrc;}
    public String getAppVideoSrc() {return appVideoSrc;}
    public void setAppVideoSrc(String appVideoSrc) {this.appVideoSrc = appVideoSrc;}
    public String getAppShortDesc() {return appShortDesc;}
    public void setAppShortDesc(String appShortDesc) {this.appShortDesc = appShortDesc;}
    public String getAppDesc() {return appDesc;}
    public void setAppDesc(String appDesc) {this.appDesc = appDesc;}
    public String getLanguage() {return language;}
    public void setLanguage(String language) {this.language = language;}
    public String getAppFeature() {return appFeature;}
    public void setAppFeature(String appFeature) {this.appFeature = appFeature;}
    public Integer getAppPrice() {return appPrice;}
    public void setAppPrice(Integer appPrice) {this.appPrice = appPrice;}
    public String getAppTags() {return appTags;}
    public void setAppTags(String appTags) {this.appTags = appTags;}
    public Integer getDownloadTimes() {return downloadTimes;}
    public void setDownloadTimes(Integer downloadTimes) {this.downloadTimes = downloadTimes;}
    public Integer getRemarkTimes() {return remarkTimes;}
    public void setRemarkTimes(Integer remarkTimes) {this.remarkTimes = remarkTimes;}
    public Integer getGoodRemark() {return goodRemark;}
    public void setGoodRemark(Integer goodRemark) {this.goodRemark = goodRemark;}
    public Integer getStatus() {return status;}
    public void setStatus(Integer status) {this.status = status;}
    public String getRemark() {return remark;}
    public void setRemark(String remark) {this.remark = remark;}
    public Integer getRole() {return role;}
    public void setRole(Integer role) {this.role = role;}
    public Float getAdminScore() {return adminScore;}
    public void setAdminScore(Float adminScore) {this.adminScore = adminScore;}
    public String getAdminRemark() {return adminRemark;}
    public void setAdminRemark(String adminRemark) {this.adminRemark = adminRemark;}
    public Long getUserId() {return userId;}
    public void setUserId(Long userId) {this.userId = userId;}
    public String getUserNick() {return userNick;}
    public void setUserNick(String userNick) {this.userNick = userNick;}
    public Long getGmtCreate() {return gmtCreate;}
    public void setGmtCreate(Long gmtCreate) {this.gmtCreate = gmtCreate;}
    public Long getGmtModified() {return gmtModified;}
    public void setGmtModified(Long gmtModified) {this.gmtModified = gmtModified;}
    public Long getFirstUpTime() {return firstUpTime;}
    public void setFirstUpTime(Long firstUpTime) {this.firstUpTime = firstUpTime;}
    public Long getSortTime() {return sortTime;}
    public void setSortTime(Long sortTime) {this.sortTime = sortTime;}
    public Integer getChargeType() {return chargeType;}
    public void setChargeType(Integer chargeType) {this.chargeType = chargeType;}
    public Integer getChannelId() {return channelId;}
    public void setChannelId(Integer channelId) {this.channelId = channelId;}
    public String getReleaseNote() {return releaseNote;}
    public void setReleaseNote(String releaseNote) {this.releaseNote = releaseNote;}
    
    // java serialization
    
	    public void readExternal(ObjectInput in) throws IOException
	    {
	        // Merges into this object rather than replacing it. A field that is already set keeps
	        // its value unless the stream carries that field's tag.
	        GraphIOUtil.mergeDelimitedFrom(in, this, this);
	    }
	
	    public void writeExternal(ObjectOutput out) throws IOException
	    {
	        // Passes this object as both the message and the schema, so the field layout written
	        // here is exactly the one writeTo produces.
	        GraphIOUtil.writeDelimitedTo(out, this, this);
	    }
    
    // message method
    
	    public Schema<SoftwareVersion> cachedSchema()
	    {
	        // The message and its schema are the same object, so no separate schema lookup or
	        // cache is needed.
	        return this;
	    }

    // schema methods
    
	    public SoftwareVersion newMessage()
	    {
	        // Gives the runtime a fresh, empty instance to merge into. All fields start as null.
	        return new SoftwareVersion();
	    }
	    
	    public Class<SoftwareVersion> typeClass()
	    {
	        return SoftwareVersion.class;
	    }
	    
	    public String messageName()
	    {
	        return SoftwareVersion.class.getSimpleName();
	    }
	    
	    public String messageFullName()
	    {
	        return SoftwareVersion.class.getName();
	    }
	    
	    /**
	     * No field is required, so a message with every field null still counts as complete and
	     * can be written or read.
	     */
	    public boolean isInitialized(SoftwareVersion message)
	    {
	        return true;
	    }
	    
	    public void mergeFrom(Input input, SoftwareVersion message) throws IOException
	    {
	        // The loop has no exit condition of its own. The only normal way out is case 0, which
	        // readFieldNumber returns when the message ends; an exception from the input also ends
	        // it.
	        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	        {
	            switch(number)
	            {
	                case 0:
	                    return;
	                case 1:
	                    // Each case assigns directly to the field, overwriting it. If the same tag
	                    // appears twice in the input, the later value wins; for example, tag 1
	                    // read as 5 and then as 9 leaves id at 9.
	                    message.id = input.readInt64();
	                    break;
	                case 2:
	                    message.versionCode = input.readInt32();
	                    break;
	                case 3:
	                    message.versionName = input.readString();
	                    break;
	                case 4:
	                    message.appId = input.readInt64();
	                    break;
	                case 5:
	                    message.appName = input.readString();
	                    break;
	                case 6:
	                    message.logoSrc = input.readString();
	                    break;
	                case 7:
	                    message.bigLogoSrc = input.readString();
	                    break;
	                case 8:
	                    message.logoTfsName = input.readString();
	                    break;
	                case 9:
	                    message.appQRcode = input.readString();
	                    break;
	                case 10:
	                    message.appSrc = input.readString();
	                    break;
	                case 11:
	                    message.apkFile = input.readString();
	                    break;
	                case 12:
	                    message.appSize = input.readInt32();
	                    break;
	                case 13:
	                    message.appPicSrc = input.readString();
	                    break;
	                case 14:
	                    message.appVideoSrc = input.readString();
	                    break;
	                case 15:
	                    message.appShortDesc = input.readString();
	                    break;
	                case 16:
	                    message.appDesc = input.readString();
	                    break;
	                case 17:
	                    message.language = input.readString();
	                    break;
	                case 18:
	                    message.appFeature = input.readString();
	                    break;
	                case 19:
	                    message.appPrice = input.readInt32();
	                    break;
	                case 20:
	                    message.appTags = input.readString();
	                    break;
	                case 21:
	                    message.downloadTimes = input.readInt32();
	                    break;
	                case 22:
	                    message.remarkTimes = input.readInt32();
	                    break;
	                case 23:
	                    message.goodRemark = input.readInt32();
	                    break;
	                case 24:
	                    message.status = input.readInt32();
	                    break;
	                case 25:
	                    message.remark = input.readString();
	                    break;
	                case 26:
	                    message.role = input.readInt32();
	                    break;
	                case 27:
	                    message.adminScore = input.readFloat();
	                    break;
	                case 28:
	                    message.adminRemark = input.readString();
	                    break;
	                case 29:
	                    message.userId = input.readInt64();
	                    break;
	                case 30:
	                    message.userNick = input.readString();
	                    break;
	                case 31:
	                    message.gmtCreate = input.readInt64();
	                    break;
	                case 32:
	                    message.gmtModified = input.readInt64();
	                    break;
	                case 33:
	                    message.firstUpTime = input.readInt64();
	                    break;
	                case 34:
	                    message.sortTime = input.readInt64();
	                    break;
	                case 35:
	                    message.chargeType = input.readInt32();
	                    break;
	                case 36:
	                    message.channelId = input.readInt32();
	                    break;
	                case 37:
	                    message.releaseNote = input.readString();
	                    break;
	                default:
	                    // Tags with no case here, such as 38, go to the input's unknown-field
	                    // handling instead of stopping the read. This is the last branch, so
	                    // control leaves the switch without needing a break.
	                    input.handleUnknownField(number, this);
	            }   
	        }
	    }
	
	    
	    /**
	     * Fields are written in ascending tag order. The final false argument marks each one as a
	     * single value, not an element of a repeated field.
	     */
	    public void writeTo(Output output, SoftwareVersion message) throws IOException
	    {
	        // Each field is guarded by a null check, so only set fields produce output. For
	        // example, a message with only id = 5 and appName set writes exactly two fields, tags
	        // 1 and 5.
	        if(message.id != null)
	             output.writeInt64(1, message.id, false);
	    
	        if(message.versionCode != null)
	             output.writeInt32(2, message.versionCode, false);
	    
	        if(message.versionName != null)
	             output.writeString(3, message.versionName, false);
	    
	        if(message.appId != null)
	             output.writeInt64(4, message.appId, false);
	    
	        if(message.appName != null)
	             output.writeString(5, message.appName, false);
	    
	        if(message.logoSrc != null)
	             output.writeString(6, message.logoSrc, false);
	    
	        if(message.bigLogoSrc != null)
	             output.writeString(7, message.bigLogoSrc, false);
	    
	        if(message.logoTfsName != null)
	             output.writeString(8, message.logoTfsName, false);
	    
	        if(message.appQRcode != null)
	             output.writeString(9, message.appQRcode, false);
	    
	        if(message.appSrc != null)
	             output.writeString(10, message.appSrc, false);
	    
	        if(message.apkFile != null)
	             output.writeString(11, message.apkFile, false);
	    
	        if(message.appSize != null)
	             output.writeInt32(12, message.appSize, false);
	    
	        if(message.appPicSrc != null)
	             output.writeString(13, message.appPicSrc, false);
	    
	        if(message.appVideoSrc != null)
	             output.writeString(14, message.appVideoSrc, false);
	    
	        if(message.appShortDesc != null)
	             output.writeString(15, message.appShortDesc, false);
	    
	        if(message.appDesc != null)
	             output.writeString(16, message.appDesc, false);
	    
	        if(message.language != null)
	             output.writeString(17, message.language, false);
	    
	        if(message.appFeature != null)
	             output.writeString(18, message.appFeature, false);
	    
	        if(message.appPrice != null)
	             output.writeInt32(19, message.appPrice, false);
	    
	        if(message.appTags != null)
	             output.writeString(20, message.appTags, false);
	    
	        if(message.downloadTimes != null)
	             output.writeInt32(21, message.downloadTimes, false);
	    
	        if(message.remarkTimes != null)
	             output.writeInt32(22, message.remarkTimes, false);
	    
	        if(message.goodRemark != null)
	             output.writeInt32(23, message.goodRemark, false);
	    
	        if(message.status != null)
	             output.writeInt32(24, message.status, false);
	    
	        if(message.remark != null)
	             output.writeString(25, message.remark, false);
	    
	        if(message.role != null)
	             output.writeInt32(26, message.role, false);
	    
	        if(message.adminScore != null)
	             output.writeFloat(27, message.adminScore, false);
	    
	        if(message.adminRemark != null)
	             output.writeString(28, message.adminRemark, false);
	    
	        if(message.userId != null)
	             output.writeInt64(29, message.userId, false);
	    
	        if(message.userNick != null)
	             output.writeString(30, message.userNick, false);
	    
	        if(message.gmtCreate != null)
	             output.writeInt64(31, message.gmtCreate, false);
	    
	        if(message.gmtModified != null)
	             output.writeInt64(32, message.gmtModified, false);
	    
	        if(message.firstUpTime != null)
	             output.writeInt64(33, message.firstUpTime, false);
	    
	        if(message.sortTime != null)
	             output.writeInt64(34, message.sortTime, false);
	    
	        if(message.chargeType != null)
	             output.writeInt32(35, message.chargeType, false);
	    
	        if(message.channelId != null)
	             output.writeInt32(36, message.channelId, false);
	    
	        if(message.releaseNote != null)
	             output.writeString(37, message.releaseNote, false);
	    }

    
    /**
     * The reverse of __fieldMap. It returns null for any number outside 1 to 37, including 0.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1:
                return "id";
            case 2:
                return "versionCode";
            case 3:
                return "versionName";
            case 4:
                return "appId";
            case 5:
                return "appName";
            case 6:
                return "logoSrc";
            case 7:
                return "bigLogoSrc";
            case 8:
                return "logoTfsName";
            case 9:
                return "appQRcode";
            case 10:
                return "appSrc";
            case 11:
                return "apkFile";
            case 12:
                return "appSize";
            case 13:
                return "appPicSrc";
            case 14:
                return "appVideoSrc";
            case 15:
                return "appShortDesc";
            case 16:
                return "appDesc";
            case 17:
                return "language";
            case 18:
                return "appFeature";
            case 19:
                return "appPrice";
            case 20:
                return "appTags";
            case 21:
                return "downloadTimes";
            case 22:
                return "remarkTimes";
            case 23:
                return "goodRemark";
            case 24:
                return "status";
            case 25:
                return "remark";
            case 26:
                return "role";
            case 27:
                return "adminScore";
            case 28:
                return "adminRemark";
            case 29:
                return "userId";
            case 30:
                return "userNick";
            case 31:
                return "gmtCreate";
            case 32:
                return "gmtModified";
            case 33:
                return "firstUpTime";
            case 34:
                return "sortTime";
            case 35:
                return "chargeType";
            case 36:
                return "channelId";
            case 37:
                return "releaseNote";
            default:
                return null;
        }
    }
    
    /**
     * An unknown name yields 0, which no field uses as a tag. For example, "appSize" gives 12,
     * while "foo" or a mistyped name gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    
}
