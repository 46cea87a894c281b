/*
 * Request body of the device fields plus one url string.
 */
package com.cynera.record.bean.request;

public class VideoProcessRequestBean extends BaseRequestBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
