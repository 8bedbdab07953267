/*
 * Connects IParseActivity's annotated fields and click methods to the views of its inflated
 * layout. bind looks up each id under source, casts the view into the matching field and attaches
 * a listener object built from this binder and the target. unbind clears the fields again. The
 * fields stay null until bind has run.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class IParseActivity$$ViewBinder<T extends IParseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so every id
        // here must exist in the layout. The description names both the field and the click method
        // that this one view serves.
        view = finder.findRequiredView(source, R.id.ll_delete_file, "field 'mDeleteFileLL' and method 'clickDeleteFile'");
        target.mDeleteFileLL = finder.castView(view, R.id.ll_delete_file, "field 'mDeleteFileLL'");
        // The view found once is used for both the field and the listener, so the id is looked up
        // only one time.
        view.setOnClickListener(new DeleteFileClickListener(this, target));
        // Views without a click method are found and cast in one expression; castView returns the
        // view typed as the field expects.
        target.mParseET = finder.castView(finder.findRequiredView(source, R.id.et_parse, "field 'mParseET'"), R.id.et_parse, "field 'mParseET'");
        target.playImageView = finder.castView(finder.findRequiredView(source, R.id.iv_record_play, "field 'playImageView'"), R.id.iv_record_play, "field 'playImageView'");
        target.mRecordLayout = finder.castView(finder.findRequiredView(source, R.id.rl_my_parse_voice, "field 'mRecordLayout'"), R.id.rl_my_parse_voice, "field 'mRecordLayout'");
        target.mRecordTime = finder.castView(finder.findRequiredView(source, R.id.tv_record_time, "field 'mRecordTime'"), R.id.tv_record_time, "field 'mRecordTime'");
        // This view also gets a touch listener in the activity's initViews; by its description,
        // the click listener set here stands for clickVoice.
        view = finder.findRequiredView(source, R.id.ll_parse_voice, "field 'mParseVoiceLL' and method 'clickVoice'");
        target.mParseVoiceLL = finder.castView(view, R.id.ll_parse_voice, "field 'mParseVoiceLL'");
        view.setOnClickListener(new VoiceClickListener(this, target));
        target.mMyParseImageIV = finder.castView(finder.findRequiredView(source, R.id.iv_my_parse_image, "field 'mMyParseImageIV'"), R.id.iv_my_parse_image, "field 'mMyParseImageIV'");
        target.mSuperVideoPlayer = finder.castView(finder.findRequiredView(source, R.id.video_player, "field 'mSuperVideoPlayer'"), R.id.video_player, "field 'mSuperVideoPlayer'");
        view = finder.findRequiredView(source, R.id.iv_video_play, "field 'mVideoPlay' and method 'clickVideoPlay'");
        target.mVideoPlay = finder.castView(view, R.id.iv_video_play, "field 'mVideoPlay'");
        view.setOnClickListener(new VideoPlayClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_parse_camera, "method 'clickCamera'"))
                .setOnClickListener(new CameraClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_parse_photo, "method 'clickPhoto'"))
                .setOnClickListener(new PhotoClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_voice_record, "method 'clickVoicePlay'"))
                .setOnClickListener(new VoicePlayClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_parse_video, "method 'clickParseVideo'"))
                .setOnClickListener(new ParseVideoClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ll_parse_rec, "method 'clickParseREC'"))
                .setOnClickListener(new ParseRecClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the nine bound fields are cleared. The eight click listeners set in bind are left
        // on the views, and the five views that have only a listener have no field to clear.
        target.mDeleteFileLL = null;
        target.mParseET = null;
        target.playImageView = null;
        target.mRecordLayout = null;
        target.mRecordTime = null;
        target.mParseVoiceLL = null;
        target.mMyParseImageIV = null;
        target.mSuperVideoPlayer = null;
        target.mVideoPlay = null;
    }
}
