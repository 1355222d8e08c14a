/*
 * Carries a request made of a package name, an app id and a version code, and serializes it with
 * protostuff, the class serving as both the message and its own schema. writeTo emits each
 * non-null field under tags 1 to 3, and mergeFrom reads tags back into a message until it gets tag
 * 0. readExternal and writeExternal send Java serialization through the same two methods. The tags
 * in __fieldMap, getFieldName, mergeFrom and writeTo must stay in step.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;

final public class Req_GetAppTags implements Message<Req_GetAppTags>, Schema<Req_GetAppTags>, java.io.Externalizable {
	/**
	 * Returned by both getSchema and getDefaultInstance, so one object acts as the schema for
	 * every message of this type; the schema methods work on their message argument, not on this
	 * object's fields.
	 */
	final static Req_GetAppTags DEFAULT_INSTANCE = new Req_GetAppTags();
	/**
	 * Maps field names to tags for getFieldNumber and is filled once by the static block below.
	 */
	private final static java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
	
	static {
		__fieldMap.put("packageName", 1);
		__fieldMap.put("appId", 2);
		__fieldMap.put("versionCode", 3);
	}
	
	public static Schema<Req_GetAppTags> getSchema() {
		return DEFAULT_INSTANCE;
	}
	
	public static Req_GetAppTags getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	 private String packageName;
	 private Long appId;
	 private Long versionCode;
	
	 public String getPackageName() {
		  return packageName;
		 }

	 public void setPackageName(String packageName) {
	  this.packageName = packageName;
	 }

	 public Long getAppId() {
	  return appId;
	 }

	 public void setAppId(Long appId) {
	  this.appId = appId;
	 }

	 public Long getVersionCode() {
	  return versionCode;
	 }

	 public void setVersionCode(Long versionCode) {
	  this.versionCode = versionCode;
	 }

	 public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
		  // Merges a length-delimited message into this object, so fields missing from the stream
		  // keep their current values.
		  GraphIOUtil.mergeDelimitedFrom(in, this, this);
	 }

	 public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	 GraphIOUtil.writeDelimitedTo(out, this, this);
	 }

	 public Schema<Req_GetAppTags> cachedSchema() {
	  return this;
	 }

	 public Req_GetAppTags newMessage() {
	  return new Req_GetAppTags();
	 }

	 public Class<Req_GetAppTags> typeClass() {
	  return Req_GetAppTags.class;
	 }

	 public String messageName() {
	     return Req_GetAppTags.class.getSimpleName();
	 }

	 public String messageFullName() {
	  return Req_GetAppTags.class.getName();
	 }

	 public boolean isInitialized(Req_GetAppTags message) {
	  // No field is required, so any getter may return null after decoding.
	  return true;
	 }

/** {@inheritDoc} */
	 public void mergeFrom(Input input, Req_GetAppTags message) throws IOException {
	  // readFieldNumber returns 0 at the end of the message, which ends the loop; if a tag appears
	  // twice, the later value overwrites the earlier one.
	  for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
     switch(number) {
			        case 0:
			            return;
					        case 1:
			            message.packageName = input.readString();
			            break;
					        case 2:
			            message.appId = input.readInt64();
			            break;
					        case 3:
			            message.versionCode = input.readInt64();
			            break;
					        default:
			            input.handleUnknownField(number, this);
    }   
		    }
	 }

/** {@inheritDoc} */
	 public void writeTo(Output output, Req_GetAppTags message) throws IOException {
		  // Null fields are left out, so a null value reads back as null; the false argument marks
		  // the field as not repeated.
		  if(message.packageName != null)
				     output.writeString(1, message.packageName, false);

	  		  if(message.appId != null)
				     output.writeInt64(2, message.appId, false);

	  		  if(message.versionCode != null)
				     output.writeInt64(3, message.versionCode, false);
	 }

/** {@inheritDoc} */
	  public String getFieldName(int number) {
		        switch(number){

			        case 1: return "packageName";
					        case 2: return "appId";
					        case 3: return "versionCode";
					        default: return null;
		        }
	  }

/** {@inheritDoc} */
	  public int getFieldNumber(String name) {
		        final Integer number = __fieldMap.get(name);
		        // Unknown names give 0, for example "appId" gives 2 but "appid" gives 0.
		        return number == null ? 0 : number.intValue();
	  }
}
