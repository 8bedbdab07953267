/*
 * Connects the add-homework layout to its activity. bind looks up five views by id and stores
 * them, cast, in the activity's fields. It also attaches click listeners to the camera, album,
 * start-time and end-time views. unbind clears the five fields.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

/**
 * The type bound is the activity, so the fields it writes must not be private.
 */
public class AddWorkBookFirstActivity$$ViewBinder<T extends com.ixleto.teacher.ui.operations_management.AddWorkBookFirstActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source. The quoted text names the
        // field or method in that error.
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mStartTimeTV'");
        target.mStartTimeTV = finder.castView(view, R.id.tv_start_time, "field 'mStartTimeTV'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mEndTimeTV'");
        target.mEndTimeTV = finder.castView(view, R.id.tv_end_time, "field 'mEndTimeTV'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.gv_class, "field 'gv_class'");
        target.gv_class = finder.castView(view, R.id.gv_class, "field 'gv_class'");
        view = finder.findRequiredView(source, R.id.csp_subject, "field 'mSpinner'");
        target.mSpinner = finder.castView(view, R.id.csp_subject, "field 'mSpinner'");
        // The four click views are not stored. Each gets a new listener holding this binder and
        // the target.
        view = finder.findRequiredView(source, R.id.ll_select_camera, "method 'clickCamera'");
        view.setOnClickListener(new AddWorkBookCameraClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_select_photo, "method 'clickPhoto'");
        view.setOnClickListener(new AddWorkBookPhotoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_start_time, "method 'clickStartTime'");
        view.setOnClickListener(new StartTimeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_end_time, "method 'clickEndTime'");
        view.setOnClickListener(new EndTimeClickListener(this, target));
    }

    /**
     * Only the stored view fields are nulled. The click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.mStartTimeTV = null;
        target.mEndTimeTV = null;
        target.et_name = null;
        target.gv_class = null;
        target.mSpinner = null;
    }
}
