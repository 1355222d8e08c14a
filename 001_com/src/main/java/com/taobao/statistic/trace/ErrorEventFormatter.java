/*
 * Builds the text for error events 6001 and 6002, with the page reduced to its short name. Any
 * other id gives empty text. The brace stays open because TraceFormatter appends the closing one.
 */
package com.taobao.statistic.trace;

/**
 * 错误事件
 */
public class ErrorEventFormatter {

	static String format(int eventId, String page, String arg1, String arg2,
			String arg3, String kvs) {
		String text = "";
		switch (eventId) {
		case 6001:

			text = String
					.format("(ERROR_UNCAUGHTEXCEPTION){Page:%s,MD5:%s,Exception:%s",
							EventNames.extractPageName(page), arg1, arg2);
			break;
		case 6002:
			text = String
					.format("(ERROR_ONCAUGHTEXCEPTION){Page:%s,Md5:%s,Exception:%s,Count:%s",
							EventNames.extractPageName(page), arg1, arg2, arg3);
			break;
		default:
			break;
		}
		return text;
	}

}
