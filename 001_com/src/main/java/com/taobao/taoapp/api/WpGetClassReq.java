/*
 * Builds the request for a page of categories: a screen string, a picture shape type, a start
 * index and a count, all optional. The class serves as its own protostuff schema. writeTo emits
 * the set members under tags 1 to 4, and mergeFrom reads them until tag 0; Java serialization is
 * routed into the same pair through GraphIOUtil. Compared with WpGetClassItemsReq it has no id, so
 * startIdx and num sit on tags 3 and 4 rather than 4 and 5.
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
 * 获取分类信息
 */
public final class WpGetClassReq implements Message<WpGetClassReq>, Schema<WpGetClassReq>, Externalizable
{

    public static Schema<WpGetClassReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static WpGetClassReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static final WpGetClassReq DEFAULT_INSTANCE = new WpGetClassReq();
    /**
     * In this class only getType uses this fallback; it is not written when type is null.
     */
    static final PicShapeType DEFAULT_TYPE = PicShapeType.PicShapeType_VERTICAL;

    private String screen;
    private PicShapeType type;
    private Integer startIdx;
    private Integer num;

    public WpGetClassReq()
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
     * A null type reads as VERTICAL here but stays null in the field, so writeTo omits tag 2 for
     * it.
     */
    public PicShapeType getType()
    {
        return type == null ? DEFAULT_TYPE : type;
    }

    public void setType(PicShapeType type)
    {
        this.type = type;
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

    public Schema<WpGetClassReq> cachedSchema()
    {
        return this;
    }

    public WpGetClassReq newMessage()
    {
        return new WpGetClassReq();
    }

    public Class<WpGetClassReq> typeClass()
    {
        return WpGetClassReq.class;
    }

    public String messageName()
    {
        return WpGetClassReq.class.getSimpleName();
    }

    public String messageFullName()
    {
        return WpGetClassReq.class.getName();
    }

    /**
     * No member is required, so every instance, even an empty one, counts as initialized.
     */
    public boolean isInitialized(WpGetClassReq message)
    {
        return true;
    }

    /**
     * Tag 2 carries an enum number that valueOf turns back into a PicShapeType. A later tag with
     * the same number overwrites the earlier value, and absent tags keep existing values. 0 ends
     * the loop, and other tags go to handleUnknownField.
     */
    public void mergeFrom(Input input, WpGetClassReq message) throws IOException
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
                    message.startIdx = input.readInt32();
                    break;
                case 4:
                    message.num = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    /**
     * Example: startIdx 0 and num 10 with nothing else set write only tags 3 and 4; an unset
     * member is left out rather than written as a default.
     */
    public void writeTo(Output output, WpGetClassReq message) throws IOException
    {
        if (message.screen != null)
            output.writeString(1, message.screen, false);

        if (message.type != null)
            output.writeEnum(2, message.type.number, false);

        if (message.startIdx != null)
            output.writeInt32(3, message.startIdx, false);

        if (message.num != null)
            output.writeInt32(4, message.num, false);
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
                return "startIdx";
            case 4:
                return "num";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Must stay in step with getFieldName and the tag numbers in mergeFrom and writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("screen", 1);
        __fieldMap.put("type", 2);
        __fieldMap.put("startIdx", 3);
        __fieldMap.put("num", 4);
    }

}
