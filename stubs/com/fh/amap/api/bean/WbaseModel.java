// Stand-in for the fh amap wrapper: the live weather of a place.
package com.fh.amap.api.bean;

public class WbaseModel {

    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
