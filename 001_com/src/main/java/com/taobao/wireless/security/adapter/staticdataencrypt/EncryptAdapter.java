/*
 * Encrypts and decrypts data through the native static encrypt and decrypt calls of the shared
 * JNICLibrary, with an algorithm type, key and IV chosen by the caller. The byte variants pass the
 * native result straight back. The String variants turn a String key into bytes with the platform
 * charset and decode the native output as UTF-8. All four return null when the library is absent
 * or the native call returns null.
 */
package com.taobao.wireless.security.adapter.staticdataencrypt;

import com.taobao.wireless.security.adapter.JNICLibrary;

import java.io.UnsupportedEncodingException;

public final class EncryptAdapter {
	
	private JNICLibrary jniLibrary = null;
	
	public EncryptAdapter() {
		super();
		jniLibrary = JNICLibrary.getInstance();
	}

	public final String encryptToString(
		final int    algoType, 
		final byte[] content, 
		final String key,
		final String iv) {
		
		String result = null;
		
		if (jniLibrary != null) {
			// key must be non-null here; getBytes uses the platform default charset to produce the
			// key bytes.
			byte[] retBytes = jniLibrary.staticEncrypt(algoType, content, key.getBytes(), iv);
			
			if (retBytes != null) {
				try {
					result = new String(retBytes, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					;
				}
			}
		}
		
		return result;
	}

	public final byte[] encryptBytes(
		final int    algoType, 
		final byte[] content, 
		final byte[] key, 
		final String iv) {
		
		byte[] result = null;
		
		if (jniLibrary != null) {
			result = jniLibrary.staticEncrypt(algoType, content, key, iv);
		}
		
		return result;
	}

	public final String decryptToString(
		final int    algoType, 
		final byte[] encryptedContent, 
		final String key,
		final String iv) {
		
		String result = null;
		
		if (jniLibrary != null) {
			byte[] retBytes = jniLibrary.staticDecrypt(algoType, encryptedContent, key.getBytes(), iv);
			
			if (retBytes != null) {
				try {
					result = new String(retBytes, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					;
				}
			}
		}
		
		return result;
	}

	public final byte[] decryptBytes(
		final int    algoType, 
		final byte[] encryptedContent, 
		final byte[] key,
		final String iv) {
		
		byte[] result = null;
		
		if (jniLibrary != null) {
			result = jniLibrary.staticDecrypt(algoType, encryptedContent, key, iv);
		}
		
		return result;
	}

}
