/*
 * Holds a record of eight optional fields (one long, three ints and four strings) and acts as its
 * own protostuff schema, so the object both carries the values and converts them. writeTo emits
 * each non-null field under its number from 1 to 8. mergeFrom reads numbers until 0 and sets the
 * matching field. readExternal and writeExternal pass Java serialization through the same
 * length-delimited form. __fieldMap, getFieldName and both switches must keep the same eight
 * pairs.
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

public final class BookshelfItem implements Message<BookshelfItem>, Schema<BookshelfItem>, Externalizable
{

    /**
     * Both static getters return this one shared instance, which also serves as the schema. A
     * value set on it is visible to every holder.
     */
    static final BookshelfItem DEFAULT_INSTANCE = new BookshelfItem();
    /**
     * Filled once in the static block and read only by getFieldNumber. A name added here without
     * matching cases elsewhere would map to a number that mergeFrom passes to handleUnknownField.
     */
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
        __fieldMap.put("id",1);
        __fieldMap.put("name",2);
        __fieldMap.put("author",3);
        __fieldMap.put("lastchapter",4);
        __fieldMap.put("isfinished",5);
        __fieldMap.put("cover",6);
        __fieldMap.put("totalChapter",7);
        __fieldMap.put("readChapter",8);
    }

    public static Schema<BookshelfItem> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    
    public static BookshelfItem getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    private Long id;
    private String name;
    private String author;
    private String lastchapter;
    /**
     * Held as an Integer, not a boolean. It is read with readInt32 and written with writeInt32 as
     * field 5, so any int value round-trips unchanged.
     */
    private Integer isfinished;
    private String cover;
    /**
     * totalChapter and readChapter are independent Integers. Nothing here checks that one stays
     * within the other or that either is non-negative.
     */
    private Integer totalChapter;
    private Integer readChapter;

    public Long getId()
    {
        return id;
    }
    
    public void setId(Long id)
    {
        this.id = id;  
    }


    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;  
    }


    public String getAuthor()
    {
        return author;
    }
    
    public void setAuthor(String author)
    {
        this.author = author;  
    }


    public String getLastchapter()
    {
        return lastchapter;
    }
    
    public void setLastchapter(String lastchapter)
    {
        this.lastchapter = lastchapter;  
    }


    public Integer getIsfinished()
    {
        return isfinished;
    }
    
    public void setIsfinished(Integer isfinished)
    {
        this.isfinished = isfinished;  
    }


    public String getCover()
    {
        return cover;
    }
    
    public void setCover(String cover)
    {
        this.cover = cover;  
    }


    public Integer getTotalChapter()
    {
        return totalChapter;
    }
    
    public void setTotalChapter(Integer totalChapter)
    {
        this.totalChapter = totalChapter;  
    }


    public Integer getReadChapter()
    {
        return readChapter;
    }
    
    public void setReadChapter(Integer readChapter)
    {
        this.readChapter = readChapter;  
    }


    /**
     * Merges a length-prefixed message into this object, passing this as both message and schema.
     * Fields not present in the stream keep their current values.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<BookshelfItem> cachedSchema()
    {
        return this;
    }
    
    public BookshelfItem newMessage()
    {
        return new BookshelfItem();
    }
    
    public Class<BookshelfItem> typeClass()
    {
        return BookshelfItem.class;
    }
    
    public String messageName()
    {
        return BookshelfItem.class.getSimpleName();
    }

    public String messageFullName()
    {
        return BookshelfItem.class.getName();
    }

    /**
     * Returns true for any message because no field is required.
     */
    public boolean isInitialized(BookshelfItem message)
    {
        return true;
    }

    /**
     * Loops until the input yields 0, assigning into the message argument rather than this. For
     * example, input with field 1 = 7, field 8 = 2 and then 0 sets id to 7 and readChapter to 2
     * and leaves the other six fields unchanged. A repeated number keeps its last value.
     */
    public void mergeFrom(Input input, BookshelfItem message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.id = input.readInt64();
                    break;
                case 2:
                    message.name = input.readString();
                    break;
                case 3:
                    message.author = input.readString();
                    break;
                case 4:
                    message.lastchapter = input.readString();
                    break;
                case 5:
                    message.isfinished = input.readInt32();
                    break;
                case 6:
                    message.cover = input.readString();
                    break;
                case 7:
                    message.totalChapter = input.readInt32();
                    break;
                case 8:
                    message.readChapter = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Writes fields in ascending number order, only when non-null. The false flag marks each field
     * as non-repeated.
     */
    public void writeTo(Output output, BookshelfItem message) throws IOException
    {
        if(message.id != null)
             output.writeInt64(1, message.id, false);

        if(message.name != null)
             output.writeString(2, message.name, false);

        if(message.author != null)
             output.writeString(3, message.author, false);

        if(message.lastchapter != null)
             output.writeString(4, message.lastchapter, false);

        if(message.isfinished != null)
             output.writeInt32(5, message.isfinished, false);

        if(message.cover != null)
             output.writeString(6, message.cover, false);

        if(message.totalChapter != null)
             output.writeInt32(7, message.totalChapter, false);

        if(message.readChapter != null)
             output.writeInt32(8, message.readChapter, false);
    }

    /**
     * Returns null for any number outside 1 to 8.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "id";
            case 2: return "name";
            case 3: return "author";
            case 4: return "lastchapter";
            case 5: return "isfinished";
            case 6: return "cover";
            case 7: return "totalChapter";
            case 8: return "readChapter";
            default: return null;
        }
    }

    /**
     * Returns 0 for an unmapped name. For example, "cover" gives 6 and "title" gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
}
