/*
 * Wraps a repeated list of MusicInfo records as field 1 and serves as its own protostuff schema.
 * mergeFrom decodes each occurrence through MusicInfo.getSchema() and appends it to lst. writeTo
 * sends every non-null element back through that schema, so each element's required id and name
 * still apply even though this wrapper requires nothing.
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

public final class MusicInfoList implements Externalizable, Message<MusicInfoList>, Schema<MusicInfoList>
{

    public static Schema<MusicInfoList> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static MusicInfoList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final MusicInfoList DEFAULT_INSTANCE = new MusicInfoList();

    /**
     * Null until set or until the first field 1 is read; the getter returns this list itself
     * rather than a copy.
     */
    private List<MusicInfo> lst;

    public MusicInfoList()
    {
        
    }

    // getters and setters

    // lst

    public List<MusicInfo> getLstList()
    {
        return lst;
    }

    public void setLstList(List<MusicInfo> lst)
    {
        this.lst = lst;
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

    public Schema<MusicInfoList> cachedSchema()
    {
        return this;
    }

    // schema methods

    public MusicInfoList newMessage()
    {
        return new MusicInfoList();
    }

    public Class<MusicInfoList> typeClass()
    {
        return MusicInfoList.class;
    }

    public String messageName()
    {
        return MusicInfoList.class.getSimpleName();
    }

    public String messageFullName()
    {
        return MusicInfoList.class.getName();
    }

    /**
     * Always true because lst is optional, yet writeTo can still throw when an element lacks id or
     * name, since MusicInfo.writeTo checks both.
     */
    public boolean isInitialized(MusicInfoList message)
    {
        return 
            true;
    }

    public void mergeFrom(Input input, MusicInfoList message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Built on first use and appended to afterwards, so reading two more records
                    // into an instance that already holds three yields five.
                    if(message.lst == null)
                        message.lst = new ArrayList<MusicInfo>();
                    // Null as the existing value has the library create a fresh MusicInfo through
                    // that schema for each element.
                    message.lst.add(input.<MusicInfo>mergeObject(null, MusicInfo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, MusicInfoList message) throws IOException
    {
        if(message.lst != null)
        {
            for(MusicInfo lst : message.lst)
            {
                // Null elements are skipped, so a list of a, null, b writes two records, and an
                // empty or null lst produces an empty message.
                if(lst != null)
                    output.writeObject(1, lst, MusicInfo.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "lst";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("lst", 1);
    }
    
}
