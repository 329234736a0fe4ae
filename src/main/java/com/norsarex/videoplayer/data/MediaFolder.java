package com.norsarex.videoplayer.data;

/**
 * A folder that holds media files: its path, the name shown for it and how many files it holds.
 */
public class MediaFolder {

    private String path;
    private String displayName;
    private int numberOfMediaFiles;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getNumberOfMediaFiles() {
        return numberOfMediaFiles;
    }

    public void setNumberOfMediaFiles(int numberOfMediaFiles) {
        this.numberOfMediaFiles = numberOfMediaFiles;
    }
}
