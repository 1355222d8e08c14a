/*
 * Wraps a response that holds a single repeated list of access-right group messages, and serves as
 * its own protostuff schema. writeTo writes each non-null group as a tag-1 entry, and mergeFrom
 * adds each tag-1 entry it decodes to a list it creates lazily. Java serialization uses the same
 * codec through GraphIOUtil.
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

public final class Res_GetAppAccessRights implements Message<Res_GetAppAccessRights>,
        Schema<Res_GetAppAccessRights>, Externalizable {

    public static Schema<Res_GetAppAccessRights> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppAccessRights getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This shared instance is what getSchema returns, so it is the schema object used whenever
     * this response is encoded or decoded that way.
     */
    static final Res_GetAppAccessRights DEFAULT_INSTANCE = new Res_GetAppAccessRights();

    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

    static {
        __fieldMap.put("group", 1);
    }

    private List<AppAccessRightGroup> group;

    public Res_GetAppAccessRights() {

    }

    // getters and setters

    // group

    public List<AppAccessRightGroup> getGroupList() {
        // Gives back the live list, which is null when nothing has been set or decoded.
        return group;
    }

    public void setGroupList(List<AppAccessRightGroup> group) {
        this.group = group;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Decoded groups are appended to whatever this object already holds, because the read
        // merges rather than replaces.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public Schema<Res_GetAppAccessRights> cachedSchema() {
        return this;
    }

    // schema methods

    public Res_GetAppAccessRights newMessage() {
        return new Res_GetAppAccessRights();
    }

    public Class<Res_GetAppAccessRights> typeClass() {
        return Res_GetAppAccessRights.class;
    }

    public String messageName() {
        return Res_GetAppAccessRights.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_GetAppAccessRights.class.getName();
    }

    public boolean isInitialized(Res_GetAppAccessRights message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppAccessRights message) throws IOException {
        // The loop ends only when readFieldNumber reports 0, meaning the message has no more
        // fields.
        for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch (number) {
                case 0:
                    return;
                case 1:
                    // The list is created on the first tag-1 entry, so an empty response reads
                    // back with group still null.
                    if (message.group == null)
                        message.group = new ArrayList<AppAccessRightGroup>();
                    message.group.add(input.mergeObject(null, AppAccessRightGroup.getSchema()));
                    break;

                default:
                    // Any tag other than 1 goes to the input to be skipped.
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetAppAccessRights message) throws IOException {
        if (message.group != null) {
            for (AppAccessRightGroup group : message.group) {
                // Null entries are left out, so a list of three with one null is written as two
                // groups; true marks each as a repeated value.
                if (group != null)
                    output.writeObject(1, group, AppAccessRightGroup.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number) {
        switch (number) {
            case 1:
                return "group";
            default:
                return null;
        }
    }

    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        // An unknown name such as "x" yields 0, because only "group" is mapped.
        return number == null ? 0 : number.intValue();
    }
}
