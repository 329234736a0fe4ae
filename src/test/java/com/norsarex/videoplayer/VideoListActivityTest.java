package com.norsarex.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norsarex.videoplayer.activities.VideoListActivity;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /** Makes a video file of the given size under external storage, as the media store lists it. */
    static MediaFile video(String folder, String name, int bytes, int duration) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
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
        intent.putExtra(AppConstants.INTENT_FOLDER_PATH, files[0].getFolderPath());
        ArrayList<MediaFile> list = new ArrayList<>();
        for (MediaFile file : files) {
            list.add(file);
        }
        intent.putExtra(AppConstants.INTENT_FOLDER_VIDEOS, list);
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    static View row(VideoListActivity activity, int position) {
        ListView list = activity.findViewById(R.id.PhoneVideoList);
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void opensFolderWithARowPerVideo() throws IOException {
        VideoListActivity activity = open("Movies", video("Movies", "a.mp4", 2048, 65000),
                video("Movies", "b.mp4", 512, 3725000));

        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        assertEquals("Movies", toolbar.getTitle().toString());
        assertEquals(2, ((ListView) activity.findViewById(R.id.PhoneVideoList)).getCount());
        View first = row(activity, 0);
        assertEquals("a.mp4", text(first, R.id.txtTitle));
        assertEquals(" Size: 2.00 KB", text(first, R.id.txtSize));
        assertEquals("01:05", text(first, R.id.txtduration));
        View second = row(activity, 1);
        assertEquals("b.mp4", text(second, R.id.txtTitle));
        assertEquals(" Size: 512 B", text(second, R.id.txtSize));
        assertEquals("1:02:05", text(second, R.id.txtduration));
    }
}
