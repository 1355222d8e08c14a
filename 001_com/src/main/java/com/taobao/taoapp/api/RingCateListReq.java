/*
 * Request message with one optional integer field, dummy, under tag 1, serialized through
 * protostuff with the class as its own schema. writeTo emits the field only when it is set, and
 * mergeFrom reads it back until tag 0. The Externalizable hooks use the same logic in delimited
 * form.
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

public final class RingCateListReq 
	implements Message<RingCateListReq>, Schema<RingCateListReq>, Externalizable
	{
		public static Schema<RingCateListReq> getSchema()
	    {
	        return DEFAULT_INSTANCE;
	    }
		 public static RingCateListReq getDefaultInstance()
		    {
		        return DEFAULT_INSTANCE;
		    }
		 
		  /**
		   * Shared instance returned by both static accessors. The schema methods act only on the
		   * message argument.
		   */
		  static final RingCateListReq DEFAULT_INSTANCE = new RingCateListReq();
		 
		  /**
		   * Boxed so that null means unset. An unset value is omitted from the output, leaving an
		   * empty message.
		   */
		  private Integer dummy;
	
	
	  public RingCateListReq(){
		  	
	    }
	  
	  public Integer getDummy() {
		return dummy;
	} 
	 public void setDummy(Integer dummy) {
		this.dummy = dummy;
	 }
	 
	 public void readExternal(ObjectInput in) throws IOException {
	        // Reads a length-prefixed protostuff graph and merges it into this object, which also
	        // serves as the schema.
	        GraphIOUtil.mergeDelimitedFrom(in, this, this);
	    }
	    public void writeExternal(ObjectOutput out) throws IOException {
	        // Writes in delimited form so readExternal can tell where this object's data ends.
	        GraphIOUtil.writeDelimitedTo(out, this, this);
     }
	    
	// message method
	public Schema<RingCateListReq> cachedSchema() {
		return this;
	}

	@Override
	public RingCateListReq newMessage() {
		return new RingCateListReq();
	}

	@Override
	public Class<RingCateListReq> typeClass() {
		return RingCateListReq.class;
	}

	@Override
	public String messageName() {
		return RingCateListReq.class.getSimpleName();
	}

	@Override
	public String messageFullName() {
		return RingCateListReq.class.getName();
	}

	@Override
	public boolean isInitialized(RingCateListReq message) {
		// No field is required, so every instance is accepted as complete.
		return true;
	}

	@Override
	public void mergeFrom(Input input, RingCateListReq message)
			throws IOException {
		// Reads tags until 0 ends the message. A repeated tag 1 overwrites dummy, so the last
		// value wins.
		for (int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {  
            switch (number) {  
            case 0:  
                return;
            case 1:  
            	message.dummy = input.readInt32(); 
            	break;
            default:  
               // Any tag other than 1 goes to the input's own handling instead of failing the
               // read.
               input.handleUnknownField(number, this);  
            }  
        }
	}

	@Override
	public void writeTo(Output output, RingCateListReq message)
			throws IOException {
		 // The false flag marks the field as a single, non-repeated value.
		 if(message.dummy != null)  
	            output.writeInt32(1, message.dummy, false); 
	}

	@Override
	public String getFieldName(int number) {
		switch (number) {
        case 1:
            return "dummy";
        default:
            return null;
      }
	}

	@Override
	public int getFieldNumber(String name) {
		  // For example, "dummy" gives 1, and an unknown name gives 0, the end-of-message value in
		  // mergeFrom.
		  final Integer number = __fieldMap.get(name);  
	        return number == null ? 0 : number.intValue();
	
	}

	
	private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
	static {
		__fieldMap.put("dummy", 1);
	}
}
