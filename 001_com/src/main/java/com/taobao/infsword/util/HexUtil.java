package com.taobao.infsword.util;

/**
 * Converts bytes to lowercase two-digit hex and back.
 */
public class HexUtil {

	public static String bytesToHex(byte[] bytes) {

		String stmp = "";
		String result = "";
		for (int i = 0; i < bytes.length; i++) {
			// Masking makes byte -1 become 255, giving "ff". Byte 10 gives "a", which the next
			// step pads to "0a".
			int itmp = bytes[i] & 0xFF;
			stmp = Integer.toHexString(itmp);
			if (stmp.length() == 1) {
				result = result + "0" + stmp;
			} else {
				result = result + stmp;
			}

		}

		return result.toLowerCase();
	}

	public static byte[] hexToBytes(String hexStr) {
		if (null == hexStr) {
			return null;
		}

		int hexLen = hexStr.length();
		// Null or odd-length input returns null. Otherwise "0aff" gives {10, -1}, and non-hex
		// characters throw NumberFormatException.
		if (0 != (hexLen % 2)) {
			return null;
		}

		byte[] byteBuf = new byte[hexLen / 2];
		for (int i = 0; i != hexLen / 2; i++) {
			byteBuf[i] = (byte) Integer
					.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
		}

		return byteBuf;
	}

}
