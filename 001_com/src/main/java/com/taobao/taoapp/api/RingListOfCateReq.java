/*
 * Request message holding a category id string under tag 1 and a start index under tag 2, both
 * optional, serialized through protostuff with the class as its own schema. writeTo emits only the
 * fields that are set. mergeFrom reads tags until 0 and assigns them as they arrive. The
 * Externalizable hooks reuse the same schema in delimited form.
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

public final class RingListOfCateReq
	implements Message<RingListOfCateReq>, Schema<RingListOfCateReq>, Externalizable
{

    public static Schema<RingListOfCateReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    
    public static RingListOfCateReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    
    /**
     * Shared instance returned by getSchema and getDefaultInstance. The schema methods never touch
     * its fields.
     */
    static final RingListOfCateReq DEFAULT_INSTANCE = new RingListOfCateReq();
    
    /**
     * Kept as a string on the wire and written under tag 1.
     */
    private String cateid;
    /**
     * Boxed so that null means unset. An unset index is left out of the output rather than written
     * as 0.
     */
    private Integer startIndex;
    
    public RingListOfCateReq(){
        
    }
    
    
    // getters and setters

    // cateid

    public String getCateid()
    {
        return cateid;
    }


    public void setCateid(String cateid)
    {
        this.cateid = cateid;
    }


    // startIndex

    public Integer getStartIndex()
    {
        return startIndex;
    }


    public void setStartIndex(Integer startIndex)
    {
        this.startIndex = startIndex;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-prefixed graph from the stream into this object, which also acts as the
        // schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }


    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The delimited form lets readExternal stop at this object's end when other data follows
        // in the stream.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }


    // message method

    public Schema<RingListOfCateReq> cachedSchema()
    {
        return this;
    }

    
    // schema methods

    public RingListOfCateReq newMessage()
    {
        return new RingListOfCateReq();
    }


    public Class<RingListOfCateReq> typeClass()
    {
        return RingListOfCateReq.class;
    }


    public String messageName()
    {
        return RingListOfCateReq.class.getSimpleName();
    }


    public String messageFullName()
    {
        return RingListOfCateReq.class.getName();
    }


    public boolean isInitialized(RingListOfCateReq message)
    {
        // Neither field is required, so every instance is accepted as complete, including one with
        // both fields null.
        return true;
    }


    public void mergeFrom(Input input, RingListOfCateReq message) throws IOException
    {
        // Loops until tag 0 ends the message. A tag that repeats replaces the earlier value, so
        // the last one wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.cateid = input.readString();
                    break;
                case 2:
                    message.startIndex = input.readInt32();
                    break;
                default:
                    // Tags other than 1 and 2 go to the input's own handling instead of failing
                    // the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, RingListOfCateReq message) throws IOException
    {
        // With both fields null, nothing is written and the message is empty on the wire.
        if(message.cateid != null)
             output.writeString(1, message.cateid, false);

        if(message.startIndex != null)
             output.writeInt32(2, message.startIndex, false);
    }


    /**
     * For example, 1 gives "cateid", 2 gives "startIndex", and any other number gives null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "cateid";
            case 2: return "startIndex";
            default: return null;
        }
    }


    /**
     * For example, "startIndex" gives 2, and an unknown name gives 0, which mergeFrom treats as
     * end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once at class load. Its pairs must stay in step with getFieldName and the tag numbers
     * used in mergeFrom and writeTo.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
         __fieldMap.put("cateid", 1);
         __fieldMap.put("startIndex", 2);
       
    }
}
