/*
 * Models a search request with an enum type at field 1 and a string keyword at field 2, and
 * implements its own protostuff Schema. mergeFrom turns the enum's wire number into a SearchType
 * through SearchType.valueOf, and writeTo writes the constant's number field back, so both
 * directions depend on the SearchType numbering. getType reports SEARCH_ITEM_GROUP when no type is
 * set, but the stored field stays null.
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

public final class Req_GetSearchAssociate implements Message<Req_GetSearchAssociate>, Schema<Req_GetSearchAssociate>, Externalizable
{

    public static Schema<Req_GetSearchAssociate> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetSearchAssociate DEFAULT_INSTANCE = new Req_GetSearchAssociate();

    /**
     * Same constant that getType falls back to; getType names it directly rather than reading this
     * field.
     */
    static final SearchType DEFAULT_TYPE = SearchType.SEARCH_ITEM_GROUP;

    public static Req_GetSearchAssociate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /* .SearchType type = 1; */
    private SearchType type;
    /* string keyword = 2; */
    private String keyword;

    public Req_GetSearchAssociate() {}

    public SearchType getType() {
        // The fallback applies only to the getter: with type null, getType returns
        // SEARCH_ITEM_GROUP while writeTo still skips field 1.
        return type == null ? SearchType.SEARCH_ITEM_GROUP : type;
    }

    public void setType(SearchType type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void readExternal(ObjectInput objectInput) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    public Schema<Req_GetSearchAssociate> cachedSchema() {
        return this;
    }

    public Req_GetSearchAssociate newMessage() {
        return new Req_GetSearchAssociate();
    }

    public Class<Req_GetSearchAssociate> typeClass() {
        return Req_GetSearchAssociate.class;
    }

    public String messageName() {
        return Req_GetSearchAssociate.class.getSimpleName();
    }

    public String messageFullName() {
        return Req_GetSearchAssociate.class.getName();
    }

    public boolean isInitialized(Req_GetSearchAssociate message) {
        return true;
    }

    public void mergeFrom(Input input, Req_GetSearchAssociate message) throws IOException {
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;

                case 1:
                    // The enum arrives as its wire int and is mapped back to a constant by
                    // SearchType.valueOf, the counterpart of reading .number in writeTo.
                    message.type = SearchType.valueOf(input.readEnum());
                    break;

                case 2:
                    message.keyword = input.readString();
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Req_GetSearchAssociate message) throws IOException {
        // Writes the constant's number field, not its ordinal or name, so renumbering a SearchType
        // constant changes what is sent.
        if (message.type != null)
             output.writeEnum(1, message.type.number, false);
        // A null keyword is omitted; an empty string is not null and is still written as field 2.
        if (message.keyword != null)
            output.writeString(2, message.keyword, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "type";
            case 2:
                return "keyword";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        // Keys match the strings returned by getFieldName, so getFieldNumber("keyword") gives 2
        // and getFieldNumber("type") gives 1.
        __fieldMap.put("type", 1);
        __fieldMap.put("keyword", 2);
    }
}
