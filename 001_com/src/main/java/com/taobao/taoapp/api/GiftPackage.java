/*
 * Carries one gift package (names, descriptions, type, date ranges, key counters, a redirect
 * address and a list of GiftKey entries) and serializes it with protostuff, with the class acting
 * as both its own message and its own schema. writeTo emits each non-null field under numbers 1 to
 * 16 and writes each non-null list element as a separate field 8. mergeFrom reads fields in any
 * order until the input returns 0, appending one GiftKey for each field 8. getFieldName,
 * getFieldNumber and __fieldMap must hold the same pairs as both switches.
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

public final class GiftPackage implements
		Message<GiftPackage>, Schema<GiftPackage>, Externalizable
	{

		public static Schema<GiftPackage> getSchema()
		{
			return DEFAULT_INSTANCE;
		}

		public static GiftPackage getDefaultInstance()
		{
			return DEFAULT_INSTANCE;
		}

		/**
		 * One shared instance serves as the schema for every GiftPackage. The schema methods act
		 * only on their message argument.
		 */
		static final GiftPackage DEFAULT_INSTANCE = new GiftPackage();
		
    	/**
    	 * Reported by getGiftType when giftType is null, including after reading an enum number
    	 * that GiftKeyType does not define.
    	 */
    	static final GiftKeyType DEFAULT_GIFT_TYPE = GiftKeyType.GIFT_KEY_TYPE_PW;

		/** 大礼包Id */
 	private Long id;
		/** 礼包名称 */
 	private String giftName;
		/** 图标 */
 	private String giftIcon;
		/** 类型 */
 	private GiftKeyType giftType;
		/** 描述 */
 	private String giftDesc;
		/** 结束时间 */
 	private Long endDate;
		/** 最大兑奖数 */
 	private Integer maxLimit;
		/** 具体礼物 */
 	private List<GiftKey> giftKey;
		/** 开始时间 */
 	private Long startDate;
		/** 使用指南 */
 	private String useDesc;
		/** key开始日期 */
 	private Long keyStartDate;
		/** key结束日期 */
 	private Long keyEndDate;
		/** key总个数 */
 	private Integer totalKeyNum;
		/** key剩余的个数 */
 	private Integer leftKeyNum;
		/** 参与人数 */
 	private Integer attendNum;
		/** 跳转Url地址 */
 	private String redirectUrl;

		public GiftPackage()
		{
			
		}


		// getters and setters

		// id

		public Long getId()
		{
			return id;
		}

		public void setId(Long id)
		{
			this.id = id;
		}

		// giftName

		public String getGiftName()
		{
			return giftName;
		}

		public void setGiftName(String giftName)
		{
			this.giftName = giftName;
		}

		// giftIcon

		public String getGiftIcon()
		{
			return giftIcon;
		}

		public void setGiftIcon(String giftIcon)
		{
			this.giftIcon = giftIcon;
		}

		// giftType

    public GiftKeyType getGiftType() {
        return giftType == null ? DEFAULT_GIFT_TYPE : giftType;
    }
		public void setGiftType(GiftKeyType giftType)
		{
			this.giftType = giftType;
		}

		// giftDesc

		public String getGiftDesc()
		{
			return giftDesc;
		}

		public void setGiftDesc(String giftDesc)
		{
			this.giftDesc = giftDesc;
		}

		// endDate

		public Long getEndDate()
		{
			return endDate;
		}

		public void setEndDate(Long endDate)
		{
			this.endDate = endDate;
		}

		// maxLimit

		public Integer getMaxLimit()
		{
			return maxLimit;
		}

		public void setMaxLimit(Integer maxLimit)
		{
			this.maxLimit = maxLimit;
		}

		// giftKey

		public List<GiftKey> getGiftKeyList()
		{
			// Returns the live list, or null if no key was ever set or read. Changes made to the
			// returned list show up in the next writeTo.
			return giftKey;
		}

		public void setGiftKeyList(List<GiftKey> giftKey)
		{
			// The list is stored as given, so later changes the caller makes to it also reach this
			// message.
			this.giftKey = giftKey;
		}

		// startDate

		public Long getStartDate()
		{
			return startDate;
		}

		public void setStartDate(Long startDate)
		{
			this.startDate = startDate;
		}

		// useDesc

		public String getUseDesc()
		{
			return useDesc;
		}

		public void setUseDesc(String useDesc)
		{
			this.useDesc = useDesc;
		}

		// keyStartDate

		public Long getKeyStartDate()
		{
			return keyStartDate;
		}

		public void setKeyStartDate(Long keyStartDate)
		{
			this.keyStartDate = keyStartDate;
		}

		// keyEndDate

		public Long getKeyEndDate()
		{
			return keyEndDate;
		}

		public void setKeyEndDate(Long keyEndDate)
		{
			this.keyEndDate = keyEndDate;
		}

		// totalKeyNum

		public Integer getTotalKeyNum()
		{
			return totalKeyNum;
		}

		public void setTotalKeyNum(Integer totalKeyNum)
		{
			this.totalKeyNum = totalKeyNum;
		}

		// leftKeyNum

		public Integer getLeftKeyNum()
		{
			return leftKeyNum;
		}

		public void setLeftKeyNum(Integer leftKeyNum)
		{
			this.leftKeyNum = leftKeyNum;
		}

		// attendNum

		public Integer getAttendNum()
		{
			return attendNum;
		}

		public void setAttendNum(Integer attendNum)
		{
			this.attendNum = attendNum;
		}

		// redirectUrl

		public String getRedirectUrl()
		{
			return redirectUrl;
		}

		public void setRedirectUrl(String redirectUrl)
		{
			this.redirectUrl = redirectUrl;
		}

		// java serialization

		public void readExternal(ObjectInput in) throws IOException
		{
			// Reads a length-delimited protostuff message from the Java stream and merges it into
			// this object, so fields absent from the stream keep their current values.
			GraphIOUtil.mergeDelimitedFrom(in, this, this);
		}

		public void writeExternal(ObjectOutput out) throws IOException
		{
			// Writes this object as a length-delimited graph message in the format readExternal
			// expects.
			GraphIOUtil.writeDelimitedTo(out, this, this);
		}

		// message method

		public Schema<GiftPackage> cachedSchema()
		{
			return this;
		}

		// schema methods

		public GiftPackage newMessage()
		{
			return new GiftPackage();
		}

		public Class<GiftPackage> typeClass()
		{
			return GiftPackage.class;
		}

		public String messageName()
		{
			return GiftPackage.class.getSimpleName();
		}

		public String messageFullName()
		{
			return GiftPackage.class.getName();
		}

		public boolean isInitialized(GiftPackage message)
		{
			// No field is required, so any message counts as complete, even one with every field
			// null.
			return true;
		}

		public void mergeFrom(Input input, GiftPackage message) throws IOException
		{
			// Scalar fields read twice keep the last value, while field 8 accumulates. For
			// example, input with fields 8, 8, 2 leaves two keys and one giftName.
			for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
			{
				switch(number)
				{
					case 0:
						return;
					case 1:
						message.id = input.readInt64();
						break;
					case 2:
						message.giftName = input.readString();
						break;
					case 3:
						message.giftIcon = input.readString();
						break;
					case 4:
						message.giftType = GiftKeyType.valueOf(input.readEnum());
						break;
					case 5:
						message.giftDesc = input.readString();
						break;
					case 6:
						message.endDate = input.readInt64();
						break;
					case 7:
						message.maxLimit = input.readInt32();
						break;
					case 8: 
						// The list is created on the first field 8, so a message with no keys
						// keeps giftKey null rather than holding an empty list.
						if(message.giftKey == null)
							 message.giftKey = new ArrayList<GiftKey>();
						// mergeObject with null builds a fresh GiftKey for every occurrence, so
						// list entries never merge into each other.
						message.giftKey.add(input.mergeObject(null, GiftKey.getSchema())); 
						break;
					case 9:
						message.startDate = input.readInt64();
						break;
					case 10:
						message.useDesc = input.readString();
						break;
					case 11:
						message.keyStartDate = input.readInt64();
						break;
					case 12:
						message.keyEndDate = input.readInt64();
						break;
					case 13:
						message.totalKeyNum = input.readInt32();
						break;
					case 14:
						message.leftKeyNum = input.readInt32();
						break;
					case 15:
						message.attendNum = input.readInt32();
						break;
					case 16:
						message.redirectUrl = input.readString();
						break;
					default:
						// Numbers the schema does not know, such as 17, are passed to the input to
						// skip, so a message carrying them still yields its known fields.
						input.handleUnknownField(number, this);
				}   
			}
		}


		public void writeTo(Output output, GiftPackage message) throws IOException
		{
			if(message.id != null)
				 output.writeInt64(1, message.id, false);
				 
			if(message.giftName != null)
				 output.writeString(2, message.giftName, false);
				 
			if(message.giftIcon != null)
				 output.writeString(3, message.giftIcon, false);
			
			// Only an explicitly set type is written. The default that getGiftType reports is not.
			if(message.giftType != null)
		          output.writeEnum(4, message.giftType.number, false);

			if(message.giftDesc != null)
				 output.writeString(5, message.giftDesc, false);

			if(message.endDate != null)
				 output.writeInt64(6, message.endDate, false);

			if(message.maxLimit != null)
				 output.writeInt32(7, message.maxLimit, false);

			// Each element goes out as its own field 8 with the repeated flag set. Null elements
			// are skipped, so a list [a, null, b] reads back as [a, b].
			if(message.giftKey != null)
			{
				for(GiftKey giftKey : message.giftKey)
				{
					if(giftKey != null)
						output.writeObject(8, giftKey, GiftKey.getSchema(), true);
				}
			}

			if(message.startDate != null)
				 output.writeInt64(9, message.startDate, false);

			if(message.useDesc != null)
				 output.writeString(10, message.useDesc, false);

			if(message.keyStartDate != null)
				 output.writeInt64(11, message.keyStartDate, false);

			if(message.keyEndDate != null)
				 output.writeInt64(12, message.keyEndDate, false);

			if(message.totalKeyNum != null)
				 output.writeInt32(13, message.totalKeyNum, false);

			if(message.leftKeyNum != null)
				 output.writeInt32(14, message.leftKeyNum, false);

			if(message.attendNum != null)
				 output.writeInt32(15, message.attendNum, false);

			if(message.redirectUrl != null)
				 output.writeString(16, message.redirectUrl, false);
		}

		public String getFieldName(int number)
		{
			switch(number)
			{
				case 1: return "id";
				case 2: return "giftName";
				case 3: return "giftIcon";
				case 4: return "giftType";
				case 5: return "giftDesc";
				case 6: return "endDate";
				case 7: return "maxLimit";
				case 8: return "giftKey";
				case 9: return "startDate";
				case 10: return "useDesc";
				case 11: return "keyStartDate";
				case 12: return "keyEndDate";
				case 13: return "totalKeyNum";
				case 14: return "leftKeyNum";
				case 15: return "attendNum";
				case 16: return "redirectUrl";
				// Numbers outside 1 to 16 have no name and give null.
				default: return null;
			}
		}

		public int getFieldNumber(String name)
		{
			final Integer number = __fieldMap.get(name);
			// Unknown names give 0, which no field uses.
			return number == null ? 0 : number.intValue();
		}

		private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
		static
		{
			__fieldMap.put("id", 1);
			__fieldMap.put("giftName", 2);
			__fieldMap.put("giftIcon", 3);
			__fieldMap.put("giftType", 4);
			__fieldMap.put("giftDesc", 5);
			__fieldMap.put("endDate", 6);
			__fieldMap.put("maxLimit", 7);
			__fieldMap.put("giftKey", 8);
			__fieldMap.put("startDate", 9);
			__fieldMap.put("useDesc", 10);
			__fieldMap.put("keyStartDate", 11);
			__fieldMap.put("keyEndDate", 12);
			__fieldMap.put("totalKeyNum", 13);
			__fieldMap.put("leftKeyNum", 14);
			__fieldMap.put("attendNum", 15);
			__fieldMap.put("redirectUrl", 16);
		}
		
		
	}
