/*
 * Encrypts and decrypts strings by fetching the SecurityGuardManager for the stored context on
 * every call and forwarding to its dynamic-data-encrypt component.
 */
package com.taobao.wireless.security.sdk.dynamicdataencrypt;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;

public final class DynamicDataEncryptComponent implements IDynamicDataEncryptComponent {
	
	private ContextWrapper context;

	public DynamicDataEncryptComponent(ContextWrapper context) {
		this.context = context;
	}
	
	@Override
	public final String dynamicDecrypt(String in) {
		String result = null;
		try {
			// A null return covers both a missing manager and a SecException, which is only
			// printed.
			SecurityGuardManager sgm = SecurityGuardManager.getInstance(context);
			if(sgm != null) {
				result = sgm.getDynamicDataEncryptComp().dynamicDecrypt(in);
			}
		} catch (SecException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final String dynamicEncrypt(String in) {
		String result = null;
		try {
			SecurityGuardManager sgm = SecurityGuardManager.getInstance(context);
			if(sgm != null) {
				result = sgm.getDynamicDataEncryptComp().dynamicEncrypt(in);
			}
		} catch (SecException e) {
			e.printStackTrace();
		}
		return result;
	}
}
