/*
 * Loads the subjects for the first workbook screen. A missing or empty list closes the screen with
 * a message. Otherwise it fills the spinner, makes the first subject the default, and requests
 * that subject's classes. Later spinner choices go to SubjectSelectListener, which reaches the
 * activity through this handler.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.Subject;
import com.ixleto.teacher.entity.SubjectsResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;

class SubjectsResponseHandler extends JsonResponseHandler<SubjectsResponse> {
    final AddWorkBookFirstActivity activity;
    SubjectsResponseHandler(AddWorkBookFirstActivity parent,Type type, Context context){
        super(type,context);
        activity=parent;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        // A null result or a success value other than "true" does nothing, so the spinner stays
        // empty and the screen stays open.
        if (getResult() != null && "true".equals(getResult().getSuccess())) {
            activity.subjectList = getResult().getAttributes().getSubjects();
            // Null and empty lists get the same message and both end the screen, because there is
            // no subject to pick.
            if (activity.subjectList == null) {
                activity.showMessage("抱歉，未找到您所在班级或所教科目");
                activity.finish();
            } else if (activity.subjectList.size() < 1) {
                activity.showMessage("抱歉，未找到您所在班级或所教科目");
                activity.finish();
            } else {

                // subjectNames is built in the same order as subjectList, so spinner positions index
                // both lists.
                activity.subjectNames = new ArrayList<>();
                for (Subject subject : activity.subjectList) {
                    activity.subjectNames.add(subject.getName());
                }
                // The first subject becomes the default before any selection event arrives,
                // matching the text put on the spinner below.
                activity.baseCourseId = getResult().getAttributes().getSubjects().get(0).getId();
                activity.baseCourseName = getResult().getAttributes().getSubjects().get(0).getName();
                activity.mSpinner.setText(activity.subjectNames.get(0));
                activity.mSpinner.setAdapter(new ArrayAdapter<String>(activity, R.layout.spinnper_item, activity.subjectNames));
                // The listener is given this handler rather than the activity, and reads the
                // subject list and course fields through responseHandler.activity.
                activity.mSpinner.setOnItemSeletedListener(new SubjectSelectListener(this));
                // The classes for the default subject are loaded here. Later changes load classes
                // through the listener for the chosen position.
                activity.loadClasses(activity.subjectList.get(0).getId());
            }
        }
    }
}
