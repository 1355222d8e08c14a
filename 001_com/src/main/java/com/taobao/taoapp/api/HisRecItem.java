/*
 * Holds five optional text fields of one history record item and serializes them with protostuff,
 * with the class acting as both its own message and its own schema. writeTo emits each non-null
 * string under numbers 1 to 5 in order. mergeFrom reads them in any order until the input returns
 * field 0, overwriting any value already held. getFieldName, getFieldNumber and __fieldMap must
 * keep the same number-to-name pairs.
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

public final class HisRecItem implements
		Message<HisRecItem>, Schema<HisRecItem>, Externalizable
	{

		public static Schema<HisRecItem> getSchema()
		{
			return DEFAULT_INSTANCE;
		}

		public static HisRecItem getDefaultInstance()
		{
			return DEFAULT_INSTANCE;
		}

		/**
		 * One shared instance serves as the schema for every HisRecItem. The schema methods read
		 * and write only their message argument.
		 */
		static final HisRecItem DEFAULT_INSTANCE = new HisRecItem();
		

		private String img;
		private String title;
		private String occurDate;
		private String txt;
		private String tacUrl;

		public HisRecItem()
		{
			
		}


		// getters and setters

		// img

		public String getImg()
		{
			return img;
		}

		public void setImg(String img)
		{
			this.img = img;
		}

		// title

		public String getTitle()
		{
			return title;
		}

		public void setTitle(String title)
		{
			this.title = title;
		}

		// occurDate

		public String getOccurDate()
		{
			return occurDate;
		}

		public void setOccurDate(String occurDate)
		{
			this.occurDate = occurDate;
		}

		// txt

		public String getTxt()
		{
			return txt;
		}

		public void setTxt(String txt)
		{
			this.txt = txt;
		}

		// tacUrl

		public String getTacUrl()
		{
			return tacUrl;
		}

		public void setTacUrl(String tacUrl)
		{
			this.tacUrl = tacUrl;
		}

		// java serialization

		public void readExternal(ObjectInput in) throws IOException
		{
			// Merges a length-delimited message from the Java stream into this object. Fields
			// absent from the stream keep their current values.
			GraphIOUtil.mergeDelimitedFrom(in, this, this);
		}

		public void writeExternal(ObjectOutput out) throws IOException
		{
			GraphIOUtil.writeDelimitedTo(out, this, this);
		}

		// message method

		public Schema<HisRecItem> cachedSchema()
		{
			return this;
		}

		// schema methods

		public HisRecItem newMessage()
		{
			return new HisRecItem();
		}

		public Class<HisRecItem> typeClass()
		{
			return HisRecItem.class;
		}

		public String messageName()
		{
			return HisRecItem.class.getSimpleName();
		}

		public String messageFullName()
		{
			return HisRecItem.class.getName();
		}

		public boolean isInitialized(HisRecItem message)
		{
			return true;
		}

		public void mergeFrom(Input input, HisRecItem message) throws IOException
		{
			// Example: input with field 2 twice leaves title as the second string. Field 0 ends
			// the loop.
			for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
			{
				switch(number)
				{
					case 0:
						return;
					case 1:
						message.img = input.readString();
						break;
					case 2:
						message.title = input.readString();
						break;
					case 3:
						message.occurDate = input.readString();
						break;
					case 4:
						message.txt = input.readString();
						break;
					case 5:
						message.tacUrl = input.readString();
						break;
					default:
						// Unknown numbers are handed to the input to skip, so the known fields
						// around them are still read.
						input.handleUnknownField(number, this);
				}   
			}
		}


		public void writeTo(Output output, HisRecItem message) throws IOException
		{
			// Fields are written in number order and only when non-null, so an unset field reads
			// back as null.
			if(message.img != null)
				 output.writeString(1, message.img, false);
				 
			if(message.title != null)
				 output.writeString(2, message.title, false);
				 
			if(message.occurDate != null)
				 output.writeString(3, message.occurDate, false);
				 
			if(message.txt != null)
				 output.writeString(4, message.txt, false);
				 
			if(message.tacUrl != null)
				 output.writeString(5, message.tacUrl, false);
		}

		public String getFieldName(int number)
		{
			switch(number)
			{
				case 1: return "img";
				case 2: return "title";
				case 3: return "occurDate";
				case 4: return "txt";
				case 5: return "tacUrl";
				// Any number outside 1 to 5 has no name and gives null.
				default: return null;
			}
		}

		public int getFieldNumber(String name)
		{
			final Integer number = __fieldMap.get(name);
			// Unknown names give 0, a number no field uses.
			return number == null ? 0 : number.intValue();
		}

		/**
		 * Name-to-number lookup filled once by the static block below and only read by
		 * getFieldNumber.
		 */
		private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
		static
		{
			__fieldMap.put("img", 1);
			__fieldMap.put("title", 2);
			__fieldMap.put("occurDate", 3);
			__fieldMap.put("txt", 4);
			__fieldMap.put("tacUrl", 5);
		}
		
		
	}
