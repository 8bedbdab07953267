/*
 * Returns the tapped student to the caller. The id goes back as student_id with RESULT_OK and the
 * search screen closes, so the caller receives it in onActivityResult.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchStudentItemClickListener implements AdapterView.OnItemClickListener {
    final SearchStudentActivity activity;
    SearchStudentItemClickListener(SearchStudentActivity parent){
        activity=parent;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The position indexes students directly, so the list must match the adapter's order.
        intent.putExtra("student_id", activity.students.get(i).getId());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
