/*
 * Holds one host-name lookup result: a host name, an error number and a list of strings, encoded
 * with protostuff under tag numbers 1, 2 and 3. The class is its own schema, so the shared
 * DEFAULT_INSTANCE acts as the codec for every instance. Java serialization hands the stream to
 * GraphIOUtil, which calls back into writeTo and mergeFrom.
 */
package com.taobao.wifi.business.appcenter.network;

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
import java.util.List;

public final class DNSEntity implements
		Message<DNSEntity>, Schema<DNSEntity>,
		Externalizable {

	public static Schema<DNSEntity> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public static DNSEntity getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returned by getSchema, getDefaultInstance and cachedSchema, so it is shared by all callers;
	 * setting fields on it changes what every caller of getDefaultInstance sees.
	 */
	static final DNSEntity DEFAULT_INSTANCE = new DNSEntity();

	private Integer errorNumber;
	private String hostName;
	private List<String> list;

	public DNSEntity() {

	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public Integer getErrorNumber() {
		return errorNumber;
	}

	public void setErrorNumber(Integer errorNumber) {
		this.errorNumber = errorNumber;
	}

	public List<String> getListList() {
		return list;
	}

	public void setListList(List<String> list) {
		this.list = list;
	}

	// java serialization

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	// message method

	public Schema<DNSEntity> cachedSchema() {
		return DEFAULT_INSTANCE;
	}

	public DNSEntity newMessage() {
		return new DNSEntity();
	}

	public Class<DNSEntity> typeClass() {
		return DNSEntity.class;
	}

	public String messageName() {
		return DNSEntity.class.getSimpleName();
	}

	public String messageFullName() {
		return DNSEntity.class.getName();
	}

	public boolean isInitialized(DNSEntity message) {
		return true;
	}

	public void mergeFrom(Input input, DNSEntity message) throws IOException {
		// Reads tags until the input reports 0, which ends the message. Tag 3 appends to any
		// existing list instead of replacing it, so the stream 3:"a", 3:"b" merged into a message
		// already holding ["x"] gives ["x","a","b"].
		for (int number = input.readFieldNumber(this);; number = input
				.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 1:
				message.hostName = input.readString();
				break;
			case 2:
				message.errorNumber = input.readInt32();
				break;
			case 3:
				if (message.list == null)
					message.list = new ArrayList<String>();
				message.list.add(input.readString());
				break;
			default:
				// Any tag other than 1, 2 or 3 goes to the input's unknown-field handling, and the
				// loop then reads the next tag.
				input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, DNSEntity message) throws IOException {
		// Null fields are left out of the output. Null list elements are also skipped, so writing
		// ["a", null, "b"] and reading it back gives ["a","b"].
		if (message.hostName != null)
			output.writeString(1, message.hostName, false);

		if (message.errorNumber != null)
			output.writeInt32(2, message.errorNumber, false);

		if (message.list != null) {
			for (String list : message.list) {
				if (list != null)
					output.writeString(3, list, true);
			}
		}
	}

	public String getFieldName(int number) {
		// Field names are just the decimal tag numbers, for example 3 becomes "3". getFieldNumber
		// parses them back, and a non-numeric name throws NumberFormatException.
		return Integer.toString(number);
	}

	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

}
