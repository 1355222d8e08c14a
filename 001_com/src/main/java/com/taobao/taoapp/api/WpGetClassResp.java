/*
 * Holds the reply to a category request: a required status code, an optional message, an optional
 * total count and a repeated list of WpClassInfo records. The class doubles as its protostuff
 * schema. writeTo throws UninitializedMessageException when status is null, and isInitialized
 * reports the same condition. Each category travels as a nested message under tag 4, written with
 * WpClassInfo's schema and rebuilt element by element in mergeFrom. readExternal and writeExternal
 * send Java serialization through GraphIOUtil into the same read and write methods.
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

/**
 * 返回分类信息
 */
public final class WpGetClassResp implements Message<WpGetClassResp>, Schema<WpGetClassResp>, Externalizable
{

    public static Schema<WpGetClassResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static WpGetClassResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final WpGetClassResp DEFAULT_INSTANCE = new WpGetClassResp();

    private Integer status;
    private String msg;
    private Integer totalCount;
    private List<WpClassInfo> classes;

    public WpGetClassResp()
    {

    }

    /**
     * Fills in the only required member, so a response built this way can be written at once.
     */
    public WpGetClassResp(Integer status)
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
     * Gives back the stored list, not a copy. It stays null until classes are set or at least one
     * tag 4 has been read.
     */
    public List<WpClassInfo> getClassesList()
    {
        return classes;
    }

    public void setClassesList(List<WpClassInfo> classes)
    {
        this.classes = classes;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<WpGetClassResp> cachedSchema()
    {
        return this;
    }

    public WpGetClassResp newMessage()
    {
        return new WpGetClassResp();
    }

    public Class<WpGetClassResp> typeClass()
    {
        return WpGetClassResp.class;
    }

    public String messageName()
    {
        return WpGetClassResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return WpGetClassResp.class.getName();
    }

    /**
     * Mirrors the check in writeTo: only a null status makes a response incomplete.
     */
    public boolean isInitialized(WpGetClassResp message)
    {
        return message.status != null;
    }

    public void mergeFrom(Input input, WpGetClassResp message) throws IOException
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
                    // Created on the first tag 4 only, so a response with no classes leaves the
                    // list null.
                    if (message.classes == null)
                        message.classes = new ArrayList<WpClassInfo>();
                    // Each tag 4 adds one new WpClassInfo built through its schema; merging into a
                    // response that already holds classes appends rather than replaces.
                    message.classes.add(input.<WpClassInfo> mergeObject(null, WpClassInfo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, WpGetClassResp message) throws IOException
    {
        // The check comes first, so nothing is written for a response that lacks its status.
        if (message.status == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.status, false);

        if (message.msg != null)
            output.writeString(2, message.msg, false);

        if (message.totalCount != null)
            output.writeInt32(3, message.totalCount, false);

        if (message.classes != null)
        {
            // Elements are written one by one under tag 4 with the repeated flag set. Null
            // elements are skipped, so two records and one null go out as two entries.
            for (WpClassInfo classes : message.classes)
            {
                if (classes != null)
                    output.writeObject(4, classes, WpClassInfo.getSchema(), true);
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
                return "classes";
            default:
                return null;
        }
    }

    /**
     * Returns 0 for unknown names, the same value mergeFrom treats as the end of the message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * The four name/tag pairs here must match getFieldName and the tags used in mergeFrom and
     * writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("classes", 4);
    }

}
