/*
 * Holds a request whose only content is one optional integer, placeholder, carried under tag 10,
 * and serializes it with protostuff. The class acts as its own schema: mergeFrom, writeTo and the
 * name and number lookups all work on whichever instance is passed in, and getSchema hands out the
 * shared DEFAULT_INSTANCE. readExternal and writeExternal bridge Java serialization to
 * protostuff's graph, length-delimited form, using this object in both roles. When placeholder is
 * null nothing is written, so the encoded body is empty.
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

public final class Req_GetTransactionApps implements Message<Req_GetTransactionApps>, Schema<Req_GetTransactionApps>, Externalizable
{

    public static Schema<Req_GetTransactionApps> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Req_GetTransactionApps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static final Req_GetTransactionApps DEFAULT_INSTANCE = new Req_GetTransactionApps();

    private static final java.util.HashMap<java.lang.String, java.lang.Integer> __fieldMap = new java.util.HashMap<java.lang.String, java.lang.Integer>();
    static {
        // The tag is 10, not 1. getFieldNumber("placeholder") returns 10 and getFieldName(10)
        // returns "placeholder", and both must agree with mergeFrom and writeTo.
        __fieldMap.put("placeholder", 10);
    }
    
    private java.lang.Integer placeholder;
    
    /**
     * Needed by Externalizable, which builds the object through this constructor before calling
     * readExternal.
     */
    public Req_GetTransactionApps() {
        
    }
    
    // getters and setters
    
    // placeholder

    public java.lang.Integer getPlaceholder()
    {
        return placeholder;
    }

    public void setPlaceholder(java.lang.Integer placeholder)
    {
        this.placeholder = placeholder;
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

    public Schema<Req_GetTransactionApps> cachedSchema()
    {
        return this;
    }

    public Req_GetTransactionApps newMessage()
    {
        return new Req_GetTransactionApps();
    }

    public Class<Req_GetTransactionApps> typeClass()
    {
        return Req_GetTransactionApps.class;
    }
    
    public java.lang.String messageName() {
        return Req_GetTransactionApps.class.getSimpleName();
    }
    
    public java.lang.String messageFullName() {
        return Req_GetTransactionApps.class.getName();
    }

    public boolean isInitialized(Req_GetTransactionApps message) {
        // There are no required fields, so no check is made.
        return true;
    }

    public void mergeFrom(Input input, Req_GetTransactionApps message) throws IOException
    {
        // Loops until the input reports tag 0 at the end of the message. Tags 1 to 9 are not this
        // field and go to handleUnknownField, the same as every tag except 10.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.placeholder = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Req_GetTransactionApps message) throws IOException
    {
        // Skipping a null value means mergeFrom on the reading side never assigns the field, so an
        // unset value stays null.
        if(message.placeholder != null)
             output.writeInt32(10, message.placeholder, false);
    }

    public java.lang.String getFieldName(int number)
    {
        switch(number)
        {
            case 10: return "placeholder";
            default: return null;
        }
    }

    public int getFieldNumber(java.lang.String name)
    {
        final java.lang.Integer number = __fieldMap.get(name);
        // An unknown name gives 0, and so does a null name, since HashMap accepts a null key in
        // get.
        return number == null ? 0 : number.intValue();
    }
    
}
