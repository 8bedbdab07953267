/*
 * Shows device images in a grid with a folder list, keeps the chosen paths in a SelectorParams and
 * returns it, or crops one image to a square and returns the cropped file's path. onCreate reads
 * the params from the launching intent, builds the views and adapters, then starts a background
 * loader; setImageCursor and setBuckets fill the grid and the folder list. The grid adapter shares
 * the params' selected-path list, so updateSelectionState counts the same list the cells show.
 * Confirming or a successful crop sets the result and finishes the screen.
 */
package com.zenmevan.imageselector.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.zenmevan.imageselector.model.BucketInfo;
import com.zenmevan.imageselector.model.SelectorParams;
import com.zenmevan.util.FileUtil;
import com.belmeria.a.R2;

import java.util.ArrayList;

/**
 * 图片选择界面。结果: RESULT_OK 加 "SelectorParamContext" (SelectorParams, 含已选路径), 或裁剪后加
 * "crop" (裁剪文件路径)。
 */
public class ImageSelectorActivty extends Activity {

    /**
     * 选择参数, 由 SelectorParams.CONTEXT_NAME 传入, 否则为默认 (多选, 最多 9 张)
     */
    SelectorParams selection;

    /**
     * 是否选了 "全部图片" 以外的目录
     */
    boolean bucketFiltered;

    TextView bucketNameView;

    Cursor imageCursor;

    private View bucketLayout;
    private TextView browseView;
    private TextView cropView;
    private TextView okView;
    private SelectionAdapter imageAdapter;
    private BucketAdapter bucketAdapter;
    private Uri cropUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.activity_image_selector);

        // Null when the caller passed no params, in which case a fresh default object is used.
        selection = (SelectorParams) getIntent().getSerializableExtra(SelectorParams.CONTEXT_NAME);
        if (selection == null) {
            selection = new SelectorParams();
        }
        initViews();
        // Started after initViews so both adapters exist before setImageCursor or setBuckets can
        // be reached.
        new LoadImagesThread(this).start();
    }

    private void initViews() {
        bucketNameView = (TextView) findViewById(R2.Id.head_bar_title_view);
        bucketLayout = findViewById(R2.Id.layout_arrow);
        browseView = (TextView) findViewById(R2.Id.pic_browser);
        cropView = (TextView) findViewById(R2.Id.pic_crop);
        okView = (TextView) findViewById(R2.Id.btn_ok);

        GridView gridView = (GridView) findViewById(R2.Id.grid_image);
        // The result_llyt view shows in place of the grid while the grid has no items.
        gridView.setEmptyView(findViewById(R2.Id.result_llyt));
        // The adapter shares the selection's list, so the cells' checks follow it.
        imageAdapter = new SelectionAdapter(this, this, null, selection.getSelectedPaths());
        gridView.setAdapter(imageAdapter);

        ListView bucketList = (ListView) findViewById(R2.Id.ablum_arrow);
        bucketAdapter = new BucketAdapter(this, this, null);
        bucketList.setAdapter(bucketAdapter);

        findViewById(R2.Id.back_view).setOnClickListener(new SelectorBackListener(this));
        findViewById(R2.Id.album_view).setOnClickListener(new SelectorActionListener(this));
        browseView.setOnClickListener(new BrowseImagesListener(this));
        cropView.setOnClickListener(new SendImageListener(this));
        okView.setOnClickListener(new ConfirmListener(this));
    }

    /**
     * Swaps the grid's cursor; the old one is closed.
     */
    void setImageCursor(Cursor cursor) {
        // The field keeps the grid's current cursor alongside the adapter's own reference.
        imageCursor = cursor;
        imageAdapter.changeCursor(cursor);
    }

    void setBuckets(ArrayList<BucketInfo> buckets) {
        bucketAdapter.replaceItems(buckets);
    }

    /**
     * The album button opens or closes the bucket list.
     */
    void onActionClicked() {
        // INVISIBLE counts as closed, so a tap after hideBucketList opens the list again.
        if (bucketLayout.getVisibility() == View.VISIBLE) {
            hideBucketList();
        } else {
            bucketLayout.setVisibility(View.VISIBLE);
            bucketLayout.startAnimation(AnimationUtils.loadAnimation(this, R2.Anim.img_selector_translate_up_current));
        }
    }

    void hideBucketList() {
        // The slide-down still draws after the list turns INVISIBLE.
        bucketLayout.startAnimation(AnimationUtils.loadAnimation(this, R2.Anim.img_selector_translate_down));
        bucketLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Refreshes the bottom bar after the selection changed.
     */
    void updateSelectionState() {
        int count = selection.getSelectedPaths().size();
        okView.setText("完成(" + selection.getCountText() + ")");
        // Worked case: 0 selected disables done and browse and greys crop; 1 enables all three; 3
        // keeps done and browse but greys and disables crop.
        okView.setEnabled(count > 0);
        browseView.setEnabled(count > 0);
        browseView.setTextColor(count > 0 ? SelectorParams.COLOR_BLUE : SelectorParams.COLOR_LIGHT_GRAY);
        // Only a single image can be cropped.
        cropView.setEnabled(count == 1);
        cropView.setTextColor(count == 1 ? SelectorParams.COLOR_BLUE : SelectorParams.COLOR_LIGHT_GRAY);
    }

    /**
     * Single mode: the tapped image is the result.
     */
    void selectSingle(String path) {
        selection.addSelected(path);
        onConfirmClicked();
    }

    void onConfirmClicked() {
        Intent data = new Intent();
        // The whole params object goes back, so the caller reads the selected paths and options
        // from this one extra.
        data.putExtra(SelectorParams.CONTEXT_NAME, selection);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Crops the image to a square; the result comes back in onActivityResult.
     */
    void sendImage(Uri uri) {
        // A new empty file in the app's external files dir receives the crop; its Uri is kept in
        // the field for onActivityResult.
        cropUri = Uri.fromFile(FileUtil.createFile(this, "img_crop_", ".jpg"));
        // asSquare fixes the crop frame to 1:1, and start launches the crop screen with
        // Crop.REQUEST_CROP as the request code.
        Crop.of(uri, cropUri).asSquare().start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, or any other request, leaves the selector open with its selection
        // intact.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // This result carries only the file path under "crop", not the params object.
            setResult(RESULT_OK, new Intent().putExtra("crop", cropUri.getPath()));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the cursor from the grid adapter as the screen goes away.
        imageAdapter.changeCursor(null);
    }
}
