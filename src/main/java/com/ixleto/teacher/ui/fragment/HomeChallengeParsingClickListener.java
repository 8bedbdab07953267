/*
 * Forwards a tap to the home fragment's clickChallengeParsing, after Butter Knife's
 * DebouncingOnClickListener has dropped repeat clicks that arrive in quick succession.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeChallengeParsingClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;
    
    HomeChallengeParsingClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        this.fragment.clickChallengeParsing();
    }
}
