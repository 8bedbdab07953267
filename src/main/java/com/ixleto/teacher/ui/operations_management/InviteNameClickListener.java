package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.entity.Name;

/**
 * Picking a name hides the history footer and heading, puts the name in the search box and searches
 * for it.
 */
class InviteNameClickListener implements AdapterView.OnItemClickListener {
    final InviteParsingActivity activity;
    InviteNameClickListener(InviteParsingActivity parent){
        activity=parent;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is read from nameAdapter, so it has to match the list that adapter shows.
        Name name = activity.nameAdapter.getItem(i);
        activity.historyFooter.setVisibility(View.INVISIBLE);
        activity.historyView.setText("");
        activity.searchInput.setText(name.getName());
        activity.searchPersons();
    }
}
