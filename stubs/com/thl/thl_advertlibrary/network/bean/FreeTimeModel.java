// Stand-in for the advert library's free-time rules of the app: pay channel ("1" WeChat only, "2" Alipay
// only), ICP filing code and page, and the customer-service chat settings.
package com.thl.thl_advertlibrary.network.bean;

public class FreeTimeModel {
    private String F_PayChannel;
    private String F_BeianCode;
    private String F_BeianUrl;
    private String custom_url;
    private String custom_id;
    private String custom_nickname;
    private String custom_img;

    public String getF_PayChannel() {
        return F_PayChannel;
    }

    public String getF_BeianCode() {
        return F_BeianCode;
    }

    public String getF_BeianUrl() {
        return F_BeianUrl;
    }

    public String getCustom_url() {
        return custom_url;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public String getCustom_nickname() {
        return custom_nickname;
    }

    public String getCustom_img() {
        return custom_img;
    }
}
