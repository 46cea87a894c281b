/*
 * Read-only VIP plan from the server: string id, type code, title, two prices and a recommend
 * flag.
 */
package com.cynera.record.bean.response;

/**
 * A VIP plan; goodsType 6 is a one-off unlock.
 */
public class GoodsInfoCliVo {
    private String id;
    private int goodsType;
    private String title;
    /**
     * Both prices are doubles, not a money type.
     */
    private double disPrice;
    private double orgPrice;
    /**
     * recommend is an int flag, not a boolean.
     */
    private int recommend;

    public String getId() {
        return id;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getTitle() {
        return title;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public int getRecommend() {
        return recommend;
    }
}
