/*
 * Holds one category record (an integer id, a total count and four text fields: name, cover, brief
 * and mainBooks) and acts as its own protostuff schema. writeTo emits each non-null field under
 * numbers 1 to 6. mergeFrom reads numbered fields back until the input reports 0. Java
 * serialization through readExternal and writeExternal uses the same encoding, so the field
 * numbers in __fieldMap, getFieldName, mergeFrom and writeTo must stay in step.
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

public final class EbookCateInfo implements Message<EbookCateInfo>, Schema<EbookCateInfo>, Externalizable {

    /**
     * Shared instance that getSchema also returns as the schema; its fields should stay unset,
     * because every caller of getDefaultInstance sees the same object.
     */
    static final EbookCateInfo DEFAULT_INSTANCE = new EbookCateInfo();
    /**
     * Lookup table for getFieldNumber, filled once when the class loads.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("cateid", 1);
        __fieldMap.put("name", 2);
        __fieldMap.put("cover", 3);
        __fieldMap.put("brief", 4);
        __fieldMap.put("mainBooks", 5);
        __fieldMap.put("totalNum", 6);
    }

    public static Schema<EbookCateInfo> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static EbookCateInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Integer cateid;
    private String name;
    private String cover;
    private String brief;
    /**
     * Held as one string, so it is encoded as a single string field and not as a list.
     */
    private String mainBooks;
    private Integer totalNum;

    /**
     * Public no-argument constructor needed by Externalizable, which creates the object before
     * calling readExternal.
     */
    public EbookCateInfo() {
        
    }

    public Integer getCateid() {
        return cateid;
    }

    public void setCateid(Integer cateid) {
        this.cateid = cateid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getMainBooks() {
        return mainBooks;
    }

    public void setMainBooks(String mainBooks) {
        this.mainBooks = mainBooks;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Decodes a length-prefixed protostuff graph message from the Java stream into this
        // object, which also acts as the schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<EbookCateInfo> cachedSchema() {
        return this;
    }

    // schema methods

    public EbookCateInfo newMessage() {
        return new EbookCateInfo();
    }

    public Class<EbookCateInfo> typeClass() {
        return EbookCateInfo.class;
    }

    public String messageName() {
        return EbookCateInfo.class.getSimpleName();
    }

    public String messageFullName() {
        return EbookCateInfo.class.getName();
    }

    /**
     * With no required fields, every instance is reported complete, including one with all fields
     * null.
     */
    public boolean isInitialized(EbookCateInfo message) {
        return true;
    }

    public void mergeFrom(Input input, EbookCateInfo message) throws IOException {
        // Loops until readFieldNumber returns 0 at the end of the message. A field seen twice
        // keeps its last value, and fields not present keep their current value, so merging into a
        // filled object updates only what the input carries.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    message.cateid = input.readInt32();
                    break;
                case 2:
                    message.name = input.readString();
                    break;
                case 3:
                    message.cover = input.readString();
                    break;
                case 4:
                    message.brief = input.readString();
                    break;
                case 5:
                    message.mainBooks = input.readString();
                    break;
                case 6:
                    message.totalNum = input.readInt32();
                    break;
                default:
                    // Any number above 6 or otherwise unlisted is passed to the input's
                    // unknown-field handling rather than ending the read.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, EbookCateInfo message) throws IOException {
        // Each field is written only when non-null, so an unset field is absent on the wire and
        // stays null after decoding.
        if(message.cateid != null)
             output.writeInt32(1, message.cateid, false);

        if(message.name != null)
             output.writeString(2, message.name, false);

        if(message.cover != null)
             output.writeString(3, message.cover, false);

        if(message.brief != null)
             output.writeString(4, message.brief, false);

        if(message.mainBooks != null)
             output.writeString(5, message.mainBooks, false);

        // totalNum goes out as field 6 with the int32 encoding, the same as cateid.
        if(message.totalNum != null)
             output.writeInt32(6, message.totalNum, false);
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "cateid";
            case 2: return "name";
            case 3: return "cover";
            case 4: return "brief";
            case 5: return "mainBooks";
            case 6: return "totalNum";
            default: return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // A name missing from the table, or null, maps to 0; "mainBooks" maps to 5.
        return number == null ? 0 : number.intValue();
    }

}
