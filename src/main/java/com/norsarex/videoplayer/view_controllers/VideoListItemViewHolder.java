/*
 * Caches the child views of one video list row, so that VideoListAdapter binds them without
 * repeated lookups. It also records the adapter position the row last showed, which the adapter
 * updates on reuse.
 */
package com.norsarex.videoplayer.view_controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsarex.videoplayer.R;

public class VideoListItemViewHolder {
    TextView txtTitle;
    TextView txtSize;
    TextView txtduration;
    ImageView thumbImage;
    LinearLayout native_ad_container;
    /**
     * Set when the row is first inflated and overwritten each time the row is recycled.
     */
    int position;

    VideoListItemViewHolder(View view, int position) {
        txtTitle = view.findViewById(R.id.txtTitle);
        txtSize = view.findViewById(R.id.txtSize);
        txtduration = view.findViewById(R.id.txtduration);
        thumbImage = view.findViewById(R.id.imgIcon);
        native_ad_container = view.findViewById(R.id.native_ad_container);
        this.position = position;
    }


}
