/*
 * Formats page-level events 2001 to 2103. The page name and, for control events, arg1 are reduced
 * to short names through EventNames. Other ids give empty text.
 */
package com.taobao.statistic.trace;

/**
 * 围绕页面的常规事件，页面层次
 */
class PageEventFormatter {

	static String format(int eventId, String page, String arg1, String arg2,
			String arg3, String kvs) {
		String text = "";
		switch (eventId) {
		case 2001:// 进入页面
			text = String.format("(PAGE){Page:%s,From:%s,By:%s,Duration:%s",
					EventNames.extractPageName(page), arg1, arg2, arg3);
			break;
		case 2101:// 在页面点击控件
			// For example, arg1 "list-item" is reduced to "item" before formatting.
			String a1 = EventNames.extractControlName(arg1);
			text = String.format("(PAGE_CTL_CLICKED){Page:%s,ControlName:%s",
					EventNames.extractPageName(page), a1);
			break;
		case 2102:
			// Item selection shows arg3 as the index and leaves arg2 out of the text.
			String a21 = EventNames.extractControlName(arg1);
			text = String
					.format("(PAGE_CTL_ITEM_SELECTED){Page:%s,ControlName:%s,Index:%s",
							EventNames.extractPageName(page), a21, arg3);
			break;
		case 2103:// 在页面长点击控件
			String a31 = EventNames.extractControlName(arg1);
			text = String
					.format("(PAGE_CTL_LONG_CLICKED){Page:%s,ControlName:%s",
							EventNames.extractPageName(page), a31);
			break;
		default:
			break;
		}
		return text;
	}
}
