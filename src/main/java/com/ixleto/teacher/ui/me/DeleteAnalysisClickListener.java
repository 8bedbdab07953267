package com.ixleto.teacher.ui.me;

import android.view.View;

/**
 * Removes an analysis row right away, without waiting for the server to confirm the delete.
 */
class DeleteAnalysisClickListener implements View.OnClickListener {

    final AnalysisListHolder holder;

    final int position;

    DeleteAnalysisClickListener(AnalysisListHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The id must be read before removing the item at the same position.
        holder.analysisActivity.deleteAnalysis(holder.analysisActivity.analysisList.get(position).getId());
        holder.analysisActivity.analysisList.remove(position);
        holder.analysisActivity.analysisAdapter.notifyDataSetChanged();
        holder.analysisActivity.deleteDialog.dismiss();
    }

}
