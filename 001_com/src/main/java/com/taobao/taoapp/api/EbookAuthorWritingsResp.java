/*
 * Holds a response with a status code, a message text, a total count and a list of CardItem books,
 * and acts as its own protostuff schema, so one object both stores and encodes the data. writeTo
 * turns the fields into numbered wire fields 1 to 4. mergeFrom reads those numbers back until the
 * input reports 0. readExternal and writeExternal send Java serialization through the same two
 * methods, so both paths share one wire layout.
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
import java.util.HashMap;
import java.util.List;

public final class EbookAuthorWritingsResp implements Message<EbookAuthorWritingsResp>, Schema<EbookAuthorWritingsResp>, Externalizable {

    /**
     * Shared default that getSchema also returns as the schema; setting fields on it would change
     * what every caller of getDefaultInstance sees.
     */
    static final EbookAuthorWritingsResp DEFAULT_INSTANCE = new EbookAuthorWritingsResp();
    /**
     * Name-to-number table behind getFieldNumber, filled once at class load; it must agree with
     * getFieldName, mergeFrom and writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("books", 4);
    }

    public static Schema<EbookAuthorWritingsResp> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static EbookAuthorWritingsResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Integer status;
    private String msg;
    private Integer totalCount;
    private List<CardItem> books;

    /**
     * Externalizable needs a public no-argument constructor so an empty object exists before
     * readExternal fills it.
     */
    public EbookAuthorWritingsResp() {
        
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * <pre>
     * 总数量
     * </pre>
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * <pre>
     * 总数量
     * </pre>
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, so edits made through it appear in the next writeTo; it is
     * null until books are set or decoded.
     */
    public List<CardItem> getBooksList() {
        return books;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads a length-prefixed protostuff graph message from the stream into this object, with
        // this object also serving as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public void setBooksList(final List<CardItem> books) {
        this.books = books;
    }

    // message method

    public Schema<EbookAuthorWritingsResp> cachedSchema() {
        return this;
    }

    // schema methods

    public EbookAuthorWritingsResp newMessage() {
        return new EbookAuthorWritingsResp();
    }

    public Class<EbookAuthorWritingsResp> typeClass() {
        return EbookAuthorWritingsResp.class;
    }

    public String messageName() {
        return EbookAuthorWritingsResp.class.getSimpleName();
    }

    public String messageFullName() {
        return EbookAuthorWritingsResp.class.getName();
    }

    /**
     * No field is required, so any message, even an empty one, counts as complete.
     */
    public boolean isInitialized(EbookAuthorWritingsResp message) {
        return true;
    }

    public void mergeFrom(Input input, EbookAuthorWritingsResp message) throws IOException {
        // readFieldNumber gives 0 at the end of the message, which is the loop's only exit. A
        // scalar number that appears twice keeps the later value, and fields missing from the
        // input keep what the message already held.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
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
					// Each field-4 entry appends one CardItem, so decoding into a message that
					// already has books adds to its list instead of replacing it.
					if(message.books == null)
						message.books = new ArrayList<CardItem>();
                    message.books.add(input.mergeObject(null, CardItem.getSchema()));
                    break;
                default:
                    // Field numbers other than 1 to 4 go to the input's unknown-field handling,
                    // and the loop carries on.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, EbookAuthorWritingsResp message) throws IOException {
        // Null fields are left out of the output, so a decoder sees them as absent.
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);

        if(message.totalCount != null)
             output.writeInt32(3, message.totalCount, false);

        // Each non-null book is written as its own field-4 entry flagged as repeated; null
        // elements are skipped, so a list [a, null, b] decodes as [a, b].
        if(message.books != null) { 
            for(CardItem books : message.books) {
                if(books != null)
                    output.writeObject(4, books, CardItem.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "totalCount";
            case 4: return "books";
            default: return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // Unknown or null names give 0; for example "books" gives 4 and "title" gives 0.
        return number == null ? 0 : number.intValue();
    }

}
