/*
 * Holds one required integer, musicId, in a class that is also its own protostuff schema, so a
 * single object both keeps the value and encodes or decodes it. The library drives mergeFrom to
 * fill an instance and writeTo to emit one. Java serialization reaches those same two methods
 * through GraphIOUtil. writeTo rejects any instance whose musicId is null, which matches
 * isInitialized.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MusicFileListReq implements Externalizable, Message<MusicFileListReq>, Schema<MusicFileListReq>
{

    public static Schema<MusicFileListReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MusicFileListReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance behind both static getters. It can act as the schema because every schema
     * method reads only its message argument or static data, never this object's own musicId.
     */
    static final MusicFileListReq DEFAULT_INSTANCE = new MusicFileListReq();

    private Integer musicId;

    public MusicFileListReq()
    {
        
    }

    public MusicFileListReq(
        Integer musicId
    )
    {
        this.musicId = musicId;
    }

    // getters and setters

    // musicId

    public Integer getMusicId()
    {
        return musicId;
    }

    public void setMusicId(Integer musicId)
    {
        this.musicId = musicId;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited message in protostuff's graph format into this object, with
        // this instance acting as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<MusicFileListReq> cachedSchema()
    {
        return this;
    }

    // schema methods

    public MusicFileListReq newMessage()
    {
        return new MusicFileListReq();
    }

    public Class<MusicFileListReq> typeClass()
    {
        return MusicFileListReq.class;
    }

    public String messageName()
    {
        return MusicFileListReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MusicFileListReq.class.getName();
    }

    public boolean isInitialized(MusicFileListReq message)
    {
        return 
            message.musicId != null;
    }

    public void mergeFrom(Input input, MusicFileListReq message) throws IOException
    {
        // Loops until readFieldNumber returns 0, which marks the end of the message. A repeated
        // field 1 overwrites musicId, so the last value wins, and any other number goes to
        // handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.musicId = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MusicFileListReq message) throws IOException
    {
        // The check comes before the write because writeInt32 takes an int, and unboxing a null
        // musicId would throw NullPointerException instead of this exception.
        if(message.musicId == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.musicId, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "musicId";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        Integer number = __fieldMap.get(name);
        // Unknown names give 0, which no field here uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("musicId", 1);
    }
    
}
