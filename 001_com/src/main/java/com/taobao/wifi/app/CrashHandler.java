/*
 * Handles uncaught exceptions: it writes the exception's message and stack traces to the app log
 * through AppLogUtils, then passes the exception on to the default handler that was in place when
 * this object was built.
 */
package com.taobao.wifi.app;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import com.taobao.wifi.utils.applog.AppLogUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Context context;
	private final Thread.UncaughtExceptionHandler defaultHandler;

	public CrashHandler(Context context) {
		this.context = context;
		// The previous handler is captured here, at construction time, so it must be read before
		// this instance is registered as the default.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		StringBuffer exceptionStr = new StringBuffer();
		exceptionStr.append("crash log:");
		// Log the exception message and stack trace
		exceptionStr.append("\n");
		exceptionStr.append(ex.getMessage());
		exceptionStr.append("\n");
		exceptionStr.append(stackTraceToString(ex));
		AppLogUtils.appendLog(exceptionStr.toString());
		// Passing the exception on keeps the platform's normal crash behavior; when no default
		// handler existed the crash is only logged.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	private String stackTraceToString(Throwable e) {
		Writer writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		e.printStackTrace(pw);
		// Each cause is printed again as its own full trace after the top-level one. Example: A
		// caused by B caused by C yields A's trace, then B's, then C's.
		Throwable cause = e.getCause();
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		pw.close();
		return writer.toString();
	}
}
