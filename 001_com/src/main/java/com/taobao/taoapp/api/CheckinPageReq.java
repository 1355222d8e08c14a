/*
 * Defines a request with an optional boolean flag and an optional integer count, serialized by
 * protostuff through a schema that is the class itself. writeTo emits the flag as field 1 and the
 * count as field 2, each only when non-null. mergeFrom reads them back by number, skips other
 * numbers and returns at field number 0. The same schema drives Java serialization through
 * readExternal and writeExternal, which write and read a length-delimited protostuff stream.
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

public final class CheckinPageReq implements Externalizable, Message<CheckinPageReq>, Schema<CheckinPageReq>
{

    public static Schema<CheckinPageReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CheckinPageReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final CheckinPageReq DEFAULT_INSTANCE = new CheckinPageReq();

    
    /**
     * The field is named getRecApp, so its accessors are getGetRecApp and setGetRecApp, and
     * getFieldName and __fieldMap use that same name.
     */
    private Boolean getRecApp;
    /**
     * Both fields are boxed so that null can mean absent. A false flag or a zero count is still
     * written, and only null is left out.
     */
    private Integer checkinHisMons;

    public CheckinPageReq()
    {
        
    }

    // getters and setters

    // getRecApp

    public Boolean getGetRecApp()
    {
        return getRecApp;
    }


    public void setGetRecApp(Boolean getRecApp)
    {
        this.getRecApp = getRecApp;
    }

    // checkinHisMons

    public Integer getCheckinHisMons()
    {
        return checkinHisMons;
    }


    public void setCheckinHisMons(Integer checkinHisMons)
    {
        this.checkinHisMons = checkinHisMons;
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

    public Schema<CheckinPageReq> cachedSchema()
    {
        return this;
    }

    // schema methods

    public CheckinPageReq newMessage()
    {
        return new CheckinPageReq();
    }

    public Class<CheckinPageReq> typeClass()
    {
        return CheckinPageReq.class;
    }

    public String messageName()
    {
        return CheckinPageReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CheckinPageReq.class.getName();
    }

    /**
     * Always true: neither field is required, so an empty request is valid.
     */
    public boolean isInitialized(CheckinPageReq message)
    {
        return true;
    }

    public void mergeFrom(Input input, CheckinPageReq message) throws IOException
    {
        // If a field number appears twice, the later value wins, because each case simply assigns.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.getRecApp = input.readBool();
                    break;
                case 2:
                    message.checkinHisMons = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Field order here does not matter to mergeFrom, which dispatches on each number as it
     * arrives.
     */
    public void writeTo(Output output, CheckinPageReq message) throws IOException
    {
        if(message.getRecApp != null)
             output.writeBool(1, message.getRecApp, false);

        if(message.checkinHisMons != null)
             output.writeInt32(2, message.checkinHisMons, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "getRecApp";
            case 2: return "checkinHisMons";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name gives 0, which no field uses.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("getRecApp", 1);
        __fieldMap.put("checkinHisMons", 2);
    }
}
