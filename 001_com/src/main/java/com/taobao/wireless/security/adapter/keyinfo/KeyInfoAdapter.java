/*
 * Looks up app keys, extra data and key types by passing each call, with its auth code, to the
 * shared JNICLibrary instance. The constructor fetches that instance once per adapter.
 */
package com.taobao.wireless.security.adapter.keyinfo;

import com.taobao.wireless.security.adapter.JNICLibrary;

public final class KeyInfoAdapter {
	private JNICLibrary jniLibrary = null;
		
	public KeyInfoAdapter() {
		super();
		jniLibrary = JNICLibrary.getInstance();
	}

	public final String getAppKey(
		final int    tag, 
		final String authCode) {
		
		return jniLibrary.getAppKeyByIndex(tag, authCode);
	}

	public final String getExtraData(
		final String key, 
		final String authCode) {
		
		return jniLibrary.getExtraData(key, authCode);
	}
	
	public final int getKeyType(
		final String key, 
		final String authCode) {
		
		return jniLibrary.getKeyType(key, authCode);
	}

}
