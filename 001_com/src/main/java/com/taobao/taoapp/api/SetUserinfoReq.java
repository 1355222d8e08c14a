/*
 * Carries a request to set user information, here only the user's gender, as a protostuff message
 * under tag 1; the class is its own schema. The gender travels as its enum number and is decoded
 * back through Gender.valueOf. When gender is null the field is not written, yet getGender reports
 * DEFAULT_GENDER, so through this getter a request without a gender reads as Gender_MALE.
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
 * 设置用户信息的请求
 */
public final class SetUserinfoReq
implements Message<SetUserinfoReq>, Schema<SetUserinfoReq>, Externalizable
{

    public static Schema<SetUserinfoReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static SetUserinfoReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final SetUserinfoReq DEFAULT_INSTANCE = new SetUserinfoReq();

    
    /**
     * Null means unset; it stays null unless a setter or mergeFrom assigns it.
     */
    private Gender gender;

    public SetUserinfoReq()
    {
        
    }

    // getters and setters

    // gender

    public Gender getGender()
    {
        // Substitutes DEFAULT_GENDER when the field is null, so the caller always gets Gender_MALE
        // in that case.
        return gender == null ? DEFAULT_GENDER : gender;
    }

    public void setGender(Gender gender)
    {
        this.gender = gender;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<SetUserinfoReq> cachedSchema()
    {
        return this;
    }

    /**
     * Used only as the getter fallback; writeTo never writes it.
     */
    static final Gender DEFAULT_GENDER = Gender.Gender_MALE;

    public SetUserinfoReq newMessage()
    {
        return new SetUserinfoReq();
    }

    public Class<SetUserinfoReq> typeClass()
    {
        return SetUserinfoReq.class;
    }

    public String messageName()
    {
        return SetUserinfoReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return SetUserinfoReq.class.getName();
    }

    public boolean isInitialized(SetUserinfoReq message)
    {
        return true;
    }

    /**
     * Reads tags until 0; tag 1 sets gender, and any other tag goes to the input's unknown-field
     * handling.
     */
    public void mergeFrom(Input input, SetUserinfoReq message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Stores whatever Gender.valueOf returns for the wire number.
                    message.gender = Gender.valueOf(input.readEnum());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, SetUserinfoReq message) throws IOException
    {
        // Writes the enum's number field, not its ordinal, and nothing when gender is null.
        if(message.gender != null)
             output.writeEnum(1, message.gender.number, false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "gender";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names other than "gender" map to 0.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("gender", 1);
    }
    
}
