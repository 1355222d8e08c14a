/*
 * Carries a list of package-name strings under repeated tag 1 and acts as its own protostuff
 * schema. writeTo emits one tag-1 string per non-null element. mergeFrom appends one element per
 * tag-1 occurrence until readFieldNumber returns 0, so list order in memory follows order on the
 * wire. readExternal and writeExternal route Java serialization through the same pair.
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

public final class Res_CheckDetailStatus implements Message<Res_CheckDetailStatus>, Schema<Res_CheckDetailStatus>, Externalizable
{

    /**
     * Shared by getSchema and getDefaultInstance, so a list set on it is visible through both.
     */
    static final Res_CheckDetailStatus DEFAULT_INSTANCE = new Res_CheckDetailStatus();
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static {
        __fieldMap.put("packagesNotFound", 1);
    }
    
    public static Schema<Res_CheckDetailStatus> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_CheckDetailStatus getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }    

    /**
     * Stays null when no tag 1 was read, so a decoded message with no entries returns null from
     * the getter, not an empty list. The setter keeps the caller's list object.
     */
    private List<String> packagesNotFound;

    public List<String> getPackagesNotFoundList()
    {
        return packagesNotFound;
    }

    public void setPackagesNotFoundList(List<String> packagesNotFound)
    {
        this.packagesNotFound = packagesNotFound;
    }

    public Res_CheckDetailStatus() {
    }

    /**
     * Merging reads into the existing list, so calling this on a filled instance appends to what
     * it already holds.
     */
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_CheckDetailStatus> cachedSchema()
    {
        return this;
    }

    public Res_CheckDetailStatus newMessage()
    {
        return new Res_CheckDetailStatus();
    }

    public Class<Res_CheckDetailStatus> typeClass()
    {
        return Res_CheckDetailStatus.class;
    }

    public String messageName() {
        return Res_CheckDetailStatus.class.getSimpleName();
    }

    public String messageFullName() {
        return Res_CheckDetailStatus.class.getName();
    }

    public boolean isInitialized(Res_CheckDetailStatus message) {
        return true;
    }    

    public void mergeFrom(Input input, Res_CheckDetailStatus message) throws IOException {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The list is created on the first entry. Later entries, and entries merged
                    // into an already filled message, are appended.
                    if(message.packagesNotFound == null)
                        message.packagesNotFound = new ArrayList<String>();
                    message.packagesNotFound.add(input.readString());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_CheckDetailStatus message) throws IOException {
        if(message.packagesNotFound != null)
        {
            for(String packagesNotFound : message.packagesNotFound)
            {
                // Null strings are skipped, so ["a", null] writes one entry and decodes to a list
                // of size 1. The true flag marks the field as repeated.
                if(packagesNotFound != null)
                    output.writeString(1, packagesNotFound, true);
            }
        }
    }

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "packagesNotFound";
            default: return null;
        }
    }

    /**
     * Returns 0 for unknown names, matching the end-of-message value in mergeFrom.
     */
    public int getFieldNumber(String name) {
        Integer __fieldNumber = __fieldMap.get(name);
        return __fieldNumber == null ? 0 : __fieldNumber;
    }
}
