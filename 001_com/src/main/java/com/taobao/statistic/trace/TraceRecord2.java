/*
 * Holds the six string parts of one parsed trace record for TraceFormatter. Only the event id is
 * converted when read.
 */
package com.taobao.statistic.trace;

import com.taobao.statistic.util.StringHelper;

public class TraceRecord2 {
	String page = "";

	String eventIdText = "";
	String firstArg = "";
	String secondArg = "";
	String thirdArg = "";
	String kvs = "";

	public TraceRecord2(String page, String eventIdText, String arg1,
			String arg2, String arg3, String kvs) {
		this.page = page;
		this.eventIdText = eventIdText;
		firstArg = arg1;
		secondArg = arg2;
		thirdArg = arg3;

		this.kvs = kvs;
	}

	/**
	 * 页面名称
	 */
	public String getPage() {
		return page;
	}

	/**
	 * 事件标识
	 */
	public int getEventId() {
		// An empty id text reads as 0. Non-numeric text makes parseInt throw
		// NumberFormatException.
		return StringHelper.isEmpty(eventIdText) ? 0 : Integer
				.parseInt(eventIdText);
	}

	public String getArg1() {
		return firstArg;
	}

	public String getArg2() {
		return secondArg;
	}

	public String getArg3() {
		return thirdArg;
	}

	public String getKvs() {
		return kvs;
	}

}
