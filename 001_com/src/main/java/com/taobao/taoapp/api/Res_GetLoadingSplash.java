/*
 * Carries two optional strings, logoUrl and setting, and serializes them with protostuff, the
 * class serving as its own Schema. writeTo emits each string only when it is non-null, and
 * mergeFrom reads fields until readFieldNumber returns 0. readExternal and writeExternal send Java
 * serialization through GraphIOUtil into the same two methods.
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

public final  class Res_GetLoadingSplash implements Externalizable, Message<Res_GetLoadingSplash>, Schema<Res_GetLoadingSplash>
{

    public static Schema<Res_GetLoadingSplash> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetLoadingSplash getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by both getSchema and getDefaultInstance; setting fields on it
     * changes what every caller sees.
     */
    static final Res_GetLoadingSplash DEFAULT_INSTANCE = new Res_GetLoadingSplash();

    private String logoUrl;
    private String setting;

    public Res_GetLoadingSplash()
    {
        
    }

    // getters and setters

    // logoUrl

    public String getLogoUrl()
    {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl)
    {
        this.logoUrl = logoUrl;
    }

    // setting

    public String getSetting()
    {
        return setting;
    }

    public void setSetting(String setting)
    {
        this.setting = setting;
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

    public Schema<Res_GetLoadingSplash> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetLoadingSplash newMessage()
    {
        return new Res_GetLoadingSplash();
    }

    public Class<Res_GetLoadingSplash> typeClass()
    {
        return Res_GetLoadingSplash.class;
    }

    public String messageName()
    {
        return Res_GetLoadingSplash.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_GetLoadingSplash.class.getName();
    }

    public boolean isInitialized(Res_GetLoadingSplash message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetLoadingSplash message) throws IOException
    {
        // Field number 0 means the message is over and is the only way out of the loop; numbers
        // other than 1 and 2 are skipped through handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;

                case 1:
                    // readString decodes the field's UTF-8 bytes; if field 1 appears twice, the
                    // later value replaces the earlier one.
                    message.logoUrl = input.readString();
                    break;
                case 2:
                    message.setting = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetLoadingSplash message) throws IOException
    {
        // Only null is left out: an empty string is still written, so it round-trips as an empty
        // string rather than null.
        if(message.logoUrl != null)
             output.writeString(1, message.logoUrl, false);
        if(message.setting != null)
             output.writeString(2, message.setting, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "logoUrl";
            case 2: return "setting";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Names not in the map return 0, which mergeFrom treats as end of message, not as a field.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("logoUrl", 1);
        __fieldMap.put("setting", 2);
    }

}
