/*
 * Lists paged exam results, with each exam's courses shown as a grid of tappable cells. initData
 * requests page 1 and enables only pull-up loading. TrueQueryHandler appends each page to exams
 * and sets totalCount once, from the first reply. TrueQueryLoadMoreListener uses totalCount to
 * decide whether to ask for another page. A failed request shows the error view, and onRetry
 * resets the paging state and starts again from page 1.
 */
package com.ixleto.teacher.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.Course;
import com.ixleto.teacher.entity.Exam;
import com.ixleto.teacher.entity.TrueQueryResponse;
import com.ixleto.teacher.util.GridViewHelper;
import com.ixleto.teacher.widgets.MGridView;

import java.util.ArrayList;
import java.util.List;

public class TrueQueryActivity extends BaseActivity {
    private View rootView;
    @Bind(R.id.lv_true_query)
    PullToRefreshListView mListView;
    @Bind(R.id.iv_back)
    ImageView mBackIV;
    @Bind(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Rows asked for per request. The load-more listener also subtracts this from totalCount for
     * each further page.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Holds the total from the first reply, then shrinks by PAGE_SIZE each time a further page is
     * requested. For example, 45 becomes 25 at page 2 and 5 at page 3.
     */
    int totalCount = 0;
    /**
     * Last page requested. The load-more listener increments it before each further request.
     */
    int pageNumber = 1;
    private static final int EXAM_TYPE_0 = 0;
    private static final int EXAM_TYPE_1 = 1;
    private static final int EXAM_TYPE_2 = 2;
    private static final int EXAM_TYPE_3 = 3;
    /**
     * Sent as exam_type when the load-more listener requests later pages.
     */
    int examType = EXAM_TYPE_0;
    /**
     * Stays true until the first successful reply has set totalCount. onRetry sets it again so the
     * next reply resets the total.
     */
    boolean firstLoad = true;

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_true_query,
                null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    List<Exam> exams;
    ExamAdapter examAdapter;
    String[] examTypeNames = {"市级考试"};

    @Override
    protected void initView() {
        super.initView();

        // The handler appends into this same list object, which is handed to the adapter, so
        // notifyDataSetChanged shows the new rows.
        exams = new ArrayList<Exam>();
        examAdapter = new ExamAdapter(exams, this);
    }

    @Override
    protected void onRetry() {
        super.onRetry();

        // Retry starts over from page 1: the error view goes and the list is emptied, so the
        // handler's append neither duplicates nor skips a page, and totalCount is set afresh.
        hideErrorView();
        exams.clear();
        examAdapter.notifyDataSetChanged();
        firstLoad = true;
        pageNumber = 1;
        loadExams(EXAM_TYPE_0, 1);
    }

    final void loadExams(int examType, int pageNumber) {
        // Each request asks for PAGE_SIZE exams of the given type at the given page, with type
        // fixed at 2. A new handler per request writes the reply back into this activity.
        RequestParams params = new RequestParams();
        params.put("exam_type", examType);
        params.put("pageNumber", pageNumber);
        params.put("type", 2);
        params.put("pageSize", PAGE_SIZE);

        post(ApiUrls.queryRealQuestionUrl, params, new TrueQueryHandler(this,
                TrueQueryResponse.class, this));
    }

    @Override
    protected void initData() {
        super.initData();
        this.hideTitleBar();

        loadExams(EXAM_TYPE_0, 1);

        // Pull-down refresh is switched off here. This matches the listener's empty pull-down
        // callback and the handler closing only the pull-up indicator.
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(false);
        mListView.setOnRefreshListener(new TrueQueryLoadMoreListener(this));

        mBackIV.setOnClickListener(new TrueQueryBackClickListener(this));

        // The adapter is attached to the inner ListView, not to the pull-to-refresh wrapper.
        mListView.getRefreshableView().setAdapter(examAdapter);
    }

    class ExamAdapter extends BaseListAdapter<Exam> {
        // outer activity, used by the item click listener
        final TrueQueryActivity activity = TrueQueryActivity.this;

        protected ExamAdapter(List<Exam> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given, inflating a row only when there is none to
            // recycle.
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(
                        R.layout.item_true_query_list, parent, false);
            }

            Exam exam = getItem(position);
            TextView tv_exam_name = findView(view, R.id.tv_exam_name);
            TextView tv_exam_type = findView(view, R.id.tv_exam_type);
            TextView tv_exam_time = findView(view, R.id.tv_exam_time);
            MGridView mgv_true_query = findView(view, R.id.mgv_true_query);
            List<Course> courses = exam.getCourses();
            // A fresh CourseAdapter and click listener are set on every bind. A recycled row
            // therefore shows, and opens, the courses of the exam now at this position.
            mgv_true_query.setAdapter(new CourseAdapter(courses,
                    TrueQueryActivity.this));
            GridViewHelper.adjustWidth(mgv_true_query, 4);

            tv_exam_name.setText(exam.getExam_name());
            tv_exam_time.setText(exam.getExam_time());

            mgv_true_query.setOnItemClickListener(new ExamItemClickListener(
                    this, exam));

            return view;
        }
    }

    /**
     * Fills one exam's course grid with one name cell per course, reusing recycled cells when
     * given.
     */
    private class CourseAdapter extends BaseListAdapter<Course> {

        protected CourseAdapter(List<Course> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(
                        R.layout.item_true_query_grid, parent, false);
            }

            Course course = getItem(position);
            TextView tv_course_name = findView(view, R.id.tv_course_name);

            tv_course_name.setText(course.getName());

            return view;
        }
    }
}
