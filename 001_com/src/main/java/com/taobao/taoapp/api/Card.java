/*
 * Holds one card's seven optional fields and acts as its own protostuff schema, so the same object
 * serves as both the data and its codec. mergeFrom reads numbered fields until the input signals
 * the end. writeTo writes back every non-null field under the same numbers 1 to 7. The items list
 * is encoded and decoded one CardItem at a time through CardItem's schema. Java serialization goes
 * through GraphIOUtil in the same numbered format.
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

@SuppressWarnings("unused")
public final class Card  implements Message<Card>, Schema<Card>, Externalizable
{

    /**
     * Returns the shared default instance as the schema. The schema methods below read and write
     * only their message argument, never this instance's own fields.
     */
    public static Schema<Card> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Card getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built during class initialization. Both getSchema and getDefaultInstance hand out this one
     * object, so values set on it through setters are seen by every caller of getDefaultInstance.
     */
    static final Card DEFAULT_INSTANCE = new Card();

    
    /**
     * Every field is a boxed value or a reference, so null means absent. writeTo skips null
     * fields, and mergeFrom changes a field only when its number appears in the input.
     */
    private Integer type;
    private String params;
    private Long id;
    private String title;
    private String desc;
    private String icon;
    /**
     * Stays null until a field 7 is read or setItemsList is called. The getter returns this same
     * list object.
     */
    private List<CardItem> items;

    public Card()
    {
        
    }

    // getters and setters

    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    public String getParams()
    {
        return params;
    }

    public void setParams(String params)
    {
        this.params = params;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public List<CardItem> getItemsList()
    {
        return items;
    }

    public void setItemsList(List<CardItem> items)
    {
        this.items = items;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-prefixed graph record from the stream and merges it into this object,
        // using this object as the schema. Fields missing from the record keep their current
        // values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this object as a length-prefixed graph record by way of writeTo, in the form
        // readExternal expects.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Card> cachedSchema()
    {
        // The message is its own schema, so no separate schema object is kept.
        return this;
    }

    // schema methods

    public Card newMessage()
    {
        return new Card();
    }

    public Class<Card> typeClass()
    {
        return Card.class;
    }

    public String messageName()
    {
        return Card.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Card.class.getName();
    }

    public boolean isInitialized(Card message)
    {
        // No field is required, so every message counts as complete, including an empty one.
        return true;
    }

    public void mergeFrom(Input input, Card message) throws IOException
    {
        // readFieldNumber returns the next field's number, or 0 at the end of the message; case 0
        // is the only exit from this loop.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // If a scalar field number occurs twice, the later value overwrites the
                    // earlier one.
                    message.type = input.readInt32();
                    break;
                case 2:
                    message.params = input.readString();
                    break;
                case 3:
                    message.id = input.readInt64();
                    break;
                case 4:
                    message.title = input.readString();
                    break;
                case 5:
                    message.desc = input.readString();
                    break;
                case 6:
                    message.icon = input.readString();
                    break;
                case 7:
                    // Passing null to mergeObject builds a fresh CardItem for each field-7
                    // occurrence, so three occurrences append three items in wire order.
                    if(message.items == null)
                        message.items = new ArrayList<CardItem>();
                    message.items.add(input.mergeObject(null, CardItem.getSchema()));
                    break;
                default:
                    // Any number outside 1 to 7 is handed back to the input to deal with, and the
                    // loop goes on reading.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Card message) throws IOException
    {
        // Fields go out in ascending number order, each only when non-null; a Card with every
        // field null writes nothing.
        if(message.type != null)
             output.writeInt32(1, message.type, false);

        if(message.params != null)
             output.writeString(2, message.params, false);

        if(message.id != null)
             output.writeInt64(3, message.id, false);

        if(message.title != null)
             output.writeString(4, message.title, false);

        if(message.desc != null)
             output.writeString(5, message.desc, false);

        if(message.icon != null)
             output.writeString(6, message.icon, false);

        if(message.items != null)
        {
            // Each non-null element is written as its own field 7 with the repeated flag set. Null
            // elements are dropped, so a list [a, null, b] reads back as [a, b].
            for(CardItem items : message.items)
            {
                if(items != null)
                    output.writeObject(7, items, CardItem.getSchema(), true);
            }
        }
    }

    /**
     * Returns the name for a field number as used by mergeFrom and writeTo, or null for any number
     * outside 1 to 7.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "type";
            case 2: return "params";
            case 3: return "id";
            case 4: return "title";
            case 5: return "desc";
            case 6: return "icon";
            case 7: return "items";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // An unknown name yields 0, a number that no field here uses.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Maps each name to its number, the inverse of getFieldName. It is filled once in the static
     * block below, and the two mappings must change together when a field is added.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("type", 1);
        __fieldMap.put("params", 2);
        __fieldMap.put("id", 3);
        __fieldMap.put("title", 4);
        __fieldMap.put("desc", 5);
        __fieldMap.put("icon", 6);
        __fieldMap.put("items", 7);
    }
    
}
