/*
 * Carries the five texts for one file's properties, each already formatted, e.g. "01:05", "2.00
 * KB" or "1920 x 1080". Values are stored and returned as given, with no checks.
 */
package com.norsarex.videoplayer.data;

/**
 * The texts that MediaFilePropertiesDialog shows for one file.
 */
public class PropertiesModel {

    private String fileName;
    private String location;
    private String duration;
    private String size;
    private String resolution;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
