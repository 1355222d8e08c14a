/*
 * Wraps a repeated list of DNSEntity messages under tag 1 and is its own protostuff schema, like
 * DNSEntity. Each element is written as a nested object with DNSEntity's schema and read back the
 * same way. Java serialization goes through GraphIOUtil into writeTo and mergeFrom.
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

public final class DNSEntityCollection implements
		Message<DNSEntityCollection>,
		Schema<DNSEntityCollection>, Externalizable {

	public static Schema<DNSEntityCollection> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public static DNSEntityCollection getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Shared schema instance that the static accessors and cachedSchema return. Data stored on it
	 * is seen by every caller.
	 */
	static final DNSEntityCollection DEFAULT_INSTANCE = new DNSEntityCollection();

	private List<DNSEntity> list;

	public DNSEntityCollection() {

	}

	public List<DNSEntity> getListList() {
		return list;
	}

	public void setListList(List<DNSEntity> list) {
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

	public Schema<DNSEntityCollection> cachedSchema() {
		return DEFAULT_INSTANCE;
	}

	public DNSEntityCollection newMessage() {
		return new DNSEntityCollection();
	}

	public Class<DNSEntityCollection> typeClass() {
		return DNSEntityCollection.class;
	}

	public String messageName() {
		return DNSEntityCollection.class.getSimpleName();
	}

	public String messageFullName() {
		return DNSEntityCollection.class.getName();
	}

	public boolean isInitialized(DNSEntityCollection message) {
		return true;
	}

	public void mergeFrom(Input input, DNSEntityCollection message)
			throws IOException {
		for (int number = input.readFieldNumber(this);; number = input
				.readFieldNumber(this)) {
			switch (number) {
			case 0:
				return;
			case 1:
				// The list is created on the first tag 1. If no entries arrive, it stays null
				// rather than empty.
				if (message.list == null)
					message.list = new ArrayList<DNSEntity>();
				// Passing null as the existing value makes each tag-1 entry a new DNSEntity built
				// through DNSEntity's schema. Entries are added in stream order.
				message.list.add(input.<DNSEntity> mergeObject(null,
						DNSEntity.getSchema()));
				break;
			default:
				input.handleUnknownField(number, this);
			}
		}
	}

	public void writeTo(Output output, DNSEntityCollection message)
			throws IOException {
		// Null entries are skipped, so the count read back can be smaller than the list that was
		// written.
		if (message.list != null) {
			for (DNSEntity list : message.list) {
				if (list != null)
					output.writeObject(1, list, DNSEntity.getSchema(), true);
			}
		}
	}

	public String getFieldName(int number) {
		// Names are the tag numbers as text. Parsing a non-numeric name throws
		// NumberFormatException.
		return Integer.toString(number);
	}

	public int getFieldNumber(String name) {
		return Integer.parseInt(name);
	}

}
