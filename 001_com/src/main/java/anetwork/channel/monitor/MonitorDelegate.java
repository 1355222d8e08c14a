/*
 * Acts as a process-wide entry point for network monitoring. It forwards lifecycle calls, speed
 * queries and configuration to the SpeedMeter singleton, sends network status and quality events
 * to registered listeners, and keeps one NetworkQuality per connection type that absorbs reported
 * request statistics. init must run first: until SpeedMeter.initSpeedMeter has run, getInstance
 * returns null, so start, stop and setMonitorConfig do nothing and getNetworkSpeed reports the
 * Fast code.
 */
package anetwork.channel.monitor;

import android.content.Context;

import anetwork.channel.entity.ConnTypeEnum;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.monitor.speed.NetworkSpeed;
import anetwork.channel.monitor.speed.SpeedMeter;
import anetwork.channel.statist.StatisticData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MonitorDelegate {

    private static MonitorDelegate mDelegate;

    /**
     * Shared by all callers through the static getNetworkQuality; report feeds each request
     * statistic into whichever of the two matches its connection type.
     */
    private static NetworkQuality mHttpNetwork = new NetworkQuality(ConnTypeEnum.HTTP);
    private static NetworkQuality mSpdyNetwork = new NetworkQuality(ConnTypeEnum.SPDY);

    private Context mContext;

    /**
     * Copy-on-write, so the notify loops iterate a snapshot and a listener that adds or removes
     * listeners during a callback does not disturb the loop in progress.
     */
    private List<INetworkStatusListener> listeners = new CopyOnWriteArrayList<INetworkStatusListener>();

    /**
     * Only the first call creates the SpeedMeter; later calls replace the context stored here but
     * leave the existing meter with its earlier context.
     */
    public void init(Context context){
        mContext = context;

        SpeedMeter.initSpeedMeter(mContext);
    }

    private MonitorDelegate(){

    }

    public static synchronized MonitorDelegate getInstance(){
        if (mDelegate == null){
            mDelegate = new MonitorDelegate();
        }
        return mDelegate;
    }

    public void start(){
    	SpeedMeter mSpeedMeter = SpeedMeter.getInstance();
    	if (mSpeedMeter != null) {
    		mSpeedMeter.startNetworkMeter();
    	}
    }

    public void stop(){
    	SpeedMeter mSpeedMeter = SpeedMeter.getInstance();
    	if (mSpeedMeter != null) {
    		mSpeedMeter.stopNetworkMeter();
    	}
    }



    /**
     * Falls back to the Fast code when no meter exists yet; otherwise the meter decides, and it
     * also reports Fast while its model is switched off.
     */
    public int getNetworkSpeed(){
    	int code = NetworkSpeed.Fast.getCode();
    	SpeedMeter mSpeedMeter = SpeedMeter.getInstance();
    	if (mSpeedMeter != null) {
    		code = mSpeedMeter.getNetworkSpeed().getCode();
    	}
    	return code;
    }

    public void setMonitorConfig(Map<String, String> m){
    	SpeedMeter mSpeedMeter = SpeedMeter.getInstance();
    	if (mSpeedMeter != null) {
    		mSpeedMeter.applyParameterFromConfig(m);
    	}
    }

    public void setCheckInterval(int second){

    }

    public void addListener(INetworkStatusListener listener){
        if (listener != null){
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(INetworkStatusListener listener){
        if (listener != null){
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    public void notifyNetworkStatusChanged(NetworkStatusHelper.NetworkStatus networkStatus){
        synchronized (listeners) {
            for (INetworkStatusListener listener : listeners) {
                listener.onNetworkStatusChanged(networkStatus);
            }
        }
    }

    public void notifyNetworkQualityChanged(){
        synchronized (listeners) {
            for (INetworkStatusListener listener : listeners) {
                listener.onNetworkQualityChanged();
            }
        }
    }

    /**
     * Any value other than HTTP, null included, selects the SPDY quality.
     */
    public static NetworkQuality getNetworkQuality(ConnTypeEnum connType){
        return ConnTypeEnum.HTTP == connType ? mHttpNetwork : mSpdyNetwork;
    }

    public void report(StatisticData statData){
        if (statData != null){
            NetworkQuality nQuality = getNetworkQuality(statData.connType);
            nQuality.update(statData);
        }
    }


}
