package com.ixleto.teacher.ui.operations_management;

import android.view.View;

/**
 * Clears the saved search history and empties the shown names, hiding the footer and heading.
 */
class ClearClickListener implements View.OnClickListener {
    final InviteParsingActivity activity;
    ClearClickListener(InviteParsingActivity parent){
        activity=parent;
    }
    @Override
    public void onClick(View view) {
        activity.nameHistory.clearHistoryNotes();
        activity.names.clear();
        activity.nameAdapter.notifyDataSetChanged();
        activity.historyFooter.setVisibility(View.INVISIBLE);
        activity.historyView.setText("");
    }
}
