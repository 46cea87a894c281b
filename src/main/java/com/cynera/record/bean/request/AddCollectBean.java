/*
 * Request body carrying the user fields plus one long template id.
 */
package com.cynera.record.bean.request;

public class AddCollectBean extends UserRequestBean {
    private long templateId;

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
