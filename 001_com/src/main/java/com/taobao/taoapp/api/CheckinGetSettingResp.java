/*
 * Carries a status, a message string and an award type enum in a protostuff message whose schema
 * is the class itself. The enum travels as its number: writeTo writes awardType.number as field 3,
 * and mergeFrom turns the number it reads back into a constant through AWARD_TYPE.valueOf. Only
 * non-null fields are written. mergeFrom loops over the incoming field numbers, overwrites each
 * field with the last value read, and stops at number 0. readExternal and writeExternal wrap the
 * same schema methods for Java serialization.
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

public final class CheckinGetSettingResp implements Externalizable, Message<CheckinGetSettingResp>, Schema<CheckinGetSettingResp>
{

    public static Schema<CheckinGetSettingResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static CheckinGetSettingResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final CheckinGetSettingResp DEFAULT_INSTANCE = new CheckinGetSettingResp();

    
    private Integer status;
    private String msg;
    /**
     * Kept nullable so writeTo can tell an unset type from a chosen one; the getter hides that
     * difference from callers.
     */
    private AWARD_TYPE awardType;

    public CheckinGetSettingResp()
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

    // awardType

    public AWARD_TYPE getAwardType()
    {
        // An unset type reads as AWARD_TYPE_JFB. A message built without a type and one whose
        // sender left out field 3 both report AWARD_TYPE_JFB here, while the field itself stays
        // null.
        return awardType == null ? AWARD_TYPE.AWARD_TYPE_JFB : awardType;
    }


    public void setAwardType(AWARD_TYPE awardType)
    {
        this.awardType = awardType;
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

    public Schema<CheckinGetSettingResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public CheckinGetSettingResp newMessage()
    {
        return new CheckinGetSettingResp();
    }

    public Class<CheckinGetSettingResp> typeClass()
    {
        return CheckinGetSettingResp.class;
    }

    public String messageName()
    {
        return CheckinGetSettingResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return CheckinGetSettingResp.class.getName();
    }

    public boolean isInitialized(CheckinGetSettingResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, CheckinGetSettingResp message) throws IOException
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
                    // The wire carries only the enum's number, and valueOf maps it back to a
                    // constant, reversing the .number that writeTo writes.
                    message.awardType = AWARD_TYPE.valueOf(input.readEnum());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, CheckinGetSettingResp message) throws IOException
    {
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);

        // Tests the raw field instead of calling getAwardType, so the default is never written and
        // a read-back message still has the field unset.
        if(message.awardType != null)
            output.writeEnum(3, message.awardType.number, false);
    }

    /**
     * Numbers 1 to 3 give the names that __fieldMap maps back to the same numbers; any other
     * number gives null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "awardType";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("awardType", 3);
    }

    static final AWARD_TYPE DEFAULT_AWARD_TYPE = AWARD_TYPE.AWARD_TYPE_JFB;
}
