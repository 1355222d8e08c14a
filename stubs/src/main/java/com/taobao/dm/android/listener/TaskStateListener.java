package com.taobao.dm.android.listener;

import com.taobao.dm.android.DMManager;

/** Stand-in for the offer-wall SDK's task-state callback, written from TimerController. */
public interface TaskStateListener {
    void onTaskState(DMManager.TaskState state);
}
