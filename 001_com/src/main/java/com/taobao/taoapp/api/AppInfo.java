/*
 * Holds one application's listing data as 27 nullable fields and serializes itself with
 * protostuff, acting as both the message and its own schema. Callers reach the schema through
 * getSchema, which hands out the shared DEFAULT_INSTANCE. writeTo and mergeFrom read and write
 * only the message passed to them, so using the shared instance as a schema leaves its own fields
 * alone unless it is itself passed as the message. Each field has a fixed number from 1 to 27 that
 * ties mergeFrom, writeTo, getFieldName and __fieldMap together, so all four must change together.
 * Java serialization goes through readExternal and writeExternal, which run the same schema on
 * this object, while nested Category and AppTag values use their own schemas.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppInfo implements Message<AppInfo>, Schema<AppInfo>, Externalizable
{

    /**
     * Returns the shared DEFAULT_INSTANCE, which can serve as the schema because this class
     * implements Schema for itself; getDefaultInstance returns the very same object.
     */
    public static Schema<AppInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AppInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created once when the class loads and shared by every caller of getSchema and
     * getDefaultInstance; its fields start null, so writing it produces an empty message.
     */
    static final AppInfo DEFAULT_INSTANCE = new AppInfo();

    /**
     * Maps each field name to its wire number for getFieldNumber, and its entries mirror the cases
     * in getFieldName: "videoUrl" maps to 27, and getFieldName(27) returns "videoUrl". A name
     * added to only one of the two breaks lookups in one direction only.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("appId", 1);
        __fieldMap.put("versionId", 2);
        __fieldMap.put("logoSrc", 3);
        __fieldMap.put("logoTfsName", 4);
        __fieldMap.put("appQRcode", 5);
        __fieldMap.put("appStatus", 6);
        __fieldMap.put("appName", 7);
        __fieldMap.put("generalScore", 8);
        __fieldMap.put("downloadTimes", 9);
        __fieldMap.put("remakTimes", 10);
        __fieldMap.put("goodRemarkScore", 11);
        __fieldMap.put("goodRemarkLevel", 12);
        __fieldMap.put("shortDesc", 13);
        __fieldMap.put("mainPicList", 14);
        __fieldMap.put("appPrice", 15);
        __fieldMap.put("appSize", 16);
        __fieldMap.put("versionName", 17);
        __fieldMap.put("versionCode", 18);
        __fieldMap.put("category", 19);
        __fieldMap.put("desc", 20);
        __fieldMap.put("packageName", 21);
        __fieldMap.put("jifenbao", 22);
        __fieldMap.put("channelId", 23);
        __fieldMap.put("appTags", 24);
        __fieldMap.put("goodremarkTimes", 25);
        __fieldMap.put("bigLogoSrc", 26);
        __fieldMap.put("videoUrl", 27);
    }

    /**
     * Externalizable needs a public no-argument constructor, since it creates the object this way
     * before calling readExternal; newMessage also uses it. Every field starts as null.
     */
    public AppInfo()
    {

    }

    // getters and setters

    // appId

    public Long getAppId()
    {
        return appId;
    }

    /**
     * Every field is a boxed type so that null can mark it absent; setting null here makes writeTo
     * skip field 1, and the value reads back as null.
     */
    public void setAppId(Long appId)
    {
        this.appId = appId;
    }

    // versionId

    public Long getVersionId()
    {
        return versionId;
    }

    public void setVersionId(Long versionId)
    {
        this.versionId = versionId;
    }

    // logoSrc

    public String getLogoSrc()
    {
        return logoSrc;
    }

    public void setLogoSrc(String logoSrc)
    {
        this.logoSrc = logoSrc;
    }

    // logoTfsName

    public String getLogoTfsName()
    {
        return logoTfsName;
    }

    public void setLogoTfsName(String logoTfsName)
    {
        this.logoTfsName = logoTfsName;
    }

    // appQRcode

    public String getAppQRcode()
    {
        return appQRcode;
    }

    public void setAppQRcode(String appQRcode)
    {
        this.appQRcode = appQRcode;
    }

    // appStatus

    public Integer getAppStatus()
    {
        return appStatus;
    }

    public void setAppStatus(Integer appStatus)
    {
        this.appStatus = appStatus;
    }

    // appName

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    // generalScore

    public Float getGeneralScore()
    {
        return generalScore;
    }

    public void setGeneralScore(Float generalScore)
    {
        this.generalScore = generalScore;
    }

    // downloadTimes

    public Integer getDownloadTimes()
    {
        return downloadTimes;
    }

    public void setDownloadTimes(Integer downloadTimes)
    {
        this.downloadTimes = downloadTimes;
    }

    // remakTimes

    public Integer getRemakTimes()
    {
        return remakTimes;
    }

    public void setRemakTimes(Integer remakTimes)
    {
        this.remakTimes = remakTimes;
    }

    // goodRemarkScore

    public Float getGoodRemarkScore()
    {
        return goodRemarkScore;
    }

    public void setGoodRemarkScore(Float goodRemarkScore)
    {
        this.goodRemarkScore = goodRemarkScore;
    }

    // goodRemarkLevel

    public Integer getGoodRemarkLevel()
    {
        return goodRemarkLevel;
    }

    public void setGoodRemarkLevel(Integer goodRemarkLevel)
    {
        this.goodRemarkLevel = goodRemarkLevel;
    }

    // shortDesc

    public String getShortDesc()
    {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc)
    {
        this.shortDesc = shortDesc;
    }

    // mainPicList

    public String getMainPicList()
    {
        return mainPicList;
    }

    public void setMainPicList(String mainPicList)
    {
        this.mainPicList = mainPicList;
    }

    // appPrice

    public Integer getAppPrice()
    {
        return appPrice;
    }

    public void setAppPrice(Integer appPrice)
    {
        this.appPrice = appPrice;
    }

    // appSize

    public Integer getAppSize()
    {
        return appSize;
    }

    public void setAppSize(Integer appSize)
    {
        this.appSize = appSize;
    }

    // versionName

    public String getVersionName()
    {
        return versionName;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    // versionCode

    public Integer getVersionCode()
    {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode)
    {
        this.versionCode = versionCode;
    }

    // category

    public Category getCategory()
    {
        // Returns the nested Category object itself; when field 19 arrives, mergeFrom fills this
        // same object in place, so a caller holding it sees those changes.
        return category;
    }

    public void setCategory(Category category)
    {
        this.category = category;
    }

    // desc

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    // packageName

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    // jifenbao

    public Integer getJifenbao()
    {
        return jifenbao;
    }

    public void setJifenbao(Integer jifenbao)
    {
        this.jifenbao = jifenbao;
    }

    // channelId

    public Integer getChannelId()
    {
        return channelId;
    }

    public void setChannelId(Integer channelId)
    {
        this.channelId = channelId;
    }

    // appTags

    public List<AppTag> getAppTagsList()
    {
        // Returns the stored list itself, not a copy, and it is null when no tag was ever read or
        // set; mergeFrom appends to this same list.
        return appTags;
    }

    /**
     * The list is kept as given. mergeFrom later appends field-24 entries to it, so it must be
     * mutable if data will be merged into this object, and writeTo skips any null elements in it.
     */
    public void setAppTagsList(List<AppTag> appTags)
    {
        this.appTags = appTags;
    }

    // goodremarkTimes

    public Integer getGoodremarkTimes()
    {
        return goodremarkTimes;
    }

    public void setGoodremarkTimes(Integer goodremarkTimes)
    {
        this.goodremarkTimes = goodremarkTimes;
    }

    // bigLogoSrc

    public String getBigLogoSrc()
    {
        return bigLogoSrc;
    }

    public void setBigLogoSrc(String bigLogoSrc)
    {
        this.bigLogoSrc = bigLogoSrc;
    }

    // videoUrl

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads one length-delimited message in protostuff's graph format and merges it into this
        // object, which also acts as the schema; fields missing from the stream keep their current
        // values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    /**
     * Writes this object as one length-delimited graph-format message through its own writeTo, so
     * readExternal on a fresh instance restores exactly the non-null fields.
     */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AppInfo> cachedSchema()
    {
        // Each instance is its own schema, so no separate schema object is built.
        return this;
    }

    /**
     * Gives protostuff a fresh instance, with every field null, to merge into.
     */
    public AppInfo newMessage()
    {
        return new AppInfo();
    }

    public Class<AppInfo> typeClass()
    {
        return AppInfo.class;
    }

    public String messageName()
    {
        return AppInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AppInfo.class.getName();
    }

    /**
     * No field is required, so any message counts as complete, even one with every field null.
     */
    public boolean isInitialized(AppInfo message)
    {
        return true;
    }

    public void mergeFrom(Input input, AppInfo message) throws IOException
    {
        // Reads field numbers one at a time until readFieldNumber returns 0, which marks the end
        // of the message; each case stores its value, and then the loop reads the next number.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // This is the only normal way out of the loop. Fields not seen in the stream keep
                // whatever value message already held, so this merges rather than replaces, and a
                // repeated scalar field ends with its last value.
                case 0:
                    return;
                case 1:
                    message.appId = input.readInt64();
                    break;
                case 2:
                    message.versionId = input.readInt64();
                    break;
                case 3:
                    message.logoSrc = input.readString();
                    break;
                case 4:
                    message.logoTfsName = input.readString();
                    break;
                case 5:
                    message.appQRcode = input.readString();
                    break;
                case 6:
                    message.appStatus = input.readInt32();
                    break;
                case 7:
                    message.appName = input.readString();
                    break;
                case 8:
                    message.generalScore = input.readFloat();
                    break;
                case 9:
                    message.downloadTimes = input.readInt32();
                    break;
                case 10:
                    message.remakTimes = input.readInt32();
                    break;
                case 11:
                    message.goodRemarkScore = input.readFloat();
                    break;
                case 12:
                    message.goodRemarkLevel = input.readInt32();
                    break;
                case 13:
                    message.shortDesc = input.readString();
                    break;
                case 14:
                    message.mainPicList = input.readString();
                    break;
                case 15:
                    message.appPrice = input.readInt32();
                    break;
                case 16:
                    message.appSize = input.readInt32();
                    break;
                case 17:
                    message.versionName = input.readString();
                    break;
                case 18:
                    message.versionCode = input.readInt32();
                    break;
                case 19:
                    // Passes in the current category so that an existing object is filled in
                    // place; when the field is null, the Category schema supplies a new one.
                    message.category = input.mergeObject(message.category, Category.getSchema());
                    break;
                case 20:
                    message.desc = input.readString();
                    break;
                case 21:
                    message.packageName = input.readString();
                    break;
                case 22:
                    message.jifenbao = input.readInt32();
                    break;
                case 23:
                    message.channelId = input.readInt32();
                    break;
                case 24:
                    // The list is created only when needed, so it stays null when no field 24
                    // appears.
                    if(message.appTags == null)
                        message.appTags = new ArrayList<AppTag>();
                    // Field 24 repeats once per tag, and each occurrence is appended. A stream
                    // with three field-24 entries adds three tags, and merging the same stream
                    // twice into one object leaves six.
                    message.appTags.add(input.mergeObject(null, AppTag.getSchema()));
                    break;
                case 25:
                    message.goodremarkTimes = input.readInt32();
                    break;
                case 26:
                    message.bigLogoSrc = input.readString();
                    break;
                case 27:
                    message.videoUrl = input.readString();
                    break;
                // Numbers outside 1 to 27 are passed to handleUnknownField, which leaves it to the
                // input to skip them, so data carrying extra fields can still be read.
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Writes the non-null fields in ascending field-number order, each with the repeated flag
     * false except the tag entries; a null field writes nothing at all, so it reads back as null.
     */
    public void writeTo(Output output, AppInfo message) throws IOException
    {
        if(message.appId != null)
            output.writeInt64(1, message.appId, false);

        if(message.versionId != null)
            output.writeInt64(2, message.versionId, false);

        if(message.logoSrc != null)
            output.writeString(3, message.logoSrc, false);

        if(message.logoTfsName != null)
            output.writeString(4, message.logoTfsName, false);

        if(message.appQRcode != null)
            output.writeString(5, message.appQRcode, false);

        if(message.appStatus != null)
            output.writeInt32(6, message.appStatus, false);

        if(message.appName != null)
            output.writeString(7, message.appName, false);

        if(message.generalScore != null)
            output.writeFloat(8, message.generalScore, false);

        if(message.downloadTimes != null)
            output.writeInt32(9, message.downloadTimes, false);

        if(message.remakTimes != null)
            output.writeInt32(10, message.remakTimes, false);

        if(message.goodRemarkScore != null)
            output.writeFloat(11, message.goodRemarkScore, false);

        if(message.goodRemarkLevel != null)
            output.writeInt32(12, message.goodRemarkLevel, false);

        if(message.shortDesc != null)
            output.writeString(13, message.shortDesc, false);

        if(message.mainPicList != null)
            output.writeString(14, message.mainPicList, false);

        if(message.appPrice != null)
            output.writeInt32(15, message.appPrice, false);

        if(message.appSize != null)
            output.writeInt32(16, message.appSize, false);

        if(message.versionName != null)
            output.writeString(17, message.versionName, false);

        if(message.versionCode != null)
            output.writeInt32(18, message.versionCode, false);

        // Category is written as a nested message through its own schema, so its fields are
        // encoded by that schema rather than here.
        if(message.category != null)
            output.writeObject(19, message.category, Category.getSchema(), false);

        if(message.desc != null)
            output.writeString(20, message.desc, false);

        if(message.packageName != null)
            output.writeString(21, message.packageName, false);

        if(message.jifenbao != null)
            output.writeInt32(22, message.jifenbao, false);

        if(message.channelId != null)
            output.writeInt32(23, message.channelId, false);

        // Each tag becomes a separate field-24 entry marked as repeated, so no count goes on the
        // wire, and the list size on reading is simply the number of entries found.
        if(message.appTags != null)
        {
            for(AppTag appTags : message.appTags)
            {
                // Null elements are skipped, so a list [a, null, b] reads back as [a, b]; an empty
                // list writes nothing and reads back as null.
                if(appTags != null)
                    output.writeObject(24, appTags, AppTag.getSchema(), true);
            }
        }

        if(message.goodremarkTimes != null)
            output.writeInt32(25, message.goodremarkTimes, false);

        if(message.bigLogoSrc != null)
            output.writeString(26, message.bigLogoSrc, false);

        if(message.videoUrl != null)
            output.writeString(27, message.videoUrl, false);
    }

    /**
     * Reverse of __fieldMap, turning a wire number into its field name; for example, 19 returns
     * "category".
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "appId";
            case 2: return "versionId";
            case 3: return "logoSrc";
            case 4: return "logoTfsName";
            case 5: return "appQRcode";
            case 6: return "appStatus";
            case 7: return "appName";
            case 8: return "generalScore";
            case 9: return "downloadTimes";
            case 10: return "remakTimes";
            case 11: return "goodRemarkScore";
            case 12: return "goodRemarkLevel";
            case 13: return "shortDesc";
            case 14: return "mainPicList";
            case 15: return "appPrice";
            case 16: return "appSize";
            case 17: return "versionName";
            case 18: return "versionCode";
            case 19: return "category";
            case 20: return "desc";
            case 21: return "packageName";
            case 22: return "jifenbao";
            case 23: return "channelId";
            case 24: return "appTags";
            case 25: return "goodremarkTimes";
            case 26: return "bigLogoSrc";
            case 27: return "videoUrl";
            // Any number outside 1 to 27, including 0, has no name.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the same value that ends mergeFrom's loop, so no real field may
        // use number 0; for example, "appName" gives 7 and "foo" gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Boxed types let null mean that the field was never set or read; the wire number of each
     * field is the one listed in __fieldMap.
     */
    private Long appId;
    private Long versionId;
    private String logoSrc;
    private String logoTfsName;
    private String appQRcode;
    private Integer appStatus;
    private String appName;
    private Float generalScore;
    private Integer downloadTimes;
    private Integer remakTimes;
    private Float goodRemarkScore;
    private Integer goodRemarkLevel;
    private String shortDesc;
    private String mainPicList;
    private Integer appPrice;
    private Integer appSize;
    private String versionName;
    private Integer versionCode;
    /**
     * Nested message encoded as field 19 through Category's own schema.
     */
    private Category category;
    private String desc;
    private String packageName;
    private Integer jifenbao;
    private Integer channelId;
    /**
     * Repeated field 24; it stays null until the first tag is read or a list is set.
     */
    private List<AppTag> appTags;
    private Integer goodremarkTimes;
    private String bigLogoSrc;
    private String videoUrl;

}
