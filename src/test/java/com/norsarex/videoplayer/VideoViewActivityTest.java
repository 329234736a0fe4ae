/*
 * One test follows a tap on a folder's row into VideoViewActivity. It stores a resume position of
 * 1500 ms for the clip before the tap and then expects the player to start there with the clip's
 * name and formatted duration. It also expects the clip's path to be recorded as last played.
 * After the test seeks to 4000 ms and pauses, 4000 is expected under the same path, which shows
 * that onPause saves the position.
 */
package com.norsarex.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.VideoView;

import com.norsarex.videoplayer.activities.VideoListActivity;
import com.norsarex.videoplayer.activities.VideoViewActivity;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {

    @Test
    public void playsTappedVideoFromSavedPositionAndSavesItOnPause() throws IOException {
        MediaFile clip = VideoListActivityTest.video("Movies", "clip.mp4", 100, 65000);
        VideoListActivity list = VideoListActivityTest.open("Movies", clip);
        ListView listView = list.findViewById(R.id.PhoneVideoList);
        clip.setResumePosition(1500);
        // Saved before the tap so the player finds it in onCreate.
        AppPreferences.setResumePositionByPath(list, clip);

        shadowOf(listView).performItemClick(0);
        // The list starts the player for a result; its intent carries the extras the player reads.
        Intent played = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(VideoViewActivity.class.getName(), played.getComponent().getClassName());

        ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class, played).setup();
        VideoViewActivity player = controller.get();
        assertEquals("clip.mp4", player.getSupportActionBar().getTitle().toString());
        // The subtitle comes from the clip's 65000 ms duration.
        assertEquals("01:05", player.getSupportActionBar().getSubtitle().toString());
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals(clip.getPath(), shadowOf(videoView).getVideoPath());
        // The shadow VideoView reports the position set by the seek in onCreate.
        assertEquals(1500, videoView.getCurrentPosition());
        assertEquals(clip.getPath(), AppPreferences.getLastPlayedMedia(player));

        videoView.seekTo(4000);
        // Pausing the controller runs onPause, which stores the new position.
        controller.pause();
        assertEquals(4000, AppPreferences.getResumePositionByPath(player, clip.getPath()));
    }
}
