/*
 * Holds a reply made of an optional 32-bit total and a list of TopicAppItem entries, and acts as
 * its own protostuff schema, so one class both carries the data and encodes it. writeTo emits the
 * total as field 1 and each non-null item as a repeated field 2. mergeFrom reads fields back by
 * number until the input reports 0. The Externalizable methods route Java serialization through
 * the same pair via GraphIOUtil, and getFieldName, getFieldNumber and the static map must keep the
 * numbers these two methods use.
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

public final class Res_GetAppListOfTopic implements Message<Res_GetAppListOfTopic>, Schema<Res_GetAppListOfTopic>, Externalizable
{

    public static Schema<Res_GetAppListOfTopic> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppListOfTopic getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Single instance returned by both static accessors and used as the schema; setting its fields
     * would change it for every caller that shares it.
     */
    static final Res_GetAppListOfTopic DEFAULT_INSTANCE = new Res_GetAppListOfTopic();
    

    
    private Integer totalCount;
    /**
     * Null until a setter or mergeFrom fills it; the getter hands back this same list, not a copy,
     * so changes made through it show up here.
     */
    private List<TopicAppItem> appList;
    
    public Res_GetAppListOfTopic()
    {
        
    }
    
    // getters and setters
    
    // totalCount

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // appList

    public List<TopicAppItem> getAppListList()
    {
        return appList;
    }

    public void setAppListList(List<TopicAppItem> appList)
    {
        this.appList = appList;
    }
    
    /**
     * Reads a length-prefixed message in protostuff graph form from the stream and merges it into
     * this object, with this object also serving as the schema.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_GetAppListOfTopic> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetAppListOfTopic newMessage()
    {
        return new Res_GetAppListOfTopic();
    }

    public Class<Res_GetAppListOfTopic> typeClass()
    {
        return Res_GetAppListOfTopic.class;
    }

    public String messageName()
    {
        return Res_GetAppListOfTopic.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetAppListOfTopic.class.getName();
    }

    /**
     * No field is required, so every message passes and either getter may return null after
     * decoding.
     */
    public boolean isInitialized(Res_GetAppListOfTopic message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppListOfTopic message) throws IOException
    {
        // Keeps pulling field numbers until the input returns 0, the end-of-message marker;
        // numbers other than 1 and 2 go to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.totalCount = input.readInt32();
                    break;
                case 2:
                    // Appends rather than replaces, so merging into a message that already holds
                    // items puts the new ones after them; each item is built fresh because null is
                    // passed as the existing object.
                    if(message.appList == null)
                        message.appList = new ArrayList<TopicAppItem>();
                    message.appList.add(input.mergeObject(null, TopicAppItem.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetAppListOfTopic message) throws IOException
    {
        if(message.totalCount != null)
             output.writeInt32(1, message.totalCount, false);

        if(message.appList != null)
        {
            for(TopicAppItem appList : message.appList)
            {
                // Null entries are dropped, so a list of three with one null is written, and read
                // back, as two items.
                if(appList != null)
                    output.writeObject(2, appList, TopicAppItem.getSchema(), true);
            }
        }
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "totalCount";
            case 2: return "appList";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names missing from the map give 0, the same number mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("totalCount", 1);
        __fieldMap.put("appList", 2);
    }
    
}
