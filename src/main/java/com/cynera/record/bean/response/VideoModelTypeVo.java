/*
 * A serializable value object for one template type, with a numeric id, display name, package name
 * and alias, status text, sort value and hot-label flag; toString produces its JSON form.
 */
package com.cynera.record.bean.response;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields makes earlier serialized copies unreadable.
 */
public class VideoModelTypeVo implements Serializable {
    private int id;
    private String templateTypeName;
    private String packageName;
    private String packageNameAlias;
    private String status;
    /**
     * sortValue is text, so a plain string comparison puts "10" before "9"; it has to be parsed
     * first if numeric order is needed.
     */
    private String sortValue;
    private boolean hotLabel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public void setTemplateTypeName(String templateTypeName) {
        this.templateTypeName = templateTypeName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageNameAlias() {
        return packageNameAlias;
    }

    public void setPackageNameAlias(String packageNameAlias) {
        this.packageNameAlias = packageNameAlias;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public boolean isHotLabel() {
        return hotLabel;
    }

    public void setHotLabel(boolean hotLabel) {
        this.hotLabel = hotLabel;
    }

    @Override
    public String toString() {
        return JSONObject.toJSON(this).toString();
    }
}
