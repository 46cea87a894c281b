/*
 * Request body of the device fields plus an array of long ids.
 */
package com.cynera.record.bean.request;

public class UserCancelRequestBean extends BaseRequestBean {
    private long[] ids;

    public long[] getIds() {
        return ids;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }
}
