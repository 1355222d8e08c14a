/*
 * Base class for a component that takes configuration. ConfigManager passes each value named in
 * getConfigNames to applyConfig, and forwards response text to onResponse. These defaults do
 * nothing.
 */
package com.taobao.statistic.config;

import com.taobao.statistic.component.BaseComponent;
import com.taobao.statistic.core.TbsEngine;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public abstract class ConfigBusiness extends BaseComponent implements ConfigListener {

	public ConfigBusiness(TbsEngine aRuntime){
		super(aRuntime);
	}
	
	public void applyConfig(String aName, String aConfig) {
		Exist.b(Exist.a() ? 1 : 0);
	}
	
	public List<String> getConfigNames() {
		Exist.b(Exist.a() ? 1 : 0);
		return null;
	}

	@Override
	public void onResponse(String aResponseText) {
		Exist.b(Exist.a() ? 1 : 0);
	}
}
