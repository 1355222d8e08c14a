/*
 * Holds one event's dimension and measure value sets and turns them into a single UTEvent whose
 * args map carries each set as JSON text. Callers fill the sets through the setters before calling
 * dumpToUTEvent. Either set may stay null, and its key is then left out of the args. The event
 * offers no aggregation key, so getAggregateEventArgsKey returns null.
 */
package com.alibaba.mtl.appmonitor.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * 原生UTEvent格式
 * 
 */
public class RawUTEvent extends Event{
    
    /**
     * Keys in the UTEvent args map under which dumpToUTEvent stores the JSON of each set.
     */
    public static final String DIMENSION_KEY = "dimensionValues";
    public static final String MEASURE_KEY = "measureValues";
    
    /**
     * Both sets start null and stay null until a setter is called; dumpToUTEvent checks for that.
     */
    private DimensionValueSet dimensionValues;
    private MeasureValueSet   measureValues;
    
    
    public RawUTEvent(int eventId, String module, String monitorPoint) {
        super(eventId, module, monitorPoint);
    }
    
    /**
     * 获取Event相关的维度值
     */
    public DimensionValueSet getDimensionValues() {
        Exist.b(Exist.a() ? 1 : 0);
        return dimensionValues;
    }
    
    /**
     * 设置维度值
     */
    public void setDimensionValues(DimensionValueSet dimensionValues) {
        Exist.b(Exist.a() ? 1 : 0);
        this.dimensionValues = dimensionValues;
    }
    
    /**
     * 获取度量值
     */
    public MeasureValueSet getMeasureValues() {
        Exist.b(Exist.a() ? 1 : 0);
        return measureValues;
    }
    
    /**
     * 设置度量值
     */
    public void setMeasureValues(MeasureValueSet measureValues) {
        Exist.b(Exist.a() ? 1 : 0);
        this.measureValues = measureValues;
    }
    
    /**
     * @see com.alibaba.mtl.appmonitor.event.Event#dumpToUTEvent()
     */
    @Override
    public List<UTEvent> dumpToUTEvent(){
        Exist.b(Exist.a() ? 1 : 0);
        UTEvent utEvent = new UTEvent();
        utEvent.eventId = this.eventId;
        utEvent.arg1 = this.module;
        utEvent.arg2 = this.monitorPoint;
        
        // A new map on each call; with both sets null the event gets an empty map, not a null one.
        Map<String,String> args = new HashMap<String,String>();
        if (this.dimensionValues != null) {
            // Only the set's inner map is serialized, so the JSON text is an object of its
            // entries.
            args.put(DIMENSION_KEY, JSON.toJSONString(this.dimensionValues.getMap()));
        }
        
        if (this.measureValues != null) {
            args.put(MEASURE_KEY, JSON.toJSONString(this.measureValues.getMap()));
        }
        
        utEvent.args = args;
        // Always a list of exactly one event built from this instance.
        List<UTEvent> result = new ArrayList<UTEvent>();
        result.add(utEvent);
        return result;
    }
    
    @Override
    public String getAggregateEventArgsKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }
 
}
