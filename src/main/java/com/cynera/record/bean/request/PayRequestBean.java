/*
 * A payment request that adds a goods identifier and a numeric pay type to the fields of
 * UserRequestBean, and prints itself as JSON through fastjson.
 */
package com.cynera.record.bean.request;

import com.alibaba.fastjson.JSONObject;

/**
 * 支付类
 */
public class PayRequestBean extends UserRequestBean {
    private String goodsId;
    private long payType;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getPayType() {
        return payType;
    }

    public void setPayType(long payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return JSONObject.toJSON(this).toString();
    }
}
