package com.taobao.wifi.wificonnect.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Data;

/**
 * 热点实体.
 * 
 */
@Data
@DatabaseTable(tableName = "ap_ssid")
public class ApSsid extends BaseEntity {

    /**
     * 热点名.
     */
    @DatabaseField(canBeNull = false, unique = true)
    private String ssid;

    /**
     * 显示的热点名.
     */
    @DatabaseField
    private String showSsid;

    /**
     * 热点简介.
     */
    @DatabaseField
    private String brief;

    /**
     * 热点连接schema.
     */
    @DatabaseField
    private String scheme;

    /**
     * 连接器key.
     */
    @DatabaseField
    private String connectorKey;

    /**
     * 类型.
     */
    @DatabaseField
    private int type;

}
