/*
 * Holds one video's media-store values: id, name, path, size in bytes and duration in ms. It also
 * holds the folder path and name cut from its path, and a resume position in ms. A list of these
 * goes between screens as a Serializable extra.
 */
package com.norsarex.videoplayer.data;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One video file. It travels in FolderAdapter's intent extra, so it is Serializable; the thumbnail
 * stays behind.
 */
public class MediaFile implements Serializable {

    private int id;
    private String fileName;
    private String path;
    private String folderPath;
    private String folderName;
    private long size;
    /**
     * Milliseconds, as FileDataHelper.getFileDurationFormated expects, e.g. 65000 shows as
     * "01:05".
     */
    private int duration;
    /**
     * Milliseconds; VideoViewActivity fills it from the player on pause before storing it by path.
     */
    private int resumePosition;
    private transient Bitmap thumbnailBitmap;

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(int resumePosition) {
        this.resumePosition = resumePosition;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }
}
