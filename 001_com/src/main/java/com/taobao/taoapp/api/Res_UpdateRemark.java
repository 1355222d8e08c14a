/*
 * Carries a single optional success flag for protostuff, with the class acting as its own schema.
 * writeTo emits the flag under tag 1 only when it is set, and mergeFrom reads tag 1 as a boolean
 * until it reaches tag 0. The Externalizable hooks route through the same pair in delimited form.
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

public final class Res_UpdateRemark
implements Message<Res_UpdateRemark>, Schema<Res_UpdateRemark>, Externalizable
{

    public static Schema<Res_UpdateRemark> getSchema()
    {
        return DEFAULT_INSTANCE;
    }
    public static Res_UpdateRemark getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance returned by both accessors. The schema methods use only the message passed
     * to them, never this instance's field.
     */
    static final Res_UpdateRemark DEFAULT_INSTANCE = new Res_UpdateRemark();
    
    /**
     * Boxed so that null means unset. An unset flag is left out of the output and reads back as
     * null, not false.
     */
    private Boolean success;
    
    public Res_UpdateRemark(){
    	
    }
    
    public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException 
	{
		// Merges a length-prefixed graph from the stream into this object, using this object as
		// the schema.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException 
	{
		 GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}
	
	// message method

    public Schema<Res_UpdateRemark> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_UpdateRemark newMessage()
    {
        return new Res_UpdateRemark();
    }

    public Class<Res_UpdateRemark> typeClass()
    {
        return Res_UpdateRemark.class;
    }

    public String messageName()
    {
        return Res_UpdateRemark.class.getSimpleName();
    }

    public String messageFullName()
    {
        return Res_UpdateRemark.class.getName();
    }

    public boolean isInitialized(Res_UpdateRemark message)
    {
        // With no required field, even a message whose flag is null counts as complete.
        return true;
    }

    public void mergeFrom(Input input, Res_UpdateRemark message) throws IOException
    {
        // Loops until tag 0. Each tag 1 read replaces the flag, so the last value in the stream
        // wins.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.success = input.readBool();
                    break;
                default:
                    // Unrecognized tags are handed to the input rather than rejected.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_UpdateRemark message) throws IOException
    {
        // When the flag is null, nothing is written and the message is empty on the wire.
        if(message.success != null)
             output.writeBool(1, message.success, false);
    }

    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "success";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // For example, "success" gives 1, and any other name gives 0, which mergeFrom treats as
        // end of message.
        final Integer number = __fieldMap.get(name);
        return number == null ? 0 : number.intValue();
    }

    private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
    static
    {
         
         __fieldMap.put("success", 1);
        
    }
}
