/*
 * Request body carrying the device fields and one int code.
 */
package com.cynera.record.bean.request;

public class PackageUpdateRequestBean extends BaseRequestBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
