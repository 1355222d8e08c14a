/*
 * Describes one package file by name, version code, type, four digest strings and a list of key
 * digests, in a message that is also its own protostuff schema. writeTo emits each non-null field
 * under a fixed number from 1 to 8, and mergeFrom reads the same numbers back. getFieldName and
 * __fieldMap map those numbers to names, so all four must change together. The type travels as its
 * enum number, and the nested APP_TYPE's valueOf turns that number back into a constant. Java
 * serialization goes through the graph I/O helpers to the same writeTo and mergeFrom.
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
import java.util.List;

public final class ApkFileInfo implements Message<ApkFileInfo>, Schema<ApkFileInfo>, Externalizable
{

    public static Schema<ApkFileInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static ApkFileInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance used as both schema and default message. The schema methods only work on
     * their message argument, so sharing it holds no per-call state.
     */
    static final ApkFileInfo DEFAULT_INSTANCE = new ApkFileInfo();

    
    private String packageName;
    private Integer versionCode;
    /**
     * This is the raw value that writeTo checks. It stays null when unset or when decoding meets
     * an unrecognised number, even though getAppType never returns null.
     */
    private APP_TYPE appType;
    private String pubKeyMd5;
    private String fileMd5;
    private String fileMd6;
    private String fileSha1;
    private List<String> pubkeyMd5List;
    
    public ApkFileInfo()
    {
        
    }
    
    // getters and setters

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

    // appType

    public APP_TYPE getAppType()
    {
        // Because of this fallback, an unset type and APP_TYPE_SYSTEM look the same to callers,
        // but only an explicitly set type is written to the wire.
        return appType == null ? APP_TYPE.APP_TYPE_SYSTEM : appType;
    }

    public void setAppType(APP_TYPE appType)
    {
        this.appType = appType;
    }

    // pubKeyMd5

    public String getPubKeyMd5()
    {
        return pubKeyMd5;
    }

    public void setPubKeyMd5(String pubKeyMd5)
    {
        this.pubKeyMd5 = pubKeyMd5;
    }

    // fileMd5

    public String getFileMd5()
    {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5)
    {
        this.fileMd5 = fileMd5;
    }

    // fileMd6

    public String getFileMd6()
    {
        return fileMd6;
    }

    public void setFileMd6(String fileMd6)
    {
        this.fileMd6 = fileMd6;
    }

    // fileSha1

    public String getFileSha1()
    {
        return fileSha1;
    }

    public void setFileSha1(String fileSha1)
    {
        this.fileSha1 = fileSha1;
    }

    // pubkeyMd5List

    public List<String> getPubkeyMd5ListList()
    {
        // Returns the stored list itself, not a copy.
        return pubkeyMd5List;
    }

    public void setPubkeyMd5ListList(List<String> pubkeyMd5List)
    {
        this.pubkeyMd5List = pubkeyMd5List;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<ApkFileInfo> cachedSchema()
    {
        return this;
    }

    // schema methods

    public ApkFileInfo newMessage()
    {
        return new ApkFileInfo();
    }

    public Class<ApkFileInfo> typeClass()
    {
        return ApkFileInfo.class;
    }

    public String messageName()
    {
        return ApkFileInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return ApkFileInfo.class.getName();
    }

    public boolean isInitialized(ApkFileInfo message)
    {
        return true;
    }

    public void mergeFrom(Input input, ApkFileInfo message) throws IOException
    {
        // Loops until readFieldNumber returns 0. Numbers outside 1 to 8 go to handleUnknownField.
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
                    // Read as a signed 32-bit value, matching writeInt32 in writeTo, so a negative
                    // version code round-trips unchanged.
                    message.versionCode = input.readInt32();
                    break;
                case 3:
                    // An enum number with no constant, for example 3, makes valueOf return null.
                    // appType is left null, and getAppType then reports APP_TYPE_SYSTEM.
                    message.appType = APP_TYPE.valueOf(input.readEnum());
                    break;
                case 4:
                    message.pubKeyMd5 = input.readString();
                    break;
                case 5:
                    message.fileMd5 = input.readString();
                    break;
                case 6:
                    message.fileMd6 = input.readString();
                    break;
                case 7:
                    message.fileSha1 = input.readString();
                    break;
                case 8:
                    // Each field 8 occurrence appends one string. The list is created on the first
                    // one, so a message without field 8 keeps it null.
                    if(message.pubkeyMd5List == null)
                        message.pubkeyMd5List = new ArrayList<String>();
                    message.pubkeyMd5List.add(input.readString());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, ApkFileInfo message) throws IOException
    {
        if(message.packageName != null)
            output.writeString(1, message.packageName, false);

        if(message.versionCode != null)
            output.writeInt32(2, message.versionCode, false);

        // Writes the constant's declared number, 1 or 2, not its ordinal.
        if(message.appType != null)
            output.writeEnum(3, message.appType.number, false);

        if(message.pubKeyMd5 != null)
            output.writeString(4, message.pubKeyMd5, false);

        if(message.fileMd5 != null)
            output.writeString(5, message.fileMd5, false);

        if(message.fileMd6 != null)
            output.writeString(6, message.fileMd6, false);

        if(message.fileSha1 != null)
            output.writeString(7, message.fileSha1, false);

        if(message.pubkeyMd5List != null)
        {
            for(String pubkeyMd5List : message.pubkeyMd5List)
            {
                // Null strings are skipped, so they do not survive a round trip and the list comes
                // back shorter.
                if(pubkeyMd5List != null)
                    output.writeString(8, pubkeyMd5List, true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "packageName";
            case 2: return "versionCode";
            case 3: return "appType";
            case 4: return "pubKeyMd5";
            case 5: return "fileMd5";
            case 6: return "fileMd6";
            case 7: return "fileSha1";
            case 8: return "pubkeyMd5List";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("packageName", 1);
        __fieldMap.put("versionCode", 2);
        __fieldMap.put("appType", 3);
        __fieldMap.put("pubKeyMd5", 4);
        __fieldMap.put("fileMd5", 5);
        __fieldMap.put("fileMd6", 6);
        __fieldMap.put("fileSha1", 7);
        __fieldMap.put("pubkeyMd5List", 8);
    }
    
    /**
     * Each constant gets an explicit wire number, so reordering the constants does not change the
     * encoding.
     */
    public static enum APP_TYPE implements com.dyuproject.protostuff.EnumLite<APP_TYPE>
    {
        APP_TYPE_SYSTEM(1), 
        APP_TYPE_USER(2);
        
        public final int number;
        
        private APP_TYPE (int number)
        {
            this.number = number;
        }
        
        public int getNumber()
        {
            return number;
        }
        
        /**
         * Returns null instead of throwing for any number other than 1 or 2, and mergeFrom relies
         * on that null.
         */
        public static APP_TYPE valueOf(int number)
        {
            switch(number)
            {
                case 1: return APP_TYPE_SYSTEM;
                case 2: return APP_TYPE_USER;
                default: return null;
            }
        }
    }
    /**
     * The same constant getAppType returns when appType is null.
     */
    static final APP_TYPE DEFAULT_APP_TYPE = APP_TYPE.APP_TYPE_SYSTEM;
    
}
