package com.ixleto.teacher.ui.operations_management;

import android.view.View;

/**
 * Resets the search state and empties the candidate list so the adapter shows nothing.
 */
class ClearClickListener implements View.OnClickListener {
    final InviteParsingActivity activity;
    ClearClickListener(InviteParsingActivity parent){
        activity=parent;
    }
    @Override
    public void onClick(View view) {
        activity.searchHelper.reset();
        activity.candidates.clear();
        activity.nameAdapter.notifyDataSetChanged();
        activity.clearView.setVisibility(View.INVISIBLE);
        activity.searchEdit.setText("");
    }
}
