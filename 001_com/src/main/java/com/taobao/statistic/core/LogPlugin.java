/*
 * Turns event arguments and engine state into field maps for the default UT tracker, and echoes
 * log messages from the SDK into the debug log. The constructor registers the instance with
 * UTFunctionAdjuster, and returnRequiredMsgIds asks for message id 4 only, which
 * onPluginMsgArrivedFromSDK handles. recordEvent gathers device info, build info and session data
 * into the map. It folds the extra key-value strings into one ARGS field through buildArgs before
 * sending.
 */
package com.taobao.statistic.core;

import com.taobao.statistic.trace.TraceFormatter;
import com.taobao.statistic.info.TBSBuildInfo;
import com.taobao.statistic.util.PropertiesUtil;
import com.taobao.statistic.util.StringHelper;
import com.ut.mini.UTAnalytics;
import com.ut.mini.base.IUTMCBuildInfo;
import com.ut.mini.base.UTLogFieldsScheme;
import com.ut.mini.internal.UTPlugin;
import com.ut.mini.internal.utprivate.UTFunctionAdjuster;
import com.ut.mini.internal.utprivate.UTLogAssemble;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Log Plugin
 *
 */
public class LogPlugin extends UTPlugin
{
	/**
	 * Supplies device info to recordEvent and app config to onPluginMsgArrivedFromSDK. If it is
	 * null, recordEvent's exception is caught and nothing is sent.
	 */
	private TbsEngine runtime = null;
	private IUTMCBuildInfo buildInfo = null;
	
	public LogPlugin(TbsEngine runtime)
	{
		this.runtime = runtime;
		
		UTFunctionAdjuster.getInstance().registerPlugin(this, false);
	}
	
	/**
	 * Joins the non-empty kvs entries with commas and appends the depth as dep=index. For example,
	 * kvs {"a=1","","b=2"} with index 3 gives "a=1,b=2,dep=3", and kvs {""} with index 0 gives
	 * "dep=0".
	 */
	private String buildArgs(long index,String ...kvs)
	{
		if(kvs != null)
		{
			// An empty array returns null, so recordEvent adds no ARGS field. A null array still
			// produces "dep=index".
			if(kvs.length == 0)
			{
				return null;
			}
		}
		
		boolean lFlag = false;
		StringBuffer lSB = new StringBuffer();
		if(kvs != null)
		{
			if(kvs.length > 0)
			{
				for(int i=0;i<kvs.length;i++)
				{
					if(StringHelper.isEmpty(kvs[i]) == false)
					{
						if(lFlag)
						{
							lSB.append(",");
						}
						
						lSB.append(kvs[i]);
						lFlag = true;
					}
				}
				
				if(lFlag)
				{
					lSB.append(",").append("dep="+index);
				}
				else
				{
					lSB.append("dep="+index);
				}
			}
			else
			{
				lSB.append("dep="+index);
			}
		}
		else
		{
			lSB.append("dep="+index);
		}
		
		return lSB.toString();
	}
	
	/**
	 * Reads the TBSBuildInfo singleton on each call, which is the source of the SDK version
	 * string.
	 */
	private IUTMCBuildInfo getBuildInfo()
	{
		return TBSBuildInfo.getInstance();
	}
	
