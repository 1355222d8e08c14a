/*
 * Holds one traffic package's name, id, billing mode, code and duration as public serializable
 * fields. Equality and hash depend only on packageId, so two packages with the same id match in
 * sets and maps.
 */
package com.taobao.wifi.business.packages;

import java.io.Serializable;

public class Packages implements Serializable {
    /**
     * packageName	String, 套餐名称
     */
    public String packageName;
    /**
     * packageId	Numerical, 流量套餐id
     */
    public int packageId;
    /**
     * consumption	String, 流量计费方式
     */
    public String consumption;

    /**
     * packageType	String, 流量套餐代码
     */
    public String packageType;

    /**
     * 服务时长
     */
    public String duration;

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            // 同一对象视为相等
        } else if (obj == null || Packages.class != obj.getClass()) {
            isEqual = false;
        } else {
            Packages other = (Packages) obj;
            if (packageId != other.packageId)
                isEqual = false;
        }

        return isEqual;

    }

    /**
     * Returning packageId keeps hashCode consistent with equals, which compares that field alone.
     */
    @Override
    public int hashCode() {
        return packageId;
    }
}
