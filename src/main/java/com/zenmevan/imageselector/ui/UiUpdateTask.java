/*
 * Applies the results of LoadImagesThread on the UI thread. It hands the image cursor and the
 * bucket list to the fragment. It then shows the bottom bar with the selected count in multi mode,
 * or hides the bar in single mode.
 */
package com.zenmevan.imageselector.ui;

import android.view.View;

import java.util.ArrayList;

import com.belmeria.app.R;

class UiUpdateTask
        implements Runnable
{
    final ArrayList buckets;
    final LoadImagesThread loadThread;

    UiUpdateTask(LoadImagesThread loadThread, ArrayList buckets)
    {
        this.loadThread = loadThread;
        this.buckets = buckets;
    }

    public void run()
    {
        loadThread.fragment.setImages(loadThread.fragment.imageCursor);
        loadThread.fragment.setBuckets(buckets);

        if (loadThread.fragment.selectorParams.isMultiMode()) {
            loadThread.fragment.findViewById(R.id.pic_browser_bottom).setVisibility(View.VISIBLE);
            loadThread.fragment.updateSelectedCount();
        } else {
            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            loadThread.fragment.findViewById(R.id.pic_browser_bottom).setVisibility(View.INVISIBLE);
        }

    }
}
