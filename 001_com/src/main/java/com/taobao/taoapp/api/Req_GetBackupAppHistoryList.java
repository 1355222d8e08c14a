/*
 * Carries a request with a single optional integer field, placeholder, under tag 1, and serializes
 * it with protostuff, the class acting as both message and schema. writeTo emits the field only
 * when it is set, so an empty request encodes to no fields. mergeFrom reads until tag 0, and the
 * Externalizable methods reuse the same pair in length-delimited graph form.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;

final public class Req_GetBackupAppHistoryList implements Message<Req_GetBackupAppHistoryList>, Schema<Req_GetBackupAppHistoryList>, java.io.Externalizable {
	/**
	 * Also handed out by getSchema, so this single instance is the schema for every message of the
	 * type.
	 */
	final static Req_GetBackupAppHistoryList DEFAULT_INSTANCE = new Req_GetBackupAppHistoryList();
	private final static java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
	
	static {
		// The map holds one name, so getFieldNumber returns 1 for "placeholder" and 0 for anything
		// else.
		__fieldMap.put("placeholder", 1);
	}
	
	public static Schema<Req_GetBackupAppHistoryList> getSchema() {
		return DEFAULT_INSTANCE;
	}
	
	public static Req_GetBackupAppHistoryList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	 /**
	  * Stays null unless set or decoded, since it is a boxed Integer.
	  */
	 private Integer placeholder;
	
	
	 public Integer getPlaceholder() {
	  return placeholder;
	 }

	 public void setPlaceholder(Integer placeholder) {
	  this.placeholder = placeholder;
	 }

	 public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
		  // Merges a length-delimited message into this instance; if tag 1 is absent, placeholder
		  // keeps its current value.
		  GraphIOUtil.mergeDelimitedFrom(in, this, this);
	 }

	 public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	 GraphIOUtil.writeDelimitedTo(out, this, this);
	 }

	 public Schema<Req_GetBackupAppHistoryList> cachedSchema() {
	  return this;
	 }

	 public Req_GetBackupAppHistoryList newMessage() {
	  return new Req_GetBackupAppHistoryList();
	 }

	 public Class<Req_GetBackupAppHistoryList> typeClass() {
	  return Req_GetBackupAppHistoryList.class;
	 }

	 public String messageName() {
	     return Req_GetBackupAppHistoryList.class.getSimpleName();
	 }

	 public String messageFullName() {
	  return Req_GetBackupAppHistoryList.class.getName();
	 }

	 public boolean isInitialized(Req_GetBackupAppHistoryList message) {
	  return true;
	 }

/** {@inheritDoc} */
	 public void mergeFrom(Input input, Req_GetBackupAppHistoryList message) throws IOException {
	  // readFieldNumber returns 0 at the end of the message, which ends the loop.
	  for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
     switch(number) {
			        case 0:
			            return;
					        case 1:
			            message.placeholder = input.readInt32();
			            break;
					        default:
			            // Every tag other than 1 goes to the input's unknown-field handling.
			            input.handleUnknownField(number, this);
    }   
		    }
	 }

/** {@inheritDoc} */
	 public void writeTo(Output output, Req_GetBackupAppHistoryList message) throws IOException {
		  // When placeholder is null nothing is written, so the encoded message is empty.
		  if(message.placeholder != null)
				     output.writeInt32(1, message.placeholder, false);
	 }

/** {@inheritDoc} */
	  public String getFieldName(int number) {
		        switch(number){

			        case 1: return "placeholder";
					        // Only tag 1 has a name; any other number returns null.
					        default: return null;
		        }
	  }

/** {@inheritDoc} */
	  public int getFieldNumber(String name) {
		        final Integer number = __fieldMap.get(name);
		        return number == null ? 0 : number.intValue();
	  }
}
