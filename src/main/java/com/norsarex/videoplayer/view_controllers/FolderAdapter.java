/*
 * Fills a list with one row per media folder, showing its name and a count of its files. Tapping a
 * row opens VideoListActivity for result with that folder's name, path and file list. The file
 * list comes from mediaFilesOfAllFolders at the row's position, so that list must stay
 * index-aligned with the folder list.
 */
package com.norsarex.videoplayer.view_controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norsarex.videoplayer.R;
import com.norsarex.videoplayer.activities.VideoListActivity;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.data.MediaFolder;
import com.norsarex.videoplayer.utils.AppConstants;

import java.util.ArrayList;

public class FolderAdapter extends ArrayAdapter<MediaFolder> {
    String type;
    Activity context;
    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    ArrayList<ArrayList<MediaFile>> mediaFiles = new ArrayList<>();


    public FolderAdapter(Activity context, int resource, ArrayList<MediaFolder> mediaFolders, String type, ArrayList<ArrayList<MediaFile>> mediaFilesOfAllFolders) {
        super(context, resource, mediaFolders);

        this.type = type;
        this.context = context;

        // Entry i must hold the files of folder i, because onClick looks them up by adapter
        // position.
        this.mediaFiles = mediaFilesOfAllFolders;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup viewGroup) {

        // We need a new ViewHolder for each row
        View view = LayoutInflater.from(context).inflate(R.layout.folder_list_item, viewGroup, false);

        // Because rowView is never reused, every call inflates and binds a fresh row.
        ViewHolder viewHolder = new ViewHolder(view);

        final MediaFolder mediaFolder = getItem(position);
        viewHolder.folderName.setText(mediaFolder.getDisplayName());

        String numOfVideos = " " + type;
        // The label is singular only when the count is not above 1. With type "video", 3 gives "3
        // videos", while 1 and 0 give "1 video" and "0 video".
        String plural = mediaFolder.getNumberOfMediaFiles() > 1 ? numOfVideos + "s" : numOfVideos;
        viewHolder.videos.setText(mediaFolder.getNumberOfMediaFiles() + plural);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoListActivity.class);
                intent.putExtra(AppConstants.INTENT_FOLDER_NAME, mediaFolder.getDisplayName());
                intent.putExtra(AppConstants.INTENT_FOLDER_PATH, mediaFolder.getPath());
                intent.putExtra(AppConstants.INTENT_FOLDER_VIDEOS, mediaFiles.get(position));

                // The caller's onActivityResult can tell this launch apart by request code 1002.
                context.startActivityForResult(intent, 1002);
            }
        });

        return view;
    }

    static class ViewHolder {
        TextView folderName;
        TextView videos;

        public ViewHolder(View view) {
            folderName = view.findViewById(R.id.folder_name);
            videos = view.findViewById(R.id.no_of_videos);
        }
    }
}
