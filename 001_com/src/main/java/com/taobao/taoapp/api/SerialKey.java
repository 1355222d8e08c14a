/*
 * Wraps a single serial number string as a protostuff message that is also its own schema, encoded
 * under tag 1. mergeFrom reads tags until it reaches 0, and writeTo emits the string only when it
 * is non-null, so an unset serial number and an absent field look the same on the wire. Java
 * serialization reuses the same encoding through readExternal and writeExternal.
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
import java.util.HashMap;

/**
 * 序列号
 */
public final class SerialKey
implements Message<SerialKey>, Schema<SerialKey>, Externalizable
{

    public static Schema<SerialKey> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SerialKey getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared object returned by both getSchema and getDefaultInstance.
     */
    static final SerialKey DEFAULT_INSTANCE = new SerialKey();

    
    /**
     * Null when unset; the getter substitutes no default.
     */
    private String serialNumber;

    public SerialKey()
    {
        
    }

    // getters and setters

    // serialNumber

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges into this instance, so fields already set stay unless the stream carries them.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<SerialKey> cachedSchema()
    {
        return this;
    }

    public SerialKey newMessage()
    {
        return new SerialKey();
    }

    public Class<SerialKey> typeClass()
    {
        return SerialKey.class;
    }

    public String messageName()
    {
        return SerialKey.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SerialKey.class.getName();
    }

    public boolean isInitialized(SerialKey message)
    {
        // Always true, since the serial number is optional.
        return true;
    }

    public void mergeFrom(Input input, SerialKey message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // A repeated tag 1 overwrites the previous value, so the last one wins.
                    message.serialNumber = input.readString();
                    break;
                default:
                    // Any other tag goes to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SerialKey message) throws IOException
    {
        // Nothing is written for null, but an empty string is still written.
        if(message.serialNumber != null)
            output.writeString(1, message.serialNumber, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "serialNumber";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Any name other than "serialNumber" yields 0.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("serialNumber", 1);
    }
    
}
