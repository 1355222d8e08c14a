package com.taobao.wifi.wificonnect.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import lombok.Data;

/**
 * 用户实体.
 * 
 */
@Data
@DatabaseTable(tableName = "user")
public class User extends BaseEntity {

    /**
     * 用户id.
     */
    @DatabaseField(canBeNull = false)
    private String uid;

    /**
     * 用户账户额度.
     */
    @DatabaseField
    private int amount;

    /**
     * 用户免费额度.
     */
    @DatabaseField
    private int freeAmount;

    /**
     * 用户总额度.
     */
    @DatabaseField
    private int totalAmount;

    /**
     * 收回额度.
     */
    @DatabaseField
    private int retractAmount;

    /**
     * 更新时间.
     */
    @DatabaseField
    private Date updateTime;
}
