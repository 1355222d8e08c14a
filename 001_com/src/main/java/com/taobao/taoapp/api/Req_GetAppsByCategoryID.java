/*
 * Carries a request for one page of apps in a category, made of a category id, a sort method, a
 * start index and a page size, and serializes it with protostuff, the class acting as both message
 * and schema. writeTo emits each non-null field under tags 1 to 4, writing the sort method as its
 * enum number. mergeFrom reads numbers back and turns tag 2 into an AppSortMethod through
 * AppSortMethod.valueOf. Only the getter applies the GENERAL_SCORE default, so a stored null and
 * the default look alike to callers but not on the wire.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;

final public class Req_GetAppsByCategoryID implements Message<Req_GetAppsByCategoryID>, Schema<Req_GetAppsByCategoryID>, java.io.Externalizable {
	/**
	 * Returned by getSchema as well as getDefaultInstance, so this one instance is the schema for
	 * every message of the type.
	 */
	final static Req_GetAppsByCategoryID DEFAULT_INSTANCE = new Req_GetAppsByCategoryID();
	private final static java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
	
	/**
	 * Holds the same value that getSortMethod falls back to when no sort method is stored.
	 */
	static final AppSortMethod DEFAULT_SORT_METHOD = AppSortMethod.GENERAL_SCORE;
	
	static {
		__fieldMap.put("categoryId", 1);
		__fieldMap.put("sortMethod", 2);
		__fieldMap.put("startIndex", 3);
		__fieldMap.put("pageSize", 4);
	}
	
	public static Schema<Req_GetAppsByCategoryID> getSchema() {
		return DEFAULT_INSTANCE;
	}
	
	public static Req_GetAppsByCategoryID getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	 private Long categoryId;
	 private AppSortMethod sortMethod;
	 private Integer startIndex;
	 private Integer pageSize;
	
	 public Long getCategoryId() {
		  return categoryId;
		 }

	 public void setCategoryId(Long categoryId) {
	  this.categoryId = categoryId;
	 }

	 public AppSortMethod getSortMethod() {
		  // An unset sort method reads as GENERAL_SCORE, but the field itself stays null, so
		  // writeTo still leaves out tag 2; the default exists only on the reading side.
		  return sortMethod == null ? AppSortMethod.GENERAL_SCORE : sortMethod;
		 }

	 public void setSortMethod(AppSortMethod sortMethod) {
	  this.sortMethod = sortMethod;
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
		  // Reads a length-delimited message and merges it into this instance, leaving untouched
		  // any field the stream does not carry.
		  GraphIOUtil.mergeDelimitedFrom(in, this, this);
	 }

	 public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	 GraphIOUtil.writeDelimitedTo(out, this, this);
	 }

	 public Schema<Req_GetAppsByCategoryID> cachedSchema() {
	  return this;
	 }

	 public Req_GetAppsByCategoryID newMessage() {
	  return new Req_GetAppsByCategoryID();
	 }

	 public Class<Req_GetAppsByCategoryID> typeClass() {
	  return Req_GetAppsByCategoryID.class;
	 }

	 public String messageName() {
	     return Req_GetAppsByCategoryID.class.getSimpleName();
	 }

	 public String messageFullName() {
	  return Req_GetAppsByCategoryID.class.getName();
	 }

	 public boolean isInitialized(Req_GetAppsByCategoryID message) {
	  return true;
	 }

/** {@inheritDoc} */
	 public void mergeFrom(Input input, Req_GetAppsByCategoryID message) throws IOException {
	  // readFieldNumber returns 0 once the message ends, which is the only way out of this loop.
	  for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
     switch(number) {
			        case 0:
			            return;
					        case 1:
			            message.categoryId = input.readInt64();
			            break;
					        case 2:
			            // The wire carries the enum as an int from readEnum, which is mapped back
			            // to a constant through AppSortMethod.valueOf.
			            message.sortMethod = AppSortMethod.valueOf(input.readEnum());
			            break;
					        case 3:
			            message.startIndex = input.readInt32();
			            break;
					        case 4:
			            message.pageSize = input.readInt32();
			            break;
					        default:
			            // Tags outside 1 to 4 go to the input's unknown-field handling rather than
			            // to any field.
			            input.handleUnknownField(number, this);
    }   
		    }
	 }

/** {@inheritDoc} */
	 public void writeTo(Output output, Req_GetAppsByCategoryID message) throws IOException {
		  if(message.categoryId != null)
				     output.writeInt64(1, message.categoryId, false);

	  		  // The sort method is written as its number field, so the tag 2 value on the wire is
	  		  // that number and not the constant's name.
	  		  if(message.sortMethod != null)
				     output.writeEnum(2, message.sortMethod.number, false);

	  		  if(message.startIndex != null)
				     output.writeInt32(3, message.startIndex, false);

	  		  if(message.pageSize != null)
				     output.writeInt32(4, message.pageSize, false);
	 }

/** {@inheritDoc} */
	  public String getFieldName(int number) {
		        switch(number){

			        case 1: return "categoryId";
					        case 2: return "sortMethod";
					        case 3: return "startIndex";
					        case 4: return "pageSize";
					        default: return null;
		        }
	  }

/** {@inheritDoc} */
	  public int getFieldNumber(String name) {
		        final Integer number = __fieldMap.get(name);
		        // For example "sortMethod" gives 2, while a name not in the map gives 0.
		        return number == null ? 0 : number.intValue();
	  }
}
