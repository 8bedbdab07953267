/*
 * Opens the detail screen for a tapped row of the analysis list, passing that row's analysis id
 * and question id as intent extras read from the owning activity's analysisList.
 */
package com.ixleto.teacher.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.ui.querygrade.MyAnalysisDetailActivity;

class AnalysisItemClickListener implements AdapterView.OnItemClickListener {

    final MyAnalysisActivity activity;
    AnalysisItemClickListener(MyAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MyAnalysisDetailActivity.class);
        // The tapped position indexes analysisList directly, so the list and the adapter's rows
        // must stay in the same order.
        intent.putExtra("arg_analysis_id",
                activity.analysisList.get(position).getId());
        intent.putExtra("arg_question_id",
                activity.analysisList.get(position).getQuestionId()
        );
        activity.startActivity(intent);
    }

}
