/*
 * Holds a request carrying a list of ScanResult messages as repeated tag 1, and encodes it with
 * protostuff. Each ScanResult is written and read through ScanResult.getSchema(), so the nested
 * format is defined by that class. The class is its own schema, and getSchema returns the shared
 * default instance. Its schema methods act only on the message argument. readExternal and
 * writeExternal run Java serialization through protostuff's graph, length-delimited encoding. An
 * empty or null list writes nothing, so after reading, result is null, not an empty list.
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

public final class Req_LocalScanFeedback implements Message<Req_LocalScanFeedback>, Schema<Req_LocalScanFeedback>, Externalizable
{

    public static Schema<Req_LocalScanFeedback> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Req_LocalScanFeedback getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static final Req_LocalScanFeedback DEFAULT_INSTANCE = new Req_LocalScanFeedback();

    private static final java.util.HashMap<java.lang.String, java.lang.Integer> __fieldMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
    static {
        __fieldMap.put("result", 1);
    }
    
    /**
     * Stays null until a tag 1 is read or setResultList is called.
     */
    private java.util.List<ScanResult> result;
    
    public Req_LocalScanFeedback() {
        
    }
    
    // getters and setters
    
    // result

    public java.util.List<ScanResult> getResultList()
    {
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // message.
        return result;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show up when this message is
     * written.
     */
    public void setResultList(java.util.List<ScanResult> result)
    {
        this.result = result;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    
    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    // message ops.

    public Schema<Req_LocalScanFeedback> cachedSchema()
    {
        return this;
    }

    public Req_LocalScanFeedback newMessage()
    {
        return new Req_LocalScanFeedback();
    }

    public Class<Req_LocalScanFeedback> typeClass()
    {
        return Req_LocalScanFeedback.class;
    }
    
    public java.lang.String messageName() {
        return Req_LocalScanFeedback.class.getSimpleName();
    }
    
    public java.lang.String messageFullName() {
        return Req_LocalScanFeedback.class.getName();
    }

    public boolean isInitialized(Req_LocalScanFeedback message) {
        // No required fields, so no check is made on the list or its items.
        return true;
    }

    public void mergeFrom(Input input, Req_LocalScanFeedback message) throws IOException
    {
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    // The list is created on the first item only. Merging into a message that
                    // already has items appends to them instead of replacing them.
                    if(message.result == null)
                        message.result = new ArrayList<ScanResult>();
                    // Passing null to mergeObject makes the schema build a fresh ScanResult for
                    // each tag-1 occurrence. Three occurrences give three list entries in arrival
                    // order.
                    message.result.add(input.mergeObject(null, ScanResult.getSchema()));
                    break;
                default:
                    // Any tag other than 1 goes to handleUnknownField.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Req_LocalScanFeedback message) throws IOException
    {
        if(message.result != null)
        {
            for(ScanResult resultItem : message.result)
            {
                // Null entries are skipped, so a list of [a, null, b] reads back as [a, b]. The
                // true flag marks the field as repeated.
                if(resultItem != null)
                    output.writeObject(1, resultItem, ScanResult.getSchema(), true);
            }
        }

    }

    public java.lang.String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "result";
            default: return null;
        }
    }

    public int getFieldNumber(java.lang.String name)
    {
        final java.lang.Integer number = __fieldMap.get(name);
        // "result" gives 1. Any other name gives 0.
        return number == null ? 0 : number.intValue();
    }
    
}
