/*
 * Maps system event ids 1001 to 1010 to tagged text that carries the page name. Ids outside that
 * range give empty text.
 */
package com.taobao.statistic.trace;

/**
 * 系统服务相关
 */
class SystemEventFormatter {

	static String format(int eventId, String page, String arg1, String arg2,
			String arg3, String kvs) {
		String text;
		switch (eventId) {
		case 1001:// Installed
			text = String.format("(SYS_INSTALLED){Page:%s",
					EventNames.extractPageName(page));
			break;
		case 1002:// 初次启动
			text = String.format("(SYS_FIRST_START){Page:%s",
					EventNames.extractPageName(page));
			break;
		case 1003:// 更改启动
			text = String.format("(SYS_START){Page:%s",
					EventNames.extractPageName(page));
			break;
		case 1004:// 结束
			text = String.format("(SYS_END){Page:%s",
					EventNames.extractPageName(page));
			break;
		case 1005:// GPS位置
			text = String.format(
					"(SYS_LOCATION){Page:%s,longitude:%s,latitude:%s",
					EventNames.extractPageName(page), arg1, arg2);
			break;
		case 1006:

			// Events 1006 to 1008 share one shape, with arg1 shown as the user nick.
			text = String.format("(SYS_REGISTER){Page:%s,UserNick:%s",
					EventNames.extractPageName(page), arg1);
			break;
		case 1007:
			text = String.format("(SYS_LOGIN_IN){Page:%s,UserNick:%s",
					EventNames.extractPageName(page), arg1);

			break;
		case 1008:
			text = String.format("(SYS_LOGIN_OUT){Page:%s,UserNick:%s",
					EventNames.extractPageName(page), arg1);

			break;
		case 1009:// 从后台进入前台
			// Unlike the other cases, 1009 and 1010 print the page as given, without
			// extractPageName, so a compound name stays whole.
			text = String.format("(SYS_FROM_BACKGROUND){Page:%s", page);
			break;
		case 1010:// 从前台进入后台
			// arg1 gets an ms suffix, so "1500" gives "Resident:1500ms".
			text = String.format("(SYS_TO_BACKGROUND){Page:%s,Resident:%sms",
					page, arg1);
			break;
		default:
			text = "";
			break;
		}
		return text;
	}
}
