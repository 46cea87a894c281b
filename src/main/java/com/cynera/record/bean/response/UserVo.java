/*
 * The current user's profile: id, names, contact, VIP state, account type and remaining free
 * saves. Serializable lets it travel in Bundles and Intents, and toString produces fastjson output
 * built from the getters.
 */
package com.cynera.record.bean.response;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

/**
 * The current user. toString() gives the JSON that is stored (encrypted) in SP login_info and read back with Gson.
 */
public class UserVo implements Serializable {
    /**
     * id has no setter, so it is filled only by deserialisation.
     */
    private long id;
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * A value above 0 counts as VIP in MainApplication.checkIsVip.
     */
    private int vip;
    private String vipExpireDate;
    private int userType;
    /**
     * No setter, so this changes only when a fresh UserVo is parsed.
     */
    private int videoFreeSaveTimes;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getVideoFreeSaveTimes() {
        return videoFreeSaveTimes;
    }

    @Override
    public String toString() {
        // fastjson takes only properties with getters; every field here has one, so the JSON
        // covers them all.
        return JSONObject.toJSON(this).toString();
    }
}
