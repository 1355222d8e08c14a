/*
 * Selects which URL, cache key and merge rules ConfigManager uses.
 */
package com.taobao.statistic.config;

import pnf.this_.object.does.not.Exist;

public enum ConfigType {
    DEFAULT("default"), TRACE_CONFIG("traceConfig");

    private String value;

    ConfigType(String value){
        this.value = value;
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // Gives the constant name, such as TRACE_CONFIG, not the stored value.
        return this.name();
    }

}
