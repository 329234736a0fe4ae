package com.norsarex.videoplayer.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.norsarex.videoplayer.data.MediaFile;

public class AppPreferences {


    /**
     * Save the resume position
     *
     * @param context   Context
     * @param mediaFile Object of Media file
     */
    public static void setResumePositionByPath(Context context, MediaFile mediaFile) {
        // The raw path is the key, in the default file that also holds LAST_PLAYED_MEDIA. commit()
        // writes synchronously on the calling thread.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(mediaFile.getPath(), mediaFile.getResumePosition())
                .commit();
    }

    /**
     * Retrieve the resume position for the given Media file
     *
     * @param context   Context
     * @param videoPath Path to media file
     */
    public static int getResumePositionByPath(Context context, String videoPath) {
        // Returns 0 for a path that was never saved.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(videoPath, 0);
    }

    /**
     * Save the most recent played Media file
     *
     * @param context   Context
     * @param mediaPath Path to media file
     */
    public static void setLastPlayedMedia(Context context, String mediaPath) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(AppConstants.LAST_PLAYED_MEDIA, mediaPath)
                .commit();
    }

    /**
     * Retrieve the most recent played Media file
     *
     * @param context Context
     * @return Path to media file
     */
    public static String getLastPlayedMedia(Context context) {
        // Null until a path has been saved, so callers must handle null.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(AppConstants.LAST_PLAYED_MEDIA, null);
    }
}
