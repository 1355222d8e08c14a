/*
 * Wraps a single Long, aid, as a protostuff message that is its own schema. writeTo emits it as
 * int64 field 1 when set, and mergeFrom reads field 1 back until the input reports 0. Java
 * serialization goes through the same schema via GraphIOUtil, so both paths produce the same field
 * layout.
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

@SuppressWarnings("all")
public final class VideoAlbumDetailReq
implements Message<VideoAlbumDetailReq>, Schema<VideoAlbumDetailReq>, Externalizable
{

    public static Schema<VideoAlbumDetailReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoAlbumDetailReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance that getSchema and getDefaultInstance both return. As a schema it reads and
     * writes only the message it is given.
     */
    static final VideoAlbumDetailReq DEFAULT_INSTANCE = new VideoAlbumDetailReq();

    
    /**
     * Null means absent: a request with no aid set writes no fields at all.
     */
    private Long aid;

    public VideoAlbumDetailReq()
    {
        
    }

    
    // getters and setters

    // aid

    public Long getAid()
    {
        return aid;
    }

    
    public void setAid(Long aid)
    {
        this.aid = aid;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited protostuff stream into this object, so an aid missing from the
        // stream keeps its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoAlbumDetailReq> cachedSchema()
    {
        return this;
    }

    public VideoAlbumDetailReq newMessage()
    {
        return new VideoAlbumDetailReq();
    }

    public Class<VideoAlbumDetailReq> typeClass()
    {
        return VideoAlbumDetailReq.class;
    }

    public String messageName()
    {
        return VideoAlbumDetailReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoAlbumDetailReq.class.getName();
    }

    public boolean isInitialized(VideoAlbumDetailReq message)
    {
        return true;
    }

    /**
     * Merges into the given message. If number 1 appears twice, the last value wins, and if it
     * never appears, aid is left untouched.
     */
    public void mergeFrom(Input input, VideoAlbumDetailReq message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // Number 0 ends the message and is the only exit from the loop.
                case 0:
                    return;
                case 1:
                    message.aid = input.readInt64();
                    break;
                default:
                    // Any number other than 1 is passed to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, VideoAlbumDetailReq message) throws IOException
    {
        // Skipped when null. The false argument marks the field as not repeated.
        if(message.aid != null)
             output.writeInt64(1, message.aid, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "aid";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the end-of-message number. For example, "aid" gives 1 and "id"
        // gives 0.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static
    {
        __fieldMap.put("aid", 1);
    }
    
}
