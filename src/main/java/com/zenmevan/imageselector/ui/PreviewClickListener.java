package com.zenmevan.imageselector.ui;

import android.content.Intent;
import android.view.View;

import com.zenmevan.imageselector.activity.SingleFragmentActivity;

class PreviewClickListener implements View.OnClickListener {
    final ImageSelectorFragment fragment;

    PreviewClickListener(ImageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        Intent intent = SingleFragmentActivity.createIntent(fragment.getActivity(), ImageBrowserFragment.class);
        // An ArrayList is Serializable, so the whole list travels in the intent; no currIndex
        // extra is set, so the browser opens at the first selected image.
        intent.putExtra("dataList", fragment.selectorParams.getSelectedPaths());
        fragment.startActivity(intent);
    }
}
