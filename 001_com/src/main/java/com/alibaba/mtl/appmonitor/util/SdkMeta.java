/*
 * Returns a new map on each call holding just the SDK version under "sdk-version", so callers may
 * change it.
 */
package com.alibaba.mtl.appmonitor.util;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

class SdkMeta {
	
	
private static final String SDK_VERSION = "1.6.1";

	static Map<String, String> getSDKMetaData() {
		Exist.b(Exist.a() ? 1 : 0);
		HashMap<String, String> meta = new HashMap<String, String>();
		meta.put("sdk-version", SDK_VERSION);
		return meta;
	}
}
