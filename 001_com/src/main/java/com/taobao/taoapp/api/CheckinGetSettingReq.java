/*
 * Defines a request message with a single optional integer field, and the class itself serves as
 * its protostuff schema. writeTo sends the integer as field 1 only when it is set. mergeFrom reads
 * field 1 back and hands any other field number to the input's unknown-field handling, stopping
 * when number 0 ends the message. readExternal and writeExternal route Java serialization through
 * the same schema as a length-delimited stream, so both paths produce and accept the same field
 * layout.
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

public final class CheckinGetSettingReq implements Externalizable, Message<CheckinGetSettingReq>, Schema<CheckinGetSettingReq>
{

    public static Schema<CheckinGetSettingReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CheckinGetSettingReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returned by both getSchema and getDefaultInstance, so a value set on it is seen by every
     * caller that holds it.
     */
    static final CheckinGetSettingReq DEFAULT_INSTANCE = new CheckinGetSettingReq();

    
    /**
     * Null means absent: writeTo then emits nothing, and a message read from an empty stream keeps
     * this null.
     */
    private Integer placeholder;

    public CheckinGetSettingReq()
    {
        
    }

    // getters and setters

    // placeholder

    public Integer getPlaceholder()
    {
        return placeholder;
    }


    public void setPlaceholder(Integer placeholder)
    {
        this.placeholder = placeholder;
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

    public Schema<CheckinGetSettingReq> cachedSchema()
    {
        return this;
    }

    // schema methods

    public CheckinGetSettingReq newMessage()
    {
        return new CheckinGetSettingReq();
    }

    public Class<CheckinGetSettingReq> typeClass()
    {
        return CheckinGetSettingReq.class;
    }

    public String messageName()
    {
        return CheckinGetSettingReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CheckinGetSettingReq.class.getName();
    }

    /**
     * Always true because no field is required, so a message with nothing set can still be
     * written.
     */
    public boolean isInitialized(CheckinGetSettingReq message)
    {
        return true;
    }

    public void mergeFrom(Input input, CheckinGetSettingReq message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.placeholder = input.readInt32();
                    break;
                default:
                    // Any number other than 1 is handed to the input to skip, so extra fields do
                    // not stop decoding.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, CheckinGetSettingReq message) throws IOException
    {
        if(message.placeholder != null)
             output.writeInt32(1, message.placeholder, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "placeholder";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for any name other than "placeholder", and 0 matches no field.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("placeholder", 1);
    }
}
