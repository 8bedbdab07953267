package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.WorkBookSpinner;

/**
 * Updates the chosen subject and reloads its classes; position indexes subjectList in the order shown
 * by the spinner.
 */
class SubjectSelectListener implements WorkBookSpinner.OnItemSelectedListener {
    final SubjectsResponseHandler responseHandler;
    SubjectSelectListener(SubjectsResponseHandler handler){
        responseHandler=handler;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View textView, int position, long id) {
        responseHandler.activity.baseCourseId = responseHandler.activity.subjectList.get(position).getId();
        responseHandler.activity.baseCourseName = responseHandler.activity.subjectList.get(position).getName();
        responseHandler.activity.loadClasses(responseHandler.activity.subjectList.get(position).getId());
    }
}
