/*
 * Deletes one analysis when the dialog's delete button is tapped: it sends the server request for
 * the analysis at the saved position, drops that row locally, refreshes the adapter and closes the
 * dialog.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

class DeleteAnalysisClickListener implements View.OnClickListener {

    final AnalysisLongClickListener listener;

    final int position;

    DeleteAnalysisClickListener(AnalysisLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The id is read before remove(), since removing first would shift the list and send the
        // wrong id.
        listener.analysisActivity.deleteAnalysis(listener.analysisActivity.analysisList.get(position).getId());
        listener.analysisActivity.analysisList.remove(position);
        listener.analysisActivity.analysisAdapter.notifyDataSetChanged();
        listener.analysisActivity.deleteDialog.dismiss();
    }

}
