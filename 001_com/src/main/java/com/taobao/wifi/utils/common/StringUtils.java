/*
 * Static helpers that turn null or malformed strings into fallback values (empty text, zero
 * numbers), render HTML for display, shorten large download counts, strip surrounding quotes,
 * capture stack traces as text, and produce an MD5 hex digest or today's date string. Each method
 * stands alone and none keeps state. Parse failures are swallowed and come back as zero or empty
 * rather than being thrown.
 */
package com.taobao.wifi.utils.common;

import android.text.Html;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串帮助类
 * 
 *<br>
 */
public class StringUtils {
    public static boolean isEmpty(String str) {
        return null == str || str.length() == 0;
    }

    public static CharSequence convertToDisplayStr(String str) {
        // Null or empty input short-circuits to "" so Html.fromHtml only ever receives real text,
        // which it turns into styled display text.
        return StringUtils.isEmpty(str) ? "" : Html.fromHtml(str);
    }

    public static float parserFloat(String str) {
        float f = 0;
        if (str == null) {
            return f;
        }
        try {
            // Malformed text such as "1.2.3" throws here and leaves f at its starting value of 0.
            f = Float.parseFloat(str);
        } catch (NumberFormatException nfe) {

        }
        return f;
    }

    /**
     * parse long
     * 
     * @param str
     * @return
     */
    public static long parserLong(String str) {
        long l = 0;
        if (str == null) {
            return l;
        }
        try {
            // Out-of-range text such as "9223372036854775808" also throws NumberFormatException,
            // so it returns 0 just like non-numeric text.
            l = Long.parseLong(str);
        } catch (NumberFormatException nfe) {

        }
        return l;
    }

    public static String getExceptionStackTraceString(Exception e) {
       Writer info = new StringWriter();
       PrintWriter printWriter = new PrintWriter(info);      
       e.printStackTrace(printWriter);
       // Closing flushes the PrintWriter, so every trace line has reached the StringWriter before
       // it is read on the next line.
       printWriter.close();
       String result = info.toString();

       StringBuffer sb=new StringBuffer();
       sb.append(result);
       sb.append("\r\n");
       return sb.toString();
    }
    public static int intValueOf(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        try {
            // Catching Exception covers NumberFormatException, so "12a" or "99999999999" both fall
            // through to 0.
            return Integer.valueOf(text);
        } catch (Exception e) {
        }
        return 0;
    }

    public static String format(String format, String str) {
        // The pattern gets exactly one argument, and a null str is passed as "", so format("%s
        // MB", null) gives " MB". A pattern that needs more arguments or a non-string conversion
        // such as %d makes String.format throw.
        return isEmpty(format) ? "" : String.format(format, (str == null ? "" : str));
    }
    
    /**
     * 对于超过1万的下载显示成万
     * @param downloadTimes
     * @return
     */
	public static String getDownloadTimeString(String downloadTimes){
		if (TextUtils.isEmpty(downloadTimes)){
			return "";
		}
		
		Long times = null;
		try{
			times = Long.valueOf(downloadTimes);
		}catch (Exception e){}
		if (times == null){
			return "";
		}
		
		// Only values strictly above 10000 are shortened, and integer division drops the
		// remainder. For example, "25800" gives 2 and then "2万", while "10000" stays "10000".
		if (times > 10000){ //超过1万
			long ret = times/10000l ;
			return ret + "万";
		}else{
			return times.toString();
		}
	}
	
	/**
	 * 去掉字符串头尾的双引号"
	 * @param originalStr
	 * @return
	 */
	public static String trimQuotation(String originalStr) {
		// Requiring a length over 1 stops a lone "\"" from counting as both the opening and the
		// closing quote, while "\"\"" becomes the empty string.
		if (null != originalStr && originalStr.length() > 1
				&& '"' == originalStr.charAt(0)
				&& '"' == originalStr.charAt(originalStr.length() - 1)) {
			return originalStr.substring(1, originalStr.length() - 1);
		}
		return originalStr;
	}
	
	/**
	 * 计算md5值(十六进制字符串)
	 * @param str
	 * @return
	 */
	public static String md5(final String str) {
		byte[] bytes;
		try {
			bytes = MessageDigest
					.getInstance("MD5")
					.digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking with 0xFF reads the byte as unsigned (0..255). Values below 0x10 get a
			// leading zero so each byte yields exactly two hex digits (0x0A gives "0a"), which
			// makes 32 characters for the 16-byte digest.
			if ((b & 0xFF) < 0x10) hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}
	//获取系统当前日期
	public static String getCurrentTime(){
		// A new formatter is built on each call and uses the device's default time zone and
		// locale.
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date());
	}
}
