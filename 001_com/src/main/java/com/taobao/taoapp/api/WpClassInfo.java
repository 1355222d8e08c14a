/*
 * Holds one category record: a name string, a thumbnail string and a 64-bit id. The class is also
 * its own protostuff schema, so it both carries the data and knows how to read and write it.
 * writeTo emits only the non-null members, under tags 1 to 3, and mergeFrom reads tags back until
 * the input reports 0. Java serialization is routed into the same two methods through GraphIOUtil,
 * so both paths share one wire layout. The static DEFAULT_INSTANCE is handed out as the schema;
 * the schema methods act only on the message passed to them, so one shared instance serves every
 * caller.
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
 * 分类信息
 */
public final class WpClassInfo implements Message<WpClassInfo>, Schema<WpClassInfo>, Externalizable
{

    public static Schema<WpClassInfo> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static WpClassInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final WpClassInfo DEFAULT_INSTANCE = new WpClassInfo();

    private String classname;
    private String picThumb;
    /**
     * Boxed so that null can mean "not set"; writeTo leaves a null member out rather than writing
     * a default value.
     */
    private Long id;

    public WpClassInfo()
    {

    }

    public String getClassname()
    {
        return classname;
    }

    public void setClassname(String classname)
    {
        this.classname = classname;
    }

    public String getPicThumb()
    {
        return picThumb;
    }

    public void setPicThumb(String picThumb)
    {
        this.picThumb = picThumb;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * Reads a length-delimited message from the stream in protostuff graph format and merges it
     * into this instance, using this object as both target and schema.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<WpClassInfo> cachedSchema()
    {
        return this;
    }

    public WpClassInfo newMessage()
    {
        return new WpClassInfo();
    }

    public Class<WpClassInfo> typeClass()
    {
        return WpClassInfo.class;
    }

    public String messageName()
    {
        return WpClassInfo.class.getSimpleName();
    }

    public String messageFullName()
    {
        return WpClassInfo.class.getName();
    }

    /**
     * Every member is optional, so any instance counts as initialized, even an empty one.
     */
    public boolean isInitialized(WpClassInfo message)
    {
        return true;
    }

    /**
     * Each tag number picks the member to overwrite, so a repeated tag ends with its last value,
     * and members absent from the input keep their earlier values. Tag 0 marks the end of the
     * message; unknown tags go to handleUnknownField.
     */
    public void mergeFrom(Input input, WpClassInfo message) throws IOException
    {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    message.classname = input.readString();
                    break;
                case 2:
                    message.picThumb = input.readString();
                    break;
                case 3:
                    message.id = input.readInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Example: classname "a", picThumb null and id 5 write tag 1 then tag 3, and tag 2 is left out
     * entirely.
     */
    public void writeTo(Output output, WpClassInfo message) throws IOException
    {
        if (message.classname != null)
            output.writeString(1, message.classname, false);

        if (message.picThumb != null)
            output.writeString(2, message.picThumb, false);

        if (message.id != null)
            output.writeInt64(3, message.id, false);

    }

    public String getFieldName(int number)
    {
        switch (number)
        {
            case 1:
                return "classname";
            case 2:
                return "picThumb";
            case 3:
                return "id";
            default:
                return null;
        }
    }

    /**
     * Returns 0 for a name not in __fieldMap, the same value mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Filled once in the static block; its name/tag pairs must match getFieldName and the tags
     * used in mergeFrom and writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("classname", 1);
        __fieldMap.put("picThumb", 2);
        __fieldMap.put("id", 3);
    }

}
