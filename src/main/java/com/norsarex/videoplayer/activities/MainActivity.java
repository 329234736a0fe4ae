/*
 * Lists each folder that holds media-store videos as one row, but only once write access to
 * storage is granted, either at creation or when the permission answer arrives. listFolders
 * queries the video table and groups rows by the folder part of each path into two parallel lists,
 * where a folder and its files share one index. It hands both lists to FolderAdapter. The whole
 * list is built again when a folder's screen returns under request code 1002, so deletions and
 * renames made there show up in the names and counts.
 */
package com.norsarex.videoplayer.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norsarex.videoplayer.R;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.data.MediaFolder;
import com.norsarex.videoplayer.utils.AppConstants;
import com.norsarex.videoplayer.view_controllers.FolderAdapter;

import java.util.ArrayList;

/**
 * The launcher: the folders that hold videos, one row each, listed once the storage permission is
 * granted.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Found in onCreate before listFolders can run; each listFolders call gives it a new adapter,
     * and it has none while permission is still pending.
     */
    ListView folderListView;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_main);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        folderListView = findViewById(R.id.folderList);

        // Request code 1, as VideoListActivity.isStoragePermissionGranted asks.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            listFolders();
        } else {
            // Nothing is listed until the answer reaches onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results, and the length check keeps
        // grantResults[0] from throwing; a refusal leaves the list with no adapter at all.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listFolders();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A folder's screen (FolderAdapter's request code) may have deleted or renamed videos.
        if (requestCode == 1002) {
            // The result code is not checked, so even a cancelled return rebuilds the list.
            listFolders();
        }
    }

    private void listFolders() {
        String[] mediaColumns = {AppConstants.VIDEO_ID, AppConstants.VIDEO_DATA, AppConstants.VIDEO_DISPLAY_NAME, AppConstants.VIDEO_SIZE, AppConstants.VIDEO_DURATION};
        ArrayList<MediaFolder> mediaFolders = new ArrayList<>();
        ArrayList<ArrayList<MediaFile>> mediaFilesOfAllFolders = new ArrayList<>();
        // No selection or sort order is given, so rows come in the provider's order and folders
        // are listed in the order their first video appears; a null cursor skips the loop and
        // gives an empty adapter.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            MediaFile mediaFile = new MediaFile();
            String path = cursor.getString(cursor.getColumnIndex(AppConstants.VIDEO_DATA));
            String fileName = cursor.getString(cursor.getColumnIndex(AppConstants.VIDEO_DISPLAY_NAME));
            mediaFile.setId(cursor.getInt(cursor.getColumnIndex(AppConstants.VIDEO_ID)));
            mediaFile.setSize(cursor.getLong(cursor.getColumnIndex(AppConstants.VIDEO_SIZE)));
            mediaFile.setDuration(cursor.getInt(cursor.getColumnIndex(AppConstants.VIDEO_DURATION)));
            mediaFile.setFileName(fileName);
            mediaFile.setPath(path);
            // Folder path and name as VideoListActivity.setMediaFolderData derives them.
            String folderPath = path.replace("/" + fileName, "");
            String folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1);
            mediaFile.setFolderPath(folderPath);
            mediaFile.setFolderName(folderName);

            // Linear search by path; when nothing matches, index ends equal to the list size,
            // which is the very index the new folder and its empty file list take just below.
            int index = 0;
            while (index < mediaFolders.size() && !mediaFolders.get(index).getPath().equals(folderPath)) {
                index++;
            }
            if (index == mediaFolders.size()) {
                MediaFolder mediaFolder = new MediaFolder();
                mediaFolder.setPath(folderPath);
                mediaFolder.setDisplayName(folderName);
                mediaFolders.add(mediaFolder);
                mediaFilesOfAllFolders.add(new ArrayList<MediaFile>());
            }
            mediaFilesOfAllFolders.get(index).add(mediaFile);
            // Kept equal to the folder's list size after every add, so each count is final when
            // the loop ends.
            mediaFolders.get(index).setNumberOfMediaFiles(mediaFilesOfAllFolders.get(index).size());
        }
        if (cursor != null) {
            cursor.close();
        }
        folderListView.setAdapter(new FolderAdapter(this, R.layout.folder_list_item, mediaFolders, "video", mediaFilesOfAllFolders));
    }
}
