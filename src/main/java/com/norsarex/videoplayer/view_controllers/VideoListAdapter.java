package com.norsarex.videoplayer.view_controllers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.norsarex.videoplayer.R;
import com.norsarex.videoplayer.data.MediaFile;
import com.norsarex.videoplayer.helperClasses.FileDataHelper;

import java.util.ArrayList;

/**
 * Binds MediaFile rows showing a thumbnail, the title, the formatted size and the duration.
 * Recycled rows keep a VideoListItemViewHolder in their tag, so the child views are not looked up
 * again. When a native ad is loaded, every fourth position (0, 4, 8, …) also renders that same ad
 * inside the row's container. Every other row hides the container.
 */
public class VideoListAdapter extends ArrayAdapter<MediaFile> {

    Activity context;
    LayoutInflater mInflater;
    NativeAd nativeAd;

    public VideoListAdapter(Activity context, int resource, ArrayList<MediaFile> mediaFiles, NativeAd nativeAd) {
        super(context, resource, mediaFiles);
        this.context = context;
        this.nativeAd = nativeAd;

    }

    private void inflateAd(NativeAd nativeAd, LinearLayout native_ad_container) {
        try {
            // Clearing first stops a recycled row from stacking a second ad view on top of the one
            // it already holds.
            native_ad_container.removeAllViews();
        } catch (Exception e) {
        }
        // The ad view is given a fixed height of 800 pixels and the full parent width.
        int height = 800;
        View adView = NativeAdView.render(context, nativeAd);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        native_ad_container.addView(adView, layoutParams);
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup viewGroup) {

        // reuse views
        VideoListItemViewHolder viewHolder;
        if ( rowView == null ) {
            mInflater = ( LayoutInflater ) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = mInflater.inflate(R.layout.video_list_item, viewGroup, false);

            // The tag lets later calls for a recycled row fetch the holder instead of calling
            // findViewById again.
            viewHolder = new VideoListItemViewHolder(rowView, position);
            rowView.setTag(viewHolder);

        } else {

            // fill data
            viewHolder = ( VideoListItemViewHolder ) rowView.getTag();
            // A recycled holder still records its previous row's position, so it is updated here.
            viewHolder.position = position;

        }
        MediaFile mediaFile = getItem(position);

        // Glide loads from the file path only when the MediaFile has no bitmap; otherwise the
        // bitmap is shown, after any load still pending for a recycled row is cleared.
        if ( mediaFile.getThumbnailBitmap() == null ) {

            Glide.with(context)
                    .load(mediaFile.getPath())
                    .into(viewHolder.thumbImage);
        } else {
            Glide.with(context).clear(viewHolder.thumbImage);
            viewHolder.thumbImage.setImageBitmap(mediaFile.getThumbnailBitmap());
        }

        viewHolder.txtTitle.setText(mediaFile.getFileName());
        // TextView only scrolls marquee-ellipsized text while the view is selected.
        viewHolder.txtTitle.setSelected(true);

        viewHolder.txtSize.setText(" Size: " + FileDataHelper.getFileSize(mediaFile.getSize()));
        viewHolder.txtduration.setText(FileDataHelper.getFileDurationFormated(mediaFile.getDuration()));

        // Position 4 gives 4 % 4 == 0, so the ad is shown there. Positions 1, 2 and 3 fall to the
        // else branch.
        if ( position % 4 == 0 && nativeAd != null && nativeAd.isAdLoaded() ) {
            inflateAd(nativeAd, viewHolder.native_ad_container);
            viewHolder.native_ad_container.setVisibility(View.VISIBLE);
        } else {
            // The container is hidden explicitly, because a recycled row may still show an ad from
            // an earlier position.
            viewHolder.native_ad_container.setVisibility(View.GONE);
        }

        return rowView;

    }
}
