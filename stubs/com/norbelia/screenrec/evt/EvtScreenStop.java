package com.norbelia.screenrec.evt;

/**
 * Stand-in for the screen recorder library's event: a recording has stopped and its file is
 * written (posted on EventBus).
 */
public class EvtScreenStop {
    private final String filePath;

    public EvtScreenStop(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
