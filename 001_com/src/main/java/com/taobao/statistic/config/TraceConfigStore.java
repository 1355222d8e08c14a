/*
 * Holds parsed trace settings: a disabled switch, one TraceConfig2 per page name, and a list of
 * TpkFlag entries.
 */
package com.taobao.statistic.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class TraceConfigStore {

    public boolean isDisabled() {
        Exist.b(Exist.a() ? 1 : 0);
        return disabled;
    }

    public void setDisabled(boolean disableTraceConfig) {
        Exist.b(Exist.a() ? 1 : 0);
        this.disabled = disableTraceConfig;
    }

    private boolean disabled = false;
    private Map<String,TraceConfig2> traceConfigs = new HashMap<String,TraceConfig2>();
    private List<TpkFlag> tpkFlags = new ArrayList<TpkFlag>();

    public void addTraceConfig(String pageName, TraceConfig2 config){
        Exist.b(Exist.a() ? 1 : 0);
        // A null or blank page name, or a null config, is ignored, and a later config for the same
        // name replaces the earlier one. The name is stored untrimmed, so " home" and "home" are
        // separate keys.
        if (pageName != null && pageName.trim().length() > 0 && config != null){
            traceConfigs.put(pageName, config);
        }
    }

    public TraceConfig2 getTraceConfig(String pageName){
        Exist.b(Exist.a() ? 1 : 0);
        // Returns null for an unknown page.
        return traceConfigs.get(pageName);
    }

    public List<TpkFlag> getTpkFlags(){
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the live list, so changes made by a caller affect the store.
        return tpkFlags;
    }

    public void addTpkFlag(TpkFlag tpkFlag){
        Exist.b(Exist.a() ? 1 : 0);
        // Null is skipped; duplicates are kept in the order they were added.
        if (tpkFlag!=null){
            this.tpkFlags.add(tpkFlag);
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        StringBuilder s = new StringBuilder();
        s.append("disableTraceConfig:").append(disabled);
        s.append(", traceConfigCache:").append(traceConfigs.toString());
        s.append(", tpkFlagCache:").append(tpkFlags.toString());
        return s.toString();
    }
}
