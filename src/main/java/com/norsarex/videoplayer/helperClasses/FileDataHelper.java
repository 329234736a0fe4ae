package com.norsarex.videoplayer.helperClasses;

import java.util.Locale;

/**
 * Texts for a file's duration and size.
 */
public class FileDataHelper {

    /**
     * "mm:ss" under an hour, "h:mm:ss" from an hour on, e.g. 65000 ms gives "01:05" and 3725000 ms
     * gives "1:02:05".
     */
    public static String getFileDurationFormated(int ms) {
        int seconds = ms / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }

    /**
     * Bytes, KB, MB or GB in steps of 1024, e.g. 512 gives "512 B" and 1572864 gives "1.50 MB".
     */
    public static String getFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
