/*
 * Returns empty text for every event, so TraceFormatter falls back to NoMatch.
 */
package com.taobao.statistic.trace;

/**
 * 保留
 */
class ReservedEventFormatter {

	static String format(int eventId, String page, String arg1, String arg2,
			String arg3, String kvs) {
		return "";
	}
}
