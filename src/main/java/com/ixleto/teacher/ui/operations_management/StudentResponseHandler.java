/*
 * Fills the student search results that SearchStudentActivity shows. Rows are later picked from
 * this list by position and returned to the caller.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.StudentResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Replaces the list with the matched students when the reply says success, and shows a
 * query-failed toast otherwise.
 */
class StudentResponseHandler extends JsonResponseHandler<StudentResponse> {
    final SearchStudentActivity activity;
    StudentResponseHandler(SearchStudentActivity parent,Type type,Context context){
        super(type,context);
        activity=parent;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // A success with no attributes or no student list keeps the previous rows and shows no
            // message.
            if (getResult().getAttributes() != null && getResult().getAttributes().getStudents() != null) {
                // The list is emptied and refilled in place rather than replaced, so the reference
                // other code holds stays the same object.
                activity.students.clear();
                activity.students.addAll(getResult().getAttributes().getStudents());
                activity.studentAdapter.notifyDataSetChanged();
            }
        } else {
            activity.showMessage("查询失败");
        }
    }


}
