package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.zenmevan.activity.ImagePreviewActivity;
import com.ixleto.teacher.entity.AnswerDistributionStatisticses;

/**
 * Opens a full-screen preview of the row's resource image. val$statistics is the row captured when
 * this listener was created.
 */
class AnswerRateImageClickListener implements View.OnClickListener {
    final AnswerRateFragment.AnswerRateAdapter this$1;
    final AnswerDistributionStatisticses val$statistics;

    AnswerRateImageClickListener(final AnswerRateFragment.AnswerRateAdapter this$1, final AnswerDistributionStatisticses val$statistics) {
        this.this$1 = this$1;
        this.val$statistics = val$statistics;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.this$1.fragment.getActivity(), ImagePreviewActivity.class);
        // ImagePreviewActivity reads the path from the "image_path" extra.
        intent.putExtra("image_path", this.val$statistics.getResource_url());
        this.this$1.fragment.startActivity(intent);
    }
}
