/*
 * Pulls short page and control names out of compound identifiers, and checks event ids and field
 * text. Every formatter in this package uses extractPageName.
 */
package com.taobao.statistic.trace;

import com.taobao.statistic.util.StringHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventNames {

	/**
	 * Returns the text between the first underscore and the next hyphen. For example,
	 * "com_Detail-x" gives "Detail". With no later hyphen, the rest after the underscore is kept.
	 * An underscore at index 0, or none at all, returns the input unchanged, and empty input gives
	 * "".
	 */
	public static String extractPageName(String mixedPageName) {
		if (!StringHelper.isEmpty(mixedPageName)) {
			int pos1 = mixedPageName.indexOf("_");
			if (pos1 > 0) {

				int pos2 = mixedPageName.indexOf("-", pos1);
				if (pos2 > 0) {
					mixedPageName = mixedPageName.substring(pos1 + 1, pos2);
				} else {
					mixedPageName = mixedPageName.substring(pos1 + 1);
				}
			}
		} else {
			mixedPageName = "";
		}
		return mixedPageName;
	}

	public static String extractControlName(String mixedControlName) {
		if (!StringHelper.isEmpty(mixedControlName)) {
			// Keeps what follows the last hyphen, so "btn-Buy" gives "Buy". A hyphen at index 0,
			// or none, leaves the input unchanged.
			int pos1 = mixedControlName.lastIndexOf("-");
			if (pos1 > 0) {

				int pos2 = mixedControlName.indexOf("-", pos1 + 1);
				if (pos2 > 0) {
					mixedControlName = mixedControlName.substring(pos1 + 1,
							pos2);
				} else {
					mixedControlName = mixedControlName.substring(pos1 + 1);
				}
			}
		} else {
			mixedControlName = "";
		}
		return mixedControlName;
	}

	/**
	 * 验证事件编号的合法性
	 * 
	 * @return （true：合法的，false：非法的）
	 */
	public static boolean isValidEventId(String pEventID) {
		boolean lResult = false;

		if (!StringHelper.isEmpty(pEventID)) {
			// matches() requires the whole id to be ASCII letters, digits, underscores or hyphens.
			Pattern lPattern = Pattern.compile("[a-zA-Z0-9_-]+");
			Matcher lIsValid = lPattern.matcher(pEventID);
			if (lIsValid.matches()) {
				lResult = true;
			}
		}

		return lResult;
	}

	/**
	 * 用于验证页面名称/控件标识/事件参数的有效性
	 */
	public static boolean isValidField(String aFieldContent) {

		boolean lResult = isSafeField(aFieldContent);

		return lResult;

	}

	/**
	 * 检测输入参数是否是安全的
	 * 
	 * @param aFieldContent
	 *            输入内容
	 * @return 输入参数是否是安全的（true:安全，false:不安全）
	 */
	private static boolean isSafeField(String aFieldContent) {
		// 1、不能含有换行符
		// 2、不能包含分隔符
		boolean lResult = true;
		if (!StringHelper.isEmpty(aFieldContent)) {
			// Empty content passes. Otherwise a newline or the two-character sequence "||" fails
			// it.
			if (aFieldContent.contains("\n") || aFieldContent.contains("||")) {
				lResult = false;
			}
		}
		return lResult;

	}
}
