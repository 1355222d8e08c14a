/*
 * Holds one optional card in a message that is also its own protostuff schema, so a single object
 * carries the data and reads and writes it. writeTo, mergeFrom, getFieldName and __fieldMap must
 * all agree that the card is field 1. Java serialization runs through the graph I/O helpers, which
 * call back into the same writeTo and mergeFrom.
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

public final class AmuseBannerResp implements Message<AmuseBannerResp>, Schema<AmuseBannerResp>, Externalizable
{

    public static Schema<AmuseBannerResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static AmuseBannerResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * getSchema and getDefaultInstance both return this shared instance. The schema methods act on
     * the message passed to them and not on this instance, so one instance can serve all callers.
     */
    static final AmuseBannerResp DEFAULT_INSTANCE = new AmuseBannerResp();

    
    private Card card;
    
    public AmuseBannerResp()
    {
        
    }
    
    // getters and setters

    // card

    public Card getCard()
    {
        return card;
    }

    public void setCard(Card card)
    {
        this.card = card;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the length-prefixed stream into this object, so a field the stream lacks keeps
        // its current value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<AmuseBannerResp> cachedSchema()
    {
        return this;
    }

    // schema methods

    public AmuseBannerResp newMessage()
    {
        return new AmuseBannerResp();
    }

    public Class<AmuseBannerResp> typeClass()
    {
        return AmuseBannerResp.class;
    }

    public String messageName()
    {
        return AmuseBannerResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return AmuseBannerResp.class.getName();
    }

    public boolean isInitialized(AmuseBannerResp message)
    {
        return true;
    }

    public void mergeFrom(Input input, AmuseBannerResp message) throws IOException
    {
        // Reads field numbers until the input returns 0, which marks the end of the message. Any
        // other unmatched number goes to the input's unknown-field handling.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Merges into a card that is already present rather than replacing it, so a
                    // second field 1 updates the first card.
                    message.card = input.mergeObject(message.card, Card.getSchema());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, AmuseBannerResp message) throws IOException
    {
        // A null card writes no fields at all.
        if(message.card != null)
             output.writeObject(1, message.card, Card.getSchema(), false);

    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "card";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // An unknown name maps to 0, the same number mergeFrom treats as the end of a message.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("card", 1);
    }
    
}
