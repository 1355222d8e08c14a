/*
 * Plain data holder for a message type: an id, a registration type, a name, a subscribed flag and
 * a subscription result code. The getters and setters read and write these fields with no checks
 * or defaults.
 */
package com.taobao.agoo;

public class MsgType {

    private String id;

    private String regType;

    private String name;

    /**
     * 是否訂閱
     */
    private boolean subscribe;

    /**
     * 訂閱錯訛碼
     */
    private String resultCode;

    /**
     * Builds a one-line debug text of all five fields, and a null string shows as "null".
     */
    @Override
    public String toString() {
        return "MsgType [id=" + id + ", regType=" + regType + ", name=" + name + ", subscribe=" + subscribe
                + ", resultCode=" + resultCode + "]";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

}
