/*
 * Builds the request for picture items under one category: a screen string, a picture shape type,
 * the category id, a start index and an item count. Like the other messages here, the class is its
 * own protostuff schema. writeTo emits the non-null members under tags 1 to 5, and mergeFrom reads
 * them back until tag 0. readExternal and writeExternal pass Java serialization through the same
 * pair. The shape type travels as its numeric enum value and has a default applied only in the
 * getter.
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
 * 获取某个分类下的图片item
 */
public final class WpGetClassItemsReq implements Message<WpGetClassItemsReq>, Schema<WpGetClassItemsReq>, Externalizable
{

    public static Schema<WpGetClassItemsReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static WpGetClassItemsReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final WpGetClassItemsReq DEFAULT_INSTANCE = new WpGetClassItemsReq();
    /**
     * In this class only getType uses this fallback, and it is never written to the wire.
     */
    static final PicShapeType DEFAULT_TYPE = PicShapeType.PicShapeType_VERTICAL;

    private String screen;
    private PicShapeType type;
    /**
     * Written as int64 under tag 3, while startIdx and num go out as int32 under tags 4 and 5; all
     * three stay null until set, and null ones are omitted.
     */
    private Long id;
    private Integer startIdx;
    private Integer num;

    public WpGetClassItemsReq()
    {

    }

    public String getScreen()
    {
        return screen;
    }

    public void setScreen(String screen)
    {
        this.screen = screen;
    }

    /**
     * Returns VERTICAL when nothing was set, but the field itself stays null, so writeTo still
     * leaves tag 2 out. A reader that receives no tag 2 gets the same default from its own getter.
     */
    public PicShapeType getType()
    {
        return type == null ? DEFAULT_TYPE : type;
    }

    public void setType(PicShapeType type)
    {
        this.type = type;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Integer getStartIdx()
    {
        return startIdx;
    }

    public void setStartIdx(Integer startIdx)
    {
        this.startIdx = startIdx;
    }

    public Integer getNum()
    {
        return num;
    }

    public void setNum(Integer num)
    {
        this.num = num;
    }

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<WpGetClassItemsReq> cachedSchema()
    {
        return this;
    }

    public WpGetClassItemsReq newMessage()
    {
        return new WpGetClassItemsReq();
    }

    public Class<WpGetClassItemsReq> typeClass()
    {
        return WpGetClassItemsReq.class;
    }

    public String messageName()
    {
        return WpGetClassItemsReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return WpGetClassItemsReq.class.getName();
    }

    public boolean isInitialized(WpGetClassItemsReq message)
    {
        return true;
    }

    /**
     * Tag 2 reads an enum number and converts it with PicShapeType.valueOf, and the other known
     * tags read their member directly. A repeated tag overwrites the earlier value, 0 ends the
     * message, and any other tag goes to handleUnknownField.
     */
    public void mergeFrom(Input input, WpGetClassItemsReq message) throws IOException
    {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;
                case 1:
                    message.screen = input.readString();
                    break;
                case 2:
                    message.type = PicShapeType.valueOf(input.readEnum());
                    break;
                case 3:
                    message.id = input.readInt64();
                    break;
                case 4:
                    message.startIdx = input.readInt32();
                    break;
                case 5:
                    message.num = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Each member is written only when it is non-null; for type, the enum's number field is
     * written, not its name. Example: screen "s", type unset, id 7, startIdx 0 and num 20 produce
     * tags 1, 3, 4 and 5.
     */
    public void writeTo(Output output, WpGetClassItemsReq message) throws IOException
    {
        if (message.screen != null)
            output.writeString(1, message.screen, false);

        if (message.type != null)
            output.writeEnum(2, message.type.number, false);

        if (message.id != null)
            output.writeInt64(3, message.id, false);

        if (message.startIdx != null)
            output.writeInt32(4, message.startIdx, false);

        if (message.num != null)
            output.writeInt32(5, message.num, false);
    }

    public String getFieldName(int number)
    {
        switch (number)
        {
            case 1:
                return "screen";
            case 2:
                return "type";
            case 3:
                return "id";
            case 4:
                return "startIdx";
            case 5:
                return "num";
            default:
                return null;
        }
    }

    /**
     * Unknown names give 0, the same value mergeFrom treats as end of message.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Must list the same five name/tag pairs as getFieldName and the tags in mergeFrom and
     * writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("screen", 1);
        __fieldMap.put("type", 2);
        __fieldMap.put("id", 3);
        __fieldMap.put("startIdx", 4);
        __fieldMap.put("num", 5);
    }

}
