/*
 * Node of a tree describing what to collect on a page. It holds a type fixed at construction, an
 * xpath, an event name, collect and h5 flags, extra key-values, children and a parent. Linking
 * takes two separate calls: addChild does not set the child's parent, so callers set both sides.
 */
package com.taobao.statistic.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * 页面自采集的结构配置
 */
public class TraceConfig2 {

    /**
     * Extra attributes. putKv overwrites an existing key, and getKvs returns this same map, so
     * changes made through it alter the node.
     */
    private final Map<String,Object> kvs = new HashMap<String,Object>();
    /**
     * addChild skips null children, but the same node may be added more than once.
     */
    private final List<TraceConfig2> children = new ArrayList<TraceConfig2>();
    private String type;
    private String xpath;
    private String ename;
    private boolean collect;
    private boolean h5;
    private TraceConfig2 parent;

    public TraceConfig2(String type){
        this.type = type;
    }

    public String getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

    public String getXpath() {
        return xpath;
    }

    /**
     * 设置xpath
     */
    public void setXpath(String xpath) {
        Exist.b(Exist.a() ? 1 : 0);
        this.xpath = xpath;
    }

    /**
     * 事件名称
     */
    public String getEname() {
        Exist.b(Exist.a() ? 1 : 0);
        return ename;
    }

    public void setEname(String ename) {
        Exist.b(Exist.a() ? 1 : 0);
        this.ename = ename;
    }

    public boolean isCollect() {
        Exist.b(Exist.a() ? 1 : 0);
        return collect;
    }
    public void setCollect(boolean isCollect) {
        Exist.b(Exist.a() ? 1 : 0);
        this.collect = isCollect;
    }

    /**
     * key-value扩展
     */
    public Map<String,Object> getKvs() {
        Exist.b(Exist.a() ? 1 : 0);
        return kvs;
    }

    public void putKv(String k, Object v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.kvs.put(k, v);
    }

    public void addChild(TraceConfig2 child) {
        Exist.b(Exist.a() ? 1 : 0);
        if (child !=null){
            this.children.add(child);
        }
    }

    public void setParent(TraceConfig2 parent) {
        Exist.b(Exist.a() ? 1 : 0);
        this.parent = parent;
    }

    public boolean isH5() {
        Exist.b(Exist.a() ? 1 : 0);
        return h5;
    }

    public void setH5(boolean isH5) {
        Exist.b(Exist.a() ? 1 : 0);
        this.h5 = isH5;
    }

    /**
     * Prints only this node's own fields and leaves out children and parent, so printing never
     * walks the tree.
     */
    @Override
    public String toString(){
        Exist.b(Exist.a() ? 1 : 0);
        StringBuilder s = new StringBuilder();
        s.append("type:").append(type);
        s.append(", xpath:").append(xpath);
        s.append(", ename:").append(ename);
        s.append(", isCollect:").append(collect).append(",isH5:").append(h5);
        s.append(", kvs:").append(kvs);
        return s.toString();
    }

}
