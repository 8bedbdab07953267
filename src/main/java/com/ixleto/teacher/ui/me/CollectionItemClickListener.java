/*
 * Opens MyAnalysisDetailActivity for a tapped collection. It passes the collection's own id as the
 * analysis id and its question's id as the question id.
 */
package com.ixleto.teacher.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.ui.querygrade.MyAnalysisDetailActivity;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectionActivity collectionActivity;

    CollectionItemClickListener(MyCollectionActivity collectionActivity) {
        this.collectionActivity = collectionActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 进入详情页面

        Intent intent = new Intent(collectionActivity, MyAnalysisDetailActivity.class);
        // position indexes collections directly, so the adapter must show that list in the same
        // order with no extra rows.
        intent.putExtra("arg_analysis_id", collectionActivity.collections.get(position).getId());
        intent.putExtra("arg_question_id", collectionActivity.collections.get(position).getQuestion().getId());
        collectionActivity.startActivity(intent);
    }
}
