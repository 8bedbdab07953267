/*
 * Passes a tap on the bound view to the home fragment's clickTrueQuery, with Butter Knife's
 * DebouncingOnClickListener discarding rapid repeat clicks before doClick runs.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeTrueQueryClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;
    
    HomeTrueQueryClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        this.fragment.clickTrueQuery();
    }
}
