/*
 * Adds the user's long id to the device fields; the per-user request beans here extend it.
 */
package com.cynera.record.bean.request;

public class UserRequestBean extends BaseRequestBean {
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
