/*
 * Serializable account record holding an id, a mobile phone number, a password and take.
 */
package com.taobao.wifi.business.client.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
    public String id;
    public String mobilePhone;
    public String password;
    public String take;
}
