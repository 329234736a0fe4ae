/*
 * Shared string keys. The first ten match media-store column names for video and audio. MEDIA_PATH
 * and LAST_PLAYED_MEDIA are preference or path keys. The INTENT_FOLDER_* keys carry a folder's
 * name, path and files between activities.
 */
package com.norsarex.videoplayer.utils;

public class AppConstants {

    public static final String VIDEO_ID = "_id";
    public static final String VIDEO_DISPLAY_NAME = "_display_name";
    public static final String VIDEO_DURATION = "duration";
    public static final String VIDEO_DATA = "_data";
    public static final String VIDEO_SIZE = "_size";
    /**
     * The audio keys hold the same strings as their video counterparts, so either set reads the
     * same column.
     */
    public static final String AUDIO_ID = "_id";
    public static final String AUDIO_DISPLAY_NAME = "_display_name";
    public static final String AUDIO_DURATION = "duration";
    public static final String AUDIO_DATA = "_data";
    public static final String AUDIO_SIZE = "_size";

    public static final String MEDIA_PATH = "media_path";
    public static final String LAST_PLAYED_MEDIA = "last_played_media";

    public static final String INTENT_FOLDER_NAME = "FOLDER_NAME";
    public static final String INTENT_FOLDER_PATH = "FOLDER_PATH";
    public static final String INTENT_FOLDER_VIDEOS = "FOLDER_VIDEOS";
}
