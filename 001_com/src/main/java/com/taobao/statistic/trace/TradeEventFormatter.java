/*
 * Formats trade event 8001 with the short page name and arg1 as the order id. Any other id gives
 * empty text.
 */
package com.taobao.statistic.trace;

class TradeEventFormatter {

	static String format(int eventId, String page, String arg1, String arg2,
			String arg3, String kvs) {
		String text;
		switch (eventId) {
		case 8001:

			text = String.format("(TRADE){Page:%s,BizOrderID:%s",
					EventNames.extractPageName(page), arg1);
			break;
		default:
			text = "";
			break;
		}

		return text;
	}
}
