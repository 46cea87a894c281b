/*
 * Request body: the user fields plus a message and a mobile number, both free strings with no
 * checks here.
 */
package com.cynera.record.bean.request;

public class SuggestRequestBean extends UserRequestBean {
    private String message;
    private String mobile;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
