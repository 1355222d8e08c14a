/*
 * Date helpers that format, convert, compare and truncate times, fixing the zone to GMT+8 for
 * formatting and for the same-day test.
 */
package com.taobao.wifi.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
	
	/**
	 * A custom GMT offset ID like this carries no daylight-saving rules.
	 */
	public static final TimeZone LOCAL_TIMEZONE = TimeZone.getTimeZone("GMT+8");

	/**
	 * 为了消除SimpleDateFormat的Thread-safe的问题
	 * 
	 * @param date
	 *            Date to be format
	 * @param patten
	 *            format patten
	 * @return changed date String.
	 */
	public static String date2string(Date date, String patten) {

		if (date == null) {
			return null;
		}
		// A fresh formatter per call means callers on different threads never share one. A null
		// date has already returned null.
		SimpleDateFormat dateformat = new SimpleDateFormat(patten);
		dateformat.setTimeZone(LOCAL_TIMEZONE);
		return dateformat.format(date);
	}

	/**
	 * 将Long型的日期时间转换成Date
	 * 
	 * @param date
	 *            , long
	 * @return result
	 */
	public static Date long2date(long date) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date);
		return cal.getTime();
	}

	/**
	 * 判断是否为今天
	 * 
	 * @param desiredDay
	 * @return
	 */
	public static boolean isToday(long desiredDay) {
		boolean result = true;
		// Both calendars use GMT+8, so the day boundary is GMT+8 midnight whatever the device zone
		// is. Year, month and day must all match.
		Calendar desired = Calendar.getInstance(LOCAL_TIMEZONE);
		desired.setTimeInMillis(desiredDay);
		Calendar today = Calendar.getInstance(LOCAL_TIMEZONE);
		result &= desired.get(Calendar.YEAR) == today.get(Calendar.YEAR);
		result &= desired.get(Calendar.MONTH) == today.get(Calendar.MONTH);
		result &= desired.get(Calendar.DATE) == today.get(Calendar.DATE);

		return result;
	}

	/**
	 * 将"yyyy-MM-dd HH:mm:ss"格式的时间转换为"yyyy-MM-dd"格式
	 * 
	 * @param strDate
	 * @return
	 */
	public static String truncateDate(String strDate) {
		String autoDate = null;
		try {
			// Parsing and output both use the default zone, so the date is not shifted. Input that
			// fails to parse, including null, leaves the result null.
			SimpleDateFormat detaileDate = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date dDate = detaileDate.parse(strDate);
			SimpleDateFormat getDate = new SimpleDateFormat("yyyy-MM-dd");
			autoDate = getDate.format(dDate);
		} catch (Exception e) {
			// 格式不符时返回null
		}
		return autoDate;
	}

}
