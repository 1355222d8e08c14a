/*
 * Describes a request with a single optional SearchType at field 1, serialized through protostuff
 * with the class acting as its own Schema. The enum crosses the wire as its number: writeTo sends
 * type.number and mergeFrom turns it back with SearchType.valueOf. getType shields callers from
 * null by reporting SEARCH_ITEM_GROUP, which is also held in DEFAULT_TYPE.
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

public final class Req_GetSearchHotword implements Message<Req_GetSearchHotword>, Schema<Req_GetSearchHotword>, Externalizable
{

    public static Schema<Req_GetSearchHotword> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetSearchHotword DEFAULT_INSTANCE = new Req_GetSearchHotword();

    static final SearchType DEFAULT_TYPE = SearchType.SEARCH_ITEM_GROUP;

    public static Req_GetSearchHotword getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /* .SearchType type = 1; */
    private SearchType type;

    public Req_GetSearchHotword() {}

    public SearchType getType() {
        // A request whose type was never set, or was set to null, reads as SEARCH_ITEM_GROUP here,
        // yet writeTo sends nothing for it, so the receiver sees no field 1.
        return type == null ? SearchType.SEARCH_ITEM_GROUP : type;
    }

    public void setType(SearchType type) {
        this.type = type;
    }

    public void readExternal(ObjectInput objectInput) throws IOException {
        // Merges a length-delimited message from the object stream into this instance, reusing
        // this as the schema.
        GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }

    public Schema<Req_GetSearchHotword> cachedSchema() {
        return this;
    }

    public Req_GetSearchHotword newMessage() {
        return new Req_GetSearchHotword();
    }

    public Class<Req_GetSearchHotword> typeClass() {
        return Req_GetSearchHotword.class;
    }

    public String messageName() {
        return Req_GetSearchHotword.class.getSimpleName();
    }

    public String messageFullName() {
        return Req_GetSearchHotword.class.getName();
    }

    public boolean isInitialized(Req_GetSearchHotword message) {
        return true;
    }

    public void mergeFrom(Input input, Req_GetSearchHotword message) throws IOException {
        // Returns when readFieldNumber gives 0; each field 1 replaces the previous type, and other
        // numbers go to handleUnknownField.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch (number)
            {
                case 0:
                    return;

                case 1:
                    message.type = SearchType.valueOf(input.readEnum());
                    break;

                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Req_GetSearchHotword message) throws IOException {
        // Checks the raw field rather than getType, so the getter's fallback is never serialized.
        if (message.type != null)
             output.writeEnum(1, message.type.number, false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "type";
            default:
                return null;
        }
    }

    /**
     * Returns 1 for "type" and 0 for any other name, since 0 is the value used when the map has no
     * such key.
     */
    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("type", 1);
    }
}
