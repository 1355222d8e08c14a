/*
 * Holds the detail record of an app and serves as its own protostuff schema, so one class both
 * carries the data and reads and writes it. The fields hold nested records (item, version,
 * profile, gift data), lists of version codes, pictures, resolutions and recommended apps, and
 * several counts. mergeFrom fills the fields from an Input by field number. writeTo emits every
 * non-null field under the same numbers. readExternal and writeExternal wrap those two calls for
 * Java serialization. getFieldName and __fieldMap translate between numbers and names, so all four
 * places must agree on the numbering from 1 to 17.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * The class implements Message and Schema together, so each instance can act as the schema for any
 * other AppDetail; the schema methods only ever read their message argument.
 */
public final class AppDetail
implements com.dyuproject.protostuff.Message<AppDetail>, Schema<AppDetail>,Externalizable
{

    /**
     * Returns the shared default instance as the schema; the nested calls in mergeFrom and writeTo
     * reach the schemas of the other types in the same way.
     */
    public static Schema<AppDetail> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AppDetail getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

     /**
      * Shared by getSchema and getDefaultInstance, so any setter called on it would change what
      * every user of the default instance sees.
      */
     static final AppDetail DEFAULT_INSTANCE = new AppDetail();

    
    /**
     * Every field is nullable, and null means absent: writeTo skips null fields, and mergeFrom
     * leaves a field null unless its number appears in the input.
     */
    private List<SoftwareVersionCode> versionCodeList;
    private SoftwareItem softwareItem;
    private SoftwareVersion softwareVersion;
    private List<String> appPicList;
    private String minSdkVersion;
    private List<String> resolutionList;
    private String appSizeFormat;
    private Float goodRemarkScore;
    private Integer jifenbao;
    private List<AppInfo> recommendApps;
    private Integer appType;
    private AppProfile appProfile;
    private AppGift appGift;
    private AppGiftInfo appGiftInfo;
    private Integer jifenbaoForUpdate;
    private Integer coin;
    private Integer coinForUpdate;

    /**
     * The public no-argument constructor is required by Externalizable and is used by newMessage.
     */
    public AppDetail()
    {
        
    }

   //getters and setters

    // versionCodeList

    public List<SoftwareVersionCode> getVersionCodeListList()
    {
        // Returns the stored list itself, not a copy, so changes made through it appear in the
        // next writeTo; it is null until a setter or mergeFrom fills it.
        return versionCodeList;
    }

    public void setVersionCodeListList(List<SoftwareVersionCode> versionCodeList)
    {
        this.versionCodeList = versionCodeList;
    }

    // softwareItem

    public SoftwareItem getSoftwareItem()
    {
        return softwareItem;
    }

    public void setSoftwareItem(SoftwareItem softwareItem)
    {
        this.softwareItem = softwareItem;
    }

    // softwareVersion

    public SoftwareVersion getSoftwareVersion()
    {
        return softwareVersion;
    }

    public void setSoftwareVersion(SoftwareVersion softwareVersion)
    {
        this.softwareVersion = softwareVersion;
    }

    // appPicList

    public List<String> getAppPicListList()
    {
        return appPicList;
    }

    public void setAppPicListList(List<String> appPicList)
    {
        this.appPicList = appPicList;
    }

    // minSdkVersion

    public String getMinSdkVersion()
    {
        return minSdkVersion;
    }

    public void setMinSdkVersion(String minSdkVersion)
    {
        this.minSdkVersion = minSdkVersion;
    }

    // resolutionList

    public List<String> getResolutionListList()
    {
        return resolutionList;
    }

    public void setResolutionListList(List<String> resolutionList)
    {
        this.resolutionList = resolutionList;
    }

    // appSizeFormat

    public String getAppSizeFormat()
    {
        return appSizeFormat;
    }

    public void setAppSizeFormat(String appSizeFormat)
    {
        this.appSizeFormat = appSizeFormat;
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

    // recommendApps

    public List<AppInfo> getRecommendAppsList()
    {
        return recommendApps;
    }

    public void setRecommendAppsList(List<AppInfo> recommendApps)
    {
        this.recommendApps = recommendApps;
    }

    // appType

    public Integer getAppType()
    {
        return appType;
    }

    public void setAppType(Integer appType)
    {
        this.appType = appType;
    }

    // appProfile

    public AppProfile getAppProfile()
    {
        return appProfile;
    }

    public void setAppProfile(AppProfile appProfile)
    {
        this.appProfile = appProfile;
    }

    // appGift

    public AppGift getAppGift()
    {
        return appGift;
    }

    public void setAppGift(AppGift appGift)
    {
        this.appGift = appGift;
    }

    // appGiftInfo

    public AppGiftInfo getAppGiftInfo()
    {
        return appGiftInfo;
    }

    public void setAppGiftInfo(AppGiftInfo appGiftInfo)
    {
        this.appGiftInfo = appGiftInfo;
    }

    // jifenbaoForUpdate

    public Integer getJifenbaoForUpdate()
    {
        return jifenbaoForUpdate;
    }

    public void setJifenbaoForUpdate(Integer jifenbaoForUpdate)
    {
        this.jifenbaoForUpdate = jifenbaoForUpdate;
    }

    // coin

    public Integer getCoin()
    {
        return coin;
    }

    public void setCoin(Integer coin)
    {
        this.coin = coin;
    }

    // coinForUpdate

    public Integer getCoinForUpdate()
    {
        return coinForUpdate;
    }

    public void setCoinForUpdate(Integer coinForUpdate)
    {
        this.coinForUpdate = coinForUpdate;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges length-delimited data into this object rather than resetting it, so lists that
        // are already set get the read elements appended.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

   public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object as one length-delimited message using its own writeTo.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<AppDetail> cachedSchema()
    {
        // Returns this instance because the object is also its own schema.
        return this;
    }

    
    public AppDetail newMessage()
    {
        return new AppDetail();
    }

    public Class<AppDetail> typeClass()
    {
        return AppDetail.class;
    }

    public String messageName()
    {
        return AppDetail.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AppDetail.class.getName();
    }

    public boolean isInitialized(AppDetail message)
    {
        // No field is required, so this always returns true and never blocks a read or a write.
        return true;
    }

  
    /**
     * Reads field numbers in a loop until 0 is returned. Scalar fields take the last value seen
     * for their number. List fields gain one element per occurrence. Single nested records are
     * merged into any record already present.
     */
    public void mergeFrom(Input input, AppDetail message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // A field number of 0 marks the end of the message, which is the only way out of
                // the loop.
                case 0:
                    return;
                case 1: // versionCodeList
                {
                    // The list is created on its first element; if it already holds 2 entries and
                    // the input has 3 entries under field 1, it ends with 5.
                    if (null==message.versionCodeList) {
                    message.versionCodeList = new ArrayList<SoftwareVersionCode>();
                    }
                    // Passing null makes each element a new SoftwareVersionCode, unlike field 2,
                    // which merges into the record already present.
                    message.versionCodeList.add(input.mergeObject(null, SoftwareVersionCode.getSchema()));
                    continue;
                }
                case 2: // softwareItem
                {
                    // The current softwareItem is passed in, so a record arriving twice, or
                    // arriving on top of an existing one, is combined field by field instead of
                    // replaced.
                    message.softwareItem = input.mergeObject(message.softwareItem, SoftwareItem.getSchema());
                    continue;
                }
                case 3: // softwareVersion
                {
                    message.softwareVersion = input.mergeObject(message.softwareVersion, SoftwareVersion.getSchema());
                    continue;
                }
                case 4: // appPicList
                {
                    if (null==message.appPicList) {
                    message.appPicList = new ArrayList<String>();
                    }
                    message.appPicList.add(input.readString());
                    continue;
                }
                case 5: // minSdkVersion
                {
                    message.minSdkVersion = input.readString();
                    continue;
                }
                case 6: // resolutionList
                {
                    if (null==message.resolutionList) {
                    message.resolutionList = new ArrayList<String>();
                    }
                    message.resolutionList.add(input.readString());
                    continue;
                }
                case 7: // appSizeFormat
                {
                    message.appSizeFormat = input.readString();
                    continue;
                }
                case 8: // goodRemarkScore
                {
                    // The float read is boxed into the Float field, so a value of 0.0 still counts
                    // as present for writeTo.
                    message.goodRemarkScore = input.readFloat();
                    continue;
                }
                case 9: // jifenbao
                {
                    message.jifenbao = input.readInt32();
                    continue;
                }
                case 10: // recommendApps
                {
                    if (null==message.recommendApps) {
                    message.recommendApps = new ArrayList<AppInfo>();
                    }
                    message.recommendApps.add(input.mergeObject(null, AppInfo.getSchema()));
                    continue;
                }
                case 11: // appType
                {
                    message.appType = input.readInt32();
                    continue;
                }
                case 12: // appProfile
                {
                    message.appProfile = input.mergeObject(message.appProfile, AppProfile.getSchema());
                    continue;
                }
                case 13: // appGift
                {
                    message.appGift = input.mergeObject(message.appGift, AppGift.getSchema());
                    continue;
                }
                case 14: // appGiftInfo
                {
                    message.appGiftInfo = input.mergeObject(message.appGiftInfo, AppGiftInfo.getSchema());
                    continue;
                }
                case 15: // jifenbaoForUpdate
                {
                    message.jifenbaoForUpdate = input.readInt32();
                    continue;
                }
                case 16: // coin
                {
                    message.coin = input.readInt32();
                    continue;
                }
                case 17: // coinForUpdate
                {
                    message.coinForUpdate = input.readInt32();
                    continue;
                }
                
                default:
                {
                    // Unknown numbers are passed to the input to handle, and the loop then goes
                    // on, so data with fields this class lacks can still be read.
                    input.handleUnknownField(number, this);
                }
            }   
        }
    }


    /**
     * Writes fields in ascending number order, skipping null ones; the last argument true marks an
     * element of a repeated field.
     */
    public void writeTo(Output output, AppDetail message) throws IOException
    {
        if(null != message.versionCodeList)
        {
            for(SoftwareVersionCode versionCodeList : message.versionCodeList)
            {
               // Null elements are dropped, so a list [a, null, b] reads back as [a, b]; an empty
               // list writes nothing and reads back as null.
               if(versionCodeList!=null)
                  output.writeObject(1, versionCodeList, SoftwareVersionCode.getSchema(), true);
            }
        }

        if(null != message.softwareItem)
        {
            output.writeObject(2, message.softwareItem, SoftwareItem.getSchema(), false);
        }

        if(null != message.softwareVersion)
        {
            output.writeObject(3, message.softwareVersion, SoftwareVersion.getSchema(), false);
        }

        if(null != message.appPicList)
        {
            for(String appPicList : message.appPicList)
            {
                if (null!=appPicList)
                    output.writeString(4, appPicList, true);
            }
        }

        if(null != message.minSdkVersion)
        {
            output.writeString(5, message.minSdkVersion, false);
        }

        if(null != message.resolutionList)
        {
            for(String resolutionList : message.resolutionList)
            {
             if(null!=resolutionList)
                output.writeString(6, resolutionList, true);
            }
        }

        if(null != message.appSizeFormat)
        {
            output.writeString(7, message.appSizeFormat, false);
        }

        if(null != message.goodRemarkScore)
        {
            output.writeFloat(8, message.goodRemarkScore, false);
        }

        if(null != message.jifenbao)
        {
            output.writeInt32(9, message.jifenbao, false);
        }

        if(null != message.recommendApps)
        {
            for(AppInfo recommendApps : message.recommendApps)
            {
                if(recommendApps!=null )
                   output.writeObject(10, recommendApps, AppInfo.getSchema(), true);
            }
        }

        if(null != message.appType)
        {
            output.writeInt32(11, message.appType, false);
        }

        if(null != message.appProfile)
        {
            output.writeObject(12, message.appProfile, AppProfile.getSchema(), false);
        }

        if(null != message.appGift)
        {
            output.writeObject(13, message.appGift, AppGift.getSchema(), false);
        }

        if(null != message.appGiftInfo)
        {
            output.writeObject(14, message.appGiftInfo, AppGiftInfo.getSchema(), false);
        }

        if(null != message.jifenbaoForUpdate)
        {
            output.writeInt32(15, message.jifenbaoForUpdate, false);
        }

        if(null != message.coin)
        {
            output.writeInt32(16, message.coin, false);
        }

        if(null != message.coinForUpdate)
        {
            output.writeInt32(17, message.coinForUpdate, false);
        }
    }

    /**
     * Returns null for any number outside 1 to 17; the names here must match __fieldMap.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "versionCodeList";
            case 2: return "softwareItem";
            case 3: return "softwareVersion";
            case 4: return "appPicList";
            case 5: return "minSdkVersion";
            case 6: return "resolutionList";
            case 7: return "appSizeFormat";
            case 8: return "goodRemarkScore";
            case 9: return "jifenbao";
            case 10: return "recommendApps";
            case 11: return "appType";
            case 12: return "appProfile";
            case 13: return "appGift";
            case 14: return "appGiftInfo";
            case 15: return "jifenbaoForUpdate";
            case 16: return "coin";
            case 17: return "coinForUpdate";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // An unknown or null name gives 0, the same value that mergeFrom treats as the end of the
        // message.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Maps names back to the numbers in getFieldName. It is filled once in the static block, and a
     * new field needs an entry here, a case in getFieldName, and handling in mergeFrom and
     * writeTo.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("versionCodeList", 1);
        __fieldMap.put("softwareItem", 2);
        __fieldMap.put("softwareVersion", 3);
        __fieldMap.put("appPicList", 4);
        __fieldMap.put("minSdkVersion", 5);
        __fieldMap.put("resolutionList", 6);
        __fieldMap.put("appSizeFormat", 7);
        __fieldMap.put("goodRemarkScore", 8);
        __fieldMap.put("jifenbao", 9);
        __fieldMap.put("recommendApps", 10);
        __fieldMap.put("appType", 11);
        __fieldMap.put("appProfile", 12);
        __fieldMap.put("appGift", 13);
        __fieldMap.put("appGiftInfo", 14);
        __fieldMap.put("jifenbaoForUpdate", 15);
        __fieldMap.put("coin", 16);
        __fieldMap.put("coinForUpdate", 17);
    }
    
}
