/*
 * Read-only share settings: title, link, description and icon, all strings. toString renders them
 * as JSON through fastjson.
 */
package com.cynera.record.bean.response;

import com.alibaba.fastjson.JSONObject;

public class ConfigShareVo {
    private String title;
    private String url;
    private String description;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return JSONObject.toJSON(this).toString();
    }
}
