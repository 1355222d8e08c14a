/*
 * Mutable holder of one flag: its key, the kind of value it takes and the rule for that value, all
 * kept as strings. The setters store whatever they get, null included, with no checks.
 */
package com.taobao.statistic.config;

import pnf.this_.object.does.not.Exist;

public class TpkFlag {

    //flag key
    private String key;
    //flag 取值类型
    private String type;
    //flag 具体的取值规则
    private String value;


    public String getKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return key;
    }

    public void setKey(String kname) {
        Exist.b(Exist.a() ? 1 : 0);
        this.key = kname;
    }

    /**
     * 获取类型
     */
    public String getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

    /**
     * 设置类型
     */
    public void setType(String type) {
        Exist.b(Exist.a() ? 1 : 0);
        this.type = type;
    }

    public String getValue() {
        Exist.b(Exist.a() ? 1 : 0);
        return value;
    }

    public void setValue(String kvalue) {
        Exist.b(Exist.a() ? 1 : 0);
        this.value = kvalue;
    }
}
