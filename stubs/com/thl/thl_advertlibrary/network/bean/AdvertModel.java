package com.thl.thl_advertlibrary.network.bean;

import org.litepal.LitePalSupport;

/**
 * Stand-in for the advert library's advert record, as the advert list (GetAllAdList) sends it and
 * LitePal keeps it: where it shows ("banner", "mainad", "quit"), its type (4 an app, 14 a KS
 * interstitial, else a web page), and its parameters (0 the image URL, 1 the link or the KS
 * position id).
 */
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
