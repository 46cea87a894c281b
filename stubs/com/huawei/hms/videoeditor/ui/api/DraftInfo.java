// Stand-in for the video editor SDK's draft entry.
package com.huawei.hms.videoeditor.ui.api;

public class DraftInfo {
    String draftId;
    String draftName;
    long draftUpdateTime;
    String draftCoverPath;
    long draftSize;

    public String getDraftId() {
        return draftId;
    }

    public String getDraftName() {
        return draftName;
    }

    public long getDraftUpdateTime() {
        return draftUpdateTime;
    }

    public String getDraftCoverPath() {
        return draftCoverPath;
    }

    public long getDraftSize() {
        return draftSize;
    }
}
