/*
 * Carries a batch request of album ids, stored as a list of 64-bit integers under field 1, and
 * acts as its own protostuff schema. writeTo emits one int64 field 1 per non-null id, and
 * mergeFrom appends each one it reads. List order therefore survives a round trip, while null ids
 * are dropped. Java serialization uses the same schema through GraphIOUtil.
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

public final class VideoAlbumInfoBatchReq implements Message<VideoAlbumInfoBatchReq>, Schema<VideoAlbumInfoBatchReq>, Externalizable
{

    public static Schema<VideoAlbumInfoBatchReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static VideoAlbumInfoBatchReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final VideoAlbumInfoBatchReq DEFAULT_INSTANCE = new VideoAlbumInfoBatchReq();

    /**
     * Null until set or until a field 1 is read. Long entries let the list hold null, which
     * writeTo skips.
     */
    private List<Long> aids;


    public VideoAlbumInfoBatchReq()
    {

    }

    // getters and setters

    // aids

    public List<Long> getAidsList()
    {
        // Returns the stored list itself, so outside edits change what gets written.
        return aids;
    }

    public void setAidsList(List<Long> aids)
    {
        this.aids = aids;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this object, so ids read here are appended after any already present.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<VideoAlbumInfoBatchReq> cachedSchema()
    {
        return this;
    }

    // schema methods

    public VideoAlbumInfoBatchReq newMessage()
    {
        return new VideoAlbumInfoBatchReq();
    }

    public Class<VideoAlbumInfoBatchReq> typeClass()
    {
        return VideoAlbumInfoBatchReq.class;
    }

    public String messageName()
    {
        return VideoAlbumInfoBatchReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return VideoAlbumInfoBatchReq.class.getName();
    }

    public boolean isInitialized(VideoAlbumInfoBatchReq message)
    {


        return true;
    }

    public void mergeFrom(Input input, VideoAlbumInfoBatchReq message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Created lazily and only appended to. Reading fields 1, 1 with values 3 and 8
                    // gives [3, 8] after any existing entries.
                    if(message.aids == null)
                        message.aids = new ArrayList<Long>();
                    message.aids.add(input.readInt64());
                    break;
                default:
                    // Numbers other than 1 go to the input's unknown-field handling and are not
                    // stored.
                    input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, VideoAlbumInfoBatchReq message) throws IOException
    {

        // For aids [7, null, 9], two int64 fields numbered 1 are written, and reading them back
        // gives [7, 9]. A null or empty list writes nothing.
        if(message.aids != null)
        {
            for(Long aid : message.aids)
            {
                if(aid != null)

                output.writeInt64(1, aid, true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "aids";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the value mergeFrom uses as its stop signal.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("aids", 1);
    }

}
