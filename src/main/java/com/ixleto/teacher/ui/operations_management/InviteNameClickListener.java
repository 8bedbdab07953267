package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.entity.Name;

/**
 * Picking a name clears the search box and shows the chosen name before the activity is told.
 */
class InviteNameClickListener implements AdapterView.OnItemClickListener {
    final InviteParsingActivity activity;
    InviteNameClickListener(InviteParsingActivity parent){
        activity=parent;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is read from nameAdapter, so it has to match the list that adapter shows.
        Name name = (Name) activity.nameAdapter.getItem(i);
        activity.clearView.setVisibility(View.INVISIBLE);
        activity.searchEdit.setText("");
        activity.selectedNameView.setText(name.getName());
        activity.onNameSelected();
    }
}
