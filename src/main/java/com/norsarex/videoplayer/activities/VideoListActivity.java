/*
 * Shows the videos of one folder as a list, with a banner ad on screen and a native ad handed to
 * the list adapter, and lets the user play, inspect, rename, delete or share each one. onCreate
 * takes the folder path, title and a serialized video list from the launching intent. loadNative
 * then requests a native ad, and when the ad loads or fails the list is built from that intent
 * list. A 5-second fallback rebuilds it from a MediaStore query instead. A long press opens a
 * popup menu whose row index picks the action; rename and delete change videoList in place and
 * refresh the adapter, and playback goes to VideoViewActivity with request code 100.
 */
package com.norsarex.videoplayer.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.norsarex.videoplayer.R;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.data.MediaFolder;
import com.norsarex.videoplayer.data.PropertiesModel;
import com.norsarex.videoplayer.dialogs.MediaFilePropertiesDialog;
import com.norsarex.videoplayer.helperClasses.FileDataHelper;
import com.norsarex.videoplayer.utils.AppConstants;
import com.norsarex.videoplayer.view_controllers.VideoListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The list callbacks share state through fields. The click and long-press positions are used
 * directly as indices into videoList, and the adapter is rebuilt from whatever videoList holds
 * each time the grid is initialised.
 */
public class VideoListActivity extends AppCompatActivity {

    /**
     * Key under which each popup menu row stores its label; the SimpleAdapter maps it to
     * R.id.item_text.
     */
    static final String TITLE = "item_title";
    public NativeAd nativeAd;
    public static String app_name = "HD Video Player";
    /**
     * Preferences file holding the "show" flag that keeps the info panel hidden once the user has
     * dismissed it.
     */
    public static final String MY_PREFS_NAME = "Player";
    Bundle extras;
    ImageView cancel;
    int count;
    String FolderName = "";

    String fileDisplyName;
    String filename;
    RelativeLayout info;
    /**
     * Popup menu rows, built on the first long press and reused by later ones; their order must
     * match the cases in the menu's click switch.
     */
    List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
    String folderPath = null;

