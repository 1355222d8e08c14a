/*
 * Tracks timed app-usage missions per package. addMission stores the required duration and a start
 * time in the preference store and queues a MissionTimer in pending. scheduleMission moves that
 * timer to saved, starts it and writes saved to the private file "data.s". onResume cancels every
 * saved timer and stores the remaining time of unfired ones. It clears the records of fired ones
 * and reports a task state, checking points first when any fired. restoreState reads saved back
 * and restarts each timer.
 */
package com.taobao.dm.android.timer;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.dm.android.DMManager;
import com.taobao.dm.android.listener.CheckPointListener;
import com.taobao.dm.android.listener.TaskStateListener;
import com.taobao.dm.android.manager.PointManager;
import com.taobao.dm.android.model.ErrorInfo;
import com.taobao.dm.android.model.Point;
import com.taobao.dm.android.b.PreferenceStore;
import com.taobao.dm.android.util.DensityUtil;
import com.taobao.dm.android.util.ErrorReporter;
import com.taobao.dm.android.util.Logger2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TimerController {
	private static TimerController instance;
	private Context context;
	private Logger2 logger = new Logger2(TimerController.class.getName());
	/**
	 * pending holds created but unstarted timers and lives only in memory; saved holds started
	 * timers and is the map written to "data.s".
	 */
	private Map<String, MissionTimer> pending = null;
	private Map<String, MissionTimer> saved = null;

	private TimerController(Context context) {
		this.context = context;
	}

	/**
	 * Not synchronized; the first caller's context is kept and later contexts are ignored.
	 */
	public static TimerController getInstance(Context context) {
		if (instance == null) {
			instance = new TimerController(context);
		}
		return instance;
	}

	/**
	 * @param packageName
	 *            对应种子的key
	 * @param displayName
	 *            显示名称
	 * @param extra
	 *            上报参数
	 * @param delay
	 *            定时时间
	 * @param tip
	 *            定时Toast提示
	 * @param taskId
	 *            任务reportId
	 */
	public void addMission(String packageName, String displayName,
			String extra, long delay, String tip,String taskId) {
		logger.debug("TimerController addMission:" + packageName + " time:" + delay);
		// A positive stored value is the remainder from an earlier unfinished run and replaces
		// delay: stored 20000 with delay 60000 gives a 20000 ms timer.
		long time = PreferenceStore.getInstance(context).getLong(packageName,
				-1);
		if (time <= 0) {
			time = delay;
		}
		PreferenceStore.getInstance(context).putLong(packageName, time);
		// The start time is reset on every add, so onResume measures elapsed time from this call.
		PreferenceStore.getInstance(context).putLong(
				packageName + "_beginTime", System.currentTimeMillis());
		String taskingPkgs = PreferenceStore.getInstance(context).getString("tasking_packages", "");
		// The list is comma-separated, and a package is appended only if it is not already an
		// entry of the list.
		if(TextUtils.isEmpty(taskingPkgs)){
			taskingPkgs = packageName;
		}else if (!("," + taskingPkgs + ",").contains("," + packageName + ",")){
			taskingPkgs += ","+packageName;
		}
		PreferenceStore.getInstance(context).putString("tasking_packages",taskingPkgs);
		if (pending == null) {
			pending = new HashMap<String, MissionTimer>();
		}
		if (saved == null) {
			saved = new HashMap<String, MissionTimer>();
		}
		MissionTimer timer = new MissionTimer(packageName, displayName, extra,
				time, tip,taskId);
		// A second add for the same package replaces the earlier pending timer.
		pending.put(packageName, timer);
		ErrorReporter.report(context, "timer_addlist");

	}

	/**
	 * 计时器是根据当前activity状态启动的,在onResume时停止
	 * 
	 * @param packageName
	 */
	public void scheduleMission(String packageName) {
		logger.debug("TimerController onSchedule:" + packageName);
		// Does nothing before the first addMission; saved is created alongside pending there.
		if (pending != null) {
			MissionTimer timer = pending.get(packageName);
			if (timer != null) {
				DensityUtil.showToast(context, timer.getTip());
				pending.remove(packageName);
				saved.put(packageName, timer);
				// The timer is started before saveState so its scheduled flag is true in the
				// written copy.
				timer.startTiming();
				saveState();
				ErrorReporter.report(context, "timer_schedule");
			} else {
				ErrorReporter.report(context, "timer_pkgnoexist");
			}
		}
	}

	public void onResume(TaskStateListener listener) {
		logger.debug("TimerController onResume, cancel timing");
		if (saved != null) {
			Set<Map.Entry<String, MissionTimer>> entries = saved.entrySet();
			boolean done = false;
			int offerDoneCount = 0;
			String toastMsg = null;
			for (Map.Entry<String, MissionTimer> e : entries) {
				// Only null values fail this check and are skipped.
				if (e.getValue() instanceof MissionTimer) {
					MissionTimer timer = null;
					try {
						timer = e.getValue();
					} catch (Exception e1) {
						continue;
					}
					if (timer.isScheduled()) {
						if (!timer.isFired()) {
							ErrorReporter.report(context, "timer_notdone");
							// 时间还没完，存储剩余时间
							long begin = PreferenceStore.getInstance(context)
									.getLong(
											timer.getPackageName()
													+ "_beginTime", -1);
							long remain = PreferenceStore.getInstance(context)
									.getLong(timer.getPackageName(), -1);
							// Example: remain 60000 with 10000 ms elapsed stores 50000; if elapsed
							// reaches remain, the stored value is written back unchanged.
							if (remain > 0
									&& remain > System.currentTimeMillis()
											- begin) {
								remain = remain
										- (System.currentTimeMillis() - begin);
								PreferenceStore.getInstance(context).putLong(
										timer.getPackageName(), remain);
							}
							PreferenceStore.getInstance(context).putLong(
									timer.getPackageName(), remain);
							DensityUtil
									.showToast(context, timer.getDisplayName()
											+ " 还差一点点就能获得积分奖励哦，再回去使用吧");
						} else {
							// The first fired timer names its app in the message; from the second
							// on a generic message is used.
							done = true;
							offerDoneCount++;
							if (offerDoneCount > 1) {
								toastMsg = "感谢使用积分墙 ，您已经获得相应奖励";
							} else {
								toastMsg = "感谢使用 "
										+ timer.getDisplayName()
										+ " ，您已经获得相应奖励";
							}
							ErrorReporter.report(context, "timer_done");
							// Removing both keys makes the next addMission for this package use
							// its full delay.
							PreferenceStore.getInstance(context).remove(
									timer.getPackageName());
							PreferenceStore.getInstance(context).remove(
									timer.getPackageName() + "_beginTime");
						}
					}
					// Every saved timer is cancelled, fired or not, which also quits the Looper
					// its task thread is blocked in.
					timer.cancel();
				}
			}
			// 检查是否有后台挂起的积分任务需要查询。
			if (done) {
				checkNativePoint(toastMsg, listener);
			} else {
				notifyListener(listener, DMManager.TaskState.UNFINISHED);
			}
			// Clearing and persisting the empty map keeps restoreState from restarting these
			// missions.
			saved.clear();
			saveState();
		} else {
			notifyListener(listener, DMManager.TaskState.UNFINISHED);
		}
	}

	/**
	 * 唤醒后台挂起的积分任务进行积分查询
	 * 
	 * @param packageName
	 *            积分增加时显示的Toast
	 * @param listener
	 *            回调Listener
	 */
	private void checkNativePoint(final String packageName,
			final TaskStateListener listener) {
		// The packageName argument carries the toast text built in onResume. Example: stored 100
		// and server 120 shows it, stores 120 and reports SUCCESS; a server value of 100 reports
		// DELAY.
		final int nativePoint = PreferenceStore.getInstance(context).getInt(
				"native_point", 0);
		PointManager.getInstance(context).checkPoint(
				new CheckPointListener() {
					@Override
					public void onError(ErrorInfo error) {
						notifyListener(listener, DMManager.TaskState.UNFINISHED);
					}

					@Override
					public void onResponse(Point point) {
						int nowPoint = point.point;
						if (nowPoint > nativePoint) {
							DensityUtil.showToast(context, packageName);
							PreferenceStore.getInstance(context).putInt(
									"native_point",
									nowPoint);
							notifyListener(listener, DMManager.TaskState.SUCCESS);
						} else {
							DensityUtil.showToast(context,
									"奖励稍后发放，请耐心等待~");
							notifyListener(listener, DMManager.TaskState.DELAY);
						}
					}
				});
	}

	/**
	 * 回调监听
	 * 
	 * @param listener
	 */
	private void notifyListener(TaskStateListener listener,DMManager.TaskState state) {
		// A null listener is ignored.
		if (listener != null) {
		listener.onTaskState(state);
		}
	}
	/**
	 * 保存状态
	 */
	private void saveState() {
		FileOutputStream fos = null;
		try {
			// Errors are printed and swallowed, so callers never learn of a failed write.
			fos = context.openFileOutput("data.s",Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			logger.debug("等待队列:" + (pending == null ? 0 : pending.size()) + " 保存的数量:" + saved.size());
			oos.writeObject(saved);
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 恢复状态
	 */
	public void restoreState() {
		FileInputStream fis = null;
		try {
			fis = context.openFileInput("data.s");
			ObjectInputStream ois = new ObjectInputStream(fis);
			// Replaces saved with the file's map; pending is not restored.
			saved = (Map<String, MissionTimer>) ois.readObject();
			logger.debug("被回收的数量:" + saved.size());
			for (Map.Entry<String, MissionTimer> entry : saved.entrySet()) {
				// Each timer restarts with the delay it was built with, and its looper starts out
				// null because that field is transient.
				entry.getValue().startTiming();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
