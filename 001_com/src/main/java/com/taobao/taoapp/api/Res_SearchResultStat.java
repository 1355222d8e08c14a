/*
 * Wraps a single required integer result and acts as its own protostuff schema. isInitialized
 * reports whether result is set, and writeTo throws UninitializedMessageException when it is null.
 * mergeFrom reads tag 1 into result and hands any other tag to the input to skip. Java
 * serialization uses GraphIOUtil, with this object serving as both message and schema.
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

public final class Res_SearchResultStat implements Message<Res_SearchResultStat>, Schema<Res_SearchResultStat>, Externalizable {

    public static Schema<Res_SearchResultStat> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_SearchResultStat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema and getDefaultInstance both return this object; schema methods read only their
     * message argument.
     */
    static final Res_SearchResultStat DEFAULT_INSTANCE = new Res_SearchResultStat();

    private Integer result;

    public Res_SearchResultStat() {

    }

    /**
     * Sets the required field up front, so writeTo can be called on the instance at once.
     */
    public Res_SearchResultStat(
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

    public Schema<Res_SearchResultStat> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_SearchResultStat newMessage() {
        return new Res_SearchResultStat();
    }

    public Class<Res_SearchResultStat> typeClass() {
        return Res_SearchResultStat.class;
    }

    public String messageName() {
        return Res_SearchResultStat.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_SearchResultStat.class.getName();
    }

    public boolean isInitialized(Res_SearchResultStat message) {
        // A result of 0 still counts as initialized; only null does not.
        return message.result != null;
    }

    public void mergeFrom(Input input, Res_SearchResultStat message) throws IOException {
        // The loop stops when readFieldNumber returns 0. A repeated tag 1 keeps the last value; if
        // no tag 1 arrives, result keeps its previous value.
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


    public void writeTo(Output output, Res_SearchResultStat message) throws IOException {
        // The null check runs before any output, so nothing is written. Example: new
        // Res_SearchResultStat() throws here, while new Res_SearchResultStat(3) writes tag 1 with
        // 3.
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
        // Any name other than "result" yields 0, which is never a valid tag.
        return number == null ? 0 : number.intValue();
    }

    private static final java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
    static {
        __fieldMap.put("result", 1);
    }


}
