/*
 * Holds a single nullable gift package id and serializes it with protostuff, with the class acting
 * as both its own message and its own schema. writeTo emits field 1 only when id is set. mergeFrom
 * reads fields until the input reports number 0 and skips unknown numbers, so an empty input
 * leaves id unchanged. Java serialization goes through GraphIOUtil, with this object passed as
 * both the message and the schema.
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

public final class GiftInfo implements
		Message<GiftInfo>, Schema<GiftInfo>, Externalizable
	{

		public static Schema<GiftInfo> getSchema()
		{
			return DEFAULT_INSTANCE;
		}

		public static GiftInfo getDefaultInstance()
		{
			return DEFAULT_INSTANCE;
		}

		/**
		 * One shared instance serves as the schema for every GiftInfo. The schema methods act only
		 * on their message argument, so this instance's own id is never read by them.
		 */
		static final GiftInfo DEFAULT_INSTANCE = new GiftInfo();
		

		/** 大礼包id*/
 	private Long id;

		public GiftInfo()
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

		public Schema<GiftInfo> cachedSchema()
		{
			return this;
		}

		// schema methods

		public GiftInfo newMessage()
		{
			return new GiftInfo();
		}

		public Class<GiftInfo> typeClass()
		{
			return GiftInfo.class;
		}

		public String messageName()
		{
			return GiftInfo.class.getSimpleName();
		}

		public String messageFullName()
		{
			return GiftInfo.class.getName();
		}

		public boolean isInitialized(GiftInfo message)
		{
			return true;
		}

		public void mergeFrom(Input input, GiftInfo message) throws IOException
		{
			// Field number 0 marks the end of the message. If field 1 appears twice, the second
			// value overwrites id, so the last value read wins.
			for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
			{
				switch(number)
				{
					case 0:
						return;
					case 1:
						message.id = input.readInt64();
						break;
					default:
						input.handleUnknownField(number, this);
				}   
			}
		}


		public void writeTo(Output output, GiftInfo message) throws IOException
		{
			if(message.id != null)
				 output.writeInt64(1, message.id, false);
		}

		public String getFieldName(int number)
		{
			switch(number)
			{
				case 1: return "id";
				default: return null;
			}
		}

		public int getFieldNumber(String name)
		{
			final Integer number = __fieldMap.get(name);
			// Unknown names map to 0, the same number that ends a read, so no real field can be
			// confused with a missing one.
			return number == null ? 0 : number.intValue();
		}

		private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
		static
		{
			__fieldMap.put("id", 1);
		}
		
		
	}
