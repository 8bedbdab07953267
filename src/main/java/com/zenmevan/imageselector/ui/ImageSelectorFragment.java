/*
 * Fragment form of the image selector: the same grid, folder list and shared selected-path list,
 * without the crop button. It reads its params from the host activity's intent and inflates the
 * layout in onCreateView, then wires the views and starts the background loader in onViewCreated.
 * Confirming puts the params on the host activity's result and finishes that activity.
 */
package com.zenmevan.imageselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmevan.imageselector.model.BucketInfo;
import com.zenmevan.imageselector.model.SelectorParams;
import com.belmeria.app.R;

import java.util.ArrayList;

/**
 * 图片选择界面 (Fragment 版, 由 SingleFragmentActivity 承载)。结果设在宿主 Activity 上:
 * RESULT_OK 加 "SelectorParamContext"。
 */
public class ImageSelectorFragment extends Fragment {

    Activity activity;
    protected View rootView;

    SelectorParams selectorParams;
    boolean bucketFiltered;
    TextView bucketNameView;
    Cursor imageCursor;

    private View bucketLayout;
    private TextView previewView;
    private TextView okView;
    private ImageGridAdapter imageAdapter;
    private BucketListAdapter bucketAdapter;

    @Override
    public void onAttach(Activity activity) {
        // Stored before onCreateView runs, which reads the host intent through this field.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The params come from the host activity's intent, not from fragment arguments; a missing
        // extra gives a default object.
        selectorParams = (SelectorParams) activity.getIntent().getSerializableExtra(SelectorParams.CONTEXT_NAME);
        if (selectorParams == null) {
            selectorParams = new SelectorParams();
        }
        rootView = inflater.inflate(R.layout.activity_image_selector, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bucketNameView = (TextView) findViewById(R.id.head_bar_title_view);
        bucketLayout = findViewById(R.id.layout_arrow);
        previewView = (TextView) findViewById(R.id.pic_browser);
        okView = (TextView) findViewById(R.id.btn_ok);
        // This variant has no crop.
        findViewById(R.id.pic_crop).setVisibility(View.GONE);

        GridView gridView = (GridView) findViewById(R.id.grid_image);
        gridView.setEmptyView(findViewById(R.id.result_llyt));
        // The adapter shares the params' selected-path list, as in the activity version, so cell
        // checks and the count stay in step.
        imageAdapter = new ImageGridAdapter(this, activity, null, selectorParams.getSelectedPaths());
        gridView.setAdapter(imageAdapter);

        bucketAdapter = new BucketListAdapter(this, activity, null);
        ((ListView) findViewById(R.id.ablum_arrow)).setAdapter(bucketAdapter);

        findViewById(R.id.back_view).setOnClickListener(new SelectorBackListener(this));
        findViewById(R.id.album_view).setOnClickListener(new ActionClickListener(this));
        previewView.setOnClickListener(new PreviewClickListener(this));
        okView.setOnClickListener(new ConfirmClickListener(this));

        // Loading starts here, once both adapters exist, so results can be handed to setImages and
        // setBuckets.
        new LoadImagesThread(this).start();
    }

    /**
     * Looks up views inside rootView only, so it works from the moment onCreateView has returned.
     */
    View findViewById(int id) {
        return rootView.findViewById(id);
    }

    void setImages(Cursor cursor) {
        imageCursor = cursor;
        imageAdapter.changeCursor(cursor);
    }

    void setBuckets(ArrayList<BucketInfo> buckets) {
        bucketAdapter.replaceItems(buckets);
    }

    /**
     * The album button opens or closes the bucket list.
     */
    void onActionClick() {
        if (bucketLayout.getVisibility() == View.VISIBLE) {
            // Closing the open list goes through onBucketChosen.
            onBucketChosen();
        } else {
            bucketLayout.setVisibility(View.VISIBLE);
            bucketLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.img_selector_translate_up_current));
        }
    }

    /**
     * Closes the bucket list.
     */
    void onBucketChosen() {
        bucketLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.img_selector_translate_down));
        // INVISIBLE is set right after the slide-down starts; the animation still plays, and the
        // next tap sees the list as closed.
        bucketLayout.setVisibility(View.INVISIBLE);
    }

    void updateSelectedCount() {
        int count = selectorParams.getSelectedPaths().size();
        okView.setText("完成(" + selectorParams.getCountText() + ")");
        // There is no crop button to update here: 0 selected disables done and preview, and any
        // count above 0 enables both.
        okView.setEnabled(count > 0);
        previewView.setEnabled(count > 0);
        previewView.setTextColor(count > 0 ? SelectorParams.COLOR_BLUE : SelectorParams.COLOR_LIGHT_GRAY);
    }

    /**
     * Single mode: the tapped image is the result.
     */
    void onImagePicked(String path) {
        selectorParams.addSelected(path);
        onConfirmClick();
    }

    void onConfirmClick() {
        Intent data = new Intent();
        data.putExtra(SelectorParams.CONTEXT_NAME, selectorParams);
        // The result belongs to the host activity, which the caller started; finishing it closes
        // this fragment with it.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the cursor from the grid adapter as the fragment is destroyed.
        imageAdapter.changeCursor(null);
    }
}
