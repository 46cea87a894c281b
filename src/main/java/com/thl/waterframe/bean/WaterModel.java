/*
 * Holds one watermark template as Gson reads it from a server reply and LitePal stores it, with
 * setters for the local file path and the last use time.
 */
package com.thl.waterframe.bean;

import org.litepal.LitePalSupport;

/**
 * A watermark template as the server lists it, plus where its files were stored on this device and
 * when the user last applied it (use_time, 0 or null = never).
 */
public class WaterModel extends LitePalSupport {

    /**
     * Gson matches the fields below to JSON keys by their exact names, so renaming any of them
     * drops that value from parsed replies.
     */
    private long id;
    private String F_TempletId;
    private String F_ItemId;
    private int F_EnabledMark;
    private int F_SortCode;
    private String F_ModifyDate;
    private String F_MarkFileUrl;
    private String F_MarkFileLocalUrl;
    private String F_DemoFileUrl;
    private String F_DemoFileLocalUrl;
    private int F_NeedPay;
    private int F_Origin;
    private String F_CreateUserId;
    /**
     * Boxed so that a row never applied can hold null; setUse_time takes a primitive, so once set
     * it is never null again.
     */
    private Long use_time;

    public long getId() {
        return id;
    }

    public String getF_TempletId() {
        return F_TempletId;
    }

    public String getF_ModifyDate() {
        return F_ModifyDate;
    }

    public String getF_MarkFileUrl() {
        return F_MarkFileUrl;
    }

    public String getF_MarkFileLocalUrl() {
        return F_MarkFileLocalUrl;
    }

    public void setF_MarkFileLocalUrl(String f_MarkFileLocalUrl) {
        F_MarkFileLocalUrl = f_MarkFileLocalUrl;
    }

    public String getF_DemoFileUrl() {
        return F_DemoFileUrl;
    }

    public String getF_DemoFileLocalUrl() {
        return F_DemoFileLocalUrl;
    }

    public int getF_NeedPay() {
        return F_NeedPay;
    }

    public int getF_Origin() {
        return F_Origin;
    }

    public String getF_CreateUserId() {
        return F_CreateUserId;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }
}
