/*
 * Measures network latency by timing one request to a CDN URL and one to an mtop URL taken from
 * SpeedModel, and stores both times in the model, which turns them into a NetworkSpeed.
 * startNetworkMeter schedules a Task on DelayTaskMgr whose runnable launches at most one AsyncTask
 * at a time; that background job takes the two measurements, repeats both once if either failed,
 * and commits the result to UT statistics. A listener registered with Monitor in the constructor
 * records every status change in the model and, while the app is in the foreground, resets the
 * model and restarts measurement. initSpeedMeter must run before getInstance returns anything but
 * null.
 */
package anetwork.channel.monitor.speed;

import android.content.Context;
import android.os.AsyncTask;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.monitor.INetworkStatusListener;
import anetwork.channel.monitor.Monitor;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.task.Task;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.ut.util.UTAdapterUtil;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.xstate.XState;

public class SpeedMeter {

	private static final String TAG = "ANet.SpeedMeter";

	/**
	 * Set as the business id of every measurement request built in startNetworkMeterForUrl.
	 */
	private static final int MONITOR_BIZID = 4098;

	/**
	 * Volatile so the unsynchronized getInstance sees the instance published by the synchronized
	 * initSpeedMeter.
	 */
	private static volatile SpeedMeter mSpeedMeter;

	private Task mNetworkMeterTask;

    /**
     * Non-null while a measurement job is pending or running; the scheduled runnable skips
     * starting another while it is set, and onPostExecute or stopNetworkMeter clears it.
     */
    private AsyncTask<Void, Void, Void> asyncTask;

	private SpeedModel mSpeedModel;

	private Context mContext;

    private INetworkStatusListener networkStatusListener;

	public static synchronized void initSpeedMeter(Context context) {
		if (mSpeedMeter == null) {
			mSpeedMeter = new SpeedMeter(context);
		}
	}

	public static SpeedMeter getInstance() {
        return mSpeedMeter;
	}

	/**
	 * With a null context, mContext stays null, and the model and the measurement requests receive
	 * null.
	 */
	private SpeedMeter(Context context) {
        if (context != null) {
			mContext = context.getApplicationContext();
		}

		mSpeedModel = new SpeedModel(mContext);

        networkStatusListener = new INetworkStatusListener() {
            @Override
            public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus pre) {
                SpeedMeter speedMeter = SpeedMeter.getInstance();
                if(mSpeedModel!=null){
                    mSpeedModel.setNetworkStatus(pre);
				}
                // The status is recorded even in the background, but the model reset and a new
                // measurement happen only in the foreground.
                if (!XState.isAppBackground() && speedMeter != null) {
                    speedMeter.networkChanged();
                    speedMeter.startNetworkMeter();
                }

            }

            @Override
            public void onNetworkQualityChanged() {

            }
        };

