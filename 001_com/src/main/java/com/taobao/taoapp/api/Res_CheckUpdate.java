/*
 * Carries a list of SoftwareInfo entries under repeated tag 1 and acts as its own protostuff
 * schema. writeTo writes each non-null entry as a nested object through SoftwareInfo's schema.
 * mergeFrom reads one nested object per tag-1 occurrence and appends it, stopping when
 * readFieldNumber returns 0. readExternal and writeExternal use the same pair for Java
 * serialization.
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

public final class Res_CheckUpdate implements Message<Res_CheckUpdate>, Schema<Res_CheckUpdate>, Externalizable
{

    /**
     * Handed out by both getSchema and getDefaultInstance, so changes to its list show through
     * both.
     */
    static final Res_CheckUpdate DEFAULT_INSTANCE = new Res_CheckUpdate();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("updateApps", 1);
    }
    
    public static Schema<Res_CheckUpdate> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_CheckUpdate getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }    

    /**
     * Null until set or until the first tag-1 entry is decoded, so an empty reply reads back as
     * null. The setter keeps the caller's list object.
     */
    private List<SoftwareInfo> updateApps;

    public List<SoftwareInfo> getUpdateAppsList()
    {
        return updateApps;
    }

    public void setUpdateAppsList(List<SoftwareInfo> updateApps)
    {
        this.updateApps = updateApps;
    }

    public Res_CheckUpdate() {
    }

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_CheckUpdate> cachedSchema()
    {
        return this;
    }

    public Res_CheckUpdate newMessage()
    {
        return new Res_CheckUpdate();
    }

    public Class<Res_CheckUpdate> typeClass()
    {
        return Res_CheckUpdate.class;
    }

    public String messageName() {
        return Res_CheckUpdate.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_CheckUpdate.class.getName();
    }

    public boolean isInitialized(Res_CheckUpdate message) {
        return true;
    }    

    public void mergeFrom(Input input, Res_CheckUpdate message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // Each occurrence appends, so merging 2 entries into a message already holding
                    // 1 leaves 3.
                    if(message.updateApps == null)
                        message.updateApps = new ArrayList<SoftwareInfo>();
                    // A null target lets SoftwareInfo's schema create a fresh instance for every
                    // entry.
                    message.updateApps.add(input.mergeObject(null, SoftwareInfo.getSchema()));
                    break;
                default:
                    // Tags other than 1 are passed on and the loop continues.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_CheckUpdate message) throws IOException {
        if(message.updateApps != null)
        {
            for(SoftwareInfo updateApps : message.updateApps)
            {
                // Null entries are dropped on write, so [x, null] decodes to one entry. The true
                // flag marks the field as repeated.
                if(updateApps != null)
                    output.writeObject(1, updateApps, SoftwareInfo.getSchema(), true);
            }
        }
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "updateApps";
            default: return null;
        }
    }

    /**
     * Unknown names give 0, the same value mergeFrom treats as the end of a message.
     */
    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber;
    }
}
