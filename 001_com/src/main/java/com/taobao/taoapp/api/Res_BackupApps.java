/*
 * Holds a backup-result message with three optional integers and a repeated list of BackupAppInfo
 * entries, and acts as its own protostuff schema, so one object both carries the data and encodes
 * it. writeTo emits only non-null fields, under tags 1 to 4. mergeFrom reads tags until the input
 * reports 0, assigning scalars and appending list entries. readExternal and writeExternal route
 * Java serialization through that same pair. DEFAULT_INSTANCE is handed out both as the schema and
 * as the default message.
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

public final class Res_BackupApps implements Message<Res_BackupApps>, Schema<Res_BackupApps>, Externalizable
{

    /**
     * Returned by both getSchema and getDefaultInstance, so any field set on it is visible through
     * both.
     */
    static final Res_BackupApps DEFAULT_INSTANCE = new Res_BackupApps();
    /**
     * Name-to-tag lookup for getFieldNumber. It has to agree with the switch in getFieldName and
     * with the case numbers in mergeFrom and writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("status", 1);
        __fieldMap.put("totalCount", 2);
        __fieldMap.put("failedCount", 3);
        __fieldMap.put("failedAppInfo", 4);
    }
    
    public static Schema<Res_BackupApps> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_BackupApps getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }    

    private Integer status;
    private Integer totalCount;
    private Integer failedCount;
    /**
     * Stays null until it is set or until mergeFrom meets the first tag-4 entry. The setter stores
     * the caller's list itself, so later changes to that list appear here.
     */
    private List<BackupAppInfo> failedAppInfo;

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public Integer getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
    }

    public Integer getFailedCount()
    {
        return failedCount;
    }

    public void setFailedCount(Integer failedCount)
    {
        this.failedCount = failedCount;
    }

    public List<BackupAppInfo> getFailedAppInfoList()
    {
        return failedAppInfo;
    }

    public void setFailedAppInfoList(List<BackupAppInfo> failedAppInfo)
    {
        this.failedAppInfo = failedAppInfo;
    }

    public Res_BackupApps() {
    }

    /**
     * Reads one length-delimited message from the stream into this object through mergeFrom. It
     * merges rather than resets: scalars present in the stream overwrite, and list entries are
     * appended.
     */
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_BackupApps> cachedSchema()
    {
        return this;
    }

    public Res_BackupApps newMessage()
    {
        return new Res_BackupApps();
    }

    public Class<Res_BackupApps> typeClass()
    {
        return Res_BackupApps.class;
    }

    public String messageName() {
        return Res_BackupApps.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_BackupApps.class.getName();
    }

    /**
     * No field is required, so every message counts as complete.
     */
    public boolean isInitialized(Res_BackupApps message) {
        return true;
    }    

    /**
     * Loops until readFieldNumber returns 0, the end-of-message marker. Tags not listed go to
     * handleUnknownField, so fields with other tags do not stop decoding.
     */
    public void mergeFrom(Input input, Res_BackupApps message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // If a scalar tag appears more than once, the later value wins: two tag-1
                    // values of 3 and 5 leave status at 5.
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.totalCount = input.readInt32();
                    break;
                case 3:
                    message.failedCount = input.readInt32();
                    break;
                case 4:
                    // Each tag-4 occurrence adds one element, so merging into a message that
                    // already holds a list appends to it. An existing list of 2 plus 3 incoming
                    // entries gives 5.
                    if(message.failedAppInfo == null)
                        message.failedAppInfo = new ArrayList<BackupAppInfo>();
                    // Passing null as the target makes the schema build a fresh BackupAppInfo for
                    // each entry.
                    message.failedAppInfo.add(input.mergeObject(null, BackupAppInfo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    /**
     * Null fields are left out entirely, so a reader finds them absent and its getters return
     * null.
     */
    public void writeTo(Output output, Res_BackupApps message) throws IOException {
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.totalCount != null)
             output.writeInt32(2, message.totalCount, false);

        if(message.failedCount != null)
             output.writeInt32(3, message.failedCount, false);

        if(message.failedAppInfo != null)
        {
            for(BackupAppInfo failedAppInfo : message.failedAppInfo)
            {
                // Null elements are skipped, so [a, null, b] is written as two entries and reads
                // back with size 2. The true flag marks the field as repeated.
                if(failedAppInfo != null)
                    output.writeObject(4, failedAppInfo, BackupAppInfo.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "status";
            case 2: return "totalCount";
            case 3: return "failedCount";
            case 4: return "failedAppInfo";

            default: return null;
        }
    }

    /**
     * Returns 0 for names not in the map, the same value mergeFrom treats as the end of a message.
     */
    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber;
    }
}
