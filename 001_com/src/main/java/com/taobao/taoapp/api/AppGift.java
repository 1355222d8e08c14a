/*
 * Carries an app gift's title, description and url as three optional strings, and acts as its own
 * protostuff schema. mergeFrom reads fields 1 to 3 until field number 0. writeTo writes only the
 * non-null ones. Java serialization goes through the same two methods via GraphIOUtil.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AppGift
implements com.dyuproject.protostuff.Message<AppGift>, Schema<AppGift>,Externalizable
{

    public static Schema<AppGift> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static AppGift getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

     /**
      * Shared instance returned by both getSchema and getDefaultInstance, so setting fields on it
      * would affect every caller.
      */
     static final AppGift DEFAULT_INSTANCE = new AppGift();

    
    private String title;
    private String desc;
    private String url;

    public AppGift()
    {
        
    }

   //getters and setters

    // title

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    // desc

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    // url

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

   public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<AppGift> cachedSchema()
    {
        return this;
    }

    
    public AppGift newMessage()
    {
        return new AppGift();
    }

    public Class<AppGift> typeClass()
    {
        return AppGift.class;
    }

    public String messageName()
    {
        return AppGift.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AppGift.class.getName();
    }

    public boolean isInitialized(AppGift message)
    {
        return true;
    }

  
    /**
     * Each string field takes the last value read for its number; fields missing from the input
     * keep their current values, because the message is not cleared first.
     */
    public void mergeFrom(Input input, AppGift message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1: // title
                {
                    message.title = input.readString();
                    continue;
                }
                case 2: // desc
                {
                    message.desc = input.readString();
                    continue;
                }
                case 3: // url
                {
                    message.url = input.readString();
                    continue;
                }
                
                default:
                {
                    // Unrecognised numbers are handed to the input and reading continues with the
                    // next field.
                    input.handleUnknownField(number, this);
                }
            }   
        }
    }


    /**
     * A null string is not written, so it reads back as null; an empty string is written and comes
     * back empty.
     */
    public void writeTo(Output output, AppGift message) throws IOException
    {
        if(null != message.title)
        {
            output.writeString(1, message.title, false);
        }

        if(null != message.desc)
        {
            output.writeString(2, message.desc, false);
        }

        if(null != message.url)
        {
            output.writeString(3, message.url, false);
        }
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "title";
            case 2: return "desc";
            case 3: return "url";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Returns 0 for names outside title, desc and url, including null.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("title", 1);
        __fieldMap.put("desc", 2);
        __fieldMap.put("url", 3);
    }
    
}
