/*
 * Turns a tap on the photo control of AddWorkBookFirstActivity into a call to its clickPhoto
 * method, with DebouncingOnClickListener filtering rapid repeat taps before doClick runs.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 进入拍照
 */
class AddWorkBookPhotoClickListener extends DebouncingOnClickListener {

    final AddWorkBookFirstActivity$$ViewBinder binder;
    final AddWorkBookFirstActivity activity;

    AddWorkBookPhotoClickListener(AddWorkBookFirstActivity$$ViewBinder binder,
                                  AddWorkBookFirstActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickPhoto();
    }
}
