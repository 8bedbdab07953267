package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.entity.Subject;
import com.ixleto.teacher.widgets.WorkBookSpinner;

/**
 * Updates the chosen subject and reloads its classes; position indexes subjects in the order shown
 * by the spinner.
 */
class SubjectSelectListener implements WorkBookSpinner.OnItemSelectedListener {
    final SubjectsResponseHandler responseHandler;
    SubjectSelectListener(SubjectsResponseHandler handler){
        responseHandler=handler;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View textView, int position, long id) {
        responseHandler.activity.subjectId = responseHandler.activity.subjects.get(position).getId();
        responseHandler   .activity.subjectName = responseHandler.activity. subjects.get(position).getName();
        responseHandler.activity.loadClassesBySubject(((Subject) responseHandler.activity.subjects.get(position)).getId());
    }
}
