/*
 * Keeps one lazily created registry that builds a fixed set of components when it is constructed
 * and hands them out by integer type. The list is first filled with 14 nulls because ArrayList.set
 * only replaces existing positions. Slots 1 to 13 then each get a component, and slot 0 stays
 * null.
 */
package com.taobao.wireless.security.sdk;

import android.content.Context;
import android.content.ContextWrapper;

import com.taobao.wireless.security.sdk.datacollection.DataCollectionComponent;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.DynamicDataEncryptComponent;
import com.taobao.wireless.security.sdk.dynamicdatastore.DynamicDataStoreComponent;
import com.taobao.wireless.security.sdk.indiekit.IndiekitComponent;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.PkgValidityCheckComponent;
import com.taobao.wireless.security.sdk.rootdetect.RootDetectComponent;
import com.taobao.wireless.security.sdk.securesignature.SecureSignatureComponent;
import com.taobao.wireless.security.sdk.securityDNS.SecurityDNSComponent;
import com.taobao.wireless.security.sdk.securitybody.SecurityBodyComponent;
import com.taobao.wireless.security.sdk.securitydetect.SecurityDetect;
import com.taobao.wireless.security.sdk.simulatordetect.SimulatorDetectComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.StaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.StaticDataStoreComponent;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {
	private static ComponentRegistry instance = null;
	private Context context = null;
	private List components = null;

	private ComponentRegistry(Context context) {
		this.context = context;
		initComponents();
	}

	/**
	 * The context is used only on the first call. Later calls return the same registry whatever
	 * context they pass.
	 */
	public static ComponentRegistry getInstance(Context context) {
		if (instance == null) {
			instance = new ComponentRegistry(context);
		}

		return instance;
	}

	private void initComponents() {
		// Most components get the context cast to ContextWrapper, so the context given must be a
		// ContextWrapper subclass, such as an Android Activity or Application.
		components = new ArrayList(14);

		for (int i = 0; i < 14; i++) {
			components.add(null);
		}

		components.set(1, 
			new SecureSignatureComponent());
		components.set(2,
			new DynamicDataStoreComponent((ContextWrapper)context));
		components.set(4, 
			new StaticDataStoreComponent((ContextWrapper)context));
		components.set(3,
			new IndiekitComponent((ContextWrapper)context));
		components.set(5,
			new RootDetectComponent());
		components.set(6,
			new DataCollectionComponent((ContextWrapper)context));
		components.set(7,
			new StaticDataEncryptComponent((ContextWrapper)context));
		components.set(8,
			new SecurityBodyComponent((ContextWrapper)context));
		
		components.set(9, 
			new DynamicDataEncryptComponent((ContextWrapper)context));
		components.set(10, 
			new SimulatorDetectComponent());
		components.set(11, 
			new SecurityDNSComponent());
		components.set(12,
			new PkgValidityCheckComponent((ContextWrapper)context));
		components.set(13,
			new SecurityDetect());

	}

	/**
	 * Returns null for type 0. A type below 0 or above 13 throws IndexOutOfBoundsException; for
	 * example, getComponent(14) fails on this 14-slot list.
	 */
	public final IComponent getComponent(int type) {
		return (IComponent)components.get(type);
	}

}
