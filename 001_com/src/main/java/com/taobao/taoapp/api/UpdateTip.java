/*
 * Holds the four text fields of a tip and serializes them with protostuff, and the class acts as
 * both the message and its own schema. writeTo emits each non-null field under a fixed number from
 * 1 to 4. mergeFrom maps those numbers back onto fields until the input reports 0. Java
 * serialization reuses the same path through GraphIOUtil. getFieldName and the name map translate
 * between numbers and names, so all four places must use the same number for each field.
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

@SuppressWarnings("all")
public final class UpdateTip
implements Message<UpdateTip>, Schema<UpdateTip>, Externalizable
{

    public static Schema<UpdateTip> getSchema()
    {
        // The shared default instance can serve as the schema because the schema methods read and
        // write only the message passed to them, never the fields of the schema object itself.
        return DEFAULT_INSTANCE;
    }

    public static UpdateTip getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final UpdateTip DEFAULT_INSTANCE = new UpdateTip();

    
    private String title;
    private String msg;
    private String positiveText;
    private String negativetext;

    public UpdateTip()
    {
        
    }

    
    // getters and setters

    // title

    public String getTitle()
    {
        return title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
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

    // positiveText

    public String getPositiveText()
    {
        return positiveText;
    }
    
    public void setPositiveText(String positiveText)
    {
        this.positiveText = positiveText;
    }

    // negativetext

    public String getNegativetext()
    {
        return negativetext;
    }
    
    public void setNegativetext(String negativetext)
    {
        this.negativetext = negativetext;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges a length-delimited protostuff stream into this object, so any field missing from
        // the stream keeps the value it already held.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<UpdateTip> cachedSchema()
    {
        return this;
    }

    public UpdateTip newMessage()
    {
        return new UpdateTip();
    }

    public Class<UpdateTip> typeClass()
    {
        return UpdateTip.class;
    }

    public String messageName()
    {
        return UpdateTip.class.getSimpleName();
    }

    public String messageFullName()
    {
        return UpdateTip.class.getName();
    }

    public boolean isInitialized(UpdateTip message)
    {
        return true;
    }

    /**
     * Merges rather than replaces: only fields that appear in the input are assigned, and a field
     * that appears twice ends up with its last value.
     */
    public void mergeFrom(Input input, UpdateTip message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                // readFieldNumber yields 0 once the message ends, and that is the only way out of
                // this loop.
                case 0:
                    return;
                case 1:
                    message.title = input.readString();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    message.positiveText = input.readString();
                    break;
                case 4:
                    message.negativetext = input.readString();
                    break;
                default:
                    // Any number other than 1 to 4 is passed to the input's unknown-field handling
                    // instead of being assigned.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Null fields are skipped entirely. A tip with only title and msg set writes tags 1 and 2, and
     * reading it back leaves positiveText and negativetext null. The false argument marks each
     * field as not repeated.
     */
    public void writeTo(Output output, UpdateTip message) throws IOException
    {
        if(message.title != null)
             output.writeString(1, message.title, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);

        if(message.positiveText != null)
             output.writeString(3, message.positiveText, false);

        if(message.negativetext != null)
             output.writeString(4, message.negativetext, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "title";
            case 2: return "msg";
            case 3: return "positiveText";
            case 4: return "negativetext";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names map to 0, the value mergeFrom treats as end of message. For example, "msg"
        // gives 2 and "message" gives 0.
        return number == null ? 0 : number.intValue();
    }

    /**
     * Name-to-number table, filled once in the static block below; it must mirror getFieldName
     * exactly.
     */
    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static
    {
        __fieldMap.put("title", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("positiveText", 3);
        __fieldMap.put("negativetext", 4);
    }
    
}
