/*
 * Read-only fields of a payment order as the server returns them, named after the payment API's
 * own keys.
 */
package com.cynera.record.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order of createOrder (payType 1).
 */
public class OrderVo {
    private String appid;
    private String nonce_str;
    /**
     * package is a Java keyword, so the field is package_, Gson fills it from the JSON key
     * "package", and getPackage exposes it.
     */
    @SerializedName("package")
    private String package_;
    private String mch_id;
    private String sign;
    private String timeStamp;
    private String prepay_id;

    public String getAppid() {
        return appid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPackage() {
        return package_;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPrepay_id() {
        return prepay_id;
    }
}
