/*
 * Starts the user tracking subsystem, but only when both the app key and the app secret are
 * non-empty and not "-"; otherwise it logs an error and returns false. On success it registers the
 * connectivity receiver once and starts the session. Both send channels get the shared scheduler
 * before they start sending. It then starts the monitor and, unless lifecycle events are disabled,
 * commits init event 1009. The receiver and registered flag it stores in the system config are
 * what UninitUsertrackAction later uses to unregister.
 */
package com.taobao.statistic.core.startup;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.taobao.statistic.core.Logger;
import com.taobao.statistic.core.TbsEngine;
import com.taobao.statistic.librarys.connection.ConnectionChangeReceiver;
import com.taobao.statistic.util.StringHelper;

/**
 * 
 * 用户行为跟踪跟踪子系统的初始化操作
 *
 */
public class InitUsertrackAction {
    
    private TbsEngine runtime = null;
    
    public InitUsertrackAction(TbsEngine runtime) {
        this.runtime = runtime;
    }
    
    public boolean execute(){
        boolean retVal = true;
        String appkey = this.runtime.getAppInfo().getAppkey();
        String appSecret = this.runtime.getAppInfo().getAppSecret();
        // "-" is treated the same as an empty key or secret.
        if( !StringHelper.isEmpty(appkey) && !appkey.equals("-") && !StringHelper.isEmpty(appSecret) && !appSecret.equals("-"))
        {
            Context context = this.runtime.getContext();
            registerConnectionReceiver(context);
            
            // 启动事件发送过程
            this.runtime.getSessionTracker().startSession();
            this.runtime.getDefaultChannel().setScheduler(this.runtime.getScheduler());
            this.runtime.getTraceConfigChannel().setScheduler(this.runtime.getScheduler());
            this.runtime.getDefaultChannel().startSending();
            this.runtime.getTraceConfigChannel().startSending();
            
            // 启动性能采集过程
            this.runtime.getMonitor().startCollecting();
            
            if( !this.runtime.getSysConfig().isLifecycleEventDisabled()){
                // 增加一个用App的启动的事件
                this.runtime.getExecProxy().commitEvent("Page_UsertrackInit", 1009);
            }
        }else{
            Logger.e(1, "CheckCondition", "Appkey or AppSecret can not be empty.");
            retVal = false;
        }
        return retVal;
    }
    
    /**
     * 注册网络状态监控事件
     */
    private ConnectionChangeReceiver registerConnectionReceiver(Context context){
        ConnectionChangeReceiver connectReceiver = null;
        // The registered flag guards against registering twice. When it is already set, nothing is
        // done and null is returned, and execute ignores the return value either way.
        if( !this.runtime.getSysConfig().isReceiverRegistered()){
            // 设置应用uid号
            int uid = context.getApplicationInfo().uid;
            this.runtime.getSysConfig().setUid(uid);
            this.runtime.getExtParams().setAppUid(uid);
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            connectReceiver = new ConnectionChangeReceiver();
            connectReceiver.bindScheduler(this.runtime.getScheduler());
            connectReceiver.bindExtParams(this.runtime.getExtParams());
            connectReceiver.init(context);
            context.registerReceiver(connectReceiver, intentFilter);
            this.runtime.getSysConfig().setConnectionReceiver(connectReceiver);
            this.runtime.getSysConfig().setReceiverRegistered(true);
        }
        
        return connectReceiver;
    }
}
