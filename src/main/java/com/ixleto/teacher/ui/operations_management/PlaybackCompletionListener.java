/*
 * When voice playback reaches its end, stops the player and puts the play icon back into its idle
 * look.
 */
package com.ixleto.teacher.ui.operations_management;

import android.media.MediaPlayer;

import com.ixleto.teacher.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final IParseActivity activity;

    PlaybackCompletionListener(IParseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The reset runs only while isPlayingVoice is set; clearing the flag, showing the first
        // animation frame and setting ic_left_voice3 together form the stopped state.
        if (activity.isPlayingVoice) {
            activity.mediaPlayer.stop();
            activity.isPlayingVoice = false;
            activity.voiceAnimation.stop();
            activity.voiceAnimation.selectDrawable(0);
            activity.playImageView.setBackgroundResource(R.mipmap.ic_left_voice3);
        }
    }
}
