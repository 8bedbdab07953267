/*
 * Click handler for the student name label; it reaches the activity through the StudentLoadHandler
 * that created it and opens the student search.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

class StudentNameClickListener implements View.OnClickListener {
    final StudentLoadHandler parentHandler;

    StudentNameClickListener(StudentLoadHandler parentHandler) {
        this.parentHandler = parentHandler;
    }

    @Override
    public void onClick(View view) {
        parentHandler.activity.openSearchStudent();
    }
}
