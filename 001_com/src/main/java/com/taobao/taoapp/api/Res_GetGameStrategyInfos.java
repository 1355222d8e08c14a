/*
 * Carries a response made of an app id, package name, total count and a repeated list of
 * GameStrategyInfo entries, and acts as its own protostuff schema. mergeFrom reads field numbers
 * until 0 and appends each field-4 object to a list it creates on first use. writeTo emits the
 * non-null scalars and then one field-4 entry per non-null list element. The nested entries are
 * encoded through GameStrategyInfo's own schema, and Java serialization reaches the same two
 * methods through GraphIOUtil.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class Res_GetGameStrategyInfos implements java.io.Externalizable, Message<Res_GetGameStrategyInfos>, Schema<Res_GetGameStrategyInfos>
{

    public static Schema<Res_GetGameStrategyInfos> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetGameStrategyInfos getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by both static accessors; values set on it are visible to every
     * caller.
     */
    static final Res_GetGameStrategyInfos DEFAULT_INSTANCE = new Res_GetGameStrategyInfos();

    
    private Long appId;
    private String packageName;
    private Integer totalCount;
    /**
     * Null until the first item is read or a list is set; writeTo writes nothing for field 4
     * whether the list is null or empty.
     */
    private List<GameStrategyInfo> items;

    public Res_GetGameStrategyInfos()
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

    // totalCount

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // items

    public List<GameStrategyInfo> getItemsList()
    {
        // Returns the stored list reference itself, so changes made through it appear in later
        // writes.
        return items;
    }

    public void setItemsList(List<GameStrategyInfo> items)
    {
        this.items = items;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges rather than replaces, so scalars absent from the stream keep their old values and
        // read items are added to any existing list.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetGameStrategyInfos> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetGameStrategyInfos newMessage()
    {
        return new Res_GetGameStrategyInfos();
    }

    public Class<Res_GetGameStrategyInfos> typeClass()
    {
        return Res_GetGameStrategyInfos.class;
    }

    public String messageName()
    {
        return Res_GetGameStrategyInfos.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetGameStrategyInfos.class.getName();
    }

    public boolean isInitialized(Res_GetGameStrategyInfos message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetGameStrategyInfos message) throws IOException
    {
        // Number 0 ends the loop; a scalar number seen twice keeps the last value read.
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
                    message.totalCount = input.readInt32();
                    break;
                case 4:
                    // The list is made only on the first item and never cleared, so merging
                    // appends; two field-4 entries read into a message holding one item leave
                    // three.
                    if(message.items == null)
                        message.items = new ArrayList<GameStrategyInfo>();
                    // Passing null makes the nested schema build a new GameStrategyInfo for each
                    // occurrence, so entries never share an object.
                    message.items.add(input.mergeObject(null, GameStrategyInfo.getSchema()));
                    break;
                default:
                    // Unrecognised numbers are handed to the input rather than stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetGameStrategyInfos message) throws IOException
    {
        if(message.appId != null)
            output.writeInt64(1, message.appId, false);

        if(message.packageName != null)
            output.writeString(2, message.packageName, false);

        if(message.totalCount != null)
            output.writeInt32(3, message.totalCount, false);

        // Null elements are skipped, so a list [a, null, b] writes two field-4 entries and reads
        // back as a list of two; true marks the field as repeated.
        if(message.items != null)
        {
            for(GameStrategyInfo item : message.items)
            {
                if(item != null)
                    output.writeObject(4, item, GameStrategyInfo.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "appId";
            case 2: return "packageName";
            case 3: return "totalCount";
            case 4: return "items";
            // Any number other than 1 to 4 gives null; keep these names in step with __fieldMap.
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name gives 0, which mergeFrom reads as end of message, never as a field.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("appId", 1);
        __fieldMap.put("packageName", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("items", 4);
    }
    
}
