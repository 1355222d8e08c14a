/*
 * Holds one page of a video album listing (a status code, a message, a total count, a next start
 * index and a list of VideoAlbumInfo entries) and acts as its own protostuff Schema, so one class
 * both carries the data and encodes it. Decoding runs through mergeFrom, which pulls numbered
 * fields from an Input until field 0 ends the message. Encoding runs through writeTo, which emits
 * each non-null field under the same numbers 1 to 5. Java serialization reaches both through
 * GraphIOUtil, and the name and number tables at the end must match the two switch statements.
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

public final class VideoAlbumListResp
        implements Message<VideoAlbumListResp>, Schema<VideoAlbumListResp>, Externalizable
{

    public static Schema<VideoAlbumListResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoAlbumListResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by getSchema and getDefaultInstance; because the class implements
     * Schema, this one object serves as the schema for every VideoAlbumListResp.
     */
    static final VideoAlbumListResp DEFAULT_INSTANCE = new VideoAlbumListResp();

    private Integer status;
    private String msg;
    private Integer totalCount;
    private Integer nextStartIndex;
    /**
     * Stays null until a setter supplies a list or mergeFrom reads the first field-5 entry;
     * writeTo writes nothing for both null and empty lists.
     */
    private List<VideoAlbumInfo> albums;

    public VideoAlbumListResp()
    {
        
    }

    // getters and setters

    // status

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // msg

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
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

    // nextStartIndex

    public Integer getNextStartIndex()
    {
        return nextStartIndex;
    }

    public void setNextStartIndex(Integer nextStartIndex)
    {
        this.nextStartIndex = nextStartIndex;
    }

    // albums

    public List<VideoAlbumInfo> getAlbumsList()
    {
        return albums;
    }

    public void setAlbumsList(List<VideoAlbumInfo> albums)
    {
        this.albums = albums;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited protostuff graph stream into this instance, with this object as
        // both target and schema, so field handling is exactly mergeFrom below.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoAlbumListResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VideoAlbumListResp newMessage()
    {
        return new VideoAlbumListResp();
    }

    public Class<VideoAlbumListResp> typeClass()
    {
        return VideoAlbumListResp.class;
    }

    public String messageName()
    {
        return VideoAlbumListResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoAlbumListResp.class.getName();
    }

    public boolean isInitialized(VideoAlbumListResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, VideoAlbumListResp message) throws IOException
    {
        // Each pass asks the input for the next field number; the loop has no exit test of its own
        // and ends only through the return on field 0.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Scalar fields overwrite any value already held, so when two encodings are
                    // merged the last value seen wins.
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    message.totalCount = input.readInt32();
                    break;
                case 4:
                    message.nextStartIndex = input.readInt32();
                    break;
                case 5:
                    // Repeated field: the list is created on the first element and each later
                    // field-5 entry is appended, so merging into a message that already has albums
                    // extends that same list instead of replacing it.
                    if(message.albums == null)
                        message.albums = new ArrayList<VideoAlbumInfo>();
                    // Passing null as the target lets the input build a fresh VideoAlbumInfo from
                    // its schema before filling it.
                    message.albums.add(input.mergeObject(null, VideoAlbumInfo.getSchema()));
                    break;
                default:
                    // Any number other than 0 to 5 goes to the input's unknown-field handling and
                    // is not stored on the message.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, VideoAlbumListResp message) throws IOException
    {
        // Null fields are skipped entirely, so a field absent on write reads back as null rather
        // than as 0 or an empty string.
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);

        if(message.totalCount != null)
             output.writeInt32(3, message.totalCount, false);

        if(message.nextStartIndex != null)
             output.writeInt32(4, message.nextStartIndex, false);

        if(message.albums != null)
        {
            for(VideoAlbumInfo albums : message.albums)
            {
                // Null entries are dropped: a list [a, null, b] writes two field-5 records and
                // reads back as a two-element list; the true flag marks each write as one element
                // of a repeated field.
                if(albums != null)
                    output.writeObject(5, albums, VideoAlbumInfo.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "nextStartIndex";
            case 5: return "albums";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the same value mergeFrom treats as end of message;
        // getFieldNumber("msg") gives 2, while getFieldNumber("title") gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number table, filled once in the static block below; it is the reverse of
     * getFieldName, so adding a field means updating this table, that switch, mergeFrom and
     * writeTo together.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("nextStartIndex", 4);
        __fieldMap.put("albums", 5);
    }
    
}
