/*
 * Describes one key of a gift package: its id, type, validity window and three nested key objects.
 * It serializes with protostuff, with the class acting as both its own message and its own schema.
 * writeTo emits each non-null field under numbers 1 to 7. mergeFrom reads them back in any order
 * until the input returns field 0, handing nested messages to the schemas of CardPasswordKey,
 * SerialKey and PhysicalAward. getFieldName, getFieldNumber and the static __fieldMap must keep
 * the same number-to-name pairs as the two switch statements.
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

public final class GiftKey implements
		Message<GiftKey>, Schema<GiftKey>, Externalizable
	{

		public static Schema<GiftKey> getSchema()
		{
			return DEFAULT_INSTANCE;
		}

		public static GiftKey getDefaultInstance()
		{
			return DEFAULT_INSTANCE;
		}

		/**
		 * One shared instance serves as the schema for every GiftKey. The schema methods read and
		 * write only their message argument.
		 */
		static final GiftKey DEFAULT_INSTANCE = new GiftKey();
		
    	/**
    	 * Returned by getGiftType while giftType is null. It is not written by writeTo, so a key
    	 * with no type goes out with no field 2.
    	 */
    	static final GiftKeyType DEFAULT_GIFT_TYPE = GiftKeyType.GIFT_KEY_TYPE_PW;

		/** 礼包key的id */
 	private Long id;
		/** 礼包类型 */
 	private GiftKeyType giftType;
		/** key的结束时间 */
 	private Long endDate;
		/** 只有id和key值 */
 	private CardPasswordKey cardPasswordKey;
		/** 只有id和key值 */
 	private SerialKey serialKey;
		/** key开始时间 */
 	private Long startDate;
		/** 物理奖品key */
 	private PhysicalAward physicalAward;

		public GiftKey()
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

		// giftType

    public GiftKeyType getGiftType() {
        // Example: after reading enum number 9, GiftKeyType.valueOf gives null, so this getter
        // reports GIFT_KEY_TYPE_PW.
        return giftType == null ? DEFAULT_GIFT_TYPE : giftType;
    }
		public void setGiftType(GiftKeyType giftType)
		{
			this.giftType = giftType;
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

		// cardPasswordKey

		public CardPasswordKey getCardPasswordKey()
		{
			return cardPasswordKey;
		}

		public void setCardPasswordKey(CardPasswordKey cardPasswordKey)
		{
			this.cardPasswordKey = cardPasswordKey;
		}

		// serialKey

		public SerialKey getSerialKey()
		{
			return serialKey;
		}

		public void setSerialKey(SerialKey serialKey)
		{
			this.serialKey = serialKey;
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

		// physicalAward

		public PhysicalAward getPhysicalAward()
		{
			return physicalAward;
		}

		public void setPhysicalAward(PhysicalAward physicalAward)
		{
			this.physicalAward = physicalAward;
		}

		// java serialization

		public void readExternal(ObjectInput in) throws IOException
		{
			GraphIOUtil.mergeDelimitedFrom(in, this, this);
		}

		public void writeExternal(ObjectOutput out) throws IOException
		{
			GraphIOUtil.writeDelimitedTo(out, this, this);
		}

		// message method

		public Schema<GiftKey> cachedSchema()
		{
			return this;
		}

		// schema methods

		public GiftKey newMessage()
		{
			return new GiftKey();
		}

		public Class<GiftKey> typeClass()
		{
			return GiftKey.class;
		}

		public String messageName()
		{
			return GiftKey.class.getSimpleName();
		}

		public String messageFullName()
		{
			return GiftKey.class.getName();
		}

		public boolean isInitialized(GiftKey message)
		{
			return true;
		}

		public void mergeFrom(Input input, GiftKey message) throws IOException
		{
			for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
			{
				switch(number)
				{
					// readFieldNumber returns 0 when the message ends, which is the normal way out
					// of this loop.
					case 0:
						return;
					case 1:
						message.id = input.readInt64();
						break;
					case 2:
						// An enum number outside 0 to 4 yields null here, which leaves giftType
						// unset instead of failing the read.
						message.giftType = GiftKeyType.valueOf(input.readEnum());
						break;
					case 3:
						message.endDate = input.readInt64();
						break;
					case 4:
						// Nested messages merge into any object already present, so a second field
						// 4 updates the fields of the first object rather than replacing it.
						message.cardPasswordKey = input.mergeObject(message.cardPasswordKey, CardPasswordKey.getSchema());
						break;

					case 5:
						message.serialKey = input.mergeObject(message.serialKey, SerialKey.getSchema());
						break;

					case 6:
						message.startDate = input.readInt64();
						break;
					case 7:
						message.physicalAward = input.mergeObject(message.physicalAward, PhysicalAward.getSchema());
						break;

					default:
						input.handleUnknownField(number, this);
				}   
			}
		}


		public void writeTo(Output output, GiftKey message) throws IOException
		{
			if(message.id != null)
				 output.writeInt64(1, message.id, false);
				 
			// Writes the constant's wire number, which the read side maps back through
			// GiftKeyType.valueOf.
			if(message.giftType != null)
		          output.writeEnum(2, message.giftType.number, false);
		          
			if(message.endDate != null)
				 output.writeInt64(3, message.endDate, false);
			
			if(message.cardPasswordKey != null)
				 output.writeObject(4, message.cardPasswordKey, CardPasswordKey.getSchema(), false);

			if(message.serialKey != null)
				 output.writeObject(5, message.serialKey, SerialKey.getSchema(), false);

			if(message.startDate != null)
				 output.writeInt64(6, message.startDate, false);
			
			if(message.physicalAward != null)
				 output.writeObject(7, message.physicalAward, PhysicalAward.getSchema(), false);

		}

		public String getFieldName(int number)
		{
			switch(number)
			{
				case 1: return "id";
				case 2: return "giftType";
				case 3: return "endDate";
				case 4: return "cardPasswordKey";
				case 5: return "serialKey";
				case 6: return "startDate";
				case 7: return "physicalAward";
				default: return null;
			}
		}

		public int getFieldNumber(String name)
		{
			final Integer number = __fieldMap.get(name);
			return number == null ? 0 : number.intValue();
		}

		/**
		 * Name-to-number lookup used by getFieldNumber. It is filled once in the static block
		 * below and only read afterwards.
		 */
		private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
		static
		{
			__fieldMap.put("id", 1);
			__fieldMap.put("giftType", 2);
			__fieldMap.put("endDate", 3);
			__fieldMap.put("cardPasswordKey", 4);
			__fieldMap.put("serialKey", 5);
			__fieldMap.put("startDate", 6);
			__fieldMap.put("physicalAward", 7);
		}
		
		
	}
