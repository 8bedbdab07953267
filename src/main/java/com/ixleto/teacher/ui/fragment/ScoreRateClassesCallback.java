package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AssignmentClassesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Loads the teacher's classes and fills the spinner names. It then selects the first class and
 * loads its score statistics.
 */
class ScoreRateClassesCallback extends JsonResponseHandler<AssignmentClassesResponse> {
    final ScoreRateFragment this$0;
    
    ScoreRateClassesCallback(final ScoreRateFragment this$0, final Type type, final Context context) {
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
                this.this$0.assignmentClasses.addAll(this.getResult().getAttributes().getAssignment_classes());
                this.this$0.classCount = this.getResult().getAttributes().getAssignment_classes().size();
                // classNames is built in the same order as assignmentClasses, so spinner position n
                // maps to assignmentClasses.get(n).
                for (int i = 0; i < this.this$0.classCount; ++i) {
                    this.this$0.classNames.add(this.getResult().getAttributes().getAssignment_classes().get(i).getName());
                }
            }
            // With an empty or missing list, no class is selected and nothing is loaded.
            if (this.this$0.assignmentClasses.size() > 0) {
                this.this$0.classId = this.this$0.assignmentClasses.get(0).getBaseClassId();
                this.this$0.chooseClass.setText(this.this$0.assignmentClasses.get(0).getName());
                this.this$0.loadScores(this.this$0.assignmentId, this.this$0.classId, this.this$0.order, 1, 10);
            }
            else {
                this.this$0.showMessage("没有班级信息");
            }
        }
    }
}
