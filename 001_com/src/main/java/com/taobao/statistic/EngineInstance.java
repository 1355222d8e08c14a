/*
 * Keeps one analytics engine per resource identifier and records claimed identifiers in a static
 * list that all instances share. create() validates and claims the identifier, setEnvironment()
 * stores the Context and builds the engine, start() sets the engine up and runs it, and stop()
 * shuts it down and frees the identifier. start() returns false until setEnvironment() has
 * supplied a context.
 */
package com.taobao.statistic;

import android.content.Context;
import android.util.Log;

import com.taobao.statistic.core.Logger;
import com.taobao.statistic.core.TbsEngine;
import com.taobao.statistic.core.startup.InitUsertrackAction;
import com.taobao.statistic.core.shutdown.UninitUsertrackAction;
import com.taobao.statistic.util.StringHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class EngineInstance {
	
	/**
	 * Empty identifiers are never added here, so any number of instances may share one.
	 */
	private static ArrayList<String> resourceIdentifiers = new ArrayList<String>();
	/**
	 * matches() needs the whole string to be letters: "abc" passes, but "ab1" is rejected.
	 */
	private static Pattern pattern = Pattern.compile("[a-zA-Z]+");
	
    private boolean 	running = false;
    private TbsEngine runtime = null;
    private Context 	context =null;
    private String		resourceIdentifier = "";
    private boolean 	environmentSet = false;

    
    private EngineInstance(String identifier){
    	resourceIdentifier = identifier;
    }
    
    /**
     * Returns null for an identifier that is already claimed or is not purely letters; the
     * duplicate check runs first.
     */
    public static EngineInstance create(String resourceIdentifier){
    	if(resourceIdentifiers.contains(resourceIdentifier)){
    		Log.e("ResourceIdentifier already exists","Check that there is no normal exit Usertrack (uninit) or multiple calls SetEnvironment methods(resourceIdentifier not changed).");
    		return null;
    	}else if(StringHelper.isEmpty(resourceIdentifier)){
    		return new EngineInstance(resourceIdentifier);
    	}
    	Matcher m = pattern.matcher(resourceIdentifier); 
    	if(m.matches()){
    		resourceIdentifiers.add(resourceIdentifier);
    		return new EngineInstance(resourceIdentifier);
    	}else{
    		Log.e("ResourceIdentifier Error", "Resource identifier can only be letters.");
    		return null;
    	}
    }
    
    static void release(String resourceIdentifier){
    	if(resourceIdentifiers.contains(resourceIdentifier)){
    		resourceIdentifiers.remove(resourceIdentifier);
    	}
    }
    
    boolean start() {
        if (!running && context != null) {
            if (runtime != null) {
            	runtime.setup();
                if (runtime.getSysConfig().isValid()) {
                    // Engine init and the execution proxy start only after this action succeeds;
                    // otherwise running stays false and false is returned.
                    boolean ret = (new InitUsertrackAction(runtime)).execute();
                    if (ret) {
                        runtime.init();
                        runtime.getExecProxy().start();
                        running = true;
                        return true;
                    }
                } else
                    Logger.i(1, "TBSEngine(init)", "ResultCode(init):" + -1);
            }
        }
        return false;
    }
    
    private void createRuntime(Context context){
    	runtime = new TbsEngine(context,this.resourceIdentifier);
        runtime.create();
    }
    
    void stop() {
    	if(isRunning()){
    		runtime.shutdownChannel();
    		new UninitUsertrackAction(runtime).execute();
    	}
    	if(resourceIdentifiers.contains(resourceIdentifier)){
    		resourceIdentifiers.remove(resourceIdentifier);
    	}
        context = null;
        runtime = null;
        running = false;
        release(resourceIdentifier);
        resourceIdentifier = null;
    }
    
    void setEnvironment(Context context){
    	// Runs once per instance. environmentSet stays true even after stop(), so a stopped
    	// instance cannot get a new context and start() then returns false.
    	if(environmentSet|| this.context != null){
    		return;
    	}
    	// A null context only logs, leaving the instance unset so that a later call can retry.
    	if(context == null){
    		Log.e("SetEnvironment","TBSEngine:Fail(context is null).");
    	}else{
    		this.context = context;
            createRuntime(context);
            environmentSet = true;
    	}
    }
    
    TbsEngine getRuntime(){
    	return runtime;
    }
    
    boolean isRunning(){
    	return running;
    }
    
}
