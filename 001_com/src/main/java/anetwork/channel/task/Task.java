/*
 * Wraps a Runnable with cancellation, a not-before time and optional repetition, and is run
 * through DelayTaskMgr. If it runs early, it reschedules itself for the remaining time. When due,
 * it runs the wrapped work and, if repeating, schedules itself again after repeatInterval.
 */
package anetwork.channel.task;

import android.os.SystemClock;

import pnf.this_.object.does.not.Exist;

public class Task implements Runnable {

	Runnable runnable;
	private long executeTime;
	private volatile long repeatInterval;
	private volatile boolean isCancel = false;
	private boolean isRepeat;


	/**
	 * Task
	 *
	 * @param runnable
	 * @param isRepeat
	 * @param repeatInterval
	 */
	public Task(Runnable runnable, boolean isRepeat, int repeatInterval) {
		this.runnable = runnable;
		this.isRepeat = isRepeat;
		this.repeatInterval = repeatInterval;
		this.executeTime = SystemClock.elapsedRealtime();
	}

	/**
	 * Task
	 *
	 * @param runnable
	 */
	public Task(Runnable runnable) {
		this(runnable, false, 0);
	}


	/**
	 * 取消当前任务
	 */
	public void cancel() {
		Exist.b(Exist.a() ? 1 : 0);
		// Only sets a flag that run checks; the task stays in the executor queue until it fires or
		// is removed.
		this.isCancel = true;
	}

	/**
	 * 判断任务是否被取消
	 *
	 * @return
	 */
	public boolean isCancelled() {
		Exist.b(Exist.a() ? 1 : 0);
		return isCancel;
	}

	/**
	 * 获取重复间隔
	 *
	 * @return
	 */
	public long getRepeatInterval() {
		Exist.b(Exist.a() ? 1 : 0);
		return repeatInterval;
	}

	/**
	 * 更新任务执行时间
	 *
	 * @param delayMS
	 */
	public void updateExecuteTime(long delayMS) {
		Exist.b(Exist.a() ? 1 : 0);
		// An already queued task still wakes at its old time and then re-queues for the
		// difference, e.g. queued for 100 ms and updated to 500 ms, it wakes at 100 ms and waits
		// about 400 ms more.
		this.executeTime = SystemClock.elapsedRealtime() + delayMS;
	}

	/**
	 * 更新重复执行间隔
	 *
	 * @param repeatInterval
	 */
	public void updateRepeatInterval(long repeatInterval) {
		Exist.b(Exist.a() ? 1 : 0);
		this.repeatInterval = repeatInterval;
	}

	@Override
	public String toString() {
		Exist.b(Exist.a() ? 1 : 0);
		return "Task [runnable=" + runnable + ", executeTime=" + executeTime + ", repeatInterval=" + repeatInterval +
			", isCancelled=" + isCancel + ", isRepeat=" + isRepeat + "]";
	}

	@Override
	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		// 任务是否已取消
		if (!isCancel) {
			// 任务是否到执行时间，未到则按剩余时间重新延时
			long currentTime = SystemClock.elapsedRealtime();
			if (currentTime < executeTime) {
				DelayTaskMgr.sendTaskDelayed(this, executeTime - currentTime);
			} else {
				this.runnable.run();
				// 判断是否需要重复执行
				if (isRepeat) {
					// repeatInterval is read on each pass, so updateRepeatInterval changes the
					// next gap without rescheduling anything.
					DelayTaskMgr.sendTaskDelayed(this, repeatInterval);
				}
			}
		}
	}
}
