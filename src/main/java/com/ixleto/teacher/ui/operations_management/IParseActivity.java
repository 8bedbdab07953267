/*
 * Lets the user write an answer text for one question and attach one media item at a time: a
 * cropped image from the camera or the gallery, a picked or recorded video, or a voice recording,
 * each shown in a preview with a delete button. The int mediaKind ties these together: the camera,
 * gallery and video results set it, clickDeleteFile resets it to TYPE_NONE, and submitAnswer reads
 * it to choose between uploading the attached file to OSS behind a progress dialog and posting the
 * text straight away. initViews uses the views that createContentView binds, so binding has to
 * happen first.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.zenmevan.app.AppContext;
import com.zenmevan.oss.OssManager;
import com.zenmevan.recorder.VoiceRecorder;
import com.zenmevan.util.BitmapUtils;
import com.zenmevan.util.FileUtil;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.util.UriUtil;
import com.util.log.Log;
import com.loopj.android.http.RequestParams;
import com.soundcloud.android.crop.Crop;
import com.ixleto.teacher.R;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.entity.BaseResponse;
import com.belmeria.select_video.ImageGridActivity;
import com.belmeria.select_video.RecorderVideoActivity;

import java.io.File;
import java.io.IOException;

public class IParseActivity extends BaseActivity {

    /**
     * Intent extra holding the question id; initData shows a message and finishes the screen when
     * it is absent.
     */
    public static final String ARG_QUESTION_ID = "arg_question_id";
    private View contentView;

    //标记
    private static final int REQUEST_CAMERA = 0;
    private static final int MEDIA_KIND_PHOTO = 1;
    private static final int MEDIA_KIND_FILE = 1;
    /**
     * Kind of the attached item, one of the TYPE_ codes; it is 0 (TYPE_NONE) until something is
     * attached and again after a delete. It is package-private, like other fields here, so the
     * helper classes constructed with this activity can reach it.
     */
    int mediaKind;
    /**
     * Created on the first showRecordDialog call and reused afterwards.
     */
    Dialog recordDialog;

    //资源类型标识
    private static final int TYPE_NONE = 0;
    /**
     * These codes are the values of mediaKind and also states that updateStateViews accepts.
     * TYPE_NONE falls to the default branch of both switches, so submitAnswer posts the text alone
     * and no view changes.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    static final int TYPE_VOICE = 3;

    // 视频请求码
    private static final int REQUEST_PICK_VIDEO = 0x10;
    /**
     * Picking (0x10, 16) and recording (0x20, 32) a video share one branch in onActivityResult,
     * and both results carry the file path in the extra "path".
     */
    private static final int REQUEST_RECORD_VIDEO = 0x20;

    /**
     * Created in initViews. submitAnswer shows it before uploadFile, which dismisses it again when
     * the OSS client is missing.
     */
    ProgressDialog uploadProgressDialog;
    /**
     * Target file the camera writes into; clickCamera sets it before the capture starts, and it is
     * read again when the capture result arrives.
     */
    private File cameraFile;
    /**
     * Sent as question_id with every answer.
     */
    private String questionId;

    /**
     * Used for both width and height of the video thumbnail.
     */
    private static final int THUMB_SIZE = 100;
    /**
     * 0x31 (49) lies outside the TYPE_ codes 0 to 3, so updateStateViews handles it as a case of
     * its own.
     */
    private static final int STATE_EMPTY = 0x31;

    /**
     * Filled by IParseActivity$$ViewBinder when ButterKnife.bind runs in createContentView.
     */
    @Bind(R.id.ll_delete_file)LinearLayout mDeleteFileLL;
    @Bind(R.id.et_parse)EditText mParseET;
    @Bind(R.id.iv_record_play)ImageView playImageView;
    @Bind(R.id.rl_my_parse_voice)RelativeLayout mRecordLayout;
    @Bind(R.id.tv_record_time)TextView mRecordTime;
    @Bind(R.id.ll_parse_voice)LinearLayout mParseVoiceLL;
    @Bind(R.id.iv_my_parse_image)ImageView mMyParseImageIV;
    @Bind(R.id.video_player)SuperVideoPlayer mSuperVideoPlayer;
    @Bind(R.id.iv_video_play)ImageView mVideoPlay;

    //裁剪后图片uri
    private Uri imageUri;
    /**
     * Set from the picker or recorder result; clickVideoPlay plays it and submitAnswer uploads it.
     */
    private String videoPath;//视频路径

    /**
     * Sends the answer to the save endpoint as four form parameters. submitAnswer calls it with
     * type 4 and an empty URL when nothing is attached. The response goes to a SaveParseHandler
     * built with this activity and BaseResponse.class.
     */
    void postAnswer(String answerText, int resourceType, String resourceUrl) {
        RequestParams params = new RequestParams();
        params.put("question_id",questionId);
        params.put("answer_resource_type",resourceType);
        params.put("answer_resource_url",resourceUrl);
        params.put("answer_text",answerText);
        post(ApiUrls.saveMyResolutionUrl, params, new SaveParseHandler(this,BaseResponse.class));
    }

    /**
     * Hides the attachment views first, then releases whatever the current mediaKind holds and
     * resets mediaKind, so a later submit sends the text alone.
     */
    @OnClick(R.id.ll_delete_file)void clickDeleteFile(){
        updateStateViews(STATE_EMPTY);
        switch (mediaKind){
            case TYPE_IMAGE:
                // imageUri must already be set, which happens when a crop returns. Reaching
                // TYPE_IMAGE without a crop would throw here.
                File imageFile = new File(imageUri.getPath());
                // The capture file and the cropped file are removed only when cameraFile has been
                // set by a camera capture.
                if (cameraFile != null){
                    if (cameraFile.exists())
                        cameraFile.delete();
                    if (imageFile.exists())
                        imageFile.delete();
                }
                break;
            case TYPE_VIDEO:
                //清除播放数据
                mSuperVideoPlayer.close();
                mSuperVideoPlayer.setVisibility(View.GONE);
                break;
            case TYPE_VOICE:
                // The player is stopped only while playback is running. The animation is reset and
                // the recording deleted in every case.
                if (isPlayingVoice){
                    if (mediaPlayer != null && mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                    }
                }
                voiceAnimation.stop();
                voiceAnimation.selectDrawable(0);
                // Deletes the recording through the recorder.
                voiceRecorder.delete();
                isPlayingVoice = false;
                break;
        }
        mediaKind = TYPE_NONE;
    }
    @OnClick(R.id.iv_video_play)void clickVideoPlay(){
        // Shows the player and loads the local file at videoPath; a delete closes the player and
        // hides it again.
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        mSuperVideoPlayer.loadLocalVideo(videoPath);
    }

    /**
     * The capture request uses REQUEST_CAMERA (0) as its request code. onActivityResult matches
     * it as the photo branch.
     */
    @OnClick(R.id.ll_parse_camera)void clickCamera(){
        // A new file for each capture. The camera writes the full image there because
        // createCaptureIntent passes it as EXTRA_OUTPUT.
        cameraFile = FileUtil.createFile(this,"img_",".jpg");
        try {
            startActivityForResult(createCaptureIntent(), REQUEST_CAMERA);
        } catch (ActivityNotFoundException ex) {
            showMessage("打开设备出错！");
        }
    }
    @OnClick(R.id.ll_parse_photo)void clickPhoto(){
        // Clears the old preview. The picked image returns as Crop.REQUEST_PICK and is cropped
        // before it is shown.
        mMyParseImageIV.setImageDrawable(null);
        Crop.pickImage(this);
    }
    /**
     * True from a successful start until completion, a second tap or a delete.
     */
    boolean isPlayingVoice = false;
    @OnClick(R.id.ll_voice_record)void clickVoicePlay(){
                // The first tap plays the recorder's output file with the speaker animation
                // running.
                if (!isPlayingVoice){
                    playImageView.setBackgroundResource(R.drawable.anim_voice_play);
                    // The background is replaced with the animated drawable, so voiceAnimation has
                    // to be read from the view again.
                    voiceAnimation = (AnimationDrawable) playImageView.getBackground();
                    voiceAnimation.start();
                    // The player of the last play is released before a new one is made.
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(voiceRecorder.getOutputFile().getAbsolutePath());
                    mediaPlayer.prepare();
                    // The flag is set only after prepare succeeds. If setDataSource or prepare
                    // throws, it stays false and the next tap tries again.
                    isPlayingVoice = true;
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {//播放完毕响应
                            isPlayingVoice = false;
                            voiceAnimation.stop();
                            voiceAnimation.selectDrawable(0);
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A second tap stops playback and puts the idle state back, as completion does.
            mediaPlayer.stop();
            isPlayingVoice = false;
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
    }
    @OnClick(R.id.ll_parse_video)void clickParseVideo() {
        // The chosen video comes back with REQUEST_PICK_VIDEO.
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_PICK_VIDEO);
    }
    /**
     * Holding this view is handled by the RecordTouchListener set in initViews; the click itself
     * does nothing.
     */
    @OnClick(R.id.ll_parse_voice)void clickVoice() {  }

    @OnClick(R.id.ll_parse_rec)void clickParseREC(){
        // A recorded video comes back with REQUEST_RECORD_VIDEO and is handled the same way as a
        // picked one.
        startActivityForResult(new Intent(this, RecorderVideoActivity.class), REQUEST_RECORD_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the current attachment stays as it was.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_PICK_VIDEO :
                case REQUEST_RECORD_VIDEO:
                    mediaKind = TYPE_VIDEO;
                    updateStateViews(mediaKind);
                    // The path comes in the extra "path". A missing extra gives null, and
                    // submitAnswer then skips the upload for the empty path.
                    videoPath=data.getStringExtra("path");
                    // The video's MICRO_KIND thumbnail, 100 by 100 pixels, is shown in the image
                    // preview.
                    mMyParseImageIV.setImageBitmap(BitmapUtils.getVideoThumbnail(videoPath, THUMB_SIZE, THUMB_SIZE,
                            MediaStore.Images.Thumbnails.MICRO_KIND));
                    break;
                // Camera result: the captured file is cropped before display. The image and the
                // image kind come only with the crop result, so a cancelled crop attaches nothing.
                case REQUEST_CAMERA://拍照
                    // The image is in cameraFile because the capture intent named that file as
                    // output, so data is not read here.
                    startCrop(Uri.fromFile(cameraFile));
                    break;
                case Crop.REQUEST_PICK://图库
                    // The gallery returns the URI of the picked image in data.
                    startCrop(data.getData());
                    break;
                case Crop.REQUEST_CROP://裁剪后显示图片
                    mediaKind = TYPE_IMAGE;
                    updateStateViews(mediaKind);
                    // imageUri is taken from the crop's result, so a cancelled crop keeps the last
                    // one.
                    imageUri = Crop.getOutput(data);
                    mMyParseImageIV.setImageURI(this.imageUri);
                    Log.d(UriUtil.getPath(IParseActivity.this,imageUri));
                    break;
            }

        }
    }
    @Override
    protected View createContentView() {
        //初始化视图
        contentView = getLayoutInflater().inflate(R.layout.activity_i_parse, null);
        // Binds the annotated fields and click methods to this inflated view; initViews uses them
        // from then on.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onRightText2Click() {
        super.onRightText2Click();
        // The base behaviour runs first, then the answer is submitted.
        submitAnswer();
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing id shows a message and calls finish. finish does not end this method, so the
        // uploader and the log are still set up.
        if (getIntent() != null){
            questionId = getIntent().getStringExtra(ARG_QUESTION_ID);
            if (questionId == null){
                showMessage("作业id为空");
                finish();
            }
        }
        // Builds the OSS manager here; uploadFile checks whether its client is ready.
        initUploader();
        Log.init();
    }

    private OssManager uploader;
    private void initUploader() {
        uploader = new OssManager(this.getApplicationContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("我要解析");
        setRightText2("提交");
        // A horizontal bar with a range of 0 to 100. setCancelable(false) stops the back key from
        // closing it, which leaves the button as the only way out during an upload.
        uploadProgressDialog = new ProgressDialog(this);
        uploadProgressDialog.setIcon(R.mipmap.ic_launcher);
        uploadProgressDialog.setTitle("正在上传");
        uploadProgressDialog.setMessage("请耐心等待");
        uploadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        uploadProgressDialog.setMax(100);
        uploadProgressDialog.setCancelable(false);
        // Cancel aborts the current OSS upload, if uploadFile has started one, and closes the
        // dialog.
        uploadProgressDialog.setButton("取消",new CancelUploadDialogListener(this));
        mSuperVideoPlayer.setVideoPlayCallback(videoPlayCallback);
        // Takes the play icon's idle drawable and stops it. The layout must give this view an
        // AnimationDrawable background, or the cast fails.
        voiceAnimation = (AnimationDrawable) playImageView.getBackground();
        voiceAnimation.stop();

        // Recording is driven by touches on this view rather than by clicks.
        mParseVoiceLL.setOnTouchListener(new RecordTouchListener(this));
    }

    /**
     * 提交答案
     */
    private void submitAnswer() {
        // Each media branch only shows the progress dialog and starts the upload; it never calls
        // postAnswer itself. With nothing attached, the text is posted at once with resource type
        // 4 and an empty URL.
        switch (mediaKind){
            case TYPE_IMAGE:
                // imageUri is the crop output; UriUtil.getPath turns it into a file path for the
                // upload.
                if (!TextUtils.isEmpty(imageUri.toString())){
                    uploadProgressDialog.show();
                    uploadFile(new File(UriUtil.getPath(IParseActivity.this,imageUri)));
                }
                break;
            case TYPE_VIDEO:
                // An empty or null path skips the upload without any message.
                if (!TextUtils.isEmpty(videoPath)){
                    uploadProgressDialog.show();
                    uploadFile(new File(videoPath));
                }
                break;
            case TYPE_VOICE:
                // Uploads only when the recorder's file exists on disk.
                if (voiceRecorder.getOutputFile().exists()){
                    uploadProgressDialog.show();
                    uploadFile(voiceRecorder.getOutputFile());
                }
                break;
            default:
                    postAnswer(mParseET.getText().toString(),4,"");
                break;
        }
    }

    /**
     * Holds the task of the latest upload; each new upload replaces it.
     */
    OSSAsyncTask uploadTask;
    /**
     * 上传文件到oss
     * @param file        源文件
     */
    private void uploadFile(File file) {
            // The OSS client can be absent if initialisation has not finished. The progress dialog
            // the caller showed is then closed again.
            if (uploader.getOss() == null) {
                uploadProgressDialog.dismiss();
                showMessage("上传控件初始化失败，请稍后再试！");
            } else {
                // The client is kept in ossClient as well. The object goes to the configured
                // bucket under the configured prefix, a slash and the file name: a file
                // img_crop_1.jpg, for example, lands at the prefix followed by /img_crop_1.jpg,
                // and a second upload with the same name uses the same key.
                ossClient = uploader.getOss();
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(
                                OssConfigUtil.getString(AppContext.getInstance(),"oss_bucket_name"),
                                OssConfigUtil.getString(AppContext.getInstance(),"oss_start_with") + "/" + file.getName(),
                                file.getAbsolutePath());
                // Progress and completion are reported through callback objects built with this
                // activity; the completion callback also receives the file.
                put.setProgressCallback(new UploadProgressCallback(this));
                // The upload runs asynchronously, and the returned task is kept in uploadTask.
                uploadTask = ossClient.asyncPutObject(put,
                        new UploadCompletedCallback(this, file));
            }
    }


    //处理消息
    Handler mHandler = new UploadResultHandler(this);

/////////////////////////*** 录音相关 ***///////////////////////////

    int recordState = 0;
    float recordSeconds = 0;
    float touchDownY;
    /**
     * updateRecordIcon reads recordVolume to choose the dialog icon.
     */
    double recordVolume = 0;
    VoiceRecorder voiceRecorder;
    boolean isCancelRecord = false;
    Thread recordThread;
    /**
     * The same Runnable instance goes to every thread that startRecordTimer creates.
     */
    private Runnable recordTimerTask = new ProgressTickRunnable(this);

    public Handler volumeHandler = new UpdateHandler(this);
    private OSS ossClient;
    private SuperVideoPlayer.VideoPlayCallbackImpl videoPlayCallback = new VideoPlayerCallback(this);
    /**
     * Replaced on each voice playback; the previous one is released first.
     */
    MediaPlayer mediaPlayer;
    private TextView recordDialogText;
    private ImageView recordDialogImage;
    AnimationDrawable voiceAnimation;

    /**
     * Builds the dialog once, then only swaps icon and text. State 1 shows the cancel icon with
     * the release-to-cancel text, and any other state shows the first volume frame with the
     * swipe-down hint. The dialog views are looked up only on that first build, so
     * updateRecordIcon needs an earlier call here.
     */
    final void showRecordDialog(int state) {
        if (recordDialog == null) {//初始化录音图标显示
            recordDialog = new Dialog(IParseActivity.this, R.style.DialogStyle);
            recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            recordDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            recordDialog.setContentView(R.layout.dialog_record);
            recordDialogImage = (ImageView)recordDialog.findViewById(R.id.record_dialog_img);
            recordDialogText = (TextView)recordDialog.findViewById(R.id.record_dialog_txt);
        }
        switch (state){
            case 1:
                recordDialogImage.setImageResource(R.mipmap.record_cancel);
                recordDialogText.setText("松开手指可取消录音");
                break;
            default:
                recordDialogImage.setImageResource(R.mipmap.record_animate_01);
                recordDialogText.setText("向下滑动可取消录音");
                break;
        }
        recordDialogText.setTextSize(14);
        recordDialog.show();
    }

    /**
     * Shows a centred toast with the too-short icon above the white message text, on the record
     * background.
     */
    final void showToast(String showMsg) {
        Toast toast = new Toast(IParseActivity.this);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(20, 20, 20, 20);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.record_to_short);

        TextView textView = new TextView(this);
        textView.setText(showMsg);
        textView.setTextSize(14f);
        textView.setTextColor(0xFFFFFFFF);

        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.mipmap.record_bg);

        toast.setView(linearLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** 定时器 */
    final void startRecordTimer() {
        // Each call starts a new thread running recordTimerTask; recordThread keeps only the
        // latest one.
        recordThread = new Thread(recordTimerTask);
        recordThread.start();
    }

    /**
     * Maps recordVolume to one of 14 frames by range. For example, 1500 falls between 1400 and
     * 1600 and shows frame 05, and anything above 12000 shows frame 14. It needs recordDialogImage
     * from an earlier showRecordDialog call.
     */
    final void updateRecordIcon() {
        if (recordVolume < 600) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_01);
        } else if (recordVolume > 600 && recordVolume < 1000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_02);
        } else if (recordVolume > 1000 && recordVolume < 1200) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_03);
        } else if (recordVolume > 1200 && recordVolume < 1400) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_04);
        } else if (recordVolume > 1400 && recordVolume < 1600) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_05);
        } else if (recordVolume > 1600 && recordVolume < 1800) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_06);
        } else if (recordVolume > 1800 && recordVolume < 2000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_07);
        } else if (recordVolume > 2000 && recordVolume < 3000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_08);
        } else if (recordVolume > 3000 && recordVolume < 4000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_09);
        } else if (recordVolume > 4000 && recordVolume < 6000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_10);
        } else if (recordVolume > 6000 && recordVolume < 8000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_11);
        } else if (recordVolume > 8000 && recordVolume < 10000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_12);
        } else if (recordVolume > 10000 && recordVolume < 12000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_13);
        } else if (recordVolume > 12000) {
            recordDialogImage.setImageResource(R.mipmap.record_animate_14);
        }
    }

    ////////////////////******** 拍照、截图相关 *********///////////////////

    private Intent createCaptureIntent() {
        // EXTRA_OUTPUT makes the camera save the full image into cameraFile instead of returning
        // it in the result, so cameraFile must be set before this intent is built.
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                .fromFile(cameraFile));

        return cameraIntent;
    }

    /**
     * Each crop writes to a new temp file and crops to a square. imageUri is replaced only when
     * the crop result returns.
     */
    private void startCrop(Uri uri) {
        // asSquare fixes the crop at 1:1, and the result returns to this activity as
        // Crop.REQUEST_CROP.
        Crop.of(uri, Uri.fromFile(FileUtil.createFile(this,"img_crop_",".jpg"))).asSquare()
                .start(this);

    }

    /////////////////////********播放相关********/////////////////////////

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // There is nothing to resize before the player has been bound.
        if (mSuperVideoPlayer == null) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //监听到横屏了
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().getDecorView().invalidate();
            // In landscape the player fills the screen: its height gets the value from
            // getHeightInPx and its width the value from getWidthInPx, stored in locals named the
            // other way round.
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.getHeightInPx(this);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //监听到竖屏了
            WindowManager.LayoutParams attr = this.getWindow().getAttributes();
            // Clears the fullscreen flag again, then gives the player the screen width and a
            // height of 200 dp converted to pixels.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().setAttributes(attr);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            float height = DensityUtil.getWidthInPx(this);
            float width = DensityUtil.dip2px(this, 200f);
            mSuperVideoPlayer.getLayoutParams().height = (int) width;
            mSuperVideoPlayer.getLayoutParams().width = (int) height;

        }
    }

    /**
     * Acts only when landscape was requested: it switches back to portrait and sets the player's
     * controller to SHRINK. Otherwise nothing changes.
     */
    final void lockPortrait() {
        //获取到了屏幕的状态，
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //竖屏,设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * Shows the preview views for one attachment kind, or hides them all for STATE_EMPTY.
     * TYPE_VIDEO leaves mRecordLayout as it is, and any other value changes nothing.
     */
    final void updateStateViews(int state){
        switch (state) {
            case TYPE_IMAGE:
                mDeleteFileLL.setVisibility(View.VISIBLE);
                mMyParseImageIV.setVisibility(View.VISIBLE);
                mRecordLayout.setVisibility(View.GONE);
                mVideoPlay.setVisibility(View.GONE);
                break;
            case TYPE_VIDEO:
                mMyParseImageIV.setVisibility(View.VISIBLE);
                mVideoPlay.setVisibility(View.VISIBLE);
                mDeleteFileLL.setVisibility(View.VISIBLE);
                break;
            case TYPE_VOICE:
                mDeleteFileLL.setVisibility(View.VISIBLE);
                mMyParseImageIV.setVisibility(View.GONE);
                mVideoPlay.setVisibility(View.GONE);
                mRecordLayout.setVisibility(View.VISIBLE);
                break;
            case STATE_EMPTY:
                mDeleteFileLL.setVisibility(View.GONE);
                mMyParseImageIV.setVisibility(View.GONE);
                mVideoPlay.setVisibility(View.GONE);
                mRecordLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
