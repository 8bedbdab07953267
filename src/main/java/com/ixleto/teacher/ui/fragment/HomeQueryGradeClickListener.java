/*
 * Passes a tap on the bound view to the home fragment's clickQueryGrade; Butter Knife's
 * DebouncingOnClickListener first drops clicks that follow one another too closely.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeQueryGradeClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;
    
    HomeQueryGradeClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        this.fragment.clickQueryGrade();
    }
}
