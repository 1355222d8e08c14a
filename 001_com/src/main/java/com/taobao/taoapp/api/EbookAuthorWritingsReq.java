/*
 * Holds four optional values (an author string, a start index, a count and a book id) and
 * serializes them with protostuff. The class is its own Schema: writeTo emits each non-null field
 * under tags 1 to 4, mergeFrom reads them back until tag 0, and getFieldName and getFieldNumber
 * translate between tags and names. Java serialization goes through the same schema in
 * length-delimited form.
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

public final class EbookAuthorWritingsReq implements Message<EbookAuthorWritingsReq>,Schema<EbookAuthorWritingsReq>, Externalizable {


    public static Schema<EbookAuthorWritingsReq> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static EbookAuthorWritingsReq getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by both getSchema and getDefaultInstance; it is mutable through the
     * setters.
     */
    static final EbookAuthorWritingsReq DEFAULT_INSTANCE = new EbookAuthorWritingsReq();

    private String author;
    private Integer startIdx;
    private Integer num;
    private Long bookid;
    
// getters and setters


    // author

    public String getAuthor()
    {
        return author;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }


    // startIdx

    public Integer getStartIdx()
    {
        return startIdx;
    }

    public void setStartIdx(Integer startIdx)
    {
        this.startIdx = startIdx;
    }


    // num

    public Integer getNum()
    {
        return num;
    }

    public void setNum(Integer num)
    {
        this.num = num;
    }


    // bookid

    public Long getBookid()
    {
        return bookid;
    }

    public void setBookid(Long bookid)
    {
        this.bookid = bookid;
    }


// java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        // Merges the length-prefixed message into this instance, so fields missing from the stream
        // keep their current values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

// message method

    public Schema<EbookAuthorWritingsReq> cachedSchema()
    {
        // Returning this works because the schema methods touch only their message argument.
        return this;
    }

// schema methods

    public EbookAuthorWritingsReq newMessage()
    {
        return new EbookAuthorWritingsReq();
    }

    public Class<EbookAuthorWritingsReq> typeClass()
    {
        return EbookAuthorWritingsReq.class;
    }

    public String messageName() {
        return EbookAuthorWritingsReq.class.getSimpleName();
    }

    public String messageFullName() {
        return EbookAuthorWritingsReq.class.getName();
    }

    /**
     * No field is required, so every message counts as initialized and writeTo never throws for
     * missing values.
     */
    public boolean isInitialized(EbookAuthorWritingsReq message)
    {
        return true;
    }

    /**
     * Reads tags until readFieldNumber returns 0; tags 1 to 4 fill the matching fields, a repeated
     * tag keeps the last value, and any other number goes to handleUnknownField.
     */
    public void mergeFrom(Input input, EbookAuthorWritingsReq message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.author = input.readString();
                    break;
                case 2:
                    message.startIdx = input.readInt32();
                    break;
                case 3:
                    message.num = input.readInt32();
                    break;
                case 4:
                    message.bookid = input.readInt64();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Skips null fields, so a message with all four null writes no fields at all and reads back
     * through mergeFrom as all null.
     */
    public void writeTo(Output output, EbookAuthorWritingsReq message) throws IOException
    {
        if(message.author != null)
            output.writeString(1, message.author, false);

        if(message.startIdx != null)
            output.writeInt32(2, message.startIdx, false);

        if(message.num != null)
            output.writeInt32(3, message.num, false);

        if(message.bookid != null)
            output.writeInt64(4, message.bookid, false);
    }


    /**
     * Returns null for 0 or any number above 4.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "author";
            case 2: return "startIdx";
            case 3: return "num";
            case 4: return "bookid";
            default: return null;
        }
    }

    /**
     * Unknown names map to 0, which mergeFrom treats as end of message; for example "num" gives 3
     * and "count" gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    /**
     * Must list the same name and tag pairs as getFieldName, mergeFrom and writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("author", 1);
        __fieldMap.put("startIdx", 2);
        __fieldMap.put("num", 3);
        __fieldMap.put("bookid", 4);
    }
    

}
