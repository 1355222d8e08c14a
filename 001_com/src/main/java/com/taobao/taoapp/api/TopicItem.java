/*
 * Holds one topic record with eight optional fields and acts as its own protostuff schema, so the
 * same class both carries the data and reads and writes it. mergeFrom and writeTo tie each field
 * to a fixed wire number from 1 to 8. getFieldName and the __fieldMap table translate between
 * those numbers and the field names in both directions. Java serialization goes through
 * readExternal and writeExternal, which hand the object to GraphIOUtil as both message and schema.
 * Every field is a nullable wrapper, and null marks a field as absent: writeTo skips it, and
 * mergeFrom leaves it untouched unless the stream carries it.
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

public final class TopicItem implements Message<TopicItem>, Schema<TopicItem>, Externalizable
{

    public static Schema<TopicItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TopicItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance. The schema methods act only on
     * the message passed to them, so this instance's own fields take no part in reading or
     * writing.
     */
    static final TopicItem DEFAULT_INSTANCE = new TopicItem();

    
    private Long id;
    private String name;
    private String iconUrl;
    private Integer fansCount;
    private String description;
    private Integer type;
    private Long updateTime;
    /**
     * Repeated field 8. It stays null until a tag is read or set, and getTagsList hands back this
     * stored list itself.
     */
    private List<String> tags;

    public TopicItem()
    {
        
    }

    // getters and setters

    // id

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    // name

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    // iconUrl

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    // fansCount

    public Integer getFansCount()
    {
        return fansCount;
    }

    public void setFansCount(Integer fansCount)
    {
        this.fansCount = fansCount;
    }

    // description

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    // type

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    // updateTime

    public Long getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime)
    {
        this.updateTime = updateTime;
    }

    // tags

    public List<String> getTagsList()
    {
        return tags;
    }

    public void setTagsList(List<String> tags)
    {
        this.tags = tags;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object rather than replacing it, so fields already set keep their
        // values unless the stream carries them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TopicItem> cachedSchema()
    {
        return this;
    }

    // schema methods

    public TopicItem newMessage()
    {
        return new TopicItem();
    }

    public Class<TopicItem> typeClass()
    {
        return TopicItem.class;
    }

    public String messageName()
    {
        return TopicItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TopicItem.class.getName();
    }
    
    /**
     * No field is required, so every message counts as complete.
     */
    public boolean isInitialized(TopicItem message)
    {
        return true;
    }

    public void mergeFrom(Input input, TopicItem message) throws IOException
    {
        // Reads field numbers until the input reports 0, which ends the message. A scalar field
        // seen twice keeps the last value read.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.id = input.readInt64();
                    break;
                case 2:
                    message.name = input.readString();
                    break;
                case 3:
                    message.iconUrl = input.readString();
                    break;
                case 4:
                    message.fansCount = input.readInt32();
                    break;
                case 5:
                    message.description = input.readString();
                    break;
                case 6:
                    message.type = input.readInt32();
                    break;
                case 7:
                    message.updateTime = input.readInt64();
                    break;
                case 8:
                    // Each tag arrives as its own field-8 entry, so the list is created on the
                    // first one and appended to afterwards. Reading into an object that already
                    // has tags adds to them rather than replacing them.
                    if(message.tags == null)
                        message.tags = new ArrayList<String>();
                    message.tags.add(input.readString());
                    break;
                default:
                    // Numbers other than 1 to 8 go to the input's own handling for unknown fields
                    // instead of being stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TopicItem message) throws IOException
    {
        if(message.id != null)
             output.writeInt64(1, message.id, false);

        if(message.name != null)
             output.writeString(2, message.name, false);

        if(message.iconUrl != null)
             output.writeString(3, message.iconUrl, false);

        if(message.fansCount != null)
             output.writeInt32(4, message.fansCount, false);

        if(message.description != null)
             output.writeString(5, message.description, false);

        if(message.type != null)
             output.writeInt32(6, message.type, false);

        if(message.updateTime != null)
             output.writeInt64(7, message.updateTime, false);

        // Each non-null tag is written as a separate field-8 entry with the repeated flag set.
        // Null entries are dropped, so a list [a, null, b] reads back as [a, b].
        if(message.tags != null)
        {
            for(String tags : message.tags)
            {
                if(tags != null)
                    output.writeString(8, tags, true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "name";
            case 3: return "iconUrl";
            case 4: return "fansCount";
            case 5: return "description";
            case 6: return "type";
            case 7: return "updateTime";
            case 8: return "tags";
            default: return null;
        }
    }

    /**
     * Returns 0 for a name not in __fieldMap, the same number mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number table. It must stay in step with getFieldName, mergeFrom and writeTo whenever
     * a field is added or renumbered.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id", 1);
        __fieldMap.put("name", 2);
        __fieldMap.put("iconUrl", 3);
        __fieldMap.put("fansCount", 4);
        __fieldMap.put("description", 5);
        __fieldMap.put("type", 6);
        __fieldMap.put("updateTime", 7);
        __fieldMap.put("tags", 8);
    }
    
}
