/*
 * Holds a response listing a category's books: a status, a message text, a total count and a list
 * of CardItem entries. It uses the same four fields and numbers as EbookAuthorWritingsResp and
 * acts as its own protostuff schema. writeTo emits the non-null fields, with one field-4 entry per
 * book. mergeFrom rebuilds them, and readExternal and writeExternal reuse that encoding for Java
 * serialization.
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

public final class EbookCateItemsResp implements Message<EbookCateItemsResp>, Schema<EbookCateItemsResp>, Externalizable {

    /**
     * Shared default that also serves as the schema from getSchema; mutating it would affect every
     * user of getDefaultInstance.
     */
    static final EbookCateItemsResp DEFAULT_INSTANCE = new EbookCateItemsResp();
    /**
     * Name-to-number map used by getFieldNumber and kept in step with getFieldName.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("totalCount", 3);
        __fieldMap.put("books", 4);
    }

    public static Schema<EbookCateItemsResp> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static EbookCateItemsResp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Integer status;
    private String msg;
    private Integer totalCount;
    private List<CardItem> books;

    /**
     * Public no-argument constructor, required for Externalizable to rebuild an instance before
     * readExternal.
     */
    public EbookCateItemsResp() {
        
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
     * Hands out the internal list, not a copy, so changes through it are written by the next
     * writeTo; null when no books were set or decoded.
     */
    public List<CardItem> getBooksList() {
        return books;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Merges a length-prefixed protostuff graph message from the stream into this object,
        // using this object as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public void setBooksList(final List<CardItem> books) {
        this.books = books;
    }

    // message method

    public Schema<EbookCateItemsResp> cachedSchema() {
        return this;
    }

    // schema methods

    public EbookCateItemsResp newMessage() {
        return new EbookCateItemsResp();
    }

    public Class<EbookCateItemsResp> typeClass() {
        return EbookCateItemsResp.class;
    }

    public String messageName() {
        return EbookCateItemsResp.class.getSimpleName();
    }

    public String messageFullName() {
        return EbookCateItemsResp.class.getName();
    }

    /**
     * No field is mandatory, so every instance passes this check.
     */
    public boolean isInitialized(EbookCateItemsResp message) {
        return true;
    }

    public void mergeFrom(Input input, EbookCateItemsResp message) throws IOException {
        // readFieldNumber returns 0 when the message is done, ending the loop. Scalars keep the
        // last value seen, and anything not in the input stays as it was.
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
					// The list is created lazily on the first book, so a response with no books
					// keeps books as null rather than an empty list.
					if(message.books == null)
						message.books = new ArrayList<CardItem>();
                    message.books.add(input.mergeObject(null, CardItem.getSchema()));
                    break;
                default:
                    // Unrecognised numbers are passed to the input's unknown-field handling
                    // instead of stopping the loop.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, EbookCateItemsResp message) throws IOException {
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.msg != null)
             output.writeString(2, message.msg, false);

        if(message.totalCount != null)
             output.writeInt32(3, message.totalCount, false);

        // Writes each non-null book as a separate repeated field-4 entry and skips null elements,
        // so [a, null, b] comes back as [a, b].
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
        // Unknown or null names map to 0, while "totalCount" maps to 3.
        return number == null ? 0 : number.intValue();
    }

}
