/*
 * Describes one application entry with four single-valued optional fields and one repeated text
 * field, and acts as its own protostuff schema. writeTo emits each non-null field by number and
 * writes field 3 once per non-null list element. mergeFrom reads numbers until 0 and appends every
 * field-3 occurrence to the list instead of replacing it. Java serialization goes through
 * readExternal and writeExternal using the same length-delimited form. getFieldName, __fieldMap
 * and the switches must share the same five number assignments.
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

public final class BackupAppInfo implements Message<BackupAppInfo>, Schema<BackupAppInfo>, Externalizable
{

    /**
     * Both static getters return this shared instance, which serves as the schema for the type. A
     * value set on it is seen by every holder.
     */
    static final BackupAppInfo DEFAULT_INSTANCE = new BackupAppInfo();
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("packageName",1);
        __fieldMap.put("md5",2);
        __fieldMap.put("pubkeyMd5",3);
        __fieldMap.put("versionName",4);
        __fieldMap.put("versionCode",5);
    }

    public static Schema<BackupAppInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static BackupAppInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    private String packageName;
    private String md5;
    /**
     * Stays null until a setter supplies a list or mergeFrom meets the first field 3. The getter
     * returns the stored list itself and the setter keeps the caller's list, so changes made
     * through either reference show up in this message.
     */
    private List<String> pubkeyMd5;
    private String versionName;
    private Integer versionCode;

    public String getPackageName()
    {
        return packageName;
    }
    
    public void setPackageName(String packageName)
    {
        this.packageName = packageName;  
    }


    public String getMd5()
    {
        return md5;
    }
    
    public void setMd5(String md5)
    {
        this.md5 = md5;  
    }


    public List<String> getPubkeyMd5List()
    {
        return pubkeyMd5;
    }
    
    public void setPubkeyMd5List(List<String> pubkeyMd5)
    {
        this.pubkeyMd5 = pubkeyMd5;  
    }


    public String getVersionName()
    {
        return versionName;
    }
    
    public void setVersionName(String versionName)
    {
        this.versionName = versionName;  
    }


    public Integer getVersionCode()
    {
        return versionCode;
    }
    
    public void setVersionCode(Integer versionCode)
    {
        this.versionCode = versionCode;  
    }


    /**
     * Merges into this object, so a list already present here gets any streamed field-3 entries
     * appended to it.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<BackupAppInfo> cachedSchema()
    {
        return this;
    }
    
    public BackupAppInfo newMessage()
    {
        return new BackupAppInfo();
    }
    
    public Class<BackupAppInfo> typeClass()
    {
        return BackupAppInfo.class;
    }
    
    public String messageName()
    {
        return BackupAppInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return BackupAppInfo.class.getName();
    }

    public boolean isInitialized(BackupAppInfo message)
    {
        return true;
    }

    public void mergeFrom(Input input, BackupAppInfo message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.packageName = input.readString();
                    break;
                case 2:
                    message.md5 = input.readString();
                    break;
                case 3:
                    // The list is created only on the first field 3, so a message with no such
                    // field keeps pubkeyMd5 null rather than empty.
                    if(message.pubkeyMd5 == null)
                        message.pubkeyMd5 = new ArrayList<String>();
                    // Appends rather than replaces. For example, merging input with field-3
                    // entries "a" and "b" into a message whose list already holds "x" leaves ["x",
                    // "a", "b"].
                    message.pubkeyMd5.add(input.readString());
                    break;
                case 4:
                    message.versionName = input.readString();
                    break;
                case 5:
                    message.versionCode = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, BackupAppInfo message) throws IOException
    {
        if(message.packageName != null)
             output.writeString(1, message.packageName, false);

        if(message.md5 != null)
             output.writeString(2, message.md5, false);

        // An empty list writes nothing, so after a round trip it comes back null. Null elements
        // are skipped, so ["a", null] is read back as ["a"].
        if(message.pubkeyMd5 != null)
        {
            for(String pubkeyMd5 : message.pubkeyMd5)
            {
                if(pubkeyMd5 != null)
                    output.writeString(3, pubkeyMd5, true);
            }
        }

        if(message.versionName != null)
             output.writeString(4, message.versionName, false);

        if(message.versionCode != null)
             output.writeInt32(5, message.versionCode, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "packageName";
            case 2: return "md5";
            case 3: return "pubkeyMd5";
            case 4: return "versionName";
            case 5: return "versionCode";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
}
