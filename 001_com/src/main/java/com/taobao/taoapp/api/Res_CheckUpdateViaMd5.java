/*
 * Carries an optional integer status under tag 1 and a repeated list of SoftwareInfo entries under
 * tag 2, and acts as its own protostuff schema. writeTo emits status only when it is non-null,
 * then one nested object per non-null list entry. mergeFrom reads until readFieldNumber returns 0,
 * overwriting status and appending list entries. readExternal and writeExternal route Java
 * serialization through the same pair.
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

public final class Res_CheckUpdateViaMd5 implements Message<Res_CheckUpdateViaMd5>, Schema<Res_CheckUpdateViaMd5>, Externalizable
{

    /**
     * Returned by both getSchema and getDefaultInstance, so a value set on it is seen through
     * both.
     */
    static final Res_CheckUpdateViaMd5 DEFAULT_INSTANCE = new Res_CheckUpdateViaMd5();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("status", 1);
        __fieldMap.put("updateApps", 2);
    }
    
    public static Schema<Res_CheckUpdateViaMd5> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_CheckUpdateViaMd5 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }    

    /**
     * Null means not sent: writeTo omits it, and mergeFrom leaves it untouched when tag 1 is
     * absent.
     */
    private Integer status;
    /**
     * Null until set or until the first tag-2 entry arrives. The setter keeps the caller's list
     * object rather than a copy.
     */
    private List<SoftwareInfo> updateApps;

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public List<SoftwareInfo> getUpdateAppsList()
    {
        return updateApps;
    }

    public void setUpdateAppsList(List<SoftwareInfo> updateApps)
    {
        this.updateApps = updateApps;
    }

    public Res_CheckUpdateViaMd5() {
    }

    /**
     * Merges into this object, so reading into a non-empty instance appends list entries and keeps
     * status unless the stream carries tag 1.
     */
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_CheckUpdateViaMd5> cachedSchema()
    {
        return this;
    }

    public Res_CheckUpdateViaMd5 newMessage()
    {
        return new Res_CheckUpdateViaMd5();
    }

    public Class<Res_CheckUpdateViaMd5> typeClass()
    {
        return Res_CheckUpdateViaMd5.class;
    }

    public String messageName() {
        return Res_CheckUpdateViaMd5.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_CheckUpdateViaMd5.class.getName();
    }

    public boolean isInitialized(Res_CheckUpdateViaMd5 message) {
        return true;
    }    

    public void mergeFrom(Input input, Res_CheckUpdateViaMd5 message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // A second tag 1 overwrites the first: 0 then 1 leaves status at 1.
                    message.status = input.readInt32();
                    break;
                case 2:
                    // The list is created on the first tag-2 entry. Later entries append, so an
                    // existing list of 1 plus 2 incoming gives 3.
                    if(message.updateApps == null)
                        message.updateApps = new ArrayList<SoftwareInfo>();
                    // A null target makes SoftwareInfo's schema build a new instance for each
                    // entry.
                    message.updateApps.add(input.mergeObject(null, SoftwareInfo.getSchema()));
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_CheckUpdateViaMd5 message) throws IOException {
        if(message.status != null)
             output.writeInt32(1, message.status, false);

        if(message.updateApps != null)
        {
            for(SoftwareInfo updateApps : message.updateApps)
            {
                // Null entries are skipped, so [a, null, b] writes two entries and reads back with
                // size 2.
                if(updateApps != null)
                    output.writeObject(2, updateApps, SoftwareInfo.getSchema(), true);
            }
        }
    }

    /**
     * These names must match __fieldMap and the tag numbers used in mergeFrom and writeTo.
     */
    public String getFieldName(int number) {
        switch(number) {
            case 1: return "status";
            case 2: return "updateApps";
            default: return null;
        }
    }

    /**
     * Unknown names yield 0, which mergeFrom treats as the end of a message.
     */
    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber;
    }
}
