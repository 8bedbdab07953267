/*
 * Opens ExamAnalysisActivity for a tapped course cell of one exam, passing the exam's id and the
 * id of the course at the tapped grid position.
 */
package com.ixleto.teacher.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.entity.Exam;
import com.ixleto.teacher.ui.operations_management.ExamAnalysisActivity;

class ExamItemClickListener implements AdapterView.OnItemClickListener {
    final Exam exam;
    final TrueQueryActivity.ExamAdapter examAdapter;

    ExamItemClickListener(TrueQueryActivity.ExamAdapter examAdapter, Exam exam) {
        this.examAdapter = examAdapter;
        this.exam = exam;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this.examAdapter.activity, ExamAnalysisActivity.class);
        intent.putExtra("exam_id", this.exam.getExam_id());
        // position is the cell index in this exam's course grid, whose adapter holds
        // exam.getCourses(). Tapping cell 2 sends the third course's id.
        intent.putExtra("course_id", exam.getCourses().get(position).getId());
        this.examAdapter.activity.startActivity(intent);
    }
}
