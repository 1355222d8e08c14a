/*
 * Tracks timed per-package missions for a points reward. addMission records the delay and a start
 * time in PreferenceStore, adds the package to a comma-separated list and parks an unstarted
 * MissionTimer in pending. onSchedule then moves that timer to saved, starts it and writes saved
 * to a private file. onResume cancels every saved timer, keeps the remaining time for unfinished
 * ones, clears finished ones and asks the point server whether to report SUCCESS, DELAY or
 * UNFINISHED. restore reloads saved from the file and restarts each timer, and addMission is the
 * method that creates both maps.
 */
package com.brinetor.dm.android.timer;

import android.content.Context;
import android.text.TextUtils;

import com.brinetor.dm.android.DMManager;
import com.brinetor.dm.android.client.PointRequester;
import com.brinetor.dm.android.listener.CheckPointListener;
import com.brinetor.dm.android.listener.TaskListener;
import com.brinetor.dm.android.model.ErrorInfo;
import com.brinetor.dm.android.model.Point;
import com.brinetor.dm.android.prefs.PreferenceStore;
import com.brinetor.dm.android.util.AppLauncher;
import com.brinetor.dm.android.util.ErrorTracker;
import com.brinetor.dm.android.util.Logger2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class TimerController {
	
	private Context context;
	private static TimerController instance;
	private Logger2 logger = new Logger2(TimerController.class.getName());
	/**
	 * pending holds timers that have been added but not started; saved holds started timers and is
	 * the only map written to disk.
	 */
	private Map<String,MissionTimer> pending = null;
	private Map<String,MissionTimer> saved = null;
	
	private TimerController(Context context) {
		this.context     = context;
	}
	
	public static TimerController getInstance(Context context) {
		// Lazily created; only the context from the first call is kept, and later arguments are
		// ignored.
		if(instance == null)instance = new TimerController(context);
		return instance;
	}
	
	public void addMission(String packageName, String label, String title, long delay, String tip,String payload) {
		logger.log("TimerController addMission:" + packageName + " time:" + delay);
		// A positive stored value is the remaining time from an earlier onResume and takes
		// precedence over the new delay; for example, a stored 40000 ms is used even if delay is
		// 60000 ms.
		long savedDelay = PreferenceStore.getInstance(context).getLong(packageName, -1L);
		
		if(savedDelay <= 0L) {
			savedDelay = delay;
		}
		PreferenceStore.getInstance(context).putLong(packageName, savedDelay);
		// onResume subtracts this start time from the current time to work out how much of the
		// delay has elapsed.
		PreferenceStore.getInstance(context).putLong(packageName + "_beginTime",System.currentTimeMillis());
		String taskingPackages = PreferenceStore.getInstance(context).getString("tasking_packages","");
		if(TextUtils.isEmpty(taskingPackages)) {
			taskingPackages = packageName;
		}else if(!("," + taskingPackages + ",").contains("," + packageName + ",")){
			taskingPackages += ("," + packageName);
		}
		PreferenceStore.getInstance(context).putString("tasking_packages", taskingPackages);
		
		if(pending == null)   pending = new HashMap<String,MissionTimer>();
		if(saved == null)     saved   = new HashMap<String,MissionTimer>();
		
		MissionTimer timer = new MissionTimer(packageName,label,title,savedDelay,tip,payload);
		// A second add for the same package replaces the earlier pending timer.
		pending.put(packageName, timer);
		ErrorTracker.track(context, "timer_addlist");
	}
	
	public void onSchedule(String packageName) {
		logger.log("TimerController onSchedule:" + packageName);
		
		if(pending != null){
			MissionTimer timer = pending.get(packageName);
			if(timer != null) {
				// The timer is started before save() so that its scheduled flag is true in the
				// file; a package that is not pending is only tracked.
				AppLauncher.show(context, timer.getTip());  
				pending.remove(packageName);			
				saved.put(packageName, timer);
				timer.start();
				save();
				ErrorTracker.track(context, "timer_schedule");
			}else{
				ErrorTracker.track(context, "timer_pkgnoexist");
			}
		}
	}
	
	public void onResume(TaskListener listener) {
		logger.log("TimerController onResume, cancel timing");
		String label = null;		
		boolean checkPointFlag = false;
		// n counts finished timers; once more than one has finished, label switches to a generic
		// thank-you message instead of naming the app.
		int n = 0;
		
		if(saved != null){
			for (Map.Entry<String, MissionTimer> e : saved.entrySet()){
				if(e.getValue() instanceof MissionTimer) {
					MissionTimer timer;
					try{
						timer = e.getValue();
					}catch(Exception ex) {
						continue;
					}
					if(timer.isScheduled()) {
						if(timer.isDone() == false) {
							ErrorTracker.track(context, "timer_notdone");
							long beginTime = PreferenceStore.getInstance(context).getLong(timer.getPackageName() + "_beginTime", -1L);
							long runAt     = PreferenceStore.getInstance(context).getLong(timer.getPackageName(), -1L);
							// keep only the part of the delay that has not elapsed yet
							if(runAt > 0 && runAt > (System.currentTimeMillis() - beginTime)) {
								runAt = runAt - (System.currentTimeMillis() - beginTime);
								PreferenceStore.getInstance(context).putLong(timer.getPackageName(), runAt);
							}
							PreferenceStore.getInstance(context).putLong(timer.getPackageName(),runAt);
							// Shows the app's label with a prompt to go back and keep using the
							// app to earn points.
							AppLauncher.show(context,timer.getLabel() +" 还差一点点就能获得积分奖励哦，再回去使用吧" );
						}else{
							n++;
							label = n > 1 ? "感谢使用积分墙 ，您已经获得相应奖励" : "感谢使用 " + timer.getLabel() + " ，您已经获得相应奖励";
							ErrorTracker.track(context, "timer_done");
							checkPointFlag = true;
							PreferenceStore.getInstance(context).remove(timer.getPackageName());
							PreferenceStore.getInstance(context).remove(timer.getPackageName() + "_beginTime");
						}
					}
					// Every saved timer is cancelled here, finished or not; the map is then
					// cleared and the empty map saved, so unfinished missions survive only through
					// their PreferenceStore entries.
					timer.cancel();
				}
			}
			if(checkPointFlag == true) {
				checkNativePoint(label,listener);
			}else{
				notifyState(listener,DMManager.TaskState.UNFINISHED);
			}
			saved.clear();
			save();
		}else{
			notifyState(listener,DMManager.TaskState.UNFINISHED);
		}
	}

	private void checkNativePoint(final String tip, final TaskListener listener) {
		// nativePoint is the last point total stored locally, and a reward counts as received only
		// if the server reports more than this.
		final int nativePoint = PreferenceStore.getInstance(context).getInt("native_point", 0);
		PointRequester requester = PointRequester.getInstance(context);
		requester.checkPoint(new CheckPointListener() {
			@Override
			public void onError(ErrorInfo errorInfo) {
				notifyState(listener,DMManager.TaskState.UNFINISHED);
			}
			
			@Override
			public void onResponse(Point point) {
				// For example, with 100 stored, a server value of 150 shows the tip, stores 150
				// and reports SUCCESS, while 100 shows a "reward coming later" message and reports
				// DELAY.
				if(point.point > nativePoint) {
					AppLauncher.show(context, tip);
					PreferenceStore.getInstance(context).putInt("native_point", point.point);
					notifyState(listener,DMManager.TaskState.SUCCESS);
				}else{
					AppLauncher.show(context,"奖励稍后发放，请耐心等待~");
					notifyState(listener,DMManager.TaskState.DELAY);
				}
			}
		});
	}
	
	private void notifyState(TaskListener listener, DMManager.TaskState state) {
		if(listener != null) {
			listener.onTaskState(state);
		}
	}
	
	/**
	 * Only saved is written, and pending is just counted in the log; any exception is printed and
	 * swallowed, so the file may keep its old contents.
	 */
	private void save() {
		FileOutputStream outstream = null;
		ObjectOutputStream obsstream = null;
		try{
			outstream = context.openFileOutput("data.s", Context.MODE_PRIVATE);
			obsstream = new ObjectOutputStream(outstream);
			logger.log("等待队列:" + (pending == null ? 0 : pending.size()) + " 保存的数量:" + saved.size());
			obsstream.writeObject(saved);	
			obsstream.flush();
		}catch(Exception ex) {
			ex.printStackTrace();
		}finally {
			try {
				if(obsstream != null) obsstream.close();
				if(outstream != null) outstream.close();
			}catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		
	}
	
	/**
	 * This replaces saved with the file's map and restarts each timer with the delay captured at
	 * addMission rather than the time left; on an exception, saved keeps its previous value.
	 */
	public void restore() {
		FileInputStream instream = null;
		ObjectInputStream obsstream = null;
		try {
			instream = context.openFileInput("data.s");
			obsstream = new ObjectInputStream(instream);
			saved = (Map<String, MissionTimer>) obsstream.readObject();
			logger.log("被回收的数量:" + saved.size());
			for (Map.Entry<String, MissionTimer> e : saved.entrySet()) {				
				MissionTimer timer = e.getValue();
				timer.start();
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}finally {
			try {
				if(obsstream != null) obsstream.close();
				if(instream != null) instream.close();
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
