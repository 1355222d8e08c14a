/*
 * Endpoint addresses for the server API. Every path except rpUrl is joined to baseUrl once, during
 * static initialization. A later change to baseUrl would therefore leave these strings unchanged.
 */
package com.taobao.dm.android.c;

public class ApiUrls {
	private static String baseUrl = "http://aow.example/a";
	public static String configUrl = baseUrl + "/aow/config";
	public static String listUrl = baseUrl + "/aow/list";
	public static String reopenUrl = baseUrl + "/aow/reopen";
	public static String viewUrl = baseUrl + "/aow/view";
	public static String finishedUrl = baseUrl + "/aow/finished";
	public static String pointsUrl = baseUrl + "/aow/points";
	public static String consumeUrl = baseUrl + "/aow/consume";

	public static String rpUrl = "http://aow.example/rp";
	public static String taskUrl = baseUrl + "/aow/task";
}
