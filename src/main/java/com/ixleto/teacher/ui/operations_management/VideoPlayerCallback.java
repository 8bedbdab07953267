/*
 * Connects the embedded video player to IParseActivity. Closing the video hides the player and
 * locks portrait. The page-type toggle switches between portrait with the shrunk controller and
 * landscape with the expanded one.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

class VideoPlayerCallback implements SuperVideoPlayer.VideoPlayCallbackImpl {
    final IParseActivity activity;
    VideoPlayerCallback(IParseActivity parent){
        activity=parent;
    }
    @Override
    public void onCloseVideo() {
        // The player is closed before it is hidden, and lockPortrait then restores the portrait
        // layout.
        activity.mSuperVideoPlayer.close();
        activity.mSuperVideoPlayer.setVisibility(View.GONE);
        activity.lockPortrait();
    }

    @Override
    public void onSwitchPageType() {
        // Any orientation other than explicit landscape, including unspecified, is treated as
        // portrait and switches to landscape.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }else{
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
        }
    }

    /**
     * Nothing is done when playback ends.
     */
    @Override
    public void onPlayFinish() {

    }
}
