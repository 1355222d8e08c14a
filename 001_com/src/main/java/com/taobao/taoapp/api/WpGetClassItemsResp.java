/*
 * Holds the reply to a category-items request: a required status code, an optional message string,
 * an optional total count and a list of WpPicInfo entries. The class is its own protostuff schema.
 * Unlike the request classes, status is mandatory here: isInitialized checks it, and writeTo
 * refuses to serialize without it. Each picture is carried as a repeated nested message under tag
 * 4, written through WpPicInfo's schema and rebuilt one element at a time in mergeFrom. Java
 * serialization goes through GraphIOUtil into the same read and write methods.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WpGetClassItemsResp implements Message<WpGetClassItemsResp>, Schema<WpGetClassItemsResp>, Externalizable
{

    public static Schema<WpGetClassItemsResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static WpGetClassItemsResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final WpGetClassItemsResp DEFAULT_INSTANCE = new WpGetClassItemsResp();

    private Integer status;
    private String msg;
    private Integer totalCount;
    private List<WpPicInfo> pics;

    public WpGetClassItemsResp()
    {

    }

    /**
     * Sets only status, the single member writeTo requires; the rest may stay null.
     */
    public WpGetClassItemsResp(Integer status)
    {
        this.status = status;
    }

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in the next
     * writeTo. It is null until pics are set or read.
     */
    public List<WpPicInfo> getPicsList()
    {
        return pics;
    }

    public void setPicsList(List<WpPicInfo> pics)
    {
        this.pics = pics;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<WpGetClassItemsResp> cachedSchema()
    {
        return this;
    }

    public WpGetClassItemsResp newMessage()
    {
        return new WpGetClassItemsResp();
    }

    public Class<WpGetClassItemsResp> typeClass()
    {
        return WpGetClassItemsResp.class;
    }

    public String messageName()
    {
        return WpGetClassItemsResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return WpGetClassItemsResp.class.getName();
    }

    /**
     * False only when status is null, which is exactly the case where writeTo throws.
     */
    public boolean isInitialized(WpGetClassItemsResp message)
    {
        return message.status != null;
    }

    public void mergeFrom(Input input, WpGetClassItemsResp message) throws IOException
    {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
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
                    message.totalCount = input.readInt32();
                    break;
                case 4:
                    // The list is created on the first tag 4, so a response with no pictures keeps
                    // pics null rather than empty.
                    if (message.pics == null)
                        message.pics = new ArrayList<WpPicInfo>();
                    // Each tag 4 occurrence carries one picture. mergeObject with null builds a
                    // fresh WpPicInfo through its schema, and that picture is appended, so merging
                    // into a message that already has pics adds to its list instead of replacing
                    // it.
                    message.pics.add(input.<WpPicInfo> mergeObject(null, WpPicInfo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, WpGetClassItemsResp message) throws IOException
    {
        // Status is checked before anything is written, so a missing status fails the call with no
        // field written yet.
        if (message.status == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.status, false);

        if (message.msg != null)
            output.writeString(2, message.msg, false);

        if (message.totalCount != null)
            output.writeInt32(3, message.totalCount, false);

        if (message.pics != null)
        {
            for (WpPicInfo pics : message.pics)
            {
                // Null list elements are skipped. A list of three with one null writes two tag-4
                // entries and reads back as a list of two.
                if (pics != null)
                    output.writeObject(4, pics, WpPicInfo.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number)
    {
        switch (number)
        {
            case 1:
                return "status";
            case 2:
                return "msg";
            case 3:
                return "totalCount";
            case 4:
                return "pics";
            default:
                return null;
        }
    }

    /**
     * Unknown names give 0, the end-of-message marker in mergeFrom.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("pics", 4);
    }

}
