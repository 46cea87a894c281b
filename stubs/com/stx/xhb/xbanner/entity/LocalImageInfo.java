package com.stx.xhb.xbanner.entity;

/**
 * Stand-in for XBanner's local image item: a drawable resource id.
 */
public class LocalImageInfo {
    private final int bannerRes;

    public LocalImageInfo(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    public Integer getXBannerUrl() {
        return bannerRes;
    }
}
