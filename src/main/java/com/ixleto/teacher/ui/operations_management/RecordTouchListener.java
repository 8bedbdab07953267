package com.ixleto.teacher.ui.operations_management;

import android.view.MotionEvent;
import android.view.View;

import com.zenmevan.recorder.VoiceRecorder;

import java.io.IOException;

/**
 * Hold-to-record control: press starts, drag down past 50px marks cancel, and release stops.
 */
class RecordTouchListener implements View.OnTouchListener {
    final IParseActivity activity;

    RecordTouchListener(IParseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // recordState 1 means a recording is already running, so a second press does not
                // start another recorder. It is set only once the recorder has started, so a
                // recorder that fails to start leaves nothing for the release to stop.
                if (activity.recordState != 1) {
                    activity.touchDownY = event.getY();
                    // 开始录音
                    activity.voiceRecorder = new VoiceRecorder(activity);
                    try {
                        //开始录音
                        activity.voiceRecorder.start();
                        activity.recordState = 1;
                        activity.startRecordTimer();

                        activity.showRecordDialog(0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                // 50 and 20 form a band: past 50px down means cancel, back under 20 means resume,
                // and between them nothing changes.
                if (moveY - activity.touchDownY > 50) {
                    activity.isCancelRecord = true;
                    activity.showRecordDialog(1);
                }
                if (moveY - activity.touchDownY < 20) {
                    activity.isCancelRecord = false;
                    activity.showRecordDialog(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stop only when a recording started, so UP without DOWN cannot stop a null
                // recorder.
                if (activity.recordState == 1) {
                    activity.recordState = 0;
                    if (activity.recordDialog.isShowing())
                        activity.recordDialog.dismiss();
                    // 停止录音
                    try {
                        //停止录音
                        activity.voiceRecorder.stop();
                        // Interrupt the timer thread so recordSeconds stops growing after the stop.
                        activity.recordThread.interrupt();
                        activity.recordVolume = 0;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (!activity.isCancelRecord) {
                        // recordSeconds counts seconds; under 1 second the clip is rejected, and 3.7
                        // seconds shows as 3".
                        if (activity.recordSeconds < 1.0f) {
                            activity.showToast("时间太短  录音失败");
                        } else {
                            activity.mRecordLayout.setVisibility(View.VISIBLE);
                            int time = (int) activity.recordSeconds;
                            activity.mRecordTime.setText(time + "\"");
                            activity.mediaKind = IParseActivity.TYPE_VOICE;
                            activity.updateStateViews(activity.mediaKind);
                        }
                    }
                    // Clear the cancel flag so the next recording starts un-cancelled.
                    activity.isCancelRecord = false;
                }
                break;
        }
        // Returning false lets the view still get its normal touch handling.
        return false;
    }
}
