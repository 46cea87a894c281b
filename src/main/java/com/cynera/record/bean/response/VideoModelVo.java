/*
 * One page of templates from the server: a list of VideoBean entries, each with an id, name,
 * picture, video url, template url and the collected and purchased flags.
 */
package com.cynera.record.bean.response;

import java.util.List;

/**
 * A page of video templates.
 */
public class VideoModelVo {
    /**
     * Null when the reply carries no data list.
     */
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }

    public static class VideoBean {
        private long id;
        private String templateName;
        private String templatePic;
        private String videoUrl;
        private String templateUrl;
        private boolean collected;
        private boolean purchased;

        public long getId() {
            return id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getTemplatePic() {
            return templatePic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getTemplateUrl() {
            return templateUrl;
        }

        public boolean isCollected() {
            return collected;
        }

        /**
         * The only setter, so collected can be flipped locally, while purchased changes only with
         * a new page.
         */
        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public boolean isPurchased() {
            return purchased;
        }
    }
}
