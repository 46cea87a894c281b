// Stand-in for the camera library's template row (a jigsaw template from the server's list).
package com.newwatermarker.camera.bean;

public class WaterModel {
    private String F_TempletId;
    private String F_DemoFileUrl;
    private String F_MarkFileUrl;
    private int F_IsDefault;

    /** Preview image, an absolute URL. */
    public String getF_DemoFileUrl() {
        return F_DemoFileUrl;
    }

    /** The template's SVG, an absolute URL. */
    public String getF_MarkFileUrl() {
        return F_MarkFileUrl;
    }

    /** Number of photos the template takes. */
    public int getF_IsDefault() {
        return F_IsDefault;
    }
}
