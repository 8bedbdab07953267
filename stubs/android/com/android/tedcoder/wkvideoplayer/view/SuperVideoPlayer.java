// Stand-in for WkVideoPlayer's SuperVideoPlayer: plays a local video file in the framework VideoView, with a control bar.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class SuperVideoPlayer extends RelativeLayout implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private VideoView videoView;
    private MediaController controller;
    private VideoPlayCallbackImpl callback;

    public SuperVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        addView(videoView, videoParams);
        controller = new MediaController(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controller, barParams);
        controller.playView.setOnClickListener(this);
        controller.pageView.setOnClickListener(this);
        controller.closeView.setOnClickListener(this);
        videoView.setOnCompletionListener(this);
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        this.callback = callback;
    }

    /** Plays the video file at the given path from its start. */
    public void loadLocalVideo(String path) {
        videoView.setVideoPath(path);
        videoView.start();
        controller.setPlaying(true);
    }

    /** Stops playback and lets go of the file. */
    public void close() {
        videoView.stopPlayback();
        controller.setPlaying(false);
    }

    public void setPageType(MediaController.PageType pageType) {
        controller.setPageType(pageType);
    }

    @Override
    public void onClick(View v) {
        if (v == controller.playView) {
            boolean play = !videoView.isPlaying();
            if (play) {
                videoView.start();
            } else {
                videoView.pause();
            }
            controller.setPlaying(play);
        } else if (v == controller.pageView) {
            if (callback != null) {
                callback.onSwitchPageType();
            }
        } else if (v == controller.closeView) {
            if (callback != null) {
                callback.onCloseVideo();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        controller.setPlaying(false);
        if (callback != null) {
            callback.onPlayFinish();
        }
    }
}
