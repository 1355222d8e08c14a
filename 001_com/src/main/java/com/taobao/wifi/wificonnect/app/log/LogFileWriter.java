package com.taobao.wifi.wificonnect.app.log;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地日志文件写入：每条日志追加一行到应用目录下的日志文件
 */
public class LogFileWriter {
	private static final String LOG_FILE_NAME = "taowifi_log.txt";
	private static LogFileWriter instance;
	private final File logFile;
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

	private LogFileWriter(Context context) {
		logFile = new File(context.getFilesDir(), LOG_FILE_NAME);
	}

	public static synchronized LogFileWriter getInstance(Context context) {
		if (instance == null) {
			instance = new LogFileWriter(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public synchronized void write(String tag, String msg) {
		String line = timeFormat.format(new Date()) + " " + tag + ": " + msg + "\n";
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(logFile, true);
			out.write(line.getBytes("UTF-8"));
		} catch (IOException e) {
			// 写日志失败不影响业务
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
