/*
 * Holds a version code and version name as a two-field protostuff message that also serves as its
 * own schema. It follows the same layout as the larger version record: a tag of 1 or 2 per field,
 * nullable boxed fields that are written only when set, and Java serialization delegated to
 * GraphIOUtil with this object as the schema.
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

public final class SoftwareVersionCode implements Message<SoftwareVersionCode>, Schema<SoftwareVersionCode>, Externalizable
{

    public static Schema<SoftwareVersionCode> getSchema() {return DEFAULT_INSTANCE;}
    public static SoftwareVersionCode getDefaultInstance() {return DEFAULT_INSTANCE;}
    final static SoftwareVersionCode DEFAULT_INSTANCE = new SoftwareVersionCode();
    /**
     * Name-to-tag map used by getFieldNumber. It must stay consistent with getFieldName, mergeFrom
     * and writeTo.
     */
    private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
    static
    {
        __fieldMap.put("versionCode", 1);
        __fieldMap.put("versionName", 2);
    }
    
    /**
     * Both fields are nullable. A null field is left out of writeTo, and a field missing from the
     * input keeps its current value in mergeFrom.
     */
    private Integer versionCode;
    private String versionName;
    
    public Integer getVersionCode() {return versionCode;}
    public void setVersionCode(Integer versionCode) {this.versionCode = versionCode;}
    public String getVersionName() {return versionName;}
    public void setVersionName(String versionName) {this.versionName = versionName;}
    
    // java serialization
    
	    public void readExternal(ObjectInput in) throws IOException
	    {
	        GraphIOUtil.mergeDelimitedFrom(in, this, this);
	    }
	
	    public void writeExternal(ObjectOutput out) throws IOException
	    {
	        GraphIOUtil.writeDelimitedTo(out, this, this);
	    }
    
    // message method
    
	    public Schema<SoftwareVersionCode> cachedSchema()
	    {
	        return this;
	    }

    // schema methods
    
	    public SoftwareVersionCode newMessage()
	    {
	        return new SoftwareVersionCode();
	    }
	    
	    public Class<SoftwareVersionCode> typeClass()
	    {
	        return SoftwareVersionCode.class;
	    }
	    
	    public String messageName()
	    {
	        return SoftwareVersionCode.class.getSimpleName();
	    }
	    
	    public String messageFullName()
	    {
	        return SoftwareVersionCode.class.getName();
	    }
	    
	    public boolean isInitialized(SoftwareVersionCode message)
	    {
	        return true;
	    }
	    
	    public void mergeFrom(Input input, SoftwareVersionCode message) throws IOException
	    {
	        // Reads tags until readFieldNumber returns 0. A repeated tag overwrites the earlier
	        // value, and any tag other than 1 or 2 goes to handleUnknownField.
	        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
	        {
	            switch(number)
	            {
	                case 0:
	                    return;
	                case 1:
	                    message.versionCode = input.readInt32();
	                    break;
	                case 2:
	                    message.versionName = input.readString();
	                    break;
	                default:
	                    input.handleUnknownField(number, this);
	            }   
	        }
	    }
	
	    
	    /**
	     * Writes versionCode under tag 1 and then versionName under tag 2, skipping whichever one
	     * is null.
	     */
	    public void writeTo(Output output, SoftwareVersionCode message) throws IOException
	    {
	        if(message.versionCode != null)
	             output.writeInt32(1, message.versionCode, false);
	    
	        if(message.versionName != null)
	             output.writeString(2, message.versionName, false);
	    }

    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1:
                return "versionCode";
            case 2:
                return "versionName";
            default:
                return null;
        }
    }
    
    /**
     * Returns 0 for names outside the map. For example, "versionName" gives 2, while "id" gives 0.
     */
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }
    
    
}
