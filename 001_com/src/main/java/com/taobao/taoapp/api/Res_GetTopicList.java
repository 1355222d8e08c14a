/*
 * Carries a total count and a list of TopicItem records, encoded by protostuff as fields 1 and 2,
 * with the class as its own schema. mergeFrom overwrites the count and appends one TopicItem per
 * field 2 until the input reports the end. writeTo writes the count when set and every non-null
 * item. Java serialization reuses both methods through GraphIOUtil.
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

public final class Res_GetTopicList implements Externalizable, Message<Res_GetTopicList>, Schema<Res_GetTopicList>{

    public static Schema<Res_GetTopicList> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetTopicList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance, so changes to its fields reach
     * every caller.
     */
    static final Res_GetTopicList DEFAULT_INSTANCE = new Res_GetTopicList();

    	
        private Integer totalCount;
        private List<TopicItem> topicItems;

    /**
     * Public no-argument constructor required by Externalizable and used by newMessage.
     */
    public Res_GetTopicList() {
        
    }

	public Integer getTotalCount() {
	    return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
	    this.totalCount = totalCount;
	}

	/**
	 * Returns the held list itself, so edits made through it appear in the next writeTo.
	 */
	public List<TopicItem> getTopicItemsList() {
	    return topicItems;
	}

	public void setTopicItemsList(List<TopicItem> topicItems) {
	    this.topicItems = topicItems;
	}

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    public Schema<Res_GetTopicList> cachedSchema()
    {
        return this;
    }

    public Res_GetTopicList newMessage()
    {
        return new Res_GetTopicList();
    }
    
    public Class<Res_GetTopicList> typeClass()
    {
        return Res_GetTopicList.class;
    }
    
    public String messageName() {
        return Res_GetTopicList.class.getSimpleName();
    }
    
    public String messageFullName() {
        return Res_GetTopicList.class.getName();
    }
    
    public boolean isInitialized(Res_GetTopicList message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetTopicList message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    // totalCount is field 1 in this message; a second field 1 overwrites the
                    // first.
                    message.totalCount = input.readInt32();
                    break;
                case 2:
                    // Created on the first field 2 and appended to afterwards, so reading 2 more
                    // items into a message that already has 4 gives 6.
                    if(message.topicItems == null) {
                        message.topicItems = new ArrayList<TopicItem>();
                    }

                    // mergeObject with null builds each TopicItem fresh from its schema.
                    message.topicItems.add(input.mergeObject(null, TopicItem.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetTopicList message) throws IOException {
        if(message.totalCount != null)
             output.writeInt32(1, message.totalCount, false);

        if(message.topicItems != null)
        {
            for(TopicItem topicItems : message.topicItems)
            {
                // Null items are skipped, so [a, null, b] reads back as [a, b]; an empty list
                // writes nothing and reads back as null.
                if(topicItems != null)
                    output.writeObject(2, topicItems, TopicItem.getSchema(), true);
            }
        }

    }
    

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "totalCount";
            case 2: return "topicItems";
            default: return null;
        }
    }

    /**
     * Unknown names give 0, which mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("totalCount", 1);
        __fieldMap.put("topicItems", 2);
    }
        
}
