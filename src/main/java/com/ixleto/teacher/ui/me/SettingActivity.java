/*
 * Settings screen for the signed-in user: shows the name from the launching intent and the stored
 * portrait, and sends each row to its own screen, to cache clearing, to a logout confirmation or
 * to a portrait change. A new portrait comes from the camera or the gallery, is cropped to a
 * square, and is uploaded to OSS under a progress dialog; updatePortrait then sends its path to
 * the server. Leaving through back or goBack sets RESULT_PROFILE_CHANGED.
 */
package com.ixleto.teacher.ui.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenmevan.app.AppContext;
import com.zenmevan.oss.OssManager;
import com.zenmevan.util.FileUtil;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.util.UriUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.widgets.image.SYNCCircleImageView;

import java.io.File;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    /**
     * Intent extra holding the name shown in tv_name; if the extra is missing, the text is empty.
     */
    public static final String ARG_NAME = "arg_name";

    /**
     * 返回上一界面时设置的Result Code
     */
    public static final int RESULT_PROFILE_CHANGED = 0x10;

    public static final int RESULT_LOGOUT = 0x20;
    /**
     * Holds the upload most recently started by uploadPortrait and is replaced on each new upload.
     */
    OSSAsyncTask uploadTask;
    @Bind(R.id.iv_head_portrait)
    SYNCCircleImageView iv_head_portrait;
    @Bind(R.id.tv_name)
    TextView tv_name;
    private OSS ossClient;
    private OssManager ossHelper;
    /**
     * 是否加载图片的开关
     */
    @Bind(R.id.tb_picture)
    ToggleButton mIsLoadPictureTB;

    ProgressDialog uploadDialog;

    Handler mHandler = new SettingHandler(this);

    /**
     * Destination of the crop, created in cropImage and kept in a field so onActivityResult can
     * find the cropped file when the crop screen returns.
     */
    Uri cropOutputUri;

    /**
     * Request code for the camera; it shares one switch with Crop.REQUEST_CROP and
     * Crop.REQUEST_PICK, so it must differ from both.
     */
    static final int REQUEST_CAMERA = 0;

    /**
     * File the camera writes to; createCameraIntent and the REQUEST_CAMERA result both build a Uri
     * from it, so it must be set before the camera intent is built.
     */
    File cameraImageFile;
    private View contentView;

    @OnClick(R.id.ll_change_portrait)
    void clickChangePortrait() {
        showPictureSourceDialog();
    }

    @OnClick(R.id.ll_change_bind_info)
    void clickChangeBindInfo() {
        Intent intent = new Intent(this, ChangeBindInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_change_phone)
    void clickChangePhone() {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_change_password)
    void clickChangePasword() {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_about)
    void clickAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_clear_cache)
    void clickClearCache() {
        // The cache is the image loader's: pictures kept in memory and on disk.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        showMessage("清除成功");
    }

    @Override
    public void goBack() {
        // The result is set before the base finish call, which hands it to the caller.
        setResult(RESULT_PROFILE_CHANGED);
        super.goBack();
    }

    @Override
    public void onBackPressed() {
        // Same result as goBack, so the caller gets RESULT_PROFILE_CHANGED whichever way the user
        // leaves.
        setResult(RESULT_PROFILE_CHANGED);
        super.onBackPressed();
    }

    @OnClick(R.id.ll_exit)
    void clickExit() {
        // Logout runs only through the positive button's LogoutConfirmListener; the negative
        // button goes to DialogCancelListener.
        new AlertDialog.Builder(this)
                .setTitle("确认退出吗？")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("确定", new LogoutConfirmListener(this))
                .setNegativeButton("返回", new DialogCancelListener(this))
                .show();
    }

    @Override
    protected View createContentView() {
        contentView = getLayoutInflater().inflate(R.layout.activity_setting, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initData() {
        super.initData();
        // uploadPortrait later asks this manager for a client and shows a failure message if it
        // has none.
        ossHelper = new OssManager(getApplicationContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("设置");
        if (getIntent() != null) {
            tv_name.setText(getIntent().getStringExtra(ARG_NAME));
        }
        // getOssUrl turns the stored portrait path into a full address before it is shown.
        iv_head_portrait.setImageUrl(
                ImageLoaderHelper.getOssUrl(OssConfigUtil.getString(AppContext.getInstance(), "portrait_path")));
        initUploadDialog();
        initLoadPictureToggle();
    }

    private void initLoadPictureToggle() {
        // The toggle is inverted relative to the setting: checked means pictures are not loaded,
        // and the setting defaults to true, so the toggle starts unchecked when nothing is stored.
        if (OssConfigUtil.getBoolean(AppContext.getInstance(), "setting_is_load_picture", true)) {
            mIsLoadPictureTB.setChecked(false);
        } else {
            mIsLoadPictureTB.setChecked(true);
        }

        // The listener is attached after setChecked so that setting the initial state does not
        // fire it.
        mIsLoadPictureTB.setOnCheckedChangeListener(new LoadPictureSwitchListener(this));
    }

    private void initUploadDialog() {
        uploadDialog = new ProgressDialog(this);

        uploadDialog.setIcon(R.mipmap.ic_launcher);
        uploadDialog.setTitle("正在上传");
        uploadDialog.setMessage("请耐心等待");
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadDialog.setMax(100);
        // Not cancelable, so back does not dismiss it; its button with UploadCancelListener is the
        // way out.
        uploadDialog.setCancelable(false);
        uploadDialog.setButton("取消", new UploadCancelListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or crop, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera and gallery results both lead to cropImage, and the crop result leads
                // to uploadPortrait; a camera shot is read from cameraImageFile because the
                // capture intent writes there.
                case REQUEST_CAMERA:
                    // 相机
                    cropImage(Uri.fromFile(cameraImageFile));
                    break;
                case Crop.REQUEST_CROP:
                    // The file path is resolved from cropOutputUri, which the last cropImage call
                    // set.
                    uploadPortrait(new File(UriUtil.getPath(this, cropOutputUri)));
                    break;
                case Crop.REQUEST_PICK:
                    // The picked image's Uri arrives in data; only this branch reads data.
                    cropImage(data.getData());
                    break;
                default:
                    break;
            }
        }
    }

    public void showPictureSourceDialog() {
        // The chosen index, 0 or 1, goes to AvatarSourceListener, so reordering these labels
        // changes which action each one runs.
        String items[] = {"拍照", "从手机中选择"};
        new AlertDialog.Builder(this)
                .setTitle("获取图片方式")
                .setItems(items, new AvatarSourceListener(this))
                .setNegativeButton("返回", null)
                .show();
    }

    final Intent createCameraIntent() {
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to cameraImageFile instead of
        // returning a thumbnail, which is why the camera result is read from that file.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
        return cameraIntent;
    }

    private void cropImage(Uri cameraImageUri) {
        // Each crop gets a new file with the img_crop_ prefix and .jpg suffix; asSquare fixes a
        // 1:1 ratio, and the result comes back with Crop.REQUEST_CROP.
        cropOutputUri = Uri.fromFile(FileUtil.createFile(this, "img_crop_", ".jpg"));
        Crop.of(cameraImageUri, cropOutputUri).asSquare().start(this);
    }

    // 将图片上传到OSS
    private void uploadPortrait(File file) {
        // A null client only shows a message, and nothing is uploaded.
        if (ossHelper.getOss() == null) {
            showMessage("上传控件初始化失败，请稍后再试！");
        } else {
            // The object goes to the configured oss_bucket_name under the key oss_start_with + "/"
            // + file name, so prefix p and file x.jpg give the key p/x.jpg.
            ossClient = ossHelper.getOss();
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(
                    OssConfigUtil.getString(AppContext.getInstance(), "oss_bucket_name"),
                    OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with") + "/" + file.getName(), file.getAbsolutePath());
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new UploadProgressCallback(this));
            // The progress callback updates and dismisses this dialog.
            uploadDialog.show();
            // The upload runs asynchronously; UploadCompletedCallback receives the local file, and
            // the returned task is kept in uploadTask.
            uploadTask = ossClient.asyncPutObject(
                    put, new UploadCompletedCallback(this, file));
        }
    }

    /**
     * Sends the uploaded portrait path to the server; PortraitUpdateResponseHandler gets the same
     * path, not a context, as its third argument.
     */
    final void updatePortrait(String portraitPath) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("portraitPath", portraitPath);
        post(ApiUrls.setPortraitPathUrl, requestParams, new PortraitUpdateResponseHandler(
                this, BaseResponse.class, portraitPath
        ));
    }
}
