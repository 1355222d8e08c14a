/*
 * Holds the data returned by the share get call: two text fields, three URL strings, a code, a
 * user id, a status and a flow amount. Every field has a plain getter and setter with no checks.
 * Because it implements Serializable and all its field types are serializable, the whole object
 * can be written with Java serialization.
 */
package com.taobao.wifi.business.mtop.activate;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiShareGetResponseData implements Serializable,IMTOPDataObject{
    /**
     * All fields start null, and no constructor or default fills them.
     */
    private String titile;
        private String weixinURL;
        private String brief;
        private String downloadURL;
        private String bigPicURL;
        private String code;
        /**
         * userId, status and flowAmount are boxed types that stay null until set, so unboxing them
         * into long or int throws NullPointerException.
         */
        private Long userId;
        /**
         * Status is stored as a raw Integer, and no values are defined or checked here.
         */
        private Integer status;
        private Long flowAmount;// 流量

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getWeixinURL() {
            return weixinURL;
        }

        public void setWeixinURL(String weixinURL) {
            this.weixinURL = weixinURL;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public String getBigPicURL() {
            return bigPicURL;
        }

        public void setBigPicURL(String bigPicURL) {
            this.bigPicURL = bigPicURL;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Long getFlowAmount() {
            return flowAmount;
        }

        public void setFlowAmount(Long flowAmount) {
            this.flowAmount = flowAmount;
        }
}
