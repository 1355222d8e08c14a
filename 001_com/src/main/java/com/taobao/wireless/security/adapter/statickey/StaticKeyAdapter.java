/*
 * Keeps one record per alias in the "StaticKey" shared-preferences file and uses those records in
 * native calls. saveKey stores the native saveKeyEncrypt output for an alias and seed. The other
 * methods read the stored text back and pass it as bytes to native calls that recover the seed or
 * encrypt and decrypt with it. The context and library fields are static and only the constructor
 * sets them, so an instance must be built before the static methods are used.
 */
package com.taobao.wireless.security.adapter.statickey;

import android.content.Context;
import android.util.Base64;

import com.alibaba.wireless.security.open.SecException;
import com.taobao.wireless.security.adapter.JNICLibrary;
import com.taobao.wireless.security.adapter.utils.SharedPreferencesUtils;

public final class StaticKeyAdapter {
	private static Context context = null;
	private static JNICLibrary jniLibrary = null;

	public StaticKeyAdapter(Context cxt) {
		super();
		
		StaticKeyAdapter.context = cxt;
		
		jniLibrary = JNICLibrary.getInstance();
	}

	public static int saveKey(String alias, byte[] seed)
			throws SecException {
		// Firstly check alias and seed
		if (alias == null || alias.length() <= 0 || seed == null
				|| seed.length <= 0) {
			throw new SecException(701);
		}

		// Result codes: 0 if the native call gives nothing or the write fails, 1 when a new record
		// is written, 2 when a non-empty record is replaced. For example, saving alias "a" twice
		// gives 1 and then 2.
		int status = 0;
		byte[] ret = jniLibrary.saveKeyEncrypt(alias.getBytes(), seed);
		if (ret != null && ret.length > 0) {
			// Prepare to check whether the alias has already contain a reciprocal key record or not.
			String old = SharedPreferencesUtils.getString("StaticKey", alias,
					null);

			// The old value was read before this write, so a replacement can still be detected
			// afterwards.
			if (SharedPreferencesUtils.putString("StaticKey", alias, new String(
					ret))) {
				status = 1;
				if (old != null && old.length() > 0) {
					status = 2;
				}
			}
		}
		return status;
	}

	public static String getSeedEncoded(String alias) {
		String seedString = null;
		// Checking init state
		if (context == null) {
			return null;
		}

		if (alias == null || alias.length() <= 0) {
			return null;
		}

		seedString = SharedPreferencesUtils.getString("StaticKey", alias,
				null);
		// If a record exists and native getSeed yields bytes, those bytes are returned as
		// single-line Base64. Otherwise the stored text is returned unchanged, or null when there
		// is none.
		if (seedString != null && seedString.length() > 0 && jniLibrary != null) {
			byte[] raw = jniLibrary.getSeed(seedString.getBytes());
			if (raw != null && raw.length > 0) {
				seedString = Base64.encodeToString(raw, Base64.NO_WRAP);
			}
		}

		return seedString;
	}

	public static byte[] encryptSecretData(int algoType, String alias, String aaid)
			throws SecException {
		byte[] ret = null;

		String sign = SharedPreferencesUtils.getString("StaticKey", alias,
				null);
		// Both alias and aaid are used as keys into the same "StaticKey" file. A missing or empty
		// entry for either throws SecException(703).
		if (sign == null || sign.length() == 0) {
			throw new SecException(703);
		}

		String aaidString = SharedPreferencesUtils.getString("StaticKey", aaid,
				null);
		if (aaidString == null || aaidString.length() == 0) {
			throw new SecException(703);
		}

		// JNI call
		byte[] tmp = jniLibrary.encryptSecretData(algoType, sign.getBytes(),
				aaidString.getBytes());
		if (tmp != null && tmp.length > 0) {
			// A Base64 decode failure leaves ret null, while a null or empty native result is
			// returned as it is.
			try {
				ret = Base64.decode(tmp, Base64.DEFAULT);
			} catch (Exception ignore) {

			}
		} else {
			ret = tmp;
		}

		return ret;
	}

	public static byte[] seedEncrypt(int algoType, String alias, byte[] plain) throws SecException {
		byte[] ret = null;
		if (jniLibrary == null) {
			return ret;
		}
		
		String result = SharedPreferencesUtils.getString("StaticKey", alias, null);
		if(result == null || result.length() <= 0 ) {
			throw new SecException(703);
		}

		// Encrypt by given algorithm type.
		byte[] cipher = jniLibrary.seedEncrypt(algoType, result.getBytes(), plain);
		if (cipher != null && cipher.length > 0) {
			// The native result is Base64 text
			ret = Base64.decode(cipher, Base64.DEFAULT);
		}
		return ret;
	}
	
	public static byte[] seedDecrypt(int algoType, String alias, byte[] encrypted) throws SecException{
		byte[] ret = null;
		if (jniLibrary == null) {
			return ret;
		}
		
		String result = SharedPreferencesUtils.getString("StaticKey", alias, null);
		if(result == null || result.length() <= 0 ) {
			throw new SecException(703);
		}

		// The native side expects Base64 input
		encrypted = Base64.encode(encrypted, Base64.NO_WRAP);
		// Decrypt by given algorithm type.
		ret = jniLibrary.seedDecrypt(
			algoType,
			result.getBytes(), 
			encrypted);
			
		return ret;
	}

}
