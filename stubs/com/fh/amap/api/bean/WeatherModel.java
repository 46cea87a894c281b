// Stand-in for the fh amap wrapper: a weather reply.
package com.fh.amap.api.bean;

import java.util.ArrayList;
import java.util.List;

public class WeatherModel {

    private final List<WbaseModel> lives = new ArrayList<>();

    public List<WbaseModel> getLives() {
        return lives;
    }
}
