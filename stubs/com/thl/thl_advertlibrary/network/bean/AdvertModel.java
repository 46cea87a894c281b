// Stand-in for the advert library's AdvertModel: one advert of the list the advert server sends
// (GET /LR_WaterMark/AppData/GetAllAdList), stored with LitePal.
package com.thl.thl_advertlibrary.network.bean;

import org.litepal.LitePalSupport;

public class AdvertModel extends LitePalSupport {
    private String advert_location;
    private int advert_type;
    private String advert_param_0;
    private String advert_param_1;

    public String getAdvert_location() {
        return advert_location;
    }

    public int getAdvert_type() {
        return advert_type;
    }

    public String getAdvert_param_0() {
        return advert_param_0;
    }

    public String getAdvert_param_1() {
        return advert_param_1;
    }
}
