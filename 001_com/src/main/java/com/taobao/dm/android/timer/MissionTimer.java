/*
 * Runs one delayed mission for one app package. After the stored delay it marks itself fired and
 * reports the task id and extra through the offer manager. startTiming schedules a fresh task, and
 * cancel stops the timer and quits the Looper that the task's thread created. It is Serializable
 * because TimerController writes its started timers to a file. The looper is transient because it
 * exists only on the running timer thread.
 */
package com.taobao.dm.android.timer;

import android.os.Looper;

import com.taobao.dm.android.manager.OfferManager;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public class MissionTimer extends Timer implements Serializable {
	private static final long serialVersionUID = 1L;

	private MissionTask timerTask;

	private String displayName;

	private String packageName;

	private String tip;
	private String taskId;

	/**
	 * Delay in milliseconds, passed straight to Timer.schedule; TimerController supplies either
	 * the full duration or a stored remainder.
	 */
	private long delay;

	private String extra;

	/**
	 * Set on the timer thread when the task runs; with scheduled it tells TimerController whether
	 * a started mission finished.
	 */
	private boolean fired = false;

	private boolean scheduled = false;

	/**
	 * Volatile because run() writes it on the timer thread while cancel() reads it on the caller's
	 * thread.
	 */
	private transient volatile Looper looper;

	public MissionTimer(String packageName, String displayName, String extra,
			long delay, String tip,String taskId) {
		this.delay = delay;
		this.extra = extra;
		this.displayName = displayName;
		this.packageName = packageName;
		this.tip = tip;
		this.taskId = taskId;
	}

	public boolean isFired() {
		return fired;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getPackageName() {
		return packageName;
	}

	/**
	 * @return the extra
	 */
	public String getExtra() {
		return extra;
	}

	public String getTip() {
		return tip;
	}

	public boolean isScheduled() {
		return scheduled;
	}

	/**
	 * A new task is built on each call because a TimerTask can be scheduled only once.
	 */
	public void startTiming() {
		scheduled = true;
		timerTask = new MissionTask();
		schedule(timerTask, delay);
	}

	@Override
	public void cancel() {
		super.cancel();
		if (looper != null) {
			looper.quit();
		}
		// Needs an earlier startTiming call, since timerTask is assigned only there.
		timerTask.cancel();
		timerTask = null;
	}

	private class MissionTask extends TimerTask implements Serializable {

		@Override
		public void run() {
			// The timer thread gets its own Looper; loop() blocks that thread until cancel() quits
			// it, so this Timer runs no further tasks.
			Looper.prepare();
			looper = Looper.myLooper();
			fired = true;
			OfferManager.getInstance(null).report(taskId, extra);
			Looper.loop();
		}
	}

}
