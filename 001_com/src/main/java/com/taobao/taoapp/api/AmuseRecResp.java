/*
 * Holds a status, a text message, a total count and a list of cards in a message that is also its
 * own protostuff schema. The scalars are written only when non-null and read back by field number,
 * and a later occurrence overwrites an earlier one. Each card is written as a separate field 4
 * entry and read back by appending it to the list. Java serialization reaches the same writeTo and
 * mergeFrom through the graph I/O helpers.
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
import java.util.ArrayList;
import java.util.List;

public final class AmuseRecResp implements Message<AmuseRecResp>, Schema<AmuseRecResp>, Externalizable
{

    public static Schema<AmuseRecResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static AmuseRecResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance serving as both schema and default message. It works because the schema
     * methods operate on their message argument.
     */
    static final AmuseRecResp DEFAULT_INSTANCE = new AmuseRecResp();

    
    private Integer status;
    private String msg;
    private Integer totalCount;
    /**
     * Stays null until a card is read or a list is set. Decoding a message with no field 4 leaves
     * it null, not empty.
     */
    private List<Card> cards;
    
    public AmuseRecResp()
    {
        
    }
    
    // getters and setters

    // status

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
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

    // totalCount

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    // cards

    public List<Card> getCardsList()
    {
        // Returns the stored list itself, so a caller's changes show up in the next writeTo.
        return cards;
    }

    public void setCardsList(List<Card> cards)
    {
        this.cards = cards;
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

    public Schema<AmuseRecResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public AmuseRecResp newMessage()
    {
        return new AmuseRecResp();
    }

    public Class<AmuseRecResp> typeClass()
    {
        return AmuseRecResp.class;
    }

    public String messageName()
    {
        return AmuseRecResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AmuseRecResp.class.getName();
    }

    public boolean isInitialized(AmuseRecResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, AmuseRecResp message) throws IOException
    {
        // Loops until field number 0, the end of the message. Unknown numbers are handed to
        // handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Read as unsigned 32-bit values, so a wire value above Integer.MAX_VALUE
                    // becomes a negative Integer.
                    message.status = input.readUInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    message.totalCount = input.readUInt32();
                    break;
                case 4:
                    // The list is created only on the first card. Merging into a message that
                    // already holds cards appends to its existing list.
                    if(message.cards == null)
                        message.cards = new ArrayList<Card>();
                    // Passing null makes each occurrence decode into a new Card, so two field 4
                    // entries never merge into one.
                    message.cards.add(input.mergeObject(null, Card.getSchema()));
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AmuseRecResp message) throws IOException
    {
        if(message.status != null)
            output.writeUInt32(1, message.status, false);

        if(message.msg != null)
            output.writeString(2, message.msg, false);

        if(message.totalCount != null)
            output.writeUInt32(3, message.totalCount, false);

        if(message.cards != null)
        {
            for(Card cards : message.cards)
            {
                // Null entries are skipped, so a list of a, null, b writes two cards and reads
                // back as a, b.
                if(cards != null)
                    output.writeObject(4, cards, Card.getSchema(), true);
            }
        }

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "cards";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("cards", 4);
    }
    
}
