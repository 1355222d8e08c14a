/*
 * Turns one raw trace line into readable text. TraceRecordParser splits the line, formatEvent
 * picks a formatter from the event id's thousands, and the result is wrapped with the id and kvs.
 * A formatter that does not know an id returns empty text, which triggers the NoMatch fallback.
 */
package com.taobao.statistic.trace;

import com.taobao.statistic.util.StringHelper;

public class TraceFormatter {

	public static String formatTrace(String content) {
		TraceRecord2 ti = TraceRecordParser.parse(content);

		// A null parse result gives an empty string and no formatting.
		return ti != null ? formatEvent(ti.getPage(), "" + ti.getEventId(),
				ti.getArg1(), ti.getArg2(), ti.getArg3(), ti.getKvs()) : "";
	}

	/**
	 * 事件编号分层
	 */
	private static String formatEvent(String page, String eventIdText,
			String arg1, String arg2, String arg3, String kvs) {
		String text = "";
		int eventId = Integer.parseInt(eventIdText);
		// Integer division gives the level, so 2101 / 1000 = 2 goes to PageEventFormatter. Levels
		// 7 and 9 to 19 have no case.
		int CurrentLevel = eventId / 1000;

		switch (CurrentLevel) {
		case 0:
			text = Level0EventFormatter.format(eventId, page, arg1, arg2,
					arg3, kvs);
			break;
		case 1:
			text = SystemEventFormatter.format(eventId, page, arg1, arg2,
					arg3, kvs);
			break;
		case 2:
			text = PageEventFormatter.format(eventId, page, arg1, arg2, arg3,
					kvs);
			break;
		case 3:
			text = ReservedEventFormatter.format(eventId, page, arg1, arg2,
					arg3, kvs);
			break;
		case 4:
			text = Level4EventFormatter.format(eventId, page, arg1, arg2, arg3,
					kvs);
			break;
		case 5:
			text = ShareEventFormatter.format(eventId, page, arg1, arg2, arg3,
					kvs);
			break;
		case 6:
			text = ErrorEventFormatter.format(eventId, page, arg1, arg2, arg3,
					kvs);
			break;
		case 8:
			text = TradeEventFormatter.format(eventId, page, arg1, arg2, arg3,
					kvs);

			break;
		default:
			break;
		}

		// 19999 is at level 19, which has no case, so this line supplies its text.
		if (eventId == 19999) {
			text = String.format("(CUSTOM){EventID:%s,Duration:%s(ms)", arg1,
					arg3);
		}

		// These checks run after the switch and replace its text. Levels 20 to 100 cover ids 20000
		// to 100999.
		if (CurrentLevel >= 20 && CurrentLevel <= 100) {
			text = RangeEventFormatter.format(eventId, page, arg1, arg2, arg3,
					kvs);
		} else if (CurrentLevel > 100) {
			text = HighRangeEventFormatter.format(eventId, page, arg1, arg2,
					arg3, kvs);
		}

		// Empty text is replaced, so the substring below always has a leading character to drop.
		if (StringHelper.isEmpty(text)) {
			text = String.format("(NoMatch){Page:%s,arg1:%s,arg2:%s,arg3:%s",
					EventNames.extractPageName(page), arg1, arg2, arg3);
		}

		// substring(1) drops the opening parenthesis. Id 2001 with "(PAGE){Page:x" and kvs "k=v"
		// gives "(2001:PAGE){Page:x,Kvs:k=v}", closing the brace each formatter leaves open.
		text = String.format("(%s:%s,Kvs:%s}", eventId, text.substring(1),
				kvs);
		return text;
	}
}
