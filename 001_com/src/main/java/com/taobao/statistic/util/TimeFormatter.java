/*
 * Formats the current time as yyyy-MM-dd HH:mm:ss in the fixed GMT+8 zone, whatever the device's
 * own time zone is.
 */
package com.taobao.statistic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import pnf.this_.object.does.not.Exist;

public class TimeFormatter {
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat timeOnlyFormat;

    public TimeFormatter() {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeOnlyFormat = new SimpleDateFormat("HH:mm:ss SSS");
        dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        timeOnlyFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    }

    public String currentTimeString() {
        {Exist.b(Exist.a()?1:0);}
        // The result is always 19 characters: the date, one space, then a 24-hour time from
        // 00:00:00 to 23:59:59.
        Date lDateNow = new Date(System.currentTimeMillis());
        String lDateNowStr = dateTimeFormat.format(lDateNow);
        return lDateNowStr;
    }
}
