/*
 * Loads one student's submitted work for subjective grading and rebuilds CheckSubjectiveActivity
 * around it. On a "true" reply that includes a student, it stores the student, the neighbour ids
 * and a fresh QuestionResultRequest. It then builds one ViewPager page per resource, the name
 * labels, the resource strip, and both question lists for the first resource. A student with no
 * resources ends the activity with RESULT_OK, and any reply other than "true" ends it too.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.CheckStudentsResponse;
import com.ixleto.teacher.entity.request.QuestionResult;
import com.ixleto.teacher.entity.request.QuestionResultRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;

class StudentLoadHandler extends JsonResponseHandler<CheckStudentsResponse> {
    final CheckSubjectiveActivity activity;

    StudentLoadHandler(CheckSubjectiveActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
        super.onSuccess(statusCode, headers, rawJsonResponse);
        //请求成功
        if ("true".equals(getResult().getSuccess())) {
            // A success reply without a student changes nothing, so the previous student stays on
            // screen.
            if (getResult().getAttributes().getStudent() != null) {
                activity.checkStudent = getResult().getAttributes().getStudent();
                activity.studentResources = activity.checkStudent.getResources();
                //学生答案小于1，不进行批改
                if (activity.studentResources.size() < 1) {
                    // RESULT_OK marks an exit without grading, in contrast to the RESULT_CANCELED
                    // set when grading proceeds below.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.afterStudentId = getResult().getAttributes().getStudent().getAfter_student_id();
                    // beforeStudentId takes the previous student's id, so it doubles as a marker of
                    // whether a previous student exists.
                    activity.beforeStudentId = getResult().getAttributes().getStudent().getBefore_student_id();
                    // A fresh request for each student starts with an empty answer list keyed to
                    // this student's id, so marks from the previous student are not carried over.
                    activity.questionResultRequest = new QuestionResultRequest();
                    activity.questionResultRequest.setBase_student_id(activity.checkStudent.getStudent_id());
                    ArrayList<QuestionResult> questions = new ArrayList<>();
                    activity.questionResultRequest.setQuestions(questions);
                    // The label shows current over all; for example, current 3 and all 40 give
                    // 已批改3/40(人).
                    activity.tv_student_order.setText("已批改" + getResult().getAttributes().getStudent().getCurrent() + "/" + getResult().getAttributes().getStudent().getAll() + "(人)");
                    //初始化ViewPager控制
                    activity.pageViews = new ArrayList<View>();
                    // The loop inflates one page per resource and fills pageViews before
                    // pagerAdapter is attached. For example, three resources give three pages and
                    // an order label of 1/3.
                    for (int i = 0; i < activity.studentResources.size(); i ++) {
                        View item_pager = activity.getLayoutInflater().inflate(R.layout.item_check_subjective_viewpager, null);
                        activity.pageViews.add(item_pager);
                    }
                    //设置适配器
                    activity.mViewPager.setAdapter(activity.pagerAdapter);
                    //第一页
                    activity.mImageNumOrder.setText("1/" + activity.studentResources.size());
                    //学生名
                    activity.mStudentName1.setText(activity.checkStudent.getStudent_name());
                    // Only the first name label opens the student search; the second just shows
                    // the name.
                    activity.mStudentName1.setOnClickListener(new StudentNameClickListener(StudentLoadHandler.this));
                    activity.mStudentName2.setText(activity.checkStudent.getStudent_name());
                    activity.topicAdapter = activity.new TopicAdapter(activity.studentResources, activity);
                    activity.mHorizontalListView.setAdapter(activity.topicAdapter);
                    // setAdapter shows the first page without calling onPageSelected, so both lists
                    // start on the first resource.
                    activity.currentIndex = 0;
                    activity.answerAdapter = activity.new AnswerAdapter(activity.studentResources.get(0).getQuestions(), activity);
                    activity.mAnswerLV.setAdapter(activity.answerAdapter);
                    // The answer list and the objective list are both built from the first
                    // resource's questions, because index 0 and currentIndex are the same here.
                    activity.objectiveAdapter = activity.new ObjectiveAdapter(activity.studentResources.get(activity.currentIndex).getQuestions(), activity);
                    activity.mCheckObjectiveLV.setAdapter(activity.objectiveAdapter);
                }
            }
        } else {
            // Any success value other than "true" closes the activity without this handler setting
            // a result.
            activity.finish();
        }
    }
}
