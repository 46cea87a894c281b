package com.thl.waterframe.bean.request;

/**
 * A user's own watermark to register on the server: its category, uploaded file and owner.
 */
public class WaterPostModel {

    private String F_ItemId;
    private String F_MarkFile;
    private String F_CreateUserId;

    public void setF_ItemId(String f_ItemId) {
        F_ItemId = f_ItemId;
    }

    public void setF_MarkFile(String f_MarkFile) {
        F_MarkFile = f_MarkFile;
    }

    public void setF_CreateUserId(String f_CreateUserId) {
        F_CreateUserId = f_CreateUserId;
    }
}
