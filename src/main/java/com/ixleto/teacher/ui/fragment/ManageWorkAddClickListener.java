/*
 * Forwards a tap on the add control to the fragment's clickAdd. ButterKnife's
 * DebouncingOnClickListener drops taps that come too soon after a handled one.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManageWorkAddClickListener extends DebouncingOnClickListener {
    final ManageWorkFragment$$ViewBinder binder;
    final ManageWorkFragment fragment;

    ManageWorkAddClickListener(ManageWorkFragment$$ViewBinder binder, ManageWorkFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickAdd();
    }
}
