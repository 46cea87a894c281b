/*
 * Paged request body filtered by type: the user fields, page number, page size and templateTypeId.
 */
package com.cynera.record.bean.request;

public class VideoModelBean extends UserRequestBean {
    private int pageNum;
    private int pageSize;
    /**
     * An int id, while template ids elsewhere, such as VideoBean.id, are longs.
     */
    private int templateTypeId;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTemplateTypeId() {
        return templateTypeId;
    }

    public void setTemplateTypeId(int templateTypeId) {
        this.templateTypeId = templateTypeId;
    }
}
