/*
 * Groups a package name, a list of gift packages and a gift type, and acts as its own protostuff
 * schema. mergeFrom reads fields by number until 0, appending each field 2 entry as a new
 * GiftPackage. writeTo emits the non-null fields under the same numbers. readExternal and
 * writeExternal route Java serialization through those two methods. getFieldName and __fieldMap
 * must keep the same three numbers.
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

public final class AppGiftInfo
implements com.dyuproject.protostuff.Message<AppGiftInfo>, Schema<AppGiftInfo>,Externalizable
{

    public static Schema<AppGiftInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AppGiftInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

     /**
      * Shared as both the schema and the default instance, so its fields should stay unset.
      */
     static final AppGiftInfo DEFAULT_INSTANCE = new AppGiftInfo();

    
    private String packageName;
    /**
     * Null until a list is set or the first field 2 entry is read; the getter returns this list
     * itself.
     */
    private List<GiftPackage> giftPackage;
    private Integer giftType;

    public AppGiftInfo()
    {
        
    }

   //getters and setters

    // packageName

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    // giftPackage

    public List<GiftPackage> getGiftPackageList()
    {
        return giftPackage;
    }

    public void setGiftPackageList(List<GiftPackage> giftPackage)
    {
        this.giftPackage = giftPackage;
    }

    // giftType

    public Integer getGiftType()
    {
        return giftType;
    }

    public void setGiftType(Integer giftType)
    {
        this.giftType = giftType;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

   public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<AppGiftInfo> cachedSchema()
    {
        return this;
    }

    
    public AppGiftInfo newMessage()
    {
        return new AppGiftInfo();
    }

    public Class<AppGiftInfo> typeClass()
    {
        return AppGiftInfo.class;
    }

    public String messageName()
    {
        return AppGiftInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AppGiftInfo.class.getName();
    }

    public boolean isInitialized(AppGiftInfo message)
    {
        // Nothing is required, so validation never rejects a message.
        return true;
    }

  
    public void mergeFrom(Input input, AppGiftInfo message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1: // packageName
                {
                    message.packageName = input.readString();
                    continue;
                }
                case 2: // giftPackage
                {
                	// The list is created on first use and appended to afterward, so merging twice
                	// into the same object joins both inputs' packages.
                	if (null==message.giftPackage) {
    	            message.giftPackage = new ArrayList<GiftPackage>();
    	            }
                    // Passing null builds a fresh GiftPackage for each entry instead of merging
                    // into an earlier one.
                    message.giftPackage.add(input.mergeObject(null, GiftPackage.getSchema()));
                    continue;
                }
                case 3: // giftType
                {
                    message.giftType = input.readInt32();
                    continue;
                }
                
                default:
                {
                    // Unknown numbers are handed to the input, and the loop then reads the next
                    // field.
                    input.handleUnknownField(number, this);
                }
            }   
        }
    }


    public void writeTo(Output output, AppGiftInfo message) throws IOException
    {
        if(null != message.packageName)
        {
            output.writeString(1, message.packageName, false);
        }

        if(null != message.giftPackage)
        {
            for(GiftPackage giftPackage : message.giftPackage)
            {
                // Null entries are skipped, so a list [p, null] reads back as [p], and an empty
                // list reads back as null.
                if(giftPackage!=null)
                   output.writeObject(2, giftPackage, GiftPackage.getSchema(), true);
            }
        }

        if(null != message.giftType)
        {
            output.writeInt32(3, message.giftType, false);
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "packageName";
            case 2: return "giftPackage";
            case 3: return "giftType";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Names other than the three mapped ones, and null, give 0.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("packageName", 1);
        __fieldMap.put("giftPackage", 2);
        __fieldMap.put("giftType", 3);
    }
    
}
