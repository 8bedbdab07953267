/*
 * Switches the home fragment to its workbook tab when any row of the list is tapped, whatever its
 * position or id.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;
    
    HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.selectWorkBookTab();
    }
}
