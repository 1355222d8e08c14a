package com.taobao.wifi.utils;

import android.util.FloatMath;

public class Base64Utils {

	static final byte[] lineSeparator = "\r\n".getBytes();

	// Base64字符到6位数值的解码表
	private static byte decodeTable[] = new byte[0xff];
	private static byte encodeTable[] = new byte[64]; // BASE64加密表

	// 初始化解码表和编码表
	static {
		int i, j;

		// init decodeTable all element is 0xFF
		for (i = 0; i < 255; i++) {
			decodeTable[i] = (byte) 0xFF;
		}

		for (i = 'A'; i <= 'Z'; i++) {
			// ABCD的BASE64对应的数值为0,1,2,3 0+'A'=65
			decodeTable[i] = (byte) (0 + (i - 'A'));
		}
		for (i = 'a'; i <= 'z'; i++) {
			// a-z的BASE64对应的数值为26-51
			decodeTable[i] = (byte) (26 + (i - 'a'));
		}
		for (i = '0'; i <= '9'; i++) {
			// 0-9的BASE64对应的数值为52-61
			decodeTable[i] = (byte) (52 + (i - '0'));
		}
		// '+'的数值为62
		decodeTable['+'] = (byte) 62;
		// '/'(斜杠)的数值为63
		decodeTable['/'] = (byte) 63;

		// 初始化encodeTable
		for (i = 0; i <= 25; i++) {
			encodeTable[i] = (byte) ('A' + i);
		}
		for (i = 26, j = 0; i <= 51; i++, j++) {
			encodeTable[i] = (byte) ('a' + j);
		}
		for (i = 52, j = 0; i <= 61; i++, j++) {
			encodeTable[i] = (byte) ('0' + j);
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * Returns whether or not the <code>octet</code> is in the base 64 alphabet.
	 * 
	 * @param octet
	 *            The value to test
	 * @return <code>true</code> if the value is defined in the the base 64
	 *         alphabet, <code>false</code> otherwise.
	 */
	private static boolean isBase64Octet(byte octet) {
		return (octet == PAD) || (octet >= 0 && decodeTable[octet] != -1);
	}

	/**
	 * Tests a given byte array to see if it contains only valid characters
	 * within the Base64 alphabet. Currently the method treats whitespace as
	 * valid.
	 * 
	 * @param arrayOctet
	 *            byte array to test
	 * @return <code>true</code> if all bytes are valid characters in the Base64
	 *         alphabet or if the byte array is empty; false, otherwise
	 */
	public static boolean isArrayByteBase64(byte[] arrayOctet) {
		byte arrayOctetByte[] = stripWhitespace(arrayOctet);
		int length = arrayOctetByte.length;

		if (length == 0) {
			return true;
		} else {
			for (int i = 0; i < length; i++) {
				if (!isBase64Octet(arrayOctetByte[i])) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * 用BASE64编码binary
	 * 
	 * @param binaryData
	 *            to Base64
	 * @return array of Base64-encoded characters
	 */
	public static byte[] encodeBase64(byte[] binaryData) {
		return encodeBase64(binaryData, false);
	}

	/**
	 * Encodes binary data using the base64 algorithm and chunks the encoded
	 * output into 76 character blocks
	 * 
	 * @param binaryData
	 *            Binary data to base64 encode
	 * @return Base64 characters chunked in 76 character blocks
	 */
	public static byte[] encodeBase64Chunked(byte[] binaryData) {
		return encodeBase64(binaryData, true);
	}

	/**
	 * Defines the decoding method for Base64-encoded data.
	 * 
	 * @param pArray
	 *            A byte array containing Base64 character data
	 * @return a byte array containing binary data
	 */
	public byte[] decode(byte[] pArray) {
		return decodeBase64(pArray);
	}

	/**
	 * Encodes binary data using the base64 algorithm, optionally chunking the
	 * output into 76 character blocks.
	 * 
	 * @param binaryData
	 *            Array containing binary data to encode.
	 * @param isChunked
	 *            if <code>true</code> this encoder will chunk the base64 output
	 *            into 76 character blocks
	 * @return Base64-encoded data.
	 */
	public static byte[] encodeBase64(byte[] binaryData, boolean isChunked) {

		int lengthDataBits = binaryData.length * 8;
		int fewerThan24bits = lengthDataBits % 24;
		int numberTriplets = lengthDataBits / 24;
		byte encodedData[] = null;
		int encodedDataLength = 0;
		int nbrChunks = 0;

		if (fewerThan24bits != 0) {
			// data not divisible by 24 bit
			encodedDataLength = (numberTriplets + 1) * 4;
		} else {
			// data divisible by 24 bit
			encodedDataLength = numberTriplets * 4;
		}

		// If the data is to be chunked into 76 character blocks, account for
		// the
		// line delimeters.
		if (isChunked) {
			// one line separator per chunk, one chunk is 76 characters
			nbrChunks = (lineSeparator.length == 0 ? 0 : (int) FloatMath.ceil((float) encodedDataLength / 76));
			encodedDataLength += lineSeparator.length * nbrChunks;
		}

		encodedData = new byte[encodedDataLength];

		byte k, l, b1, b2, b3;

		int encodedIndex = 0;
		int dataIndex = 0;
		int i = 0;
		int nextSeparatorIndex = 76;
		int chunksSoFar = 0;

		for (i = 0; i < numberTriplets; i++) {

			dataIndex = i * 3;
			b1 = binaryData[dataIndex];
			b2 = binaryData[dataIndex + 1];
			b3 = binaryData[dataIndex + 2];

			l = (byte) (b2 & 0x0f);
			k = (byte) (b1 & 0x03);

			byte val1 = ((b1 & SIGN) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
			byte val2 = ((b2 & SIGN) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
			byte val3 = ((b3 & SIGN) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

			encodedData[encodedIndex] = encodeTable[val1];
			encodedData[encodedIndex + 1] = encodeTable[(k << 4) | val2];
			encodedData[encodedIndex + 2] = encodeTable[(l << 2) | val3];
			encodedData[encodedIndex + 3] = encodeTable[b3 & 0x3f];

			encodedIndex += 4;

			// If we are chunking, let's put a chunk line separator down.
			if (isChunked) {
				if (encodedIndex == nextSeparatorIndex) {
					System.arraycopy(lineSeparator, 0, encodedData, encodedIndex, lineSeparator.length);
					chunksSoFar++;
					nextSeparatorIndex = (76 * (chunksSoFar + 1)) + (chunksSoFar * lineSeparator.length);
					encodedIndex += lineSeparator.length;
				}
			}
		}

		// form integral number of 6-bit groups
		dataIndex = i * 3;

		if (fewerThan24bits == 8) {
			// 如果剩下1个字节
			b1 = binaryData[dataIndex];
			k = (byte) (b1 & 0x03);
			byte val1 = ((b1 & SIGN) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
			encodedData[encodedIndex] = encodeTable[val1];
			encodedData[encodedIndex + 1] = encodeTable[k << 4];
			encodedData[encodedIndex + 2] = PAD;
			encodedData[encodedIndex + 3] = PAD;
		} else if (fewerThan24bits == 16) {
			// 如果剩下2个字节
			b1 = binaryData[dataIndex];
			b2 = binaryData[dataIndex + 1];
			l = (byte) (b2 & 0x0f);
			k = (byte) (b1 & 0x03);

			byte val1 = ((b1 & SIGN) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
			byte val2 = ((b2 & SIGN) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

			encodedData[encodedIndex] = encodeTable[val1];
			encodedData[encodedIndex + 1] = encodeTable[(k << 4) | val2];
			encodedData[encodedIndex + 2] = encodeTable[l << 2];
			encodedData[encodedIndex + 3] = PAD;
		}

		if (isChunked) {
			// we also add a separator to the end of the final chunk.
			if (chunksSoFar < nbrChunks) {
				System.arraycopy(lineSeparator, 0, encodedData, encodedDataLength - lineSeparator.length, lineSeparator.length);
			}
		}

		return encodedData;
	}

	/**
	 * Decodes Base64 data into octets
	 * 
	 * @param base64Data
	 *            Byte array containing Base64 data
	 * @return Array containing decoded data.
	 */
	public static byte[] decodeBase64(byte[] base64Data) {
		// RFC 2045 requires that we discard ALL non-Base64 characters

		base64Data = discardInvalidOctets(base64Data);
		// handle the edge case, so we don't barf
		// specific to Base64 encoding
		if (base64Data.length == 0) {
			return new byte[0];
		}

		byte decodedData[] = null;
		byte b1 = 0, b2 = 0, b3 = 0, marker0 = 0, marker1 = 0;
		// 字节数组的下一个插入字节索引
		int encodedIndex = 0;
		int dataIndex = 0;
		{
			int numberQuadruple = base64Data.length / 4;

			// 去掉末尾的填充字符"="，全部是填充字符时返回空数组
			int lastData = base64Data.length;
			while (base64Data[lastData - 1] == PAD) {
				if (--lastData == 0) {
					return new byte[0];
				}
			}
			decodedData = new byte[lastData - numberQuadruple];

			byte encodedChar0 = 0, encodedChar1 = 0, encodedChar2 = 0, encodedChar3 = 0;

			// 循环
			for (int l = 0; l < numberQuadruple; l++) {
				dataIndex = l * 4;
				// 循环编码被划分成4个BASE64的byte
				// 依次取得四个base64字节的真值
				encodedChar0 = base64Data[dataIndex];
				encodedChar1 = base64Data[dataIndex + 1];

				marker0 = base64Data[dataIndex + 2];
				marker1 = base64Data[dataIndex + 3];

				// encodedIndex初始值为0，每次循环增3
				b1 = decodeTable[encodedChar0];// 转换基本单位
				b2 = decodeTable[encodedChar1];
				if ((marker0 != PAD) && (marker1 != PAD)) {
					// No PAD e.g 3cQl
					encodedChar2 = decodeTable[marker0];// 转码

					encodedChar3 = decodeTable[marker1];// 转码

					// 根据转码的真值进行计算，还原出数据本来面目
					// 第一个字节取第一个字符的6位和第二个字符的高2位
					b1 = (byte) (b1 << 2 | b2 >> 4);
					b2 = (byte) (((b2 & 0xf) << 4) | ((encodedChar2 >> 2) & 0xf));
					b3 = (byte) ((encodedChar2 << 6) | (encodedChar3));
					decodedData[encodedIndex] = b1;
					decodedData[encodedIndex + 1] = b2;
					decodedData[encodedIndex + 2] = b3;
				} else if (marker0 == PAD) {
					// Two PAD e.g. 3c[Pad][Pad]
					decodedData[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
				} else if (marker1 == PAD) {
					// One PAD e.g. 3cQ[Pad]
					encodedChar2 = decodeTable[marker0];

					b1 = (byte) (b1 << 2 | b2 >> 4);
					b2 = (byte) (((b2 & 0xf) << 4) | ((encodedChar2 >> 2) & 0xf));
					decodedData[encodedIndex] = b1;
					decodedData[encodedIndex + 1] = b2;
				}

				encodedIndex += 3;
			}
			return decodedData;
		}
	}

	/**
	 * Discards any whitespace from a base-64 encoded block.
	 * 
	 * @param data
	 *            The base-64 encoded data to discard the whitespace from.
	 * @return The data, less whitespace (see RFC 2045).
	 */
	static byte[] stripWhitespace(byte[] data) {

		int bytesCopied = 0;
		byte[] groomedData = new byte[data.length];

		for (int i = 0; i < data.length; i++) {
			switch (data[i]) {
			case (byte) ' ':
			case (byte) '\n':
			case (byte) '\r':
			case (byte) '\t':
				break;
			default:
				groomedData[bytesCopied++] = data[i];
			}
		}
		byte[] packedData = new byte[bytesCopied];

		System.arraycopy(groomedData, 0, packedData, 0, bytesCopied);

		return packedData;
	}

	/**
	 * Discards any characters outside of the base 64 aplhabet, per the
	 * requirements on page 25 of RFC 2045 - "A stricter document may require
	 * decoders to disregard all characters that are not in the canonical
	 * alphabet."
	 * 
	 * @param data
	 *            The base-64 encoded data to groom
	 * @return The data, less non-base64 characters (see RFC 2045).
	 */
	static byte[] discardInvalidOctets(byte[] data) {

		int bytesCopied = 0;
		byte[] groomedData = new byte[data.length];

		for (int i = 0; i < data.length; i++) {
			if (isBase64Octet(data[i])) {
				groomedData[bytesCopied++] = data[i];
			}
		}
		byte[] packedData = new byte[bytesCopied];

		System.arraycopy(groomedData, 0, packedData, 0, bytesCopied);

		return packedData;
	}

	/**
	 * Set to {@code (byte) 0x80}.
	 * 
	 * <p>
	 * 与 0x80 进行位与操作，可判断字节的最高位（符号位）是否为1。
	 */
	private static final byte SIGN = (byte) 0x80;

	/**
	 * 用于标记填充到一个不完整的24位组的字节。
	 */
	private static final byte PAD = (byte) '=';

	/**
	 * 对字节数组进行Base64编码。
	 * 
	 * @param pArray
	 *            代编码的字节数组.
	 * @return 编码后的字节数组.
	 */
	public byte[] encode(final byte[] pArray) {
		return encodeBase64(pArray, false);
	}
}
