package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AssignmentClassesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Loads the teacher's classes and fills the spinner names. It then selects the first class and
 * loads its answer statistics.
 */
class AnswerRateClassesCallback extends JsonResponseHandler<AssignmentClassesResponse> {
    final AnswerRateFragment this$0;

    AnswerRateClassesCallback(final AnswerRateFragment this$0, final Type type, final Context context) {
        super(type, context);
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(final int n, final Header[] array, final byte[] array2) {
        super.onSuccess(n, array, array2);
        if ("true".equals(this.getResult().getSuccess())) {
            // A missing list counts as an empty one.
            if (this.getResult().getAttributes().getAssignment_classes() != null) {
                // addAll appends, so a second call would duplicate both the classes and the names.
                this.this$0.assignedClasses.addAll(this.getResult().getAttributes().getAssignment_classes());
                this.this$0.classCount = this.getResult().getAttributes().getAssignment_classes().size();
                // classNames is built in the same order as assignedClasses, so spinner position n
                // maps to assignedClasses.get(n).
                for (int i = 0; i < this.this$0.classCount; ++i) {
                    this.this$0.classNames.add(this.getResult().getAttributes().getAssignment_classes().get(i).getName());
                }
            }
            // With an empty or missing list, no class is selected and nothing is loaded.
            if (this.this$0.assignedClasses.size() > 0) {
                this.this$0.classId = this.this$0.assignedClasses.get(0).getBaseClassId();
                this.this$0.chooseClass.setText(this.this$0.assignedClasses.get(0).getName());
                this.this$0.requestStatistics(this.this$0.assignmentId, this.this$0.classId, 1, 10);
            }
            else {
                this.this$0.showMessage("没有班级数据");
            }
        }
    }
}
