/*
 * Holds four optional text fields numbered 1 to 4 and acts as its own protostuff schema, so the
 * same object carries the values and converts them. writeTo writes each non-null field under its
 * number. mergeFrom reads field numbers until the end marker 0 and assigns each value to the
 * matching field. readExternal and writeExternal send Java serialization through the same
 * length-delimited protostuff form.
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
 * Banner
 */
public final class Banner implements Message<Banner>, Schema<Banner>, Externalizable
{

    /**
     * Both static getters return this one shared object, which also serves as the schema for every
     * Banner. A value set on it through a setter is seen by every holder.
     */
    static final Banner DEFAULT_INSTANCE = new Banner();
    /**
     * Read only by getFieldNumber. Its four pairs must match the cases in mergeFrom, writeTo and
     * getFieldName.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("bannerUrl",1);
        __fieldMap.put("bannerContent",2);
        __fieldMap.put("bannerName",3);
        __fieldMap.put("bannerAction",4);
    }

    public static Schema<Banner> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static Banner getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    private String bannerUrl;
    private String bannerContent;
    private String bannerName;
    private String bannerAction;

    /**
**banner的URL
     */
    public String getBannerUrl()
    {
        return bannerUrl;
    }
    
    /**
**banner的URL
     */
    public void setBannerUrl(String bannerUrl)
    {
        this.bannerUrl = bannerUrl;  
    }


    /**
**banner的content
     */
    public String getBannerContent()
    {
        return bannerContent;
    }
    
    /**
**banner的content
     */
    public void setBannerContent(String bannerContent)
    {
        this.bannerContent = bannerContent;  
    }


    /**
**banner的name
     */
    public String getBannerName()
    {
        return bannerName;
    }
    
    /**
**banner的name
     */
    public void setBannerName(String bannerName)
    {
        this.bannerName = bannerName;  
    }


    /**
**banner的action
     */
    public String getBannerAction()
    {
        return bannerAction;
    }
    
    /**
**banner的action
     */
    public void setBannerAction(String bannerAction)
    {
        this.bannerAction = bannerAction;  
    }


    /**
     * Reads a length-prefixed message and merges it into this object. Any of the four fields
     * missing from the stream keeps its current value.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Banner> cachedSchema()
    {
        return this;
    }
    
    public Banner newMessage()
    {
        return new Banner();
    }
    
    public Class<Banner> typeClass()
    {
        return Banner.class;
    }
    
    public String messageName()
    {
        return Banner.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Banner.class.getName();
    }

    /**
     * Always true because none of the four fields is required. A Banner with all fields null is
     * still written, as a message with no fields.
     */
    public boolean isInitialized(Banner message)
    {
        return true;
    }

    /**
     * Assigns into the message argument, which may differ from this when this object acts only as
     * the schema. A field seen twice keeps the later value, and numbers other than 1 to 4 go to
     * handleUnknownField.
     */
    public void mergeFrom(Input input, Banner message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.bannerUrl = input.readString();
                    break;
                case 2:
                    message.bannerContent = input.readString();
                    break;
                case 3:
                    message.bannerName = input.readString();
                    break;
                case 4:
                    message.bannerAction = input.readString();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Writes in number order and skips null fields. The false flag marks each field as
     * non-repeated.
     */
    public void writeTo(Output output, Banner message) throws IOException
    {
        if(message.bannerUrl != null)
             output.writeString(1, message.bannerUrl, false);

        if(message.bannerContent != null)
             output.writeString(2, message.bannerContent, false);

        if(message.bannerName != null)
             output.writeString(3, message.bannerName, false);

        if(message.bannerAction != null)
             output.writeString(4, message.bannerAction, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "bannerUrl";
            case 2: return "bannerContent";
            case 3: return "bannerName";
            case 4: return "bannerAction";
            default: return null;
        }
    }

    /**
     * Returns 0 when the name is absent. For example, "bannerName" gives 3 and "banner" gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
}
