/*
 * Wraps one TopicItem and encodes it with protostuff as field 1, with the class serving as its own
 * schema. writeTo writes the item only when present, and mergeFrom merges each field 1 into the
 * held item until the input signals the end. readExternal and writeExternal reuse both methods
 * through GraphIOUtil.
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
import java.util.HashMap;

public final class Res_GetTopicContent implements Externalizable, Message<Res_GetTopicContent>, Schema<Res_GetTopicContent>{

    public static Schema<Res_GetTopicContent> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetTopicContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by getSchema and getDefaultInstance, so a topicItem set on it is seen by all callers.
     */
    static final Res_GetTopicContent DEFAULT_INSTANCE = new Res_GetTopicContent();

    	
        private TopicItem topicItem;

    /**
     * Needed by Externalizable, which builds an empty object before readExternal, and by
     * newMessage.
     */
    public Res_GetTopicContent() {
        
    }

	public TopicItem getTopicItem() {
	    return topicItem;
	}

	public void setTopicItem(TopicItem topicItem) {
	    this.topicItem = topicItem;
	}

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    public Schema<Res_GetTopicContent> cachedSchema()
    {
        return this;
    }

    public Res_GetTopicContent newMessage()
    {
        return new Res_GetTopicContent();
    }
    
    public Class<Res_GetTopicContent> typeClass()
    {
        return Res_GetTopicContent.class;
    }
    
    public String messageName() {
        return Res_GetTopicContent.class.getSimpleName();
    }
    
    public String messageFullName() {
        return Res_GetTopicContent.class.getName();
    }
    
    public boolean isInitialized(Res_GetTopicContent message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetTopicContent message) throws IOException {
        // The loop ends when readFieldNumber returns 0; other unexpected numbers are handed to
        // handleUnknownField and reading continues.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    // Merging into the existing topicItem means two field 1 entries combine into
                    // one TopicItem rather than the second replacing the first; a null topicItem
                    // gets a fresh instance.
                    message.topicItem = input.mergeObject(message.topicItem, TopicItem.getSchema());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetTopicContent message) throws IOException {
        // A null topicItem writes nothing, and such a message reads back with topicItem null.
        if(message.topicItem != null)
             output.writeObject(1, message.topicItem, TopicItem.getSchema(), false);

    }
    

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "topicItem";
            default: return null;
        }
    }

    /**
     * Returns 0 for unknown names, matching the end-of-message number.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("topicItem", 1);
    }
        
}