    boolean isWritePermissionGranted = false;
    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
            showCustomPopUpMenu(view, position);
            return true;
        }
    };
    ListPopupWindow popupWindow;
    int snowDensity;
    /**
     * First visible row saved before a rename or delete, so the next adapter build can scroll back
     * to it.
     */
    int resumePosition = 0;
    int selectedItem = -1;
    ListView videoListView;
    VideoListAdapter videoListAdapter;
    ArrayList<MediaFile> videoList = new ArrayList<MediaFile>();
    private String TAG = "fb-->>";
    private InterstitialAd interstitialAd;
    private LinearLayout layBanner;
    /**
     * Created with the activity on the main thread, so the fallback posted by loadNative runs
     * there and may touch views.
     */
    private final Handler handler = new Handler();
    private Cursor mediaCursor;
    private View root;
    private AdapterView.OnItemClickListener videogridlistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView parent, View v, int i, long id) {
            System.gc();
            // The row index goes straight into videoList; the file's path, name and formatted
            // duration travel as extras, and request code 100 is matched in onActivityResult.
            MediaFile file = videoList.get(i);
            Intent videoIntent = new Intent(VideoListActivity.this, VideoViewActivity.class);
            videoIntent.putExtra("videofilename", file.getPath());
            videoIntent.putExtra("VideoDisplayName", file.getFileName());
            videoIntent.putExtra("durations", FileDataHelper.getFileDurationFormated(file.getDuration()));
            startActivityForResult(videoIntent, 100);
        }
    };
    Toolbar myToolbar;
    /**
     * Set by either native ad callback; while it is false, the delayed fallback in loadNative
     * rebuilds the list from MediaStore.
     */
    boolean adAnswered = false;


    /**
     * Must run after setContentView, since it looks the toolbar up in the layout; installing it as
     * the support action bar is what makes getSupportActionBar non-null here and in onCreate.
     */
    public void setUpActionBar() {
        myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in setUpActionBar acts exactly like the back key.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_video_list);
        setUpActionBar();
        // The permission state is stored only at this point; on API 23 and above a missing grant
        // also starts the system request.
        isWritePermissionGranted = isStoragePermissionGranted();
        info = findViewById(R.id.info);
        cancel = findViewById(R.id.cancel);
        // Final so the cancel listener below can write the dismissal flag through it.
        final SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        layBanner = findViewById(R.id.adView);
        // The banner placement id comes from R.string.banner; it loads right away, independent of
        // the native ad that gates the list.
        AdView adView = new AdView(this, getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        layBanner.addView(adView);
        adView.loadAd();
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // The default false shows the panel; once the cancel button has stored true, later
        // launches hide it.
        if (prefs.getBoolean("show", false)) {
            info.setVisibility(View.GONE);
        }
        SharedPreferences mPrefs = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);
        // Read from a separate preferences file; 0 when the key was never written.
        snowDensity = mPrefs.getInt("SNOW_DENSITY", 0);
        extras = getIntent().getExtras();
        // Assumes the launching intent carries extras, since extras is dereferenced without a
        // null check.
        folderPath = extras.getString(AppConstants.INTENT_FOLDER_PATH, null);
        FolderName = extras.getString(AppConstants.INTENT_FOLDER_NAME, "Video(s)");
        // Through the action bar: a title set on the Toolbar alone is replaced by the label in onPostCreate.
        getSupportActionBar().setTitle(FolderName);
        // The serialized list from the launcher is what the grid first shows, unless the
        // MediaStore fallback has already replaced videoList; the cast expects an ArrayList in the
        // extra.
        videoList = (ArrayList<MediaFile>) getIntent().getSerializableExtra(AppConstants.INTENT_FOLDER_VIDEOS);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putBoolean("show", true);
                editor.apply();
                info.setVisibility(View.GONE);
            }
        });
        // Starts the ad request that, on answer or timeout, builds the list; onResume calls it
        // again.
        loadNative();
    }

    /**
     * Builds a new adapter from the current videoList and nativeAd. It can run several times (ad
     * callback, fallback, resume), and each run replaces the adapter and its listeners.
     */
    private void init_phone_video_grid() {
        count = videoList.size();
        if (count > 0) {
            videoListView = findViewById(R.id.PhoneVideoList);
            videoListAdapter = new VideoListAdapter(VideoListActivity.this, R.layout.video_list_item, videoList, nativeAd);
            videoListView.setAdapter(videoListAdapter);
            videoListView.setOnItemClickListener(videogridlistener);
            videoListView.setOnItemLongClickListener(onItemLongClickListener);
            // Restores the saved scroll row only when it lies inside the list: with 10 videos,
            // resumePosition 4 selects row 4, while 0 or 12 are ignored.
            if (resumePosition > 0 && resumePosition < count) {
                videoListView.setSelection(resumePosition);
            }
        } else {
            // With no videos nothing is shown; RESULT_OK is only recorded for the caller, and the
            // activity stays open.
            setResult(RESULT_OK);
        }
    }

    /**
     * Opens a popup anchored to the long-pressed row. The position and its MediaFile are captured
     * before the menu opens, so the chosen action works on that file.
     */
    private void showCustomPopUpMenu(final View view, final int position) {

        popupWindow = new ListPopupWindow(this);
        final MediaFile videoFile = videoList.get(position);
        if (data.isEmpty()) {
            data.clear();
            HashMap<String, Object> item1 = new HashMap<String, Object>();
            item1.put(TITLE, "Properties");
            data.add(item1);
            HashMap<String, Object> item2 = new HashMap<String, Object>();
            item2.put(TITLE, "Rename");
            data.add(item2);
            HashMap<String, Object> item3 = new HashMap<String, Object>();
            item3.put(TITLE, "Delete");
            data.add(item3);
            HashMap<String, Object> item4 = new HashMap<String, Object>();
            item4.put(TITLE, "Share");
            data.add(item4);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, data,
                R.layout.media_menu_item,
                new String[]{TITLE},
                new int[]{R.id.item_text});

        // Anchor, adapter and width are set before the offset below, which reads the width back.
        // At density 2.0 the width is 130 * 2 + 0.5 = 260.5, truncated to 260 px.
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(adapter);

        // 130dp wide
        popupWindow.setWidth((int) (getResources().getDisplayMetrics().density * 130 + 0.5f));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int menuPosition, long id) {

                // The menu row index picks the action: 0 Properties, 1 Rename, 2 Delete, 3 Share,
                // in the order the rows were added to data. Rename and delete receive the list
                // position; properties and share receive the menu index.
                switch (menuPosition) {
                    case 0:
                        showProperties(view, videoFile, menuPosition);
                        break;
                    case 1:
                        renameDialog(videoFile, position);
                        break;
                    case 2:
                        confirmDelete(videoFile, position).show();
                        break;
                    case 3:
                        shareVideoUrl(videoFile, menuPosition).show();
                        break;

                }

                // The popup closes after any choice, and the dialog the action opened remains on
                // screen.
                popupWindow.dismiss();
            }
        });
        // align the popup's right edge with the anchor's
        popupWindow.setHorizontalOffset(view.getWidth() - popupWindow.getWidth());

        popupWindow.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNative();
    }

    private void loadNative() {
        // Only when a loaded ad and an earlier MediaStore cursor both exist is the list queried
        // again at once; otherwise a new ad request is made. mediaCursor is set only by the
        // fallback query, so a list built from the intent extra takes the request path on every
        // resume.
        if (nativeAd != null && nativeAd.isAdLoaded() && mediaCursor != null) {
            try {
                init_phone_video_grid2();
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        } else {
            nativeAd = new NativeAd(this, getResources().getString(R.string.fbNative));
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                    // Marking the answer keeps the pending fallback from replacing the list; a
                    // failed ad still builds the list, with the unloaded ad object passed to the
                    // adapter.
                    adAnswered = true;
                    try {
                        init_phone_video_grid();
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        adAnswered = true;
                        // Builds from videoList, which is still the intent list unless the
                        // fallback has already run.
                        init_phone_video_grid();
                    } catch (Exception e) {
                        Log.e("erorr-->>", e.toString());

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }
            });

            // Request an ad
            nativeAd.loadAd();
            // Fallback for an ad request that never answers. After 5 seconds, if adAnswered is
            // still false, the list is built from a MediaStore query instead of the FOLDER_VIDEOS
            // extra.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!adAnswered) {
                        init_phone_video_grid2();
                    }
                }
            }, 5000);

        }
    }

    @Override
    protected void onDestroy() {
        // A pending fallback must not query for a screen that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Queries MediaStore for folderPath and rebuilds videoList from the rows. With folderPath
     * /sdcard/Movies, /sdcard/Movies/a.mp4 matches the first pattern only and is kept, while
     * /sdcard/Movies/old/b.mp4 also matches the second pattern and is excluded.
     */
    private void init_phone_video_grid2() {
        System.gc();

        // These are the columns read by name in setMediaFolderData; the query gives no sort order,
        // so rows come in the provider's order.
        String[] mediaColumns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};

        // The videos directly in folderPath, not in its subfolders, as MediaStore lists them.
        mediaCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, MediaStore.Video.Media.DATA + " LIKE ? AND " + MediaStore.Video.Media.DATA + " NOT LIKE ?", new String[]{folderPath + "/%", folderPath + "/%/%"}, null);
        // setMediaFolderData uses this count as its guard. A null folderPath turns the patterns
        // into "null/%", which matches only paths beginning with null/.
        count = mediaCursor.getCount();
        setMediaFolderData();
    }

    private void setMediaFolderData() {
        // A new list object replaces the old one, so the adapter built next holds this list and
        // the previous adapter's list is left as it was.
        videoList = new ArrayList<MediaFile>();
        videoList.clear();
        ArrayList<MediaFolder> mediaFolderList = new ArrayList<>();
        if (mediaCursor != null && count > 0) {
            // moveToNext starts before the first row, so each row is read once; a second pass over
            // the same cursor would read nothing, and init_phone_video_grid2 runs a new query each
            // time.
            while (mediaCursor.moveToNext()) {
                MediaFolder mediaFolder = new MediaFolder();
                MediaFile mediaFile = new MediaFile();
                String path = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                String fileName = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                int fileId = mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Video.Media._ID));
                long size = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                int duration = mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                mediaFile.setId(fileId);
                mediaFile.setSize(size);
                mediaFile.setDuration(duration);
                mediaFile.setFileName(fileName);
                mediaFile.setPath(path);
                // The folder is the path with "/name" removed: /sdcard/Movies/a.mp4 with name
                // a.mp4 gives /sdcard/Movies, and the part after the last slash, Movies, becomes
                // the display name.
                mediaFolder.setPath(path.replace("/" + fileName, ""));
                mediaFile.setFolderPath(mediaFolder.getPath());
                mediaFolder.setDisplayName(mediaFolder.getPath().substring(mediaFolder.getPath().lastIndexOf("/") + 1));
                mediaFile.setFolderName(mediaFolder.getDisplayName());
                videoList.add(mediaFile);

                // Folders are collected by path; a second video in the same folder raises that
                // folder's count instead of adding an entry.
                boolean folderExists = false;
                for (MediaFolder folder : mediaFolderList) {
                    if (folder.getPath().equals(mediaFolder.getPath())) {
                        folder.setNumberOfMediaFiles(folder.getNumberOfMediaFiles() + 1);
                        folderExists = true;
                        break;
                    }
                }
                if (!folderExists) {
                    mediaFolderList.add(mediaFolder);
                }
            }
        }
        // Runs even when the cursor is empty, so an empty result reaches the setResult branch
        // there.
        init_phone_video_grid();
    }

    /**
     * Fills a PropertiesModel and builds MediaFilePropertiesDialog from it. Duration and size come
     * from the MediaFile as read from MediaStore or the intent, formatted by FileDataHelper.
     */
    public void showProperties(View view, MediaFile videoFile, int position) {
        PropertiesModel model = new PropertiesModel();
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        // Reads the width and height from the file itself. The retriever is released before the
        // remaining fields, which come from the MediaFile, are filled in.
        // A file that is gone or cannot be opened shows no resolution.
        try {
            metaRetriever.setDataSource(videoFile.getPath());
            model.setResolution(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + " x " + metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            Log.e(TAG, e.toString());
        }
        try {
            // release() declares IOException from API 29 on.
            metaRetriever.release();
        } catch (IOException e) {
        }
        model.setFileName(videoFile.getFileName());
        model.setLocation(videoFile.getPath());
        model.setDuration(FileDataHelper.getFileDurationFormated(videoFile.getDuration()));
        model.setSize(FileDataHelper.getFileSize(videoFile.getSize()));
        new MediaFilePropertiesDialog(VideoListActivity.this, model);
    }

    /**
     * Returns the current state at once. On API 23 and above a missing grant also opens the system
     * request with code 1, whose answer arrives later in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request answers with empty arrays.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        } else {

        }
    }

    /**
     * Edits only the part before the last dot and keeps the extension: for clip.final.mp4 the
     * field shows clip.final, and typing trip saves trip.mp4 in the same folder.
     */
    private void renameDialog(final MediaFile mediaFile, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rename file");
        final EditText input = new EditText(this);
        final String currentFileName = mediaFile.getFileName().substring(0, mediaFile.getFileName().lastIndexOf('.'));
        input.setText(currentFileName);
        builder.setView(input);
        builder.setPositiveButton("Ok", null);
        builder.setNegativeButton("Cancel", null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The Ok listener is attached after show, because getButton returns null before that. A
        // listener set this way also keeps the dialog open on errors, so it closes only through
        // dialog.dismiss below.
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean wantToCloseDialog = false;
                String newFileNameTitle = input.getText().toString().trim();

                File from = new File(mediaFile.getFolderPath(), mediaFile.getFileName());
                from.setWritable(true);
                File to = new File(mediaFile.getFolderPath(), newFileNameTitle + mediaFile.getFileName().substring(currentFileName.length()));
                // Checks run in this order: empty name, unchanged name (closes without touching
                // the file), target name taken, then the rename itself. to is computed before the
                // empty check but is used only after it.
                if (newFileNameTitle.isEmpty()) {
                    input.setError("Invalid input");
                } else if (newFileNameTitle.equals(currentFileName)) {
                    wantToCloseDialog = true;
                } else if (to.exists()) {
                    input.setError("File name already exists");
                } else if (from.renameTo(to)) {
                    // The entry at position is updated in place rather than reloaded, and the
                    // scroll row is saved for the next adapter build.
                    videoList.get(position).setFileName(to.getName());
                    videoList.get(position).setPath(to.getPath());
                    resumePosition = videoListView.getFirstVisiblePosition();
                    // Both paths are sent to the media scanner so MediaStore can drop the old
                    // entry and add the new one.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(from)));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to)));
                    videoListAdapter.notifyDataSetChanged();
                    Toast.makeText(VideoListActivity.this, "Renamed file to: " + newFileNameTitle, Toast.LENGTH_SHORT).show();
                    wantToCloseDialog = true;
                } else {
                    input.setError("Invalid format");
                }
                if (wantToCloseDialog) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes the MediaStore row whose DATA equals the video's path. Only a count above zero
     * removes the list entry at position and refreshes the adapter, so a delete that matches
     * nothing leaves the list unchanged and shows no message.
     */
    private AlertDialog confirmDelete(final MediaFile videoFile, final int position) {
        return new AlertDialog.Builder(this)
                .setTitle("Delete")
                .setMessage("Do you want to delete following video?\n " + videoFile.getFileName())
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        resumePosition = videoListView.getFirstVisiblePosition();
                        String filePath = videoFile.getPath();
                        if (getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{filePath}) > 0) {
                            videoList.remove(position);
                            videoListAdapter.notifyDataSetChanged();
                            Toast.makeText(VideoListActivity.this, "Deleted: " + videoFile.getFileName(), Toast.LENGTH_SHORT).show();
                        }

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                /* User clicked Cancel */
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * True when at least one activity can handle the intent; with no match the share action shows
     * a message instead of opening the chooser.
     */
    public static boolean isCanLaunchIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = manager.queryIntentActivities(intent, 0);
        if (resolveInfo.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Asks for confirmation, then sends the file through a chooser. The FileProvider authority is
     * the package name plus .provider, which must match a provider declared in the manifest, and
     * getUriForFile throws for a file outside the paths that provider shares.
     */
    private AlertDialog shareVideoUrl(final MediaFile videoFile, final int position) {
        return new AlertDialog.Builder(this)
                .setTitle("Share")
                .setMessage("Do you want to share following video?\n " + videoFile.getFileName())
                .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The file is rebuilt from folder path and name, so after a rename it
                        // follows the new name.
                        File sFile = new File(videoFile.getFolderPath(), videoFile.getFileName());

                        Uri uri;
                        // On API 24 and above, a content URI from the app's own FileProvider is
                        // used; older versions share a plain file URI.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            uri = FileProvider.getUriForFile(VideoListActivity.this, getApplicationContext().getPackageName() + ".provider", sFile);
                        } else {
                            uri = Uri.fromFile(sFile);
                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, app_name + " Created By : " + Constant.app);
                        if (VideoListActivity.isCanLaunchIntent(VideoListActivity.this, shareIntent)) {
                            VideoListActivity.this.startActivity(Intent.createChooser(shareIntent, VideoListActivity.this.getResources().getString(R.string.share)));
                        } else {
                            Toast.makeText(VideoListActivity.this, R.string.cannot_share, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
               /* User clicked Cancel */
                        dialog.dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the player launch in videogridlistener; when the player finishes with
        // RESULT_OK, the whole task goes to the background instead of showing this list again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            moveTaskToBack(true);
        }
    }

}
