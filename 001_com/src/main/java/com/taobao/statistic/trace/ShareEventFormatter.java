/*
 * Formats event 5001, URL-decoding arg2 with the platform default charset. A failed decode leaves
 * the content empty, and any other id gives empty text.
 */
package com.taobao.statistic.trace;

import java.net.URLDecoder;

class ShareEventFormatter {

	static String format(int eventId, String page, String arg1, String arg2,
			String arg3, String kvs) {
		String text;
		switch (eventId) {
		case 5001: {
			String c = "";
			try {
				c = URLDecoder.decode(arg2);
			} catch (Exception ex) {

			}

			text = String.format("(SHARE_WEIBO){Page:%s,Type:%s,Content:%s",
					EventNames.extractPageName(page), arg1, c);
		}
			break;
		default:
			text = "";
			break;
		}
		return text;
	}
}
