package com.cynera.record.model;

/**
 * A media file of the device, as the pickers list it. Two entries are the same file when their paths
 * are equal, since the lists are rebuilt on every resume.
 */
public class MediaFile {

    /** 0 = video, 1 = image, 2 = audio. */
    private final int type;
    private final String path;
    private final String displayName;
    /** In milliseconds. */
    private final long duration;

    public MediaFile(int type, String path, String displayName, long duration) {
        this.type = type;
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaFile && path != null && path.equals(((MediaFile) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
