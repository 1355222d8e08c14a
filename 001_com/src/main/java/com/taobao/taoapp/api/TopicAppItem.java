/*
 * Describes one app in a topic listing: ids, name, size, counts, score, links, version and a list
 * of tags. The record converts to and from protostuff's tagged binary form. The class is its own
 * schema. mergeFrom reads tags 1 to 13, collecting tag 13 into a growing list, and writeTo emits
 * set fields plus one tag-13 entry per non-null list element. Java serialization reuses the same
 * schema through GraphIOUtil.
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

/**
 * Serving as its own Schema lets one shared instance act as the codec for every TopicAppItem.
 */
public final  class TopicAppItem implements Message<TopicAppItem>, Schema<TopicAppItem>, Externalizable
{

    /**
     * Returns the shared default instance, which doubles as the schema.
     */
    public static Schema<TopicAppItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TopicAppItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Carries no data. It exists to serve as the schema.
     */
    static final TopicAppItem DEFAULT_INSTANCE = new TopicAppItem();

    
    /**
     * Boxed fields use null for absent. writeTo skips any null field, so absent values are not
     * sent as zeros.
     */
    private Long appId;
    private String appName;
    private Integer appSize;
    private Integer downloadTimes;
    private Float goodRemarkScore;
    private Integer jifenbao;
    private String logoSrc;
    private String packageName;
    private String shortDesc;
    private Integer versionCode;
    private Long apkId;
    private String versionName;
    /**
     * Repeated field stored under tag 13. It stays null until the first tag is read or a list is
     * set.
     */
    private List<AppTag> appTags;

    /**
     * Required public no-arg constructor for Externalizable and newMessage.
     */
    public TopicAppItem()
    {
        
    }

    // getters and setters

    // appId

    public Long getAppId()
    {
        return appId;
    }

