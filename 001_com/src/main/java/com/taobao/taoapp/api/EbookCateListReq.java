/*
 * Holds a request carrying a single optional category id and acts as its own protostuff schema.
 * writeTo sends the id as field 1 only when it is set. mergeFrom reads fields until the input
 * reports 0. Java serialization goes through the same pair via GraphIOUtil.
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

public final class EbookCateListReq implements Message<EbookCateListReq>, Schema<EbookCateListReq>, Externalizable {

    /**
     * Shared instance that getSchema returns as the schema; setting its cateid would change it for
     * all users.
     */
    static final EbookCateListReq DEFAULT_INSTANCE = new EbookCateListReq();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("cateid", 1);
    }

    public static Schema<EbookCateListReq> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static EbookCateListReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Integer cateid;

    /**
     * Public no-argument constructor that Externalizable needs before readExternal runs.
     */
    public EbookCateListReq() {
        
    }

    /**
     * <pre>
     * 指定分类id
     * </pre>
     */
    public Integer getCateid() {
        return cateid;
    }

    /**
     * <pre>
     * 指定分类id
     * </pre>
     */
    public void setCateid(Integer cateid) {
        this.cateid = cateid;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads a length-prefixed protostuff graph message into this object, with this object as
        // the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<EbookCateListReq> cachedSchema() {
        return this;
    }

    // schema methods

    public EbookCateListReq newMessage() {
        return new EbookCateListReq();
    }

    public Class<EbookCateListReq> typeClass() {
        return EbookCateListReq.class;
    }

    public String messageName() {
        return EbookCateListReq.class.getSimpleName();
    }

    public String messageFullName() {
        return EbookCateListReq.class.getName();
    }

    public boolean isInitialized(EbookCateListReq message) {
        return true;
    }

    public void mergeFrom(Input input, EbookCateListReq message) throws IOException {
        // Stops when readFieldNumber returns 0. If field 1 appears more than once, the last value
        // wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    message.cateid = input.readInt32();
                    break;
                default:
                    // Any number other than 1 goes to the input's unknown-field handling.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, EbookCateListReq message) throws IOException {
        // An unset id is not written, so the decoded request also has cateid null.
        if(message.cateid != null)
             output.writeInt32(1, message.cateid, false);
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "cateid";
            default: return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // Only "cateid" maps to 1; any other name, or null, gives 0.
        return number == null ? 0 : number.intValue();
    }

}
