package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.zenmevan.activity.ImagePreviewActivity;
import com.ixleto.teacher.entity.AssignmentScoreStatisticses;

/**
 * Opens a full-screen preview of the row's resource image. The statistics row is the one captured when
 * this listener was created.
 */
class ScoreRateImageClickListener implements View.OnClickListener {
    final ScoreRateFragment.ScoreRateAdapter adapter;
    final AssignmentScoreStatisticses statistics;
    
    ScoreRateImageClickListener(ScoreRateFragment.ScoreRateAdapter adapter, AssignmentScoreStatisticses statistics) {
        this.adapter = adapter;
        this.statistics = statistics;
    }
    
    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(this.adapter.fragment.getActivity(), ImagePreviewActivity.class);
        // ImagePreviewActivity reads the path from the "image_path" extra.
        intent.putExtra("image_path", this.statistics.getResource_url());
        this.adapter.fragment.startActivity(intent);
    }
}
