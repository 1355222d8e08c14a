/*
 * Holds a reply made of a status code, a message string and a list of day strings, and serializes
 * it with protostuff. The class is its own Schema, so getSchema, cachedSchema and the shared
 * default instance all return an object whose schema methods read and write the message passed to
 * them, not their own fields. writeTo emits status as field 1, msg as field 2 and each non-null
 * day as a repeated field 3. mergeFrom reads the same numbers back until field number 0 ends the
 * message. readExternal and writeExternal send Java serialization through the same two methods as
 * a length-delimited protostuff stream.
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

public final class CheckinDaysResp implements Externalizable, Message<CheckinDaysResp>, Schema<CheckinDaysResp>
{

    public static Schema<CheckinDaysResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CheckinDaysResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * One instance is shared by every caller of getSchema and getDefaultInstance. Because the
     * schema methods only touch their message argument, using it as a schema needs no per-call
     * state.
     */
    static final CheckinDaysResp DEFAULT_INSTANCE = new CheckinDaysResp();

    
    private Integer status;
    private String msg;
    /**
     * Stays null until a field 3 is read or a list is set. The getter returns this same list
     * object, so changes to it change the message.
     */
    private List<String> checkinDays;

    public CheckinDaysResp()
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

    // checkinDays

    public List<String> getCheckinDaysList()
    {
        return checkinDays;
    }


    public void setCheckinDaysList(List<String> checkinDays)
    {
        this.checkinDays = checkinDays;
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

    public Schema<CheckinDaysResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public CheckinDaysResp newMessage()
    {
        return new CheckinDaysResp();
    }

    public Class<CheckinDaysResp> typeClass()
    {
        return CheckinDaysResp.class;
    }

    public String messageName()
    {
        return CheckinDaysResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CheckinDaysResp.class.getName();
    }

    public boolean isInitialized(CheckinDaysResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, CheckinDaysResp message) throws IOException
    {
        // Fields may arrive in any order and may repeat. Scalars are overwritten by the last value
        // seen, while each field 3 appends, so merging into a message that already has days adds
        // to its list.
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
                    // The list is created only when the first day is read, so a message written
                    // with an empty list reads back with null.
                    if(message.checkinDays == null)
                        message.checkinDays = new ArrayList<String>();
                    message.checkinDays.add(input.readString());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, CheckinDaysResp message) throws IOException
    {
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);

        if(message.checkinDays != null)
        {
            for(String checkinDays : message.checkinDays)
            {
                // Null entries are dropped, so ["a", null, "b"] goes out as two field-3 values and
                // reads back as ["a", "b"].
                if(checkinDays != null)
                    output.writeString(3, checkinDays, true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "checkinDays";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // A name missing from the map gives 0, the number that mergeFrom treats as the end of a
        // message, so it never selects a field.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("checkinDays", 3);
    }
    
}
