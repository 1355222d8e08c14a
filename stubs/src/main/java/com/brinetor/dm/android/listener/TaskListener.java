package com.brinetor.dm.android.listener;

import com.brinetor.dm.android.DMManager;

/** Stand-in for the offer-wall SDK's task-state callback, written from TimerController. */
public interface TaskListener {
    void onTaskState(DMManager.TaskState state);
}
