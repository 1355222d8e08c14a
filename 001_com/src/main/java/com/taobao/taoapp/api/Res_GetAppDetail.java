/*
 * Wraps a single nested detail message as a response and implements its own protostuff schema.
 * writeTo writes the detail under tag 1 when it is set, and mergeFrom decodes tag 1 into it
 * through the nested detail schema. Java serialization uses the same codec through GraphIOUtil.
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

public final class Res_GetAppDetail implements Message<Res_GetAppDetail>, Schema<Res_GetAppDetail>,
        Externalizable {

    public static Schema<Res_GetAppDetail> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getSchema and getDefaultInstance both return this one instance.
     */
    static final Res_GetAppDetail DEFAULT_INSTANCE = new Res_GetAppDetail();

    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

    static {
        __fieldMap.put("appDetail", 1);
    }

    private AppDetail appDetail;

    public Res_GetAppDetail() {

    }

    // getters and setters

    // appDetail

    public AppDetail getAppDetail() {
        // Null when no detail was set or decoded; writeTo then writes an empty message.
        return appDetail;
    }

    public void setAppDetail(AppDetail appDetail) {
        this.appDetail = appDetail;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads a length-delimited message from the stream and merges it into this object.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetAppDetail> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_GetAppDetail newMessage() {
        return new Res_GetAppDetail();
    }

    public Class<Res_GetAppDetail> typeClass() {
        return Res_GetAppDetail.class;
    }

    public String messageName() {
        return Res_GetAppDetail.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_GetAppDetail.class.getName();
    }

    public boolean isInitialized(Res_GetAppDetail message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppDetail message) throws IOException {
        // Keeps reading tags until readFieldNumber returns 0, which ends the message.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // The current detail is passed as the target, so if tag 1 appears twice the
                    // second part is merged into the object built from the first rather than
                    // replacing it.
                    message.appDetail = input.mergeObject(message.appDetail,
                            AppDetail.getSchema());
                    break;

                default:
                    // Tags other than 1 are skipped by the input.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetAppDetail message) throws IOException {
        if (message.appDetail != null)
            output.writeObject(1, message.appDetail, AppDetail.getSchema(), false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "appDetail";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // "appDetail" maps to 1, and any other name maps to 0.
        return number == null ? 0 : number.intValue();
    }
}