	/**
	 * 记录一个事件
	 * @param opTime
	 * @param index
	 * @param page
	 * @param eventID
	 * @param arg1
	 * @param arg2
	 * @param arg3
	 * @param kvs
	 * @return
	 */
	public synchronized boolean recordEvent(Date opTime,long index,String page,int eventID,String arg1,String arg2,String arg3,String ...kvs)
	{
		// The result is true even when an exception is caught and nothing was sent. A null opTime,
		// for instance, is caught here and drops the whole event.
		try
		{
			Map<String,String> lLogContent = new HashMap<String,String>();
			lLogContent.put(UTLogFieldsScheme.ACCESS.toString(),this.runtime.getDeviceInfo().getAccess());
			lLogContent.put(UTLogFieldsScheme.ACCESS_SUBTYPE.toString(), this.runtime.getDeviceInfo().getAccessSubType());
			lLogContent.put(UTLogFieldsScheme.IMEI.toString(), this.runtime.getDeviceInfo().getImei());
			lLogContent.put(UTLogFieldsScheme.IMSI.toString(), this.runtime.getDeviceInfo().getImsi());
			lLogContent.put(UTLogFieldsScheme.PAGE.toString(),page);
			lLogContent.put(UTLogFieldsScheme.ARG1.toString(),arg1);
			lLogContent.put(UTLogFieldsScheme.EVENTID.toString(), "" + eventID);
			lLogContent.put(UTLogFieldsScheme.ARG2.toString(), arg2);
			lLogContent.put(UTLogFieldsScheme.ARG3.toString(), arg3);
			lLogContent.put(UTLogFieldsScheme.SDKVERSION.toString(), this.getBuildInfo().getFullSDKVersion());
			lLogContent.put(UTLogFieldsScheme.START_SESSION_TIMESTAMP.toString(), "" + SessionHelper.getTimestamp());
			lLogContent.put(UTLogFieldsScheme.RECORD_TIMESTAMP.toString(), "" + opTime.getTime());
			
			// The session properties become a query string, and the RESERVES field is added only
			// when that string is non-empty.
			String lReservesStr = PropertiesUtil.toQueryString(SessionHelper.getProperties());
			if(lReservesStr != null && lReservesStr.length() > 0)
			{
				lLogContent.put(UTLogFieldsScheme.RESERVES.toString(), lReservesStr);
			}
			
			String lArgs = buildArgs(index,kvs);
			if(lArgs != null)
			{
				lLogContent.put(UTLogFieldsScheme.ARGS.toString(), lArgs);
			}
			
			lLogContent.put(UTLogFieldsScheme.RECORD_TIMESTAMP.toString(), "" + opTime.getTime());
			lLogContent.put("_fuamf","yes");
			
			UTAnalytics.getInstance().getDefaultTracker().send(lLogContent);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return true;
	}

	@Override
	public void onPluginMsgArrivedFromSDK(int aMsgId, Object aMsgObj)
	{
		// Only id 4 is handled. The cast expects a String payload, and a ClassCastException is not
		// caught here.
		if(aMsgId == 4)
		{
			if(aMsgObj != null)
			{
				String lMsgStr = (String)aMsgObj;
				Map<String,String> lMap = UTLogAssemble.disassemble(lMsgStr);
				if(lMap != null)
				{
					String lPage = lMap.get(UTLogFieldsScheme.PAGE.toString());
					String lEventID = lMap.get(UTLogFieldsScheme.EVENTID.toString());
					String lRecordTimestamp = lMap.get(UTLogFieldsScheme.RECORD_TIMESTAMP.toString());
					String lArg1 = lMap.get(UTLogFieldsScheme.ARG1.toString());
					String lArg2 = lMap.get(UTLogFieldsScheme.ARG2.toString());
					String lArg3 = lMap.get(UTLogFieldsScheme.ARG3.toString());
					String lArgs = lMap.get(UTLogFieldsScheme.ARGS.toString());
					
					// Builds a line such as "-||ts||page||event||a1||a2||a3||args". Any field
					// missing from the map prints as "null", because String.format renders null
					// that way.
					String lShortLogContent = String.format("-||%s||%s||%s||%s||%s||%s||%s", 
							new Object[]{lRecordTimestamp,lPage,lEventID,lArg1,lArg2,lArg3,lArgs});
					
					SoftConfig lSoftConfig = this.runtime.getAppInfo();
					// When app info exists, the line is logged only if log-friendly is on, after
					// passing through TraceFormatter. Without app info the raw line is logged.
					if(lSoftConfig != null)
					{
						if(lSoftConfig.isLogFriendly())
						{
							Logger.v(1,"TraceContent(X)",TraceFormatter.formatTrace(lShortLogContent));
						}
					}
					else
					{
						Logger.v(1,"TraceContent(X)",lShortLogContent);
					}
				}
			}
		}
	}

	@Override
	public int[] returnRequiredMsgIds()
	{
		int[] lIds = {4};
		return lIds;
	}
}
