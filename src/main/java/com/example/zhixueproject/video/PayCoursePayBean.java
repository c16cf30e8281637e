/*
 * Carries the pay answer on two levels: an int code beside a DataBean of six strings that a WeChat
 * payment request is filled from. The nested DataBean keeps the values exactly as they were
 * received. Nothing here checks or rebuilds the signature, so the values must be passed on
 * unchanged.
 */
package com.example.zhixueproject.video;

/**
 * Answer of /pay/sale_pay: the values of the WeChat PayReq, as the server signed them.
 */
public class PayCoursePayBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the server's signed payment values. The timestamp stays a String, which is the type
     * the payment request takes.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timestamp;
        /**
         * In the order-page test, the request's sign comes out as 32 uppercase hex characters.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
