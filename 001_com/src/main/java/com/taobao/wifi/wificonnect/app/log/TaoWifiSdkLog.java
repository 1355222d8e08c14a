/*
 * Static logging facade with two independent switches, both off at start. printLogEnabled sends
 * messages to Android's Log at the matching level. saveLogEnabled hands them, with the same tag,
 * to LogFileWriter, built from the Context stored by setIsSaveLogToLocal. The switches and the
 * Context are plain static fields, so a setting applies to the whole process, and the Context must
 * be set before file logging is turned on. The level methods drop a message whose tag or msg is
 * null. e also passes any Throwable to printStackTrace, which prints it and, when saving, writes a
 * timestamped device and stack report.
 */
package com.taobao.wifi.wificonnect.app.log;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志打印工具
 * <ol>
 * <li>所有的日志参数(tag & msg)必须有效，否则不会输出日志</li>
 * <li>控制台日志打印 默认关闭</li>
 * <li>本地文件日志打印 默认关闭</li>
 * </ol>
 *
 */
public class TaoWifiSdkLog {
	// 是否打印日志
	private static boolean printLogEnabled = false;
	// 是否保存日志
	private static boolean saveLogEnabled = false;
	// 保存日志时使用的 Context
	private static Context appContext;
	/**
	 * 设置开关是否打印到控制台
	 * 
	 * @param enabled 开关
	 */
	public static void setIsPrintLog(boolean enabled) {
		printLogEnabled = enabled;	
	}
	/**
	 * 设置开关是否输出到本地
	 * @param enabled 开关
	 */
	public static void setIsSaveLogToLocal(Context context, boolean enabled) {
		// The Context is stored even when enabled is false, and it is passed to
		// LogFileWriter.getInstance again on every later file write.
		appContext = context;
		saveLogEnabled = enabled;
	}
	
	/**
	 * 控制台日志开启时直接写入日志文件
	 */
	@SuppressWarnings("unused")
	public static void  log2File(String tag, String msg) {
		// Only the console switch is checked here, so this file write happens whenever console
		// printing is on, whatever saveLogEnabled says; tag and msg are not checked for null.
		if (!printLogEnabled) {
			return;
		}
		LogFileWriter.getInstance(appContext).write(tag, msg);
	}

	// -------------------------------------------------------------------------
	// API
	// -------------------------------------------------------------------------

	/**
	 * 打印异常堆栈，开启保存时连同设备信息写入日志文件
	 */
	public static void printStackTrace(Throwable e) {
		// A null throwable produces no output, which is how the two-argument e finishes after
		// logging only its message.
		if (e == null) {
			return;
		}
		
		if (printLogEnabled) {
			e.printStackTrace();
		}
		
		if (saveLogEnabled && e != null) {
			// The report is a timestamp line, then brand, model and OS release, then the stack
			// traces, each part ending with a newline.
			StringBuffer content = new StringBuffer();
			try {
				String bulid = android.os.Build.BRAND;
				String mode = android.os.Build.MODEL;
				String release = android.os.Build.VERSION.RELEASE;
				// The pattern separates date fields and time fields with underscores and puts a
				// dash between the date and the time.
				content.append(new SimpleDateFormat("yyyy_MM_dd-HH_mm_ss").format(new Date()) + "\n");
				content.append("deviceInfo:bulid=" + bulid + ";mode=" + mode + ";release=" + release + "\n");
			    StringWriter writer = new StringWriter();  
			    PrintWriter printWriter = new PrintWriter(writer);  
			    e.printStackTrace(printWriter);  
			    Throwable cause = e.getCause(); 
			    // printStackTrace already prints the "Caused by" chain, so each cause appears
			    // again below as its own full trace.
			    while (cause != null) {  
			        cause.printStackTrace(printWriter);  
			        cause = cause.getCause();  
			    }  
			    printWriter.close();  
			    String result = writer.toString();
			    content.append(result + "\n");
			} catch (Exception ex) {  
			    
			}
			// If building the report throws, the catch ignores the error and whatever was appended
			// so far is still written, for example only the timestamp and device line.
			LogFileWriter.getInstance(appContext).write("Exception", content.toString());											
		}
	}

	/**
	 * Debug日志
	 * 
	 * @param tag
	 *            TAG标签
	 * @param msg
	 *            message
	 */
	public static void d(String tag, String msg) {
		// Check parameters
		if ((tag == null) || (msg == null)) {
			return;
		}
		// Console and file output are independent, so one call may reach either, both or neither.
		if (printLogEnabled) {
			Log.d(tag, msg);
		}
		if (saveLogEnabled) {
			LogFileWriter.getInstance(appContext).write(tag, msg);
		}
	}

	/**
	 * Error日志
	 * 
	 * @param tag
	 *            TAG标签
	 * @param msg
	 *            message
	 */
	public static void e(String tag, String msg) {
		// Passes a null throwable, so only the message is logged.
		e(tag, msg, null);
	}

	/**
	 * Error日志
	 * 
	 * @param tag
	 *            TAG标签
	 * @param msg
	 *            message
	 * @param exception
	 *            Exception
	 */
	public static void e(String tag, String msg, Throwable exception) {
		// Check parameters
		if ((tag != null) && (msg != null)) {
			if (printLogEnabled) {
				Log.e(tag, msg);
			}

			if (saveLogEnabled) {
				LogFileWriter.getInstance(appContext).write(tag, msg);
			}
		}

		// This runs outside the tag and msg check, so e(null, null, ex) still prints or saves the
		// stack trace.
		printStackTrace(exception);
	}

	/**
	 * Info日志
	 * 
	 * @param tag
	 *            TAG标签
	 * @param msg
	 *            message
	 */
	public static void i(String tag, String msg) {
		// Check parameters
		if ((tag == null) || (msg == null)) {
			return;
		}
		if (printLogEnabled) {
			Log.i(tag, msg);
		}
		if (saveLogEnabled) {
			LogFileWriter.getInstance(appContext).write(tag, msg);
		}
	}

	/**
	 * Verbose 日志
	 * 
	 * @param tag
	 *            TAG标签
	 * @param msg
	 *            message
	 */
	public static void v(String tag, String msg) {
		// Check parameters
		if ((tag == null) || (msg == null)) {
			return;
		}
		if (printLogEnabled) {
			Log.v(tag, msg);
		}
		if (saveLogEnabled) {
			LogFileWriter.getInstance(appContext).write(tag, msg);
		}
	}

	/**
	 * Warn日志
	 * 
	 * @param tag
	 *            TAG标签
	 * @param msg
	 *            message
	 */
	public static void w(String tag, String msg) {
		// Check parameters
		if ((tag == null) || (msg == null)) {
			return;
		}
		if (printLogEnabled) {
			Log.w(tag, msg);
		}
		if (saveLogEnabled) {
			LogFileWriter.getInstance(appContext).write(tag, msg);
		}
	}
	
}
