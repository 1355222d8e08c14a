/*
 * Carries a status code and message, plus an optional total count, next start index, list of
 * MusicInfo entries and MusicCateInfo, and converts them to and from the protostuff wire format.
 * The class is its own Schema: getSchema hands out the shared DEFAULT_INSTANCE, and the schema
 * methods act only on their message argument, so it never matters which instance serves as schema.
 * mergeFrom reads tagged fields until the input reports field 0. writeTo emits them in
 * field-number order. readExternal and writeExternal route Java serialization through the same two
 * methods in GraphIOUtil's length-delimited form.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RingListOfCateResp
implements Message<RingListOfCateResp>, Schema<RingListOfCateResp>, Externalizable
{

    public static Schema<RingListOfCateResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static RingListOfCateResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created during class initialization and returned by both getSchema and getDefaultInstance;
     * nothing in this class writes to its fields.
     */
    static final RingListOfCateResp DEFAULT_INSTANCE = new RingListOfCateResp();

    /**
     * writeTo refuses to serialize while this or msg is null, throwing
     * UninitializedMessageException.
     */
    private Integer status;
    private String msg;
    private Integer totalCount;
    private Integer nextStartIndex;
    /**
     * Null until a field-5 entry is read or a list is set; the getter and setter pass the list by
     * reference, so callers share it with this message.
     */
    private List<MusicInfo> musicList;
    private MusicCateInfo cateInfo;

    /**
     * Externalizable needs a public no-argument constructor, and newMessage uses it to create
     * empty instances for decoding.
     */
    public RingListOfCateResp()
    {
        
    }

    /**
     * Sets only the two required fields; the optional ones stay null and writeTo leaves them out.
     */
    public RingListOfCateResp(
        Integer status,
        String msg
    )
    {
        this.status = status;
        this.msg = msg;
    }

    // getters and setters

    // required int32 status = 1;

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // required string msg = 2;

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    // optional int32 totalCount = 3;

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // optional int32 nextStartIndex = 4;

    public Integer getNextStartIndex()
    {
        return nextStartIndex;
    }

    public void setNextStartIndex(Integer nextStartIndex)
    {
        this.nextStartIndex = nextStartIndex;
    }

    // repeated MusicInfo musicList = 5;

    public List<MusicInfo> getMusicListList()
    {
        return musicList;
    }

    public void setMusicListList(List<MusicInfo> musicList)
    {
        this.musicList = musicList;
    }

    // optional MusicCateInfo cateInfo = 6;

    public MusicCateInfo getCateInfo()
    {
        return cateInfo;
    }

    public void setCateInfo(MusicCateInfo cateInfo)
    {
        this.cateInfo = cateInfo;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance instead of replacing it: fields present in the stream
        // overwrite, absent ones keep their values, and musicList entries are appended to any
        // existing list.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<RingListOfCateResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public RingListOfCateResp newMessage()
    {
        return new RingListOfCateResp();
    }

    public Class<RingListOfCateResp> typeClass()
    {
        return RingListOfCateResp.class;
    }

    public String messageName()
    {
        return RingListOfCateResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return RingListOfCateResp.class.getName();
    }

    /**
     * Checks only status and msg; a message with both set passes even when musicList and cateInfo
     * are null.
     */
    public boolean isInitialized(RingListOfCateResp message)
    {
        return 
            message.status != null
            && message.msg != null;
    }

    public void mergeFrom(Input input, RingListOfCateResp message) throws IOException
    {
        // readFieldNumber yields the next tag's field number and 0 at the end of the message,
        // which is the only normal way out of this loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                // Scalar fields keep the last value seen, so a field number repeated in the input
                // overwrites the earlier value.
                case 1:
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
                    // Each field-5 occurrence is one list element. mergeObject gets null, so a
                    // fresh MusicInfo is built per entry; for example, three tagged entries append
                    // three elements after any existing ones.
                    if(message.musicList == null)
                        message.musicList = new ArrayList<MusicInfo>();
                    message.musicList.add(input.mergeObject(null, MusicInfo.getSchema()));
                    break;

                case 6:
                    // Passing the current cateInfo lets a second field-6 occurrence merge into the
                    // first object rather than replace it.
                    message.cateInfo = input.mergeObject(message.cateInfo, MusicCateInfo.getSchema());
                    break;

                default:
                    // Numbers outside 1 to 6 go to the input's unknown-field handling, and nothing
                    // is stored for them.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, RingListOfCateResp message) throws IOException
    {
        // Each required check runs just before its write, so with status set and msg null, field 1
        // is already in the output when the exception is thrown.
        if(message.status == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.status, false);

        if(message.msg == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.msg, false);

        if(message.totalCount != null)
            output.writeInt32(3, message.totalCount, false);

        if(message.nextStartIndex != null)
            output.writeInt32(4, message.nextStartIndex, false);

        if(message.musicList != null)
        {
            for(MusicInfo musicList : message.musicList)
            {
                // Null elements are skipped, so fewer entries than musicList.size() can be
                // written; the true flag marks each write as part of a repeated field.
                if(musicList != null)
                    output.writeObject(5, musicList, MusicInfo.getSchema(), true);
            }
        }


        if(message.cateInfo != null)
             output.writeObject(6, message.cateInfo, MusicCateInfo.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "nextStartIndex";
            case 5: return "musicList";
            case 6: return "cateInfo";
            default: return null;
        }
    }

    /**
     * Reverse of getFieldName via __fieldMap; an unknown name gives 0, which is not a field number
     * here.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("nextStartIndex", 4);
        __fieldMap.put("musicList", 5);
        __fieldMap.put("cateInfo", 6);
    }

}
