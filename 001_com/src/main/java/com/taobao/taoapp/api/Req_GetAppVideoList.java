/*
 * Carries a paged request for an app's videos, made of a package name, a start index and a page
 * size, and serializes it with protostuff, the class acting as both message and schema. Callers
 * fill the fields through the setters, then writeTo emits the non-null ones under tags 1 to 3.
 * mergeFrom decodes them back until tag 0, and the Externalizable methods wrap the same pair in
 * length-delimited graph form. All three fields are optional boxes, so an unset index or size
 * stays null rather than 0.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;

final public class Req_GetAppVideoList implements Message<Req_GetAppVideoList>, Schema<Req_GetAppVideoList>, java.io.Externalizable {
	/**
	 * The shared default instance also serves as the schema that getSchema hands out, so its own
	 * fields are never read by writeTo or mergeFrom.
	 */
	final static Req_GetAppVideoList DEFAULT_INSTANCE = new Req_GetAppVideoList();
	private final static java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
	
	static {
		__fieldMap.put("packageName", 1);
		__fieldMap.put("startIndex", 2);
		__fieldMap.put("pageSize", 3);
	}
	
	public static Schema<Req_GetAppVideoList> getSchema() {
		return DEFAULT_INSTANCE;
	}
	
	public static Req_GetAppVideoList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	 private String packageName;
	 private Integer startIndex;
	 private Integer pageSize;
	
	 public String getPackageName() {
		  return packageName;
		 }

	 public void setPackageName(String packageName) {
	  this.packageName = packageName;
	 }

	 public Integer getStartIndex() {
	  return startIndex;
	 }

	 public void setStartIndex(Integer startIndex) {
	  this.startIndex = startIndex;
	 }

	 public Integer getPageSize() {
	  return pageSize;
	 }

	 public void setPageSize(Integer pageSize) {
	  this.pageSize = pageSize;
	 }

	 public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
		  // Reads a length-delimited message from the object stream and merges it into this
		  // instance using this instance as the schema.
		  GraphIOUtil.mergeDelimitedFrom(in, this, this);
	 }

	 public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	 GraphIOUtil.writeDelimitedTo(out, this, this);
	 }

	 public Schema<Req_GetAppVideoList> cachedSchema() {
	  return this;
	 }

	 public Req_GetAppVideoList newMessage() {
	  return new Req_GetAppVideoList();
	 }

	 public Class<Req_GetAppVideoList> typeClass() {
	  return Req_GetAppVideoList.class;
	 }

	 public String messageName() {
	     return Req_GetAppVideoList.class.getSimpleName();
	 }

	 public String messageFullName() {
	  return Req_GetAppVideoList.class.getName();
	 }

	 public boolean isInitialized(Req_GetAppVideoList message) {
	  return true;
	 }

/** {@inheritDoc} */
	 public void mergeFrom(Input input, Req_GetAppVideoList message) throws IOException {
	  // The loop runs until readFieldNumber yields 0; each recognized tag assigns its field, so a
	  // message that repeats a tag keeps the last value.
	  for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
     switch(number) {
			        case 0:
			            return;
					        case 1:
			            message.packageName = input.readString();
			            break;
					        case 2:
			            // readInt32 yields an int that is boxed into the Integer field, so after
			            // decoding, a field is non-null only if its tag was present.
			            message.startIndex = input.readInt32();
			            break;
					        case 3:
			            message.pageSize = input.readInt32();
			            break;
					        default:
			            // Any tag other than 1, 2 or 3 is passed to the input's unknown-field
			            // handling instead of being assigned.
			            input.handleUnknownField(number, this);
    }   
		    }
	 }

/** {@inheritDoc} */
	 public void writeTo(Output output, Req_GetAppVideoList message) throws IOException {
		  // Each field is written only when it is non-null, so a message with no fields set
		  // encodes to no fields at all.
		  if(message.packageName != null)
				     output.writeString(1, message.packageName, false);

	  		  if(message.startIndex != null)
				     output.writeInt32(2, message.startIndex, false);

	  		  if(message.pageSize != null)
				     output.writeInt32(3, message.pageSize, false);
	 }

/** {@inheritDoc} */
	  public String getFieldName(int number) {
		        switch(number){

			        case 1: return "packageName";
					        case 2: return "startIndex";
					        case 3: return "pageSize";
					        default: return null;
		        }
	  }

/** {@inheritDoc} */
	  public int getFieldNumber(String name) {
		        final Integer number = __fieldMap.get(name);
		        // A name not in __fieldMap returns 0, the same number mergeFrom treats as end of
		        // message.
		        return number == null ? 0 : number.intValue();
	  }
}
