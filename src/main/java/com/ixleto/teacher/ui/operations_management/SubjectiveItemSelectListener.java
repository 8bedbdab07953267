/*
 * Jumps CheckSubjectiveActivity to the tapped question. The position becomes currentIndex, the
 * ViewPager moves there, the topic list redraws with the new index and showCheckPopup opens for
 * that position.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.AdapterView;

/**
 * 题目选择
 */
class SubjectiveItemSelectListener implements AdapterView.OnItemClickListener {

    final CheckSubjectiveActivity activity;

    SubjectiveItemSelectListener(CheckSubjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentIndex = position;
        activity.mViewPager.setCurrentItem(activity.currentIndex);
        activity.topicAdapter.notifyDataSetChanged();
        activity.showCheckPopup(position);
    }
}
