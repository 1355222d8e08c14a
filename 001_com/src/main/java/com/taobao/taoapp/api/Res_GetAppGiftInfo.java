/*
 * Holds a response whose only field is a nested gift info message, and acts as its own protostuff
 * schema. The gift info is written under tag 1 when it is not null, and mergeFrom decodes tag 1
 * into it with the nested gift info schema. Externalizable support sends Java serialization
 * through the same writeTo and mergeFrom by way of GraphIOUtil.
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

public final class Res_GetAppGiftInfo implements Message<Res_GetAppGiftInfo>,
        Schema<Res_GetAppGiftInfo>, Externalizable {

    public static Schema<Res_GetAppGiftInfo> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppGiftInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by getSchema and getDefaultInstance, so every encode through getSchema uses this
     * object as the schema.
     */
    static final Res_GetAppGiftInfo DEFAULT_INSTANCE = new Res_GetAppGiftInfo();

    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

    static {
        __fieldMap.put("appGiftInfo", 1);
    }

    private AppGiftInfo appGiftInfo;

    public Res_GetAppGiftInfo() {

    }

    // getters and setters

    // appGiftInfo

    public AppGiftInfo getAppGiftInfo() {
        // Returns the stored reference, which is null when the field was never set or received.
        return appGiftInfo;
    }

    public void setAppGiftInfo(AppGiftInfo appGiftInfo) {
        this.appGiftInfo = appGiftInfo;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Decodes a length-delimited message and merges it into this instance instead of building
        // a new one.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetAppGiftInfo> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_GetAppGiftInfo newMessage() {
        return new Res_GetAppGiftInfo();
    }

    public Class<Res_GetAppGiftInfo> typeClass() {
        return Res_GetAppGiftInfo.class;
    }

    public String messageName() {
        return Res_GetAppGiftInfo.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_GetAppGiftInfo.class.getName();
    }

    public boolean isInitialized(Res_GetAppGiftInfo message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppGiftInfo message) throws IOException {
        // Each loop turn reads one tag; 0 means the message has ended.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // Passing the existing gift info makes mergeObject fill that object, so
                    // repeated tag-1 parts combine into one value; when the field is null a new
                    // object is created.
                    message.appGiftInfo = input.mergeObject(message.appGiftInfo,
                            AppGiftInfo.getSchema());
                    break;

                default:
                    // Tags this schema does not know are skipped by the input.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetAppGiftInfo message) throws IOException {
        // A null gift info writes nothing, so the message decodes back with the field still null.
        if (message.appGiftInfo != null)
            output.writeObject(1, message.appGiftInfo, AppGiftInfo.getSchema(), false);
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "appGiftInfo";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // Unmapped names give 0; only "appGiftInfo", which maps to 1, gives a real tag.
        return number == null ? 0 : number.intValue();
    }
}
