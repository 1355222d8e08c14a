/*
 * Carries a list of package name strings, encoded by protostuff as repeated field 1, and acts as
 * its own schema. mergeFrom appends one string per field 1 until the input signals the end, and
 * writeTo emits each non-null string in list order. readExternal and writeExternal pass through
 * the same methods via GraphIOUtil.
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

// Service Response for GetTransactionApps

public final class Res_GetTransactionApps implements Externalizable, Message<Res_GetTransactionApps>, Schema<Res_GetTransactionApps>{

    public static Schema<Res_GetTransactionApps> getSchema() {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetTransactionApps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by getSchema and getDefaultInstance, so a list set on it is seen by every caller.
     */
    static final Res_GetTransactionApps DEFAULT_INSTANCE = new Res_GetTransactionApps();

    	
        private List<String> packageNames;

    /**
     * Externalizable and newMessage both need this public no-argument constructor.
     */
    public Res_GetTransactionApps() {
        
    }

	/**
	 * Returns the held list, not a copy, so additions made through it are written by the next
	 * writeTo.
	 */
	public List<String> getPackageNamesList() {
	    return packageNames;
	}

	public void setPackageNamesList(List<String> packageNames) {
	    this.packageNames = packageNames;
	}

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method
    public Schema<Res_GetTransactionApps> cachedSchema()
    {
        return this;
    }

    public Res_GetTransactionApps newMessage()
    {
        return new Res_GetTransactionApps();
    }
    
    public Class<Res_GetTransactionApps> typeClass()
    {
        return Res_GetTransactionApps.class;
    }
    
    public String messageName() {
        return Res_GetTransactionApps.class.getSimpleName();
    }
    
    public String messageFullName() {
        return Res_GetTransactionApps.class.getName();
    }
    
    /**
     * Always true, since an empty or null list is a valid message.
     */
    public boolean isInitialized(Res_GetTransactionApps message) {
        return true;
    }

    public void mergeFrom(Input input, Res_GetTransactionApps message) throws IOException {
        // readFieldNumber returns 0 at end of message, the normal exit; any other number is passed
        // to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
            switch(number) {
                case 0:
                    return;
                case 1:
                    // The list is made on the first field 1 and appended to for each later one, so
                    // reading [x, y] into a message holding [w] gives [w, x, y].
                    if(message.packageNames == null) {
                        message.packageNames = new ArrayList<String>();
                    }

                    message.packageNames.add(input.readString());
                    break;
                default:
                    input.handleUnknownField(number, this);
            }
        }
    }

    public void writeTo(Output output, Res_GetTransactionApps message) throws IOException {
        if(message.packageNames != null)
        {
            for(String packageNames : message.packageNames)
            {
                // Null strings are skipped, so [x, null, y] reads back as [x, y]; true marks field
                // 1 as repeated.
                if(packageNames != null)
                    output.writeString(1, packageNames, true);
            }
        }

    }
    

    public String getFieldName(int number) {
        switch(number) {
            case 1: return "packageNames";
            default: return null;
        }
    }

    /**
     * Unknown names give 0.
     */
    public int getFieldNumber(String name) {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static {
        __fieldMap.put("packageNames", 1);
    }
        
}
