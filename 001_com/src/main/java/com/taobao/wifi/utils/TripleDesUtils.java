/*
 * Triple-DES encryption and decryption of byte arrays. Each method shapes the key to 24 bytes,
 * builds a DESede SecretKey and runs a Cipher in the matching mode. If any step throws, the method
 * returns null.
 */
package com.taobao.wifi.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesUtils {

	public static final String ISO88591 = "ISO-8859-1";

	// 加密
	public static byte[] encryptMode(byte[] keybyte, byte[] src) {
		try {
			// 生成密钥
			byte[] keybyte2 = new byte[24];
			// Keys longer than 24 bytes are cut to their first 24. Shorter ones are zero-padded,
			// because DESedeKeySpec needs at least 24 bytes.
			if (keybyte.length >= 24) {
				System.arraycopy(keybyte, 0, keybyte2, 0, 24);
			} else {
				System.arraycopy(keybyte, 0, keybyte2, 0, keybyte.length);
			}
			DESedeKeySpec keySpec = new DESedeKeySpec(keybyte2);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
			SecretKey deskey = keyFactory.generateSecret(keySpec);

			// 加密
			Cipher c1 = Cipher.getInstance("DESede");
			// Only the algorithm is named, so mode and padding are the provider's defaults, and
			// decryption relies on getting the same ones.
			c1.init(Cipher.ENCRYPT_MODE, deskey);
			return c1.doFinal(src);
		} catch (java.security.NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (javax.crypto.NoSuchPaddingException e2) {
			e2.printStackTrace();
		} catch (java.lang.Exception e3) {
			e3.printStackTrace();
		}
		return null;
	}

	// 解密
	public static byte[] decryptMode(byte[] keybyte, byte[] src) {
		try {
			// 生成密钥
			byte[] keybyte2 = new byte[24];
			// Key shaping matches encryptMode, so the same key bytes reverse what encryptMode
			// produced.
			if (keybyte.length >= 24) {
				System.arraycopy(keybyte, 0, keybyte2, 0, 24);
			} else {
				System.arraycopy(keybyte, 0, keybyte2, 0, keybyte.length);
			}
			DESedeKeySpec keySpec = new DESedeKeySpec(keybyte2);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
			SecretKey deskey = keyFactory.generateSecret(keySpec);

			// 解密
			Cipher c1 = Cipher.getInstance("DESede");
			c1.init(Cipher.DECRYPT_MODE, deskey);
			return c1.doFinal(src);
		} catch (java.security.NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (javax.crypto.NoSuchPaddingException e2) {
			e2.printStackTrace();
		} catch (java.lang.Exception e3) {
			e3.printStackTrace();
		}
		return null;
	}

}
