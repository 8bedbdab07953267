// Stand-in for a chat SDK demo's video recorder: records with the camera (MediaRecorder) and hands back the file's path as extra "path".
package com.belmeria.select_video;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;

public class RecorderVideoActivity extends Activity implements View.OnClickListener {
    private SurfaceView surfaceView;
    private Button recordButton;
    private Camera camera;
    private MediaRecorder recorder;
    private File outputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("录制视频");
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView);
        recordButton = new Button(this);
        recordButton.setText("录制");
        recordButton.setOnClickListener(this);
        root.addView(recordButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        if (recorder == null) {
            startRecording();
        } else {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any data was recorded: the file holds no video.
                release();
                recordButton.setText("录制");
                return;
            }
            release();
            setResult(RESULT_OK, new Intent().putExtra("path", outputFile.getAbsolutePath()));
            finish();
        }
    }

    private void startRecording() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        outputFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            camera = Camera.open();
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            recordButton.setText("停止");
        } catch (Exception e) {
            // No camera, no permission, or the recorder could not start.
            release();
            Toast.makeText(this, "无法录像", Toast.LENGTH_SHORT).show();
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen drops an unfinished recording.
        release();
        recordButton.setText("录制");
    }
}
