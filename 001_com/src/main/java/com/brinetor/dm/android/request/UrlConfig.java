/*
 * Endpoint URLs for the server calls, most of them built by appending a path to baseUrl.
 */
package com.brinetor.dm.android.request;

/**
 * 底层，公用，作为工具类
 * 
 * 
 */
public class UrlConfig {
	private static String baseUrl = "http://api.sdk-server.example/a";
	/**
	 * Concatenated when the class loads, so each endpoint holds a complete string.
	 */
	public static String configUrl = baseUrl + "/aow/config";
	public static String listUrl = baseUrl + "/aow/list";
	public static String reopenUrl = baseUrl + "/aow/reopen";
	public static String viewUrl = baseUrl + "/aow/view";
	public static String finishedUrl = baseUrl + "/aow/finished";
	public static String pointsUrl = baseUrl + "/aow/points";
	public static String consumeUrl = baseUrl + "/aow/consume";
	
	/**
	 * Written in full rather than built from baseUrl, so it does not include baseUrl's last path
	 * segment.
	 */
	public static String rpUrl = "http://api.sdk-server.example/rp";
	public static String taskUrl = baseUrl + "/aow/task";
}
