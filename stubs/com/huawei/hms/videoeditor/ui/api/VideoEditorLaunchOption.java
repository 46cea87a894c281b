// Stand-in for the video editor SDK's launch options: start mode 1 = new project, 2 = from a draft.
package com.huawei.hms.videoeditor.ui.api;

public class VideoEditorLaunchOption {
    private int startMode;
    private String draftId;

    public int getStartMode() {
        return startMode;
    }

    public String getDraftId() {
        return draftId;
    }

    public static class Builder {
        private final VideoEditorLaunchOption option = new VideoEditorLaunchOption();

        public Builder setStartMode(int startMode) {
            option.startMode = startMode;
            return this;
        }

        public Builder setDraftId(String draftId) {
            option.draftId = draftId;
            return this;
        }

        public VideoEditorLaunchOption build() {
            return option;
        }
    }
}
