/*
 * Pairs an app's identity (id, package name, version code) with a nested FileScanResult and a list
 * of AppTag values, and serializes itself with protostuff as both message and schema. Field
 * numbers 1 to 5 link mergeFrom, writeTo, getFieldName and __fieldMap, so they must change
 * together. readExternal and writeExternal run the same schema for Java serialization. The shared
 * DEFAULT_INSTANCE returned by getSchema changes only when it is passed in as the message itself.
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

public final class AppProfile implements Message<AppProfile>, Schema<AppProfile>, Externalizable
{

    public static Schema<AppProfile> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AppProfile getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created once when the class loads and shared by getSchema and getDefaultInstance; all its
     * fields are null.
     */
    static final AppProfile DEFAULT_INSTANCE = new AppProfile();

    /**
     * Must stay in step with getFieldName: "scanResult" maps to 4, and any name not listed makes
     * getFieldNumber return 0.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("appId", 1);
        __fieldMap.put("packageName", 2);
        __fieldMap.put("versionCode", 3);
        __fieldMap.put("scanResult", 4);
        __fieldMap.put("appTags", 5);
    }

    /**
     * Needed by Externalizable before readExternal runs, and by newMessage; every field starts as
     * null.
     */
    public AppProfile()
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

    // packageName

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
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

    // scanResult

    public FileScanResult getScanResult()
    {
        return scanResult;
    }

    public void setScanResult(FileScanResult scanResult)
    {
        this.scanResult = scanResult;
    }

    // appTags

    public List<AppTag> getAppTagsList()
    {
        return appTags;
    }

    public void setAppTagsList(List<AppTag> appTags)
    {
        this.appTags = appTags;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges one length-delimited graph-format message into this object, leaving fields that
        // are absent from the stream unchanged.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AppProfile> cachedSchema()
    {
        return this;
    }

    public AppProfile newMessage()
    {
        return new AppProfile();
    }

    public Class<AppProfile> typeClass()
    {
        return AppProfile.class;
    }

    public String messageName()
    {
        return AppProfile.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AppProfile.class.getName();
    }

    public boolean isInitialized(AppProfile message)
    {
        return true;
    }

    public void mergeFrom(Input input, AppProfile message) throws IOException
    {
        // Loops until readFieldNumber returns 0 at the end of the message; a later occurrence of a
        // scalar field overwrites an earlier one.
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
                    message.packageName = input.readString();
                    break;
                case 3:
                    message.versionCode = input.readInt32();
                    break;
                case 4:
                    // Merges into the existing scan result when one is present; otherwise the
                    // FileScanResult schema supplies a new object.
                    message.scanResult = input.mergeObject(message.scanResult, FileScanResult.getSchema());
                    break;
                case 5:
                    if(message.appTags == null)
                        message.appTags = new ArrayList<AppTag>();
                    // Each field-5 entry adds one tag to a list that is created on first use, so
                    // merging the same data twice duplicates the tags.
                    message.appTags.add(input.mergeObject(null, AppTag.getSchema()));
                    break;
                default:
                    // Numbers other than 1 to 5 are handed to the input to skip.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Skips null fields, so they read back as null.
     */
    public void writeTo(Output output, AppProfile message) throws IOException
    {
        if(message.appId != null)
            output.writeInt64(1, message.appId, false);

        if(message.packageName != null)
            output.writeString(2, message.packageName, false);

        if(message.versionCode != null)
            output.writeInt32(3, message.versionCode, false);

        if(message.scanResult != null)
            output.writeObject(4, message.scanResult, FileScanResult.getSchema(), false);

        if(message.appTags != null)
        {
            for(AppTag appTags : message.appTags)
            {
                // Null tags are not written, so [a, null] reads back as [a]; an empty list writes
                // nothing and reads back as null.
                if(appTags != null)
                    output.writeObject(5, appTags, AppTag.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "appId";
            case 2: return "packageName";
            case 3: return "versionCode";
            case 4: return "scanResult";
            case 5: return "appTags";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for unknown names, the same value that ends the loop in mergeFrom.
        return number == null ? 0 : number.intValue();
    }

    private Long appId;
    private String packageName;
    private Integer versionCode;
    private FileScanResult scanResult;
    private List<AppTag> appTags;

}
