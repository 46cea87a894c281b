package com.norbelia.screenrec.evt;

/**
 * Stand-in for the screen recorder library's event: a finished video (a recording or an edit
 * result) to be added to the user's works (posted on EventBus).
 */
public class EvtVideoEdit {
    private final String filePath;
    private final boolean isVip;

    public EvtVideoEdit(String filePath, boolean isVip) {
        this.filePath = filePath;
        this.isVip = isVip;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isVip() {
        return isVip;
    }
}
