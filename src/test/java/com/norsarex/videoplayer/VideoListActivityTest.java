/*
 * Robolectric tests of VideoListActivity, each opened with the extras FolderAdapter puts, over
 * real files written under external storage. The static helpers are also used by the other test
 * classes: video writes a file and returns the matching MediaFile, open starts the screen, row and
 * text read list rows, longPress drives the row menu and confirm presses a dialog's positive
 * button. The tests cover the rows, the properties dialog, the rename checks, delete, share and
 * the dismissed banner.
 */
package com.norsarex.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norsarex.videoplayer.activities.VideoListActivity;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.stubs.MediaStoreStandIn;
import com.norsarex.videoplayer.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /** Makes a video file of the given size under external storage, as the media store lists it. */
    static MediaFile video(String folder, String name, int bytes, int duration) throws IOException {
        // mkdirs simply returns false when the folder already exists, so several files can share
        // one folder.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zeros are written, so the file's length on disk equals the size given.
            out.write(new byte[bytes]);
        }
        // Duration is only recorded here and is never written into the file; id and resume
        // position stay 0.
        MediaFile mediaFile = new MediaFile();
        mediaFile.setFileName(name);
        mediaFile.setPath(file.getPath());
        mediaFile.setFolderPath(dir.getPath());
        mediaFile.setFolderName(folder);
        mediaFile.setSize(bytes);
        mediaFile.setDuration(duration);
        return mediaFile;
    }

    /** Opens a folder's list with the extras that FolderAdapter puts. */
    static VideoListActivity open(String folder, MediaFile... files) {
        Intent intent = new Intent();
        intent.putExtra(AppConstants.INTENT_FOLDER_NAME, folder);
        // The folder path comes from the first file, so at least one file must be passed or
        // files[0] throws.
        intent.putExtra(AppConstants.INTENT_FOLDER_PATH, files[0].getFolderPath());
        ArrayList<MediaFile> list = new ArrayList<>();
        for (MediaFile file : files) {
            list.add(file);
        }
        intent.putExtra(AppConstants.INTENT_FOLDER_VIDEOS, list);
        // setup takes the activity through create, start and resume, so its list is built before
        // the test reads it.
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    static View row(VideoListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        // Makes the list create its child views; getChildAt would find no rows without it.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Long-presses a row and picks a menu entry: 0 Properties, 1 Rename, 2 Delete, 3 Share. */
    static void longPress(VideoListActivity activity, int position, int menuEntry) {
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        // The listener is called directly, with the position also used as the row id.
        list.getOnItemLongClickListener().onItemLongClick(list, row(activity, position), position, position);
        // Picks the entry from the menu that the long press just opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(menuEntry);
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main thread, such as dismissals and list refreshes, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Test
    public void opensFolderWithARowPerVideo() throws IOException {
        VideoListActivity activity = open("Movies", video("Movies", "a.mp4", 2048, 65000),
                video("Movies", "b.mp4", 512, 3725000));

        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        assertEquals("Movies", toolbar.getTitle().toString());
        // Opening the list asks for permission with request code 1, as MainActivity does.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The answer to an interrupted request, with no results, leaves the list as it is.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, ((ListView) activity.findViewById(R.id.PhoneVideoList)).getCount());
        View first = row(activity, 0);
        assertEquals("a.mp4", text(first, R.id.txtTitle));
        // 2048 bytes is 2048 / 1024 = 2.00 KB, shown after the row's " Size: " prefix.
        assertEquals(" Size: 2.00 KB", text(first, R.id.txtSize));
        // 65000 ms is 65 s, which is 1 minute 5 seconds, so "01:05".
        assertEquals("01:05", text(first, R.id.txtduration));
        // No ad fills: the first row, where an ad would go, shows none.
        assertEquals(View.GONE, first.findViewById(R.id.native_ad_container).getVisibility());
        View second = row(activity, 1);
        assertEquals("b.mp4", text(second, R.id.txtTitle));
        assertEquals(" Size: 512 B", text(second, R.id.txtSize));
        // 3725000 ms is 3725 s: 1 hour, 2 minutes and 5 seconds, so the hour is shown.
        assertEquals("1:02:05", text(second, R.id.txtduration));
    }

    @Test
    public void propertiesShowTheFileAndItsResolution() throws IOException {
        MediaFile clip = video("Movies", "my.clip.mp4", 2048, 65000);
        // The shadow retriever returns these values for this path, which the dialog joins as "1920
        // x 1080".
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        longPress(open("Movies", clip), 0, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.getWindow().getDecorView();
        // Only the last extension is dropped from the title, so "my.clip.mp4" becomes "my.clip".
        assertEquals("my.clip", text(view, R.id.dialog_title));
        assertEquals("my.clip.mp4", text(view, R.id.file_name));
        assertEquals(clip.getPath(), text(view, R.id.file_location));
        assertEquals("01:05", text(view, R.id.file_duration));
        assertEquals("2.00 KB", text(view, R.id.file_size));
        assertEquals("1920 x 1080", text(view, R.id.file_resolution));
        view.findViewById(R.id.ok_button).performClick();
        // The OK button dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void renameChecksTheNameThenRenamesTheFileThatTheRowPlays() throws IOException {
        // The "4" of the extension stays when "4.mp4" becomes "5.mp4".
        MediaFile clip = video("Movies", "4.mp4", 10, 0);
        File original = new File(clip.getPath());
        video("Movies", "taken.mp4", 10, 0);
        VideoListActivity activity = open("Movies", clip);
        longPress(activity, 0, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        // The field starts with the name minus its extension.
        assertEquals("4", input.getText().toString());

        // A blank name is rejected, shown as an error on the field.
        input.setText(" ");
        confirm();
        assertEquals("Invalid input", input.getError().toString());
        // A name whose ".mp4" file already exists in the folder is rejected too, and the dialog
        // stays open after both errors.
        input.setText("taken");
        confirm();
        assertEquals("File name already exists", input.getError().toString());
        assertTrue(dialog.isShowing());

        input.setText("5");
        confirm();
        assertFalse(dialog.isShowing());
        // The new name keeps the old extension.
        File renamed = new File(original.getParent(), "5.mp4");
        assertTrue(renamed.exists());
        assertFalse(original.exists());
        assertEquals("5.mp4", text(row(activity, 0), R.id.txtTitle));
        assertEquals("Renamed file to: 5", ShadowToast.getTextOfLatestToast());
        // The tap plays the renamed path, so the row's file data was updated and not just its
        // text.
        shadowOf((ListView) activity.findViewById(R.id.PhoneVideoList)).performItemClick(0);
        assertEquals(renamed.getPath(), shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("videofilename"));
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws IOException {
        MediaFile first = video("Movies", "a.mp4", 10, 0);
        VideoListActivity activity = open("Movies", first, video("Movies", "b.mp4", 10, 0));
        // Delete asks for confirmation before the file goes.
        longPress(activity, 0, 2);
        confirm();

        assertFalse(new File(first.getPath()).exists());
        assertEquals(1, ((ListView) activity.findViewById(R.id.PhoneVideoList)).getCount());
        assertEquals("b.mp4", text(row(activity, 0), R.id.txtTitle));
        assertEquals("Deleted: a.mp4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheVideoThroughTheAppsProviderOrSaysNoAppTakesIt() throws IOException {
        VideoListActivity activity = open("Movies", video("Movies", "a.mp4", 10, 0));
        longPress(activity, 0, 3);
        confirm();
        assertEquals(activity.getString(R.string.cannot_share), ShadowToast.getTextOfLatestToast());

        ResolveInfo otherApp = new ResolveInfo();
        otherApp.activityInfo = new ActivityInfo();
        otherApp.activityInfo.packageName = "other.app";
        otherApp.activityInfo.name = "other.app.Player";
        // Registering an app that resolves the send intent makes the chooser start.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("video/*"), otherApp);
        longPress(activity, 0, 3);
        confirm();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video goes out as a content URI under the app's own provider authority, not as a
        // file path.
        assertEquals("content://com.norsarex.videoplayer.provider", stream.getScheme() + "://" + stream.getAuthority());
        // The shared text ends with Constant.app.
        assertEquals("HD Video Player Created By : Norsarex", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cancelHidesTheBannerForLaterOpenings() throws IOException {
        MediaFile clip = video("Movies", "a.mp4", 10, 0);
        VideoListActivity first = open("Movies", clip);
        assertEquals(View.VISIBLE, first.findViewById(R.id.info).getVisibility());
        first.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.info).getVisibility());
        // A new activity for the same folder also starts with the banner hidden, so the dismissal
        // outlasts the activity.
        assertEquals(View.GONE, open("Movies", clip).findViewById(R.id.info).getVisibility());
    }
}
