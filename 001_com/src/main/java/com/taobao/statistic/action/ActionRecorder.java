/*
 * Records short text descriptions of page events into the inherited action queue, and joins the
 * newest ones into one comma-separated summary.
 */
package com.taobao.statistic.action;

import com.taobao.statistic.d.event.ActionQueue;

public class ActionRecorder extends ActionQueue {
	private final String separator = ",";
	private final int limit = 50;

	public ActionRecorder() {
		// The summary reads back the same limit of 50 that caps the queue here.
		this.setMaxTextSize(1024);
		this.setMaxActions(limit);
	}

	public void recordPageEvent(String page, int eventID, String arg1,
			String arg2, String arg3, String... kvs) {
		String lActionText = "";

		switch (eventID) {
		case 2001:
			lActionText = "EnterPage:" + page;
			break;
		case 2101:
			lActionText = "-:" + arg1;
			break;
		case 2102:
			lActionText = "Selected:" + arg1 + " index:" + arg3;
			break;
		case 1010:
			lActionText = "ToBackground";
			break;
		default:
			break;
		}

		// An unknown event id leaves the text empty, and that empty string is still added.
		this.addAction(lActionText);
	}

	// 最近的动作，以分隔符连接
	public String buildActionSummary() {
		return joinRecentActions(limit, separator);
	}

}
