/*
 * Carries one required integer result and acts as its own protostuff schema. isInitialized checks
 * that result is set, and writeTo throws UninitializedMessageException when it is null. mergeFrom
 * fills result from tag 1 and skips any other tag. Java serialization goes through GraphIOUtil,
 * with the object serving as both message and schema.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class Res_SearchKeywordStat implements Message<Res_SearchKeywordStat>, Schema<Res_SearchKeywordStat>, Externalizable {

    public static Schema<Res_SearchKeywordStat> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_SearchKeywordStat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema and getDefaultInstance both return this object; schema calls touch only their
     * message argument.
     */
    static final Res_SearchKeywordStat DEFAULT_INSTANCE = new Res_SearchKeywordStat();

    private Integer result;

    public Res_SearchKeywordStat() {

    }

    /**
     * Sets the required field, so the instance can be passed to writeTo straight away.
     */
    public Res_SearchKeywordStat(
        Integer result
    ) {
        this.result = result;
    }

    // getters and setters

    // result

    public Integer getResult() {
        return result;
    }


    public void setResult(Integer result) {
        this.result = result;
    }


    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_SearchKeywordStat> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_SearchKeywordStat newMessage() {
        return new Res_SearchKeywordStat();
    }

    public Class<Res_SearchKeywordStat> typeClass() {
        return Res_SearchKeywordStat.class;
    }

    public String messageName() {
        return Res_SearchKeywordStat.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_SearchKeywordStat.class.getName();
    }

    public boolean isInitialized(Res_SearchKeywordStat message) {
        // Only null counts as missing; a result of 0 is a valid value.
        return message.result != null;
    }

    public void mergeFrom(Input input, Res_SearchKeywordStat message) throws IOException {
        // The loop ends when 0 is read. If tag 1 repeats, the last value wins; if it never
        // arrives, result keeps its prior value, possibly null.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
            case 0:
                return;
            case 1:
                message.result = input.readInt32();
                break;

            default:
                input.handleUnknownField(number, this);
            }
        }
    }


    public void writeTo(Output output, Res_SearchKeywordStat message) throws IOException {
        // Example: new Res_SearchKeywordStat() fails here with nothing written, while new
        // Res_SearchKeywordStat(7) writes tag 1 with 7.
        if (message.result == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.result, false);

    }

    public String getFieldName(int number) {
        switch (number) {
        case 1:
            return "result";

        default:
            return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // Any name other than "result" maps to 0, which is never a valid tag.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static {
        __fieldMap.put("result", 1);
    }


}
