package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AssignmentClassesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Loads the teacher's classes and fills the spinner names. It then selects the first class and
 * loads its per-student statistics.
 */
class StudentRateClassesCallback extends JsonResponseHandler<AssignmentClassesResponse> {
    final StudentRateFragment fragment;
    
    StudentRateClassesCallback(StudentRateFragment fragment, Type type, Context context) {
        super(type, context);
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(this.getResult().getSuccess())) {
            // A missing list counts as an empty one.
            if (this.getResult().getAttributes().getAssignment_classes() != null) {
                // addAll appends, so a second call would duplicate both the classes and the names.
                this.fragment.assignmentClasses.addAll(this.getResult().getAttributes().getAssignment_classes());
                this.fragment.classCount = this.getResult().getAttributes().getAssignment_classes().size();
                // classNames is built in the same order as assignmentClasses, so spinner position n
                // maps to assignmentClasses.get(position).
                for (int i = 0; i < this.fragment.classCount; ++i) {
                    this.fragment.classNames.add(this.getResult().getAttributes().getAssignment_classes().get(i).getName());
                }
            }
            // With an empty or missing list, no class is selected and nothing is loaded.
            if (this.fragment.assignmentClasses.size() > 0) {
                this.fragment.classId = this.fragment.assignmentClasses.get(0).getBaseClassId();
                this.fragment.chooseClass.setText(this.fragment.assignmentClasses.get(0).getName());
                this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, 1, 10);
            }
            else {
                this.fragment.showMessage("没有班级信息");
            }
        }
    }
}
