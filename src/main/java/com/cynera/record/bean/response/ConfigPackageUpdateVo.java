/*
 * Read-only response data for a package update: version number, download url, update mode, md5 and
 * description text, plus channel and market names, each as a single string.
 */
package com.cynera.record.bean.response;

public class ConfigPackageUpdateVo {
    /**
     * isOut is an int flag, not a boolean.
     */
    private int isOut;
    private String channels;
    private int versionSn;
    private String appUrl;
    private int updateMode;
    private String marketNames;
    private String md5;
    private String description;

    public int getIsOut() {
        return isOut;
    }

    public String getChannels() {
        return channels;
    }

    public int getVersionSn() {
        return versionSn;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public String getMarketNames() {
        return marketNames;
    }

    public String getMd5() {
        return md5;
    }

    public String getDescription() {
        return description;
    }
}
