/*
 * Reports whether the device is a simulator by asking the shared JNICLibrary instance.
 */
package com.taobao.wireless.security.adapter.simulatordetect;

import com.taobao.wireless.security.adapter.JNICLibrary;

public final class SimulatorAdapter {
	
	private JNICLibrary jniLibrary = null;
	
	public SimulatorAdapter() {
		super();
		jniLibrary = JNICLibrary.getInstance();
	}

	public final boolean isSimulator() {
		boolean ret = false;
		
		// Falls back to false when no library instance was obtained.
		if (jniLibrary != null) {
			ret = jniLibrary.isSimulator();
		}
		
		return ret;
	}


}
