/*
 * Shows a centred dialog listing a media file's name, location, duration, size and resolution,
 * taken from a PropertiesModel. The constructor stores the activity and model, then calls show().
 * Show runs onCreate on first display, which inflates the layout, fills the text views through
 * setView and sizes the window through setDialogPosition. Tapping the OK button dismisses the
 * dialog.
 */
package com.norsarex.videoplayer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norsarex.videoplayer.R;
import com.norsarex.videoplayer.data.PropertiesModel;

public class MediaFilePropertiesDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    PropertiesModel propertiesModel;

    /**
     * Both fields must be assigned before show(), because onCreate reads propertiesModel and
     * setDialogPosition reads activity during that call.
     */
    public MediaFilePropertiesDialog(Activity activity, PropertiesModel propertiesModel) {
        super(activity);
        this.activity = activity;
        this.propertiesModel = propertiesModel;

        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);

        // The OK button is the only view given this listener, so every onClick comes from it.
        findViewById(R.id.ok_button).setOnClickListener(this);

        setView(propertiesModel);

        // This runs after setContentView, once the window holds its content.
        setDialogPosition();

        setCancelable(true);
    }

    public void setView(PropertiesModel propertiesModel) {

        // Title is the file name without its extension
        String fileName = propertiesModel.getFileName();
        // For "clip.mp4" the index is 4 and the title is "clip". With no dot the whole name is
        // used. For ".mp4" the index is 0, which gives an empty title.
        int extensionIndex = fileName.lastIndexOf(".");
        ( (TextView) findViewById(R.id.dialog_title)).setText(extensionIndex >= 0 ? fileName.substring(0, extensionIndex) : fileName);
        ( (TextView) findViewById(R.id.file_name)).setText(propertiesModel.getFileName());
        ( (TextView) findViewById(R.id.file_location)).setText(propertiesModel.getLocation());
        ( (TextView) findViewById(R.id.file_duration)).setText(propertiesModel.getDuration());
        ( (TextView) findViewById(R.id.file_size)).setText(propertiesModel.getSize());
        ( (TextView) findViewById(R.id.file_resolution)).setText(propertiesModel.getResolution());
    }

    public void setDialogPosition() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is 92% of the screen width. On a 1080 px screen, 1080 * 8 / 100 = 86, so the
        // width is 994 px.
        int widthDiff = activity.getResources().getDisplayMetrics().widthPixels * 8 / 100;
        int dialogWidth = activity.getResources().getDisplayMetrics().widthPixels - widthDiff;
        layoutParams.width = dialogWidth;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
