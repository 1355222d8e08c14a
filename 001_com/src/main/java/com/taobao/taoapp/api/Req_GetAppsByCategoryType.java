/*
 * Carries a request for one page of apps by category type, made of a type, a sort method, a start
 * index and a page size, and serializes it with protostuff, the class acting as both message and
 * schema. The two enum fields travel as their number fields and are rebuilt with each enum's
 * valueOf when read. Their getters stand in CATEGORY_GAME and GENERAL_SCORE for null, but writeTo
 * checks the raw fields, so an unset enum is not written. Tags 1 to 4 must match across
 * __fieldMap, getFieldName, mergeFrom and writeTo.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;

final public class Req_GetAppsByCategoryType implements Message<Req_GetAppsByCategoryType>, Schema<Req_GetAppsByCategoryType>, java.io.Externalizable {
	/**
	 * This instance is what both getSchema and getDefaultInstance return, so it is the schema
	 * shared by every message of this type.
	 */
	final static Req_GetAppsByCategoryType DEFAULT_INSTANCE = new Req_GetAppsByCategoryType();
	private final static java.util.HashMap<String, Integer> __fieldMap = new java.util.HashMap<String, Integer>();
	
	/**
	 * Holds the same values that getType and getSortMethod return when their fields are null.
	 */
	static final CategoryType DEFAULT_TYPE = CategoryType.CATEGORY_GAME;
	static final AppSortMethod DEFAULT_SORT_METHOD = AppSortMethod.GENERAL_SCORE;
	
	static {
		__fieldMap.put("type", 1);
		__fieldMap.put("sortMethod", 2);
		__fieldMap.put("startIndex", 3);
		__fieldMap.put("pageSize", 4);
	}
	
	public static Schema<Req_GetAppsByCategoryType> getSchema() {
		return DEFAULT_INSTANCE;
	}
	
	public static Req_GetAppsByCategoryType getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
	
	 private CategoryType type;
	 private AppSortMethod sortMethod;
	 private Integer startIndex;
	 private Integer pageSize;
	
	 public CategoryType getType() {
		  // A null type reads as CATEGORY_GAME without being stored, so a message built without
		  // setType still encodes with no tag 1.
		  return type == null ? CategoryType.CATEGORY_GAME : type;
		 }

	 public void setType(CategoryType type) {
	  this.type = type;
	 }

	 public AppSortMethod getSortMethod() {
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
		  // Merges a length-delimited message into this instance; fields the stream lacks keep
		  // whatever they held before.
		  GraphIOUtil.mergeDelimitedFrom(in, this, this);
	 }

	 public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
	 GraphIOUtil.writeDelimitedTo(out, this, this);
	 }

	 public Schema<Req_GetAppsByCategoryType> cachedSchema() {
	  return this;
	 }

	 public Req_GetAppsByCategoryType newMessage() {
	  return new Req_GetAppsByCategoryType();
	 }

	 public Class<Req_GetAppsByCategoryType> typeClass() {
	  return Req_GetAppsByCategoryType.class;
	 }

	 public String messageName() {
	     return Req_GetAppsByCategoryType.class.getSimpleName();
	 }

	 public String messageFullName() {
	  return Req_GetAppsByCategoryType.class.getName();
	 }

	 public boolean isInitialized(Req_GetAppsByCategoryType message) {
	  return true;
	 }

/** {@inheritDoc} */
	 public void mergeFrom(Input input, Req_GetAppsByCategoryType message) throws IOException {
	  // The loop ends only when readFieldNumber returns 0; a tag seen twice overwrites the earlier
	  // value.
	  for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this)) {
     switch(number) {
			        case 0:
			            return;
					        case 1:
			            // The int from readEnum is mapped back to a constant through
			            // CategoryType.valueOf before it is stored.
			            message.type = CategoryType.valueOf(input.readEnum());
			            break;
					        case 2:
			            message.sortMethod = AppSortMethod.valueOf(input.readEnum());
			            break;
					        case 3:
			            message.startIndex = input.readInt32();
			            break;
					        case 4:
			            message.pageSize = input.readInt32();
			            break;
					        default:
			            // Any tag outside 1 to 4 is handed to the input's unknown-field handling.
			            input.handleUnknownField(number, this);
    }   
		    }
	 }

/** {@inheritDoc} */
	 public void writeTo(Output output, Req_GetAppsByCategoryType message) throws IOException {
		  // Only the raw field is tested here, not getType, so the CATEGORY_GAME default is never
		  // written out.
		  if(message.type != null)
				     output.writeEnum(1, message.type.number, false);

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

			        case 1: return "type";
					        case 2: return "sortMethod";
					        case 3: return "startIndex";
					        case 4: return "pageSize";
					        default: return null;
		        }
	  }

/** {@inheritDoc} */
	  public int getFieldNumber(String name) {
		        final Integer number = __fieldMap.get(name);
		        // Unknown names return 0; for example "type" gives 1 and "pageSize" gives 4.
		        return number == null ? 0 : number.intValue();
	  }
}
