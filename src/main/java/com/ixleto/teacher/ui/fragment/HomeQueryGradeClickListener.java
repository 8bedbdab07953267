package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the query grade view. DebouncingOnClickListener drops clicks that come too
 * close together, then forwards to the fragment.
 */
class HomeQueryGradeClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder this$0;
    final HomeFragment val$target;
    
    HomeQueryGradeClickListener(final HomeFragment$$ViewBinder this$0, final HomeFragment val$target) {
        super();
        this.this$0 = this$0;
        this.val$target = val$target;
    }
    
    @Override
    public void doClick(final View view) {
        this.val$target.clickQueryGrade();
    }
}
