/*
 * Models a reply with a required status code and message, plus an optional list of MusicFile
 * entries, and serves as its own protostuff schema. mergeFrom fills the fields from an Input and
 * appends one MusicFile for each occurrence of field 3. writeTo emits status and msg, throwing if
 * either is null, then writes each non-null list element through MusicFile.getSchema(). Java
 * serialization reaches those same two methods through GraphIOUtil.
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
import java.util.List;

public final class MusicFileListResp implements Externalizable, Message<MusicFileListResp>, Schema<MusicFileListResp>
{

    public static Schema<MusicFileListResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MusicFileListResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final MusicFileListResp DEFAULT_INSTANCE = new MusicFileListResp();

    private Integer status;
    private String msg;
    private List<MusicFile> filelist;

    public MusicFileListResp()
    {
        
    }

    /**
     * Sets only the two required fields; filelist stays null until a setter or mergeFrom supplies
     * it.
     */
    public MusicFileListResp(
        Integer status,
        String msg
    )
    {
        this.status = status;
        this.msg = msg;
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

    // filelist

    public List<MusicFile> getFilelistList()
    {
        // Returns the stored list itself, not a copy, so changes the caller makes appear in the
        // next writeTo. It is null when no entry has been read or set.
        return filelist;
    }

    public void setFilelistList(List<MusicFile> filelist)
    {
        this.filelist = filelist;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<MusicFileListResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public MusicFileListResp newMessage()
    {
        return new MusicFileListResp();
    }

    public Class<MusicFileListResp> typeClass()
    {
        return MusicFileListResp.class;
    }

    public String messageName()
    {
        return MusicFileListResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MusicFileListResp.class.getName();
    }

    /**
     * Only status and msg are required, so a null or empty filelist still counts as initialized.
     */
    public boolean isInitialized(MusicFileListResp message)
    {
        return 
            message.status != null && 
            message.msg != null;
    }

    public void mergeFrom(Input input, MusicFileListResp message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    // The list is created on the first field 3 and each later occurrence appends
                    // to it. Merging three entries into an object that already holds two therefore
                    // leaves five rather than replacing them.
                    if(message.filelist == null)
                        message.filelist = new ArrayList<MusicFile>();
                    // A null existing value makes the library build a fresh element from the
                    // MusicFile schema for each occurrence.
                    message.filelist.add(input.<MusicFile>mergeObject(null, MusicFile.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MusicFileListResp message) throws IOException
    {
        // Each required field is checked before it is written, since unboxing a null status for
        // writeInt32 would throw NullPointerException rather than this exception.
        if(message.status == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.status, false);

        if(message.msg == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.msg, false);

        if(message.filelist != null)
        {
            for(MusicFile filelist : message.filelist)
            {
                // Null elements are skipped, so a list of a, null, b is written as two entries and
                // reads back with size 2. The true argument marks field 3 as repeated.
                if(filelist != null)
                    output.writeObject(3, filelist, MusicFile.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "filelist";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        Integer number = __fieldMap.get(name);
        // Names not in __fieldMap give 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("filelist", 3);
    }
    
}
