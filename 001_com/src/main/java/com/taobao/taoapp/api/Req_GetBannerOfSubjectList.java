/*
 * Carries a request for banners of a subject list, made of a single list-type enum under tag 1,
 * and serializes it with protostuff, the class acting as both message and schema. writeTo writes
 * the enum's number field when it is set, and mergeFrom turns the number back into a constant with
 * SUBJECT_LIST_TYPE.valueOf. getListType reports APP for an unset field, but that default is never
 * stored or written.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;

final public class Req_GetBannerOfSubjectList implements Message<Req_GetBannerOfSubjectList>, Schema<Req_GetBannerOfSubjectList>, java.io.Externalizable {
	/**
	 * getSchema returns this same instance, so it is the schema for every message of the type.
	 */
	final static Req_GetBannerOfSubjectList DEFAULT_INSTANCE = new Req_GetBannerOfSubjectList();
	private final static java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
	
	/**
	 * Matches the APP value that getListType returns when listType is null.
	 */
	static final SUBJECT_LIST_TYPE DEFAULT_LIST_TYPE = SUBJECT_LIST_TYPE.APP;
	
	static {
		__fieldMap.put("listType", 1);
	}
	
	public static Schema<Req_GetBannerOfSubjectList> getSchema() {
		return DEFAULT_INSTANCE;
	}
	
	public static Req_GetBannerOfSubjectList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	 private SUBJECT_LIST_TYPE listType;
	
	 public SUBJECT_LIST_TYPE getListType() {
		  // A null field reads as APP without being assigned, so writeTo, which tests the field
		  // itself, still omits tag 1.
		  return listType == null ? SUBJECT_LIST_TYPE.APP : listType;
		 }

	 public void setListType(SUBJECT_LIST_TYPE listType) {
	  this.listType = listType;
	 }

	 public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
		  // Merges a length-delimited message into this instance, so a stream without tag 1 leaves
		  // listType as it was.
		  GraphIOUtil.mergeDelimitedFrom(in, this, this);
	 }

	 public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	 GraphIOUtil.writeDelimitedTo(out, this, this);
	 }

	 public Schema<Req_GetBannerOfSubjectList> cachedSchema() {
	  return this;
	 }

	 public Req_GetBannerOfSubjectList newMessage() {
	  return new Req_GetBannerOfSubjectList();
	 }

	 public Class<Req_GetBannerOfSubjectList> typeClass() {
	  return Req_GetBannerOfSubjectList.class;
	 }

	 public String messageName() {
	     return Req_GetBannerOfSubjectList.class.getSimpleName();
	 }

	 public String messageFullName() {
	  return Req_GetBannerOfSubjectList.class.getName();
	 }

	 public boolean isInitialized(Req_GetBannerOfSubjectList message) {
	  return true;
	 }

/** {@inheritDoc} */
	 public void mergeFrom(Input input, Req_GetBannerOfSubjectList message) throws IOException {
	  for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
     switch(number) {
			        case 0:
			            return;
					        case 1:
			            // The int from readEnum is mapped to a constant through
			            // SUBJECT_LIST_TYPE.valueOf; other tags go to the default branch, and 0
			            // ends the loop.
			            message.listType = SUBJECT_LIST_TYPE.valueOf(input.readEnum());
			            break;
					        default:
			            input.handleUnknownField(number, this);
    }   
		    }
	 }

/** {@inheritDoc} */
	 public void writeTo(Output output, Req_GetBannerOfSubjectList message) throws IOException {
		  // The enum goes out as its number field, the same int that valueOf takes when the
		  // message is read back.
		  if(message.listType != null)
				     output.writeEnum(1, message.listType.number, false);
	 }

/** {@inheritDoc} */
	  public String getFieldName(int number) {
		        switch(number){

			        case 1: return "listType";
					        default: return null;
		        }
	  }

/** {@inheritDoc} */
	  public int getFieldNumber(String name) {
		        final Integer number = __fieldMap.get(name);
		        // "listType" gives 1; any other name gives 0.
		        return number == null ? 0 : number.intValue();
	  }
}
