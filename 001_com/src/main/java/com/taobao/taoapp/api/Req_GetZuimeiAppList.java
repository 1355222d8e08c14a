/*
 * Holds a paging request with two optional integers, startIndex (tag 1) and pageSize (tag 2), and
 * encodes it with protostuff. The class doubles as its own schema: getSchema returns the shared
 * default instance, and mergeFrom and writeTo work only on the message passed in. readExternal and
 * writeExternal let Java serialization use protostuff's graph, length-delimited form, with this
 * object as both message and schema. A null field is not written and stays null on the reading
 * side, while zero is written and read back as zero.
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

public final class Req_GetZuimeiAppList implements Message<Req_GetZuimeiAppList>, Schema<Req_GetZuimeiAppList>, Externalizable
{

    public static Schema<Req_GetZuimeiAppList> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Req_GetZuimeiAppList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetZuimeiAppList DEFAULT_INSTANCE = new Req_GetZuimeiAppList();

    /**
     * startIndex is tag 1 here, while Req_GetTopicList puts startIndex at tag 2. The two encodings
     * therefore do not line up field for field.
     */
    private static final java.util.HashMap<java.lang.String, java.lang.Integer> __fieldMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
    static {
        __fieldMap.put("startIndex", 1);
        __fieldMap.put("pageSize", 2);
    }
    
    private java.lang.Integer startIndex;
    private java.lang.Integer pageSize;
    
    /**
     * Externalizable creates instances through this public no-argument constructor and then calls
     * readExternal.
     */
    public Req_GetZuimeiAppList() {
        
    }
    
    // getters and setters
    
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

    public Schema<Req_GetZuimeiAppList> cachedSchema()
    {
        return this;
    }

    public Req_GetZuimeiAppList newMessage()
    {
        return new Req_GetZuimeiAppList();
    }

    public Class<Req_GetZuimeiAppList> typeClass()
    {
        return Req_GetZuimeiAppList.class;
    }
    
    public java.lang.String messageName() {
        return Req_GetZuimeiAppList.class.getSimpleName();
    }
    
    public java.lang.String messageFullName() {
        return Req_GetZuimeiAppList.class.getName();
    }

    public boolean isInitialized(Req_GetZuimeiAppList message) {
        // Neither field is required, so any combination of nulls passes.
        return true;
    }

    public void mergeFrom(Input input, Req_GetZuimeiAppList message) throws IOException
    {
        // Reads until tag 0, the end-of-message marker. If a tag occurs more than once, the last
        // value read is the one kept.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.startIndex = input.readInt32();
                    break;
                case 2:
                    message.pageSize = input.readInt32();
                    break;
                default:
                    // Any tag besides 1 and 2 goes to the input's handleUnknownField.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Req_GetZuimeiAppList message) throws IOException
    {
        // Fields are written in tag order and only when non-null. For example, startIndex 0 with
        // pageSize null produces just tag 1 with value 0.
        if(message.startIndex != null)
             output.writeInt32(1, message.startIndex, false);

        if(message.pageSize != null)
             output.writeInt32(2, message.pageSize, false);
    }

    public java.lang.String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "startIndex";
            case 2: return "pageSize";
            default: return null;
        }
    }

    public int getFieldNumber(java.lang.String name)
    {
        final java.lang.Integer number = __fieldMap.get(name);
        // Unknown names map to 0, which is never a field tag here. For example, "pageSize" gives 2
        // and "size" gives 0.
        return number == null ? 0 : number.intValue();
    }
    
}
