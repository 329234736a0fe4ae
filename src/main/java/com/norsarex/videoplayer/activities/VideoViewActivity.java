/*
 * Plays the video whose path arrives in extra "videofilename", with extras "VideoDisplayName" and
 * "durations" as the bar's title and subtitle. onCreate seeks to the position that AppPreferences
 * holds for that path, starts playback and records the path as last played. onPause stores the
 * current position under the same path, so the next opening resumes there. videoPath links the two
 * steps.
 */
package com.norsarex.videoplayer.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norsarex.videoplayer.R;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.utils.AppPreferences;

/**
 * Plays the file of extra "videofilename" from its saved resume position, and saves the position
 * again when paused.
 */
public class VideoViewActivity extends AppCompatActivity {

    VideoView videoView;
    String videoPath;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_video_view);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ActionBar actionBar = getSupportActionBar();
        // Not null here, since setSupportActionBar has just installed the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getIntent().getStringExtra("VideoDisplayName"));
        actionBar.setSubtitle(getIntent().getStringExtra("durations"));

        videoPath = getIntent().getStringExtra("videofilename");
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoPath);
        // Seeking before start makes playback begin at the stored position, such as 1500 ms.
        videoView.seekTo(AppPreferences.getResumePositionByPath(this, videoPath));
        videoView.start();
        AppPreferences.setLastPlayedMedia(this, videoPath);
    }

    @Override
    protected void onPause() {
        // Only the path and position are set; every other field keeps its default.
        MediaFile mediaFile = new MediaFile();
        mediaFile.setPath(videoPath);
        mediaFile.setResumePosition(videoView.getCurrentPosition());
        AppPreferences.setResumePositionByPath(this, mediaFile);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back and returns to the screen that started the player.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
