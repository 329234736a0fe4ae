// Stand-in for the phone's media provider (MediaStore.AUTHORITY), which Robolectric lacks: it lists
// the video files under external storage as they are on disk, and deletes them. Test scope only.
package com.norsarex.videoplayer.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {

    static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "m4v", "mkv", "webm", "3gp", "avi", "mov", "wmv", "flv");
    static final String[] COLUMNS = {"_id", "_data", "_display_name", "_size", "duration"};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** One row a video file under external storage, with the asked columns. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri, selection, its arguments and the sort order are all ignored here, so every
        // video under external storage comes back, sorted by name within each folder, unlike
        // MediaStore, which filters and sorts by them.
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> videos = new ArrayList<>();
        collectVideos(Environment.getExternalStorageDirectory(), videos);
        for (int id = 0; id < videos.size(); id++) {
            File video = videos.get(id);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_id":
                        row[i] = id + 1;
                        break;
                    case "_data":
                        row[i] = video.getPath();
                        break;
                    case "_display_name":
                        row[i] = video.getName();
                        break;
                    case "_size":
                        row[i] = video.length();
                        break;
                    case "duration":
                        row[i] = duration(video);
                        break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Deletes the files that "_data=?" names and returns how many went. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        // Each selection argument is taken as a file path and the selection clause itself is never
        // read, unlike MediaStore, which applies the clause to its rows.
        for (String path : selectionArgs) {
            if (new File(path).delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    static void collectVideos(File folder, List<File> videos) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collectVideos(file, videos);
            } else if (VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                videos.add(file);
            }
        }
    }

    /** The duration in ms that MediaMetadataRetriever reads, 0 where it has none. */
    static int duration(File video) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(video.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
