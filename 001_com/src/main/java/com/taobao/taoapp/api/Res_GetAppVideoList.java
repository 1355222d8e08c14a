/*
 * Carries an optional 32-bit total and a list of AppVideo entries as a reply message that is also
 * its own protostuff schema. writeTo emits the total as field 1 and each non-null video as
 * repeated field 2, and mergeFrom reads them back by number until the input reports 0.
 * readExternal and writeExternal carry that encoding over Java object streams via GraphIOUtil. The
 * code does not check the total against the list size; both are stored as received.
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

/**
 * 应用的视频数据列表<br>
 */
public final class Res_GetAppVideoList implements Message<Res_GetAppVideoList>, Schema<Res_GetAppVideoList>, Externalizable
{

    public static Schema<Res_GetAppVideoList> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppVideoList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned as schema and default; setting its fields would change it for every
     * caller.
     */
    static final Res_GetAppVideoList DEFAULT_INSTANCE = new Res_GetAppVideoList();
    

    
    private Integer totalCount;
    /**
     * Null until set or decoded; the getter and setter pass this list by reference.
     */
    private List<AppVideo> data;
    
    public Res_GetAppVideoList()
    {
        
    }
    
    // getters and setters
    
    // totalCount

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // data

    public List<AppVideo> getDataList()
    {
        return data;
    }

    public void setDataList(List<AppVideo> data)
    {
        this.data = data;
    }
    
    /**
     * Merges a length-prefixed, graph-form message from the stream into this object, with this
     * object as the schema.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_GetAppVideoList> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetAppVideoList newMessage()
    {
        return new Res_GetAppVideoList();
    }

    public Class<Res_GetAppVideoList> typeClass()
    {
        return Res_GetAppVideoList.class;
    }

    public String messageName()
    {
        return Res_GetAppVideoList.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetAppVideoList.class.getName();
    }

    /**
     * Nothing is required, so both getters may return null after decoding.
     */
    public boolean isInitialized(Res_GetAppVideoList message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppVideoList message) throws IOException
    {
        // Reads numbers until 0 marks the end; a total sent twice keeps the later value, and
        // unknown numbers are skipped.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.totalCount = input.readInt32();
                    break;
                case 2:
                    if(message.data == null)
                        message.data = new ArrayList<AppVideo>();
                    // Appends a newly built video to any already present, creating the list on the
                    // first one, so merging into a filled message adds to it.
                    message.data.add(input.mergeObject(null, AppVideo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetAppVideoList message) throws IOException
    {
        if(message.totalCount != null)
             output.writeInt32(1, message.totalCount, false);

        if(message.data != null)
        {
            for(AppVideo data : message.data)
            {
                // Null entries are skipped, so a list of five with two nulls decodes as three
                // videos while the total stays as written.
                if(data != null)
                    output.writeObject(2, data, AppVideo.getSchema(), true);
            }
        }
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "totalCount";
            case 2: return "data";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map yield 0, the end-of-message number.
        return number == null ? 0 : number.intValue();
    }
    
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("totalCount", 1);
        __fieldMap.put("data", 2);
    }
    
}
