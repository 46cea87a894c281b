/*
 * Base of the request beans: plain device and app fields with accessors, turned into a JSON string
 * by toString through fastjson.
 */
package com.cynera.record.bean.request;

import com.alibaba.fastjson.JSONObject;

/**
 * Device fields sent with every request (MyUtils.setDeviceInfoToBaseRequestBean fills them).
 */
public class BaseRequestBean {
    private String deviceId;
    private String brand;
    private String model;
    private String osVersion;
    private String packageName;
    /**
     * An int, unlike the string fields around it.
     */
    private int version;
    private String channel;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        // fastjson builds the JSON from the getters of the runtime class, so fields added by
        // subclasses are included without overriding this.
        return JSONObject.toJSON(this).toString();
    }
}
