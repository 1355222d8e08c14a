/*
 * Carries one page of remark records plus paging counters and two boolean flags, and converts it
 * to and from the protostuff wire format. The class is its own schema: mergeFrom appends each
 * tag-1 record to a lazily created list and sets the scalar fields, while writeTo writes each list
 * element as a repeated field. ifNewRemark starts at a shared default and is omitted on write
 * while it still holds that object. Java serialization goes through the same methods via
 * GraphIOUtil.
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

public final class SoftwareRemarks implements Message<SoftwareRemarks>, Schema<SoftwareRemarks>, Externalizable 
{
	static final SoftwareRemarks DEFAULT_INSTANCE = new SoftwareRemarks();
	/**
	 * Name-to-tag table for getFieldNumber; it must match the pairs in getFieldName and the cases
	 * in mergeFrom and writeTo.
	 */
	private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();
	static
	{
		__fieldMap.put("softwareRemark", 1);
		__fieldMap.put("ifNewRemark", 2);
		__fieldMap.put("ifForbid", 3);
		__fieldMap.put("total", 4);
		__fieldMap.put("currentPage", 5);
		__fieldMap.put("totalPage", 6);
		__fieldMap.put("pageSize", 7);
	}

	/**
	 * Shared default for ifNewRemark. writeTo compares against it with !=, which is identity, so
	 * the field is left out only while it holds this exact object; any other Boolean, even one
	 * equal to true, is written.
	 */
	static final Boolean DEFAULT_IF_NEW_REMARK = new Boolean(true);
	
	/**
	 * Null until the first tag-1 record is read or a list is set, so readers must allow for null
	 * as well as empty.
	 */
	private List<SoftwareRemark> softwareRemark;
	/**
	 * New messages start with this default, so when tag 2 is absent on read, the field still
	 * reports true.
	 */
	private Boolean ifNewRemark = DEFAULT_IF_NEW_REMARK;
	private Boolean ifForbid;
	private Long total;
	private Integer currentPage;
	private Integer totalPage;
	private Integer pageSize;
	
	
	public static Schema<SoftwareRemarks> getSchema() 
	{
		return DEFAULT_INSTANCE;
	}

	public static SoftwareRemarks getDefaultInstance() 
	{
		return DEFAULT_INSTANCE;
	}
	
	
	
	/**
	 * Returns the field itself, so changes made through the returned list affect what writeTo
	 * sends.
	 */
	public List<SoftwareRemark> getSoftwareRemarkList() 
	{
		return softwareRemark;
	}
	
	public void setSoftwareRemarkList(List<SoftwareRemark> softwareRemark) 
	{
		this.softwareRemark = softwareRemark;
	}
	
	public Boolean getIfNewRemark() 
	{  
		return ifNewRemark;
	}
	public void setIfNewRemark(Boolean ifNewRemark) 
	{
		this.ifNewRemark = ifNewRemark;
	}
	
	public Boolean getIfForbid() 
	{
		return ifForbid;
	}
	public void setIfForbid(Boolean ifForbid) 
	{
		this.ifForbid = ifForbid;
	}
	
	public Long getTotal() 
	{
		return total;
	}
	public void setTotal(Long total) 
	{
		this.total = total;
	}
	
	public Integer getCurrentPage() 
	{
		return currentPage;
	}
	public void setCurrentPage(Integer currentPage) 
	{
		this.currentPage = currentPage;
	}
	
	public Integer getTotalPage() 
	{
		return totalPage;
	}
	public void setTotalPage(Integer totalPage) 
	{
		this.totalPage = totalPage;
	}
	
	public Integer getPageSize() 
	{
		return pageSize;
	}
	public void setPageSize(Integer pageSize) 
	{
		this.pageSize = pageSize;
	}
	
	

	public void readExternal(ObjectInput in) throws IOException 
	{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException 
	{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}


	public Schema<SoftwareRemarks> cachedSchema() 
	{
		return this;
	}

	public SoftwareRemarks newMessage() 
	{
		return new SoftwareRemarks();
	}

	public Class<SoftwareRemarks> typeClass() 
	{
		return SoftwareRemarks.class;
	}

	public String messageName() 
	{
		return SoftwareRemarks.class.getSimpleName();
	}

	public String messageFullName() 
	{
		return SoftwareRemarks.class.getName();
	}

	public boolean isInitialized(SoftwareRemarks message) 
	{
		return true;
	}

	/**
	 * Loops over field numbers until 0. Each tag-1 occurrence appends one record, so merging two
	 * streams into one message accumulates both sets of remarks rather than replacing the first.
	 */
	public void mergeFrom(Input input, SoftwareRemarks message) throws IOException 
	{
		for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 1:
					if(message.softwareRemark == null)
						message.softwareRemark = new ArrayList<SoftwareRemark>();
					// Passing null makes the library build a new SoftwareRemark for every
					// occurrence, so each record on the wire becomes its own list element.
					message.softwareRemark.add(input.mergeObject(null, SoftwareRemark.getSchema()));

					break;
				case 2:
					message.ifNewRemark = input.readBool();
					break;
				case 3:
					message.ifForbid = input.readBool();
					break;
				case 4:
					message.total = input.readInt64();
					break;
				case 5:
					message.currentPage = input.readInt32();
					break;
				case 6:
					message.totalPage = input.readInt32();
					break;
				case 7:
					message.pageSize = input.readInt32();
					break;
				default:
					input.handleUnknownField(number, this);
			}   
		}
	}


	/**
	 * Each list element goes out under tag 1 with the repeated flag set. Null elements are
	 * skipped, so a list of [a, null, b] reads back as two records.
	 */
	public void writeTo(Output output, SoftwareRemarks message) throws IOException 
	{
		if(message.softwareRemark != null)
		{
			for(SoftwareRemark softwareRemark : message.softwareRemark)
			{
				if(softwareRemark != null)
					output.writeObject(1, softwareRemark, SoftwareRemark.getSchema(), true);
			}
		}


		if(message.ifNewRemark != null && message.ifNewRemark != DEFAULT_IF_NEW_REMARK)
			output.writeBool(2, message.ifNewRemark, false);
		if(message.ifForbid != null)
			output.writeBool(3, message.ifForbid, false);
		if(message.total != null)
			output.writeInt64(4, message.total, false);
		if(message.currentPage != null)
			output.writeInt32(5, message.currentPage, false);
		if(message.totalPage != null)
			output.writeInt32(6, message.totalPage, false);
		if(message.pageSize != null)
			output.writeInt32(7, message.pageSize, false);
	}

	public String getFieldName(int number) 
	{
		switch(number)
		{
			case 1:
				return "softwareRemark";
			case 2:
				return "ifNewRemark";
			case 3:
				return "ifForbid";
			case 4:
				return "total";
			case 5:
				return "currentPage";
			case 6:
				return "totalPage";
			case 7:
				return "pageSize";
			default:
				return null;
		}
	}

	/**
	 * Returns 0 for any name not in __fieldMap, the number mergeFrom treats as end of message.
	 */
	public int getFieldNumber(String name) 
	{
		final Integer number = __fieldMap.get(name);
		return number == null ? 0 : number.intValue();
	}
}
