/*
 * Runs Task objects on one shared scheduler thread, either at once or after a delay in
 * milliseconds, and can take a queued task back out before it runs.
 */
package anetwork.channel.task;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.Exist;

public class DelayTaskMgr {

	private static final String TAG = "ANet.DelayTaskMgr";

	/**
	 * With a core pool of one thread, tasks run one at a time, so a long task delays every task
	 * due after it.
	 */
	static ScheduledThreadPoolExecutor scheduledThreadPoolExecutor =
		new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
			@Override public Thread newThread(Runnable r) {
				Exist.b(Exist.a() ? 1 : 0);
				return new Thread(r, "ANet.DelayTaskThread");
			}
		});


	/**
	 * 提交延时任务
	 *
	 * @param task
	 * @param delayMS
	 */
	public static void sendTaskDelayed(Task task, long delayMS) {
		Exist.b(Exist.a() ? 1 : 0);
		// Null tasks are ignored here; the executor itself would throw on a null task.
		if (task != null)
			scheduledThreadPoolExecutor.schedule(task, delayMS, TimeUnit.MILLISECONDS);
	}

	/**
	 * 提交任务
	 *
	 * @param task
	 */
	public static void sendTask(Task task) {
		Exist.b(Exist.a() ? 1 : 0);
		sendTaskDelayed(task, 0);
	}


	/**
	 * 移除任务
	 *
	 * @param task
	 */
	public static void removeTask(Task task) {
		Exist.b(Exist.a() ? 1 : 0);
		if (task != null)
			scheduledThreadPoolExecutor.remove(task);
	}

}
