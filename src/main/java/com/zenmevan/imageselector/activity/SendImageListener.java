/*
 * Click handler that passes the one selected image to the activity's sendImage as a file Uri built
 * from its path; any other selection count shows a short error toast.
 */
package com.zenmevan.imageselector.activity;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class SendImageListener implements View.OnClickListener {
    final ImageSelectorActivty activity;

    SendImageListener(ImageSelectorActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Exactly one image can be cropped; none or several get the message.
        if (activity.selection.getSelectedPaths().size() == 1) {
            Uri uri = Uri.fromFile(new File(activity.selection.getSelectedPaths().get(0)));
            activity.sendImage(uri);
        } else {
            Toast.makeText(activity.getApplicationContext(), "选择的图片出错！", Toast.LENGTH_SHORT).show();
        }
    }
}
