package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping any row switches to the work book tab. The position and id are ignored.
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment this$0;
    
    HomeItemClickListener(final HomeFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.this$0.selectWorkBookTab();
    }
}
