// Run driver, the phone's launcher part: starts the app under Robolectric on the videos of a folder
// and prints each folder row that it shows. Surefire's default patterns leave it out of the tests:
//     mvn -q test -Dtest=RunApp -Dvideos=DIR
package com.norsarex.videoplayer.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norsarex.videoplayer.R;
import com.norsarex.videoplayer.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("videos")).toAbsolutePath());
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView folders = activity.findViewById(R.id.folderList);
        for (int i = 0; i < folders.getCount(); i++) {
            View row = folders.getAdapter().getView(i, null, folders);
            System.out.println(((TextView) row.findViewById(R.id.folder_name)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.no_of_videos)).getText());
        }
    }
}
