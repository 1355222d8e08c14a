/*
 * Holds an app offer record: a count, an end time, a gained flag and a nested app. The record
 * converts to and from protostuff's tagged binary form. The class is its own schema. mergeFrom
 * reads tags 1 to 4 into boxed fields, writeTo writes back only the fields that are set, and
 * readExternal/writeExternal route Java serialization through the same schema via GraphIOUtil.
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
 * Serving as its own Schema lets the shared default instance act as the codec wherever a TaojbApp
 * is nested.
 */
public final  class TaojbApp implements Message<TaojbApp>, Schema<TaojbApp>, Externalizable
{

    /**
     * Returns the shared default instance, which doubles as the schema for this type.
     */
    public static Schema<TaojbApp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static TaojbApp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Left empty. It serves as the codec rather than as a data holder.
     */
    static final TaojbApp DEFAULT_INSTANCE = new TaojbApp();

    
    /**
     * Fields are boxed so that null can mean absent. writeTo skips a null field, so an unset value
     * never appears as 0 or false.
     */
    private Integer tjbCount;
    private Long endDate;
    private Boolean gained;
    private AppInfo app;

    /**
     * Externalizable and newMessage both rely on this public no-arg constructor.
     */
    public TaojbApp()
    {
        
    }

    // getters and setters

    // tjbCount

    public Integer getTjbCount()
    {
        return tjbCount;
    }

    public void setTjbCount(Integer tjbCount)
    {
        this.tjbCount = tjbCount;
    }

    // endDate

    public Long getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Long endDate)
    {
        this.endDate = endDate;
    }

    // gained

    public Boolean getGained()
    {
        return gained;
    }

    public void setGained(Boolean gained)
    {
        this.gained = gained;
    }

    // app

    public AppInfo getApp()
    {
        return app;
    }

    public void setApp(AppInfo app)
    {
        this.app = app;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the delimited data into this object's current fields, using the object itself as
        // the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<TaojbApp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public TaojbApp newMessage()
    {
        return new TaojbApp();
    }

    public Class<TaojbApp> typeClass()
    {
        return TaojbApp.class;
    }

    public String messageName()
    {
        return TaojbApp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return TaojbApp.class.getName();
    }

    public boolean isInitialized(TaojbApp message)
    {
        // With no required fields, every instance passes.
        return true;
    }

    public void mergeFrom(Input input, TaojbApp message) throws IOException
    {
        // Loops until the Input returns tag 0 for the end of the message. A tag seen twice keeps
        // the later scalar value.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The read int is autoboxed into the field. For example, reading 5 sets
                    // tjbCount to Integer 5.
                    message.tjbCount = input.readInt32();
                    break;
                case 2:
                    message.endDate = input.readInt64();
                    break;
                case 3:
                    message.gained = input.readBool();
                    break;
                case 4:
                    // When app is already set, the incoming data merges into it instead of
                    // replacing it.
                    message.app = input.mergeObject(message.app, AppInfo.getSchema());
                    break;

                default:
                    // Tags other than 1 to 4 go back to the Input to be skipped.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, TaojbApp message) throws IOException
    {
        // Writes fields in tag order and skips nulls. The false flag marks a single-valued field.
        // Unboxing is safe here because each value is checked first.
        if(message.tjbCount != null)
            output.writeInt32(1, message.tjbCount, false);

        if(message.endDate != null)
            output.writeInt64(2, message.endDate, false);

        if(message.gained != null)
            output.writeBool(3, message.gained, false);

        if(message.app != null)
             output.writeObject(4, message.app, AppInfo.getSchema(), false);

    }

    /**
     * Must agree with __fieldMap and the tags used in mergeFrom and writeTo.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "tjbCount";
            case 2: return "endDate";
            case 3: return "gained";
            case 4: return "app";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Returns 0 for a name not in the map.
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("tjbCount", 1);
        __fieldMap.put("endDate", 2);
        __fieldMap.put("gained", 3);
        __fieldMap.put("app", 4);
    }

    
}
