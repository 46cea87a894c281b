package com.stx.xhb.xbanner.entity;

/**
 * Stand-in for the banner item that wraps any object (the app gives it an AdvertModel).
 */
public class BannerImageInfo {
    private final Object bannerUrl;

    public BannerImageInfo(Object bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public Object getXBannerUrl() {
        return bannerUrl;
    }
}
