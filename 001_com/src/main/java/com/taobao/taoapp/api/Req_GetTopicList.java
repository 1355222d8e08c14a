/*
 * Holds a request made of three optional integers, type, startIndex and pageSize, and converts it
 * to and from protostuff's tagged format under tags 1, 2 and 3. The class is its own schema.
 * mergeFrom and writeTo act only on the message passed in, so the shared instance that getSchema
 * returns can encode or decode any instance. readExternal and writeExternal route Java
 * serialization through protostuff's graph, length-delimited encoding, with this object acting as
 * both message and schema. A null field means absent and is left out of the output, so a field
 * that was unset comes back null after a round trip.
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

public final class Req_GetTopicList implements Message<Req_GetTopicList>, Schema<Req_GetTopicList>, Externalizable
{

    public static Schema<Req_GetTopicList> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Req_GetTopicList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetTopicList DEFAULT_INSTANCE = new Req_GetTopicList();

    /**
     * Maps each field name to its tag for getFieldNumber. It must stay in step with getFieldName
     * and with the cases in mergeFrom and writeTo, or names and tags will disagree.
     */
    private static final java.util.HashMap<java.lang.String, java.lang.Integer> __fieldMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
    static {
        __fieldMap.put("type", 1);
        __fieldMap.put("startIndex", 2);
        __fieldMap.put("pageSize", 3);
    }
    
    private java.lang.Integer type;
    private java.lang.Integer startIndex;
    private java.lang.Integer pageSize;
    
    /**
     * Externalizable needs a public no-argument constructor: deserialization creates the object
     * with it and then calls readExternal to fill it.
     */
    public Req_GetTopicList() {
        
    }
    
    // getters and setters
    
    // type

    public java.lang.Integer getType()
    {
        return type;
    }

    public void setType(java.lang.Integer type)
    {
        this.type = type;
    }

    // startIndex

    public java.lang.Integer getStartIndex()
    {
        return startIndex;
    }

    public void setStartIndex(java.lang.Integer startIndex)
    {
        this.startIndex = startIndex;
    }

    // pageSize

    public java.lang.Integer getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(java.lang.Integer pageSize)
    {
        this.pageSize = pageSize;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    // message ops.

    public Schema<Req_GetTopicList> cachedSchema()
    {
        return this;
    }

    public Req_GetTopicList newMessage()
    {
        return new Req_GetTopicList();
    }

    public Class<Req_GetTopicList> typeClass()
    {
        return Req_GetTopicList.class;
    }
    
    public java.lang.String messageName() {
        return Req_GetTopicList.class.getSimpleName();
    }
    
    public java.lang.String messageFullName() {
        return Req_GetTopicList.class.getName();
    }

    /**
     * No field is required, so every message counts as initialized, even one whose three fields
     * are all null.
     */
    public boolean isInitialized(Req_GetTopicList message) {
        return true;
    }

    public void mergeFrom(Input input, Req_GetTopicList message) throws IOException
    {
        // Reads tags until readFieldNumber returns 0, which marks the end of the message. If a tag
        // appears twice, the later value overwrites the earlier one.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.type = input.readInt32();
                    break;
                case 2:
                    message.startIndex = input.readInt32();
                    break;
                case 3:
                    message.pageSize = input.readInt32();
                    break;
                default:
                    // Any tag other than 1 to 3 goes to the input's handleUnknownField instead of
                    // being stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Req_GetTopicList message) throws IOException
    {
        // A field is written only when it is non-null. A zero is still written, so the reader can
        // tell 0 apart from absent.
        if(message.type != null)
             output.writeInt32(1, message.type, false);

        if(message.startIndex != null)
             output.writeInt32(2, message.startIndex, false);

        if(message.pageSize != null)
             output.writeInt32(3, message.pageSize, false);
    }

    public java.lang.String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "startIndex";
            case 3: return "pageSize";
            default: return null;
        }
    }

    public int getFieldNumber(java.lang.String name)
    {
        final java.lang.Integer number = __fieldMap.get(name);
        // A name that is not in the map gives 0, which mergeFrom treats as end of message and
        // never as a field. For example, "startIndex" gives 2, while "StartIndex" gives 0 because
        // HashMap lookup is case-sensitive.
        return number == null ? 0 : number.intValue();
    }
    
}
