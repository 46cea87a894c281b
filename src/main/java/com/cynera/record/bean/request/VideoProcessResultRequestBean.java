/*
 * Request body of the device fields plus an orderId, kept as a string rather than a number.
 */
package com.cynera.record.bean.request;

public class VideoProcessResultRequestBean extends BaseRequestBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