        Monitor.addListener(networkStatusListener);
	}

    public void applyParameterFromConfig(Map<String, String> map) {
		mSpeedModel.applyParameterFromConfig(map);
	}

    public NetworkSpeed getNetworkSpeed() {
		return mSpeedModel.isSwitchOff() ? NetworkSpeed.Fast : mSpeedModel.computeNetworkSpeed();
	}

    public synchronized void startNetworkMeter() {
		try {
			TBSdkLog.i(TAG, "[startNetworkMeter]" + mSpeedModel.is2G() + "  " + mSpeedModel.isSwitchOff() );
			// Checked before the status refresh, so a switched-off model is left untouched.
			if (mSpeedModel.isSwitchOff()) {
				return;
			}

			// Refreshed here so the 2G check below uses the current connection rather than the
			// last one a listener delivered; on 2G nothing is scheduled.
			mSpeedModel.setNetworkStatus(NetworkStatusHelper.getStatus());

			if (mSpeedModel.is2G()) {
				return;
			}

			// Cancelling the previous task keeps only the newest schedule, so repeated calls, such
			// as one per status change, do not stack measurement tasks.
			if (mNetworkMeterTask != null) {
				mNetworkMeterTask.cancel();
			}

			 Runnable subTask = new Runnable(){

                 @Override
                 public void run() {
                     if (SpeedMeter.this.asyncTask == null) {
                         SpeedMeter.this.asyncTask = new AsyncTask<Void, Void , Void>(){

                             @Override
                             protected void onPostExecute(Void result) {
                                 if (SpeedMeter.this.asyncTask != null) {
                                     SpeedMeter.this.asyncTask = null;
                                 }
                                 super.onPostExecute(result);
                             }

                             @Override
                             protected Void doInBackground(Void... params) {
                                 TBSdkLog.d(TAG, "[doInBackground]");

                                 if (XState.isAppBackground()) {
                                     // In the background, the scheduled task is cancelled and no
                                     // requests are sent.
                                     if (mNetworkMeterTask != null) {
                                         mNetworkMeterTask.cancel();
                                     }
                                     return null;
                                 }

                                 // If stopNetworkMeter cancelled the task after this job was
                                 // queued, no requests are sent.
                                 if (SpeedMeter.this.mNetworkMeterTask != null
                                         && !SpeedMeter.this.mNetworkMeterTask.isCancelled()) {
                                     try {
                                         mSpeedModel.setCDNNetworkTime(startNetworkMeterForUrl(mSpeedModel.getCDNServerUrl()));
                                         mSpeedModel.setMtopNetworkTime(startNetworkMeterForUrl(mSpeedModel.getMtopServerUrl()));

                                         TBSdkLog.d(TAG, "[doInBackground]mSpeedModel. Speed:" + mSpeedModel.getCDNNetworkTime()
                                                 + "  " + mSpeedModel.getMtopNetworkTime());

                                         TBSdkLog.d(TAG, "[doInBackground]mSpeedModel. Speed:" + mSpeedModel.computeNetworkSpeed()
                                                 + " network status" + mSpeedModel.getNetworkStatus());

                                         // measure once more if either request failed
                                         if (mSpeedModel.getCDNNetworkTime() <= 0 || mSpeedModel.getMtopNetworkTime() <= 0) {
                                             // Both URLs are measured again, not only the failed
                                             // one, and the second results are kept whatever they
                                             // are.
                                             mSpeedModel.setCDNNetworkTime(startNetworkMeterForUrl(mSpeedModel.getCDNServerUrl()));
                                             mSpeedModel.setMtopNetworkTime(startNetworkMeterForUrl(mSpeedModel.getMtopServerUrl()));

                                             TBSdkLog.d(TAG, "[doInBackground]mSpeedModel. Retry Speed:" + mSpeedModel.getCDNNetworkTime()
                                                     + "  " + mSpeedModel.getMtopNetworkTime());

                                             TBSdkLog.d(TAG, "[doInBackground]mSpeedModel. Retry Speed:" + mSpeedModel.computeNetworkSpeed()
                                                     + " network status" + mSpeedModel.getNetworkStatus());
                                         }

                                         // Wrapped on its own with errors swallowed, so a
                                         // statistics failure never discards the times already
                                         // stored in the model.
                                         try {
                                             Map<String, String> args = new HashMap<String, String>();
                                             args.put("mtopSpeed", "" + mSpeedModel.getMtopNetworkTime());
                                             args.put("cdnSpeed", "" + mSpeedModel.getCDNNetworkTime());
                                             UTAdapterUtil.commit("Page_NetworkSpeed", 65118, "network_type", "" + mSpeedModel.computeNetworkSpeed().getCode(), "", args);
                                         } catch (Throwable t) {

                                         }

                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }
                                 }
                                 return null;
                             }
                         };
                         SpeedMeter.this.asyncTask.execute();
                     }


                 }
             };

             TBSdkLog.i(TAG, "[startNetworkMeter]mSpeedModel.getMeterDelayTime():" + mSpeedModel.getMeterDelayTime());
             // The model supplies the task's delay; the task itself is sent to DelayTaskMgr with
             // no extra delay.
             mNetworkMeterTask = new Task(subTask, true, mSpeedModel.getMeterDelayTime());
             DelayTaskMgr.sendTaskDelayed(mNetworkMeterTask, 0);

		} catch (Exception e) {
			TBSdkLog.w(TAG, "startNetworkMeter fail.", e);
		}
	}

	/**
	 * Returns the request time in milliseconds, or -1 when no response arrives, the status code is
	 * zero or negative, or any exception is thrown. For example, a 200 response after 350 ms with
	 * no statistic data gives 350; when statistic data is present, its oneWayTime_AEngine value
	 * replaces the wall-clock figure.
	 */
	private long startNetworkMeterForUrl(String url) throws MalformedURLException {
		TBSdkLog.i(TAG, "[startNetworkMeterForUrl]");
		long l;
		try {
			long startTime = System.currentTimeMillis();
			// A new DegradableNetwork is built per measurement, and syncSend blocks the calling
			// background thread until a response or a failure.
			Network network = new DegradableNetwork(mContext);

			Request request = new RequestImpl(new URL(url));
			request.setBizId(MONITOR_BIZID);

			Response response = network.syncSend(request, mContext);
			if (response == null) {
				l = -1;
			} else if (response.getStatusCode() <= 0) {
				l = -1;
			} else {
				l = System.currentTimeMillis() - startTime;

				if (response.getStatisticData() != null) {
					l = response.getStatisticData().oneWayTime_AEngine;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			l = -1;
		}

		return l;
	}

     public void stopNetworkMeter() {
		if (mNetworkMeterTask != null) {
			mNetworkMeterTask.cancel();
		}
         // Cancelling with interruption and clearing the field lets the next scheduled run start a
         // new AsyncTask.
         if(this.asyncTask!=null){
             this.asyncTask.cancel(true);
             this.asyncTask = null;
         }
	}

	private void networkChanged() {
		mSpeedModel.networkChanged();
	}

}
