package com.taobao.android.ssologinwrapper.utils;

public class StringEscapeUtiln {

	// Loads the native library backing the methods below.
	static void justforfun() {
		System.loadLibrary("mobisec");
	}

	/**
	 * Call justforfun first so the library is loaded; otherwise these calls throw
	 * UnsatisfiedLinkError.
	 */
	public native static byte[] constByteEncrypt_native(byte[] str, int dataIndex, int option);

	public native static String decrypt_native(String aString, int keykey);

}
