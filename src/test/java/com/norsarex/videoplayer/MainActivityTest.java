/*
 * Robolectric tests of MainActivity with MediaStoreStandIn registered as the media-store provider
 * and four files written in two folders before each test. One test grants permission first, then
 * checks the rows and counts, the extras sent when a folder is tapped, and the rebuilt list once
 * that screen returns. The other checks the request made with code 1 and the listing that follows
 * the grant.
 */
package com.norsarex.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.norsarex.videoplayer.activities.MainActivity;
import com.norsarex.videoplayer.activities.VideoListActivity;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.stubs.MediaStoreStandIn;
import com.norsarex.videoplayer.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so its file and folder paths can be compared with the extras sent to VideoListActivity.
     */
    MediaFile clip;

    @Before
    public void makeVideos() throws IOException {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // The assertions expect Camera at row 0 and Movies at row 1, the order in which the files
        // are made.
        VideoListActivityTest.video("Camera", "c.3gp", 10, 0);
        clip = VideoListActivityTest.video("Movies", "a.mp4", 10, 0);
        VideoListActivityTest.video("Movies", "b.mkv", 10, 0);
        // The test expects "2 videos" for Movies, so the provider is expected to leave this text
        // file out.
        VideoListActivityTest.video("Movies", "notes.txt", 10, 0);
    }

    /**
     * A new row view is built from the adapter on each call, so it always shows the adapter's
     * current data.
     */
    static View folderRow(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.folderList);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsFoldersWithCountsAndOpensOne() {
        // Granting before setup lets onCreate list at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(2, ((ListView) activity.findViewById(R.id.folderList)).getCount());
        assertEquals("Camera", VideoListActivityTest.text(folderRow(activity, 0), R.id.folder_name));
        assertEquals("1 video", VideoListActivityTest.text(folderRow(activity, 0), R.id.no_of_videos));
        assertEquals("Movies", VideoListActivityTest.text(folderRow(activity, 1), R.id.folder_name));
        assertEquals("2 videos", VideoListActivityTest.text(folderRow(activity, 1), R.id.no_of_videos));

        folderRow(activity, 1).performClick();
        // The folder is opened for a result; that is what lets the return below reach
        // onActivityResult.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoListActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("Movies", opened.intent.getStringExtra(AppConstants.INTENT_FOLDER_NAME));
        assertEquals(clip.getFolderPath(), opened.intent.getStringExtra(AppConstants.INTENT_FOLDER_PATH));
        ArrayList<MediaFile> videos = (ArrayList<MediaFile>) opened.intent.getSerializableExtra(AppConstants.INTENT_FOLDER_VIDEOS);
        assertEquals(clip.getPath(), videos.get(0).getPath());
        assertEquals("b.mkv", videos.get(1).getFileName());

        // The folder's screen returns after a video went: the list is made anew.
        new File(clip.getPath()).delete();
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals("1 video", VideoListActivityTest.text(folderRow(activity, 1), R.id.no_of_videos));
    }

    @Test
    public void asksForStoragePermissionAndListsOnceGranted() {
        // Without a grant, onCreate only asks, so the list has no adapter yet.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertNull(((ListView) activity.findViewById(R.id.folderList)).getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the answer as the system would after the user accepts.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, ((ListView) activity.findViewById(R.id.folderList)).getCount());
    }
}
