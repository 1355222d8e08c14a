/*
 * Logging helpers that write to android.util.Log only while debugEnabled is true. logDebug also
 * forwards each message to an optional listener.
 */
package com.taobao.infsword.util;

import android.util.Log;

import com.taobao.infsword.statistic.KGB;

public class Logger2 {
	
	public static LogListener listener = null;

	/**
	 * Computed once from KGB.envMode when this class is initialized.
	 */
	public static boolean debugEnabled = (KGB.envMode == KGB.EnvModeEnum.TEST) || (KGB.envMode == KGB.EnvModeEnum.PRE);

	private static long startTime=0;

	public static void logException(Exception e){
		if(debugEnabled){
			e.printStackTrace();
		}
	}
	
	public static void startTimer(){
		startTime = System.currentTimeMillis();
	}
	
	public static void logDuration(String msg){
		// startTimer must come first. For example, 1500 ms logs "1.5s" under the tag msg + "
		// duration".
		long duration  = System.currentTimeMillis() - startTime;
		logDebug(msg + " duration", duration / 1000.0 + "s");
		// Resetting to 0 means a second call without startTimer measures from the epoch.
		startTime = 0;
	}
	
	public static void logError(String tag, String msg){
		if(debugEnabled){
			Log.e(tag, msg);
		}
	}
	
	public static void logInfo(String tag, String msg){
        if(debugEnabled){
            Log.i(tag, msg);
        }
    }
	
	public static void logDebug(String tag, String msg){
		if(debugEnabled){
			Log.d(tag, msg);
			// The listener receives only debug messages, and only while debugEnabled is true.
			if (null != listener) {
				listener.onLog(tag, msg);
			}
		}
	}
}