    public void setAppId(Long appId)
    {
        this.appId = appId;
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

    // appSize

    public Integer getAppSize()
    {
        return appSize;
    }

    public void setAppSize(Integer appSize)
    {
        this.appSize = appSize;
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

    // goodRemarkScore

    public Float getGoodRemarkScore()
    {
        return goodRemarkScore;
    }

    public void setGoodRemarkScore(Float goodRemarkScore)
    {
        this.goodRemarkScore = goodRemarkScore;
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

    // logoSrc

    public String getLogoSrc()
    {
        return logoSrc;
    }

    public void setLogoSrc(String logoSrc)
    {
        this.logoSrc = logoSrc;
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

    // shortDesc

    public String getShortDesc()
    {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc)
    {
        this.shortDesc = shortDesc;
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

    // apkId

    public Long getApkId()
    {
        return apkId;
    }

    public void setApkId(Long apkId)
    {
        this.apkId = apkId;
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

    // appTags

    public List<AppTag> getAppTagsList()
    {
        // Returns the stored list object itself, so changes made through it show up in later
        // writes.
        return appTags;
    }

    public void setAppTagsList(List<AppTag> appTags)
    {
        this.appTags = appTags;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into the existing fields. The existing appTags list is kept, and incoming tags
        // are appended to it.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TopicAppItem> cachedSchema()
    {
        return this;
    }

    // schema methods

    public TopicAppItem newMessage()
    {
        return new TopicAppItem();
    }

    public Class<TopicAppItem> typeClass()
    {
        return TopicAppItem.class;
    }

    public String messageName()
    {
        return TopicAppItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TopicAppItem.class.getName();
    }

    public boolean isInitialized(TopicAppItem message)
    {
        // No field is required, so this always reports complete.
        return true;
    }

    public void mergeFrom(Input input, TopicAppItem message) throws IOException
    {
        // Reads tags until 0, the end-of-message marker. Scalar fields take the last value seen
        // for their tag.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.appId = input.readInt64();
                    break;
                case 2:
                    message.appName = input.readString();
                    break;
                case 3:
                    message.appSize = input.readInt32();
                    break;
                case 4:
                    message.downloadTimes = input.readInt32();
                    break;
                case 5:
                    // Reads a 32-bit float. writeFloat on the write side keeps the same precision.
                    message.goodRemarkScore = input.readFloat();
                    break;
                case 6:
                    message.jifenbao = input.readInt32();
                    break;
                case 7:
                    message.logoSrc = input.readString();
                    break;
                case 8:
                    message.packageName = input.readString();
                    break;
                case 9:
                    message.shortDesc = input.readString();
                    break;
                case 10:
                    message.versionCode = input.readInt32();
                    break;
                case 11:
                    message.apkId = input.readInt64();
                    break;
                case 12:
                    message.versionName = input.readString();
                    break;
                case 13:
                    // The list is created on the first tag 13 only, so a message with no tags
                    // leaves appTags null.
                    if(message.appTags == null)
                        message.appTags = new ArrayList<AppTag>();
                    // Passing null makes mergeObject build a fresh AppTag for each occurrence.
                    // Every tag-13 entry becomes a new list element rather than merging into an
                    // earlier one.
                    message.appTags.add(input.mergeObject(null, AppTag.getSchema()));
                    break;

                default:
                    // Tags other than 1 to 13 are handed to the Input to be skipped.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TopicAppItem message) throws IOException
    {
        // Each non-null scalar is written once under its tag with the non-repeated flag. Null
        // fields produce no output.
        if(message.appId != null)
            output.writeInt64(1, message.appId, false);

        if(message.appName != null)
            output.writeString(2, message.appName, false);

        if(message.appSize != null)
            output.writeInt32(3, message.appSize, false);

        if(message.downloadTimes != null)
            output.writeInt32(4, message.downloadTimes, false);

        if(message.goodRemarkScore != null)
            output.writeFloat(5, message.goodRemarkScore, false);

        if(message.jifenbao != null)
            output.writeInt32(6, message.jifenbao, false);

        if(message.logoSrc != null)
            output.writeString(7, message.logoSrc, false);

        if(message.packageName != null)
            output.writeString(8, message.packageName, false);

        if(message.shortDesc != null)
            output.writeString(9, message.shortDesc, false);

        if(message.versionCode != null)
            output.writeInt32(10, message.versionCode, false);

        if(message.apkId != null)
            output.writeInt64(11, message.apkId, false);

        if(message.versionName != null)
            output.writeString(12, message.versionName, false);

        // An empty list writes nothing, so it comes back as null after a round trip.
        if(message.appTags != null)
        {
            for(AppTag appTags : message.appTags)
            {
                // Null elements are skipped, and the true flag marks a repeated field. For
                // example, [a, null, b] writes two tag-13 entries and reads back as [a, b].
                if(appTags != null)
                    output.writeObject(13, appTags, AppTag.getSchema(), true);
            }
        }

    }

    /**
     * Must stay in step with __fieldMap and the tags in mergeFrom and writeTo.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "appId";
            case 2: return "appName";
            case 3: return "appSize";
            case 4: return "downloadTimes";
            case 5: return "goodRemarkScore";
            case 6: return "jifenbao";
            case 7: return "logoSrc";
            case 8: return "packageName";
            case 9: return "shortDesc";
            case 10: return "versionCode";
            case 11: return "apkId";
            case 12: return "versionName";
            case 13: return "appTags";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the same value mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Maps each field name to its tag, filled once in the static block below and only read
     * afterwards.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("appId", 1);
        __fieldMap.put("appName", 2);
        __fieldMap.put("appSize", 3);
        __fieldMap.put("downloadTimes", 4);
        __fieldMap.put("goodRemarkScore", 5);
        __fieldMap.put("jifenbao", 6);
        __fieldMap.put("logoSrc", 7);
        __fieldMap.put("packageName", 8);
        __fieldMap.put("shortDesc", 9);
        __fieldMap.put("versionCode", 10);
        __fieldMap.put("apkId", 11);
        __fieldMap.put("versionName", 12);
        __fieldMap.put("appTags", 13);
    }

    
}
