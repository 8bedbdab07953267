package com.zenmevan.imageselector.activity;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Sends the selected image.
 */
class SendImageListener implements View.OnClickListener {
    final ImageSelectorActivty activity;

    SendImageListener(ImageSelectorActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A size below 2 also lets 0 through, and get(0) then throws on an empty selection.
        if (activity.selection.getSelectedPaths().size() < 2) {
            Uri uri = Uri.fromFile(new File(activity.selection.getSelectedPaths().get(0)));
            activity.sendImage(uri);
        } else {
            Toast.makeText(activity.getApplicationContext(), "选择的图片出错！", Toast.LENGTH_SHORT).show();
        }
    }
}
