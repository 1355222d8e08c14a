/*
 * Runs one delayed mission per package: start() schedules a single MissionTask after the stored
 * delay, and that task marks the timer done and reports the payload and title through AdManager.
 * The task then turns the timer thread into a Looper thread, which stays alive until cancel()
 * quits it. The fields are serialized so that a caller can persist and later restart started
 * timers.
 */
package com.brinetor.dm.android.timer;

import android.os.Looper;

import com.brinetor.dm.android.client.AdManager;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer is not Serializable, so its own state is not written, and deserialization runs its no-arg
 * constructor, which gives each restored instance a new timer thread.
 */
public class MissionTimer extends Timer implements Serializable {
	
	private long delay;
	private MissionTask task;
	private String title;
	private String label;
	private String packageName;
	private String tip;
	private String payload;
	/**
	 * done is set on the timer thread when the task fires, and scheduled is set by start(); both
	 * are serialized with the object.
	 */
	private boolean done = false;
	private boolean scheduled = false;
	/**
	 * The looper is written on the timer thread and read by cancel() on the caller's thread, hence
	 * volatile; it is transient because it belongs to a running thread.
	 */
	private transient volatile Looper looper;
	private static final long serialVersionUID = 1L;
	
	public MissionTimer(String packageName, String label, String title, long delay, String tip,String payload) {
		this.delay = delay;
		this.title = title;
		this.label = label;
		this.packageName = packageName;
		this.tip = tip;
		this.payload = payload;
	}
	
	public boolean isDone() {
		return done;
	}
	
	public String getLabel() {
		return this.label;
	}
	
	public String getPackageName() {
		return this.packageName;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public String getTip(){
		return this.tip;
	}
	
	public boolean isScheduled() {
		return this.scheduled;
	}
	
	/**
	 * A new task is created on each call, and cancel() relies on the task created here.
	 */
	public void start() {
		this.scheduled = true;
		task = new MissionTask();
		this.schedule(task, delay);
	}
	
	@Override
	public void cancel() {
		super.cancel();
		if (looper != null) {
			looper.quit();
		}
		this.task.cancel();
		this.task = null;
	}
	
	private class MissionTask extends TimerTask implements Serializable {
		
		@Override
		public void run() {
			// prepare() must come before myLooper() and loop() on this thread, or there is no
			// Looper to store or run.
			Looper.prepare();
			looper = Looper.myLooper();
			done = true;
			//notify adManager
			AdManager adManager = AdManager.getInstance(null);
			adManager.reportEvent(payload, title);
			// loop() keeps this timer thread inside the Looper after the report is sent, until
			// cancel() quits it.
			Looper.loop();
		}
		
	}
	
}
