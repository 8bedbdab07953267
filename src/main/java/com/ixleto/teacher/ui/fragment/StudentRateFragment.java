/*
 * Lists per-student score rates for one assignment, with one spinner to pick a class and one to
 * pick the sort order. onCreateView binds the views and initialises the image loader. It then runs
 * initList, which reads the assignment id from the host OperationsAccountActivity, posts the
 * classes request and attaches StudentAdapter over scores, and then initSpinners, which wraps the
 * classNames list initList just made. setUserVisibleHint repeats that same pair each time the page
 * becomes visible. The callback and listener objects are each handed this fragment, whose
 * package-private fields hold the shared state, and loadScores posts one page of student
 * statistics per call.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.app.BaseFragment;
import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.entity.AssignmentClasses;
import com.ixleto.teacher.entity.AssignmentClassesResponse;
import com.ixleto.teacher.entity.StudentScoreStatisticses;
import com.ixleto.teacher.entity.StudentScoreStatisticsesResponse;
import com.ixleto.teacher.ui.operations_management.OperationsAccountActivity;
import com.ixleto.teacher.widgets.OperationsAccountSpinner;
import com.ixleto.teacher.widgets.image.SYNCCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩占比:StudentRateFragment
 */
public class StudentRateFragment extends BaseFragment {
    public static StudentRateFragment newInstance() {
        return new StudentRateFragment();
    }

    private View rootView;

    @Bind(R.id.lv_statistical_chart)
    PullToRefreshListView mListView;
    @Bind(R.id.choose_class)
    OperationsAccountSpinner chooseClass;
    @Bind(R.id.choose_arrange)
    OperationsAccountSpinner chooseArrange;

    List<String> classNames;
    List<AssignmentClasses> assignmentClasses;
    List<StudentScoreStatisticses> scores;

    StudentAdapter adapter;

    String assignmentId;
    String classId;
    /**
     * Starts as ORDER_DESC. loadScores takes its order as an argument rather than reading this
     * field, and initList does not reset it.
     */
    String order = ORDER_DESC;
    int remainingCount = 0;
    /**
     * loadScores sets this to the page it requests, so it names the last page asked for, not the
     * last one received.
     */
    int pageNumber = 1;
    int selectedIndex = 0;
    int classCount;
    public static final String ASSIGNMENT_ID_PARAM = "assignment_id";
    public static final String ORDER_DESC = "desc";
    public static final String ORDER_ASC = "asc";
    /**
     * Labels shown in the sort spinner in this order; StudentRateSortListener handles the
     * selection.
     */
    String[] arrangeOptions = {"按得分率降序排序", "按得分率升序排序"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_student_rate, null);
        ButterKnife.bind(this, rootView);
        ImageLoaderHelper.initImageLoader(getActivity());
        // initList must run before initSpinners because it creates the classNames list the class
        // spinner wraps. A null list would make the ArrayAdapter fail when asked for its size.
        initList();
        initSpinners();
        return rootView;
    }

    private void initSpinners() {
        // ArrayAdapter keeps this List itself, not a copy. Since initList replaces classNames on
        // each visible hint, initSpinners must run again after it, or the spinner would keep
        // showing the old list.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnper_item,
                classNames);
        chooseClass.setAdapter(spinnerAdapter);
        chooseClass.setOnItemSeletedListener(new StudentRateClassSelectListener(this));
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnper_item,
                arrangeOptions);
        chooseArrange.setAdapter(sortAdapter);
        chooseArrange.setOnItemSeletedListener(new StudentRateSortListener(this));
    }

    private void initList() {
        // This fragment needs an OperationsAccountActivity host; any other host makes this cast
        // throw.
        assignmentId = ((OperationsAccountActivity) getActivity()).getAssignmentId();
        assignmentClasses = new ArrayList<>();
        classNames = new ArrayList<>();
        loadClasses(assignmentId);
        scores = new ArrayList<>();
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        // Both pull directions are enabled, and setHasMoreData(true) lets the first pull-up start
        // a load.
        mListView.setHasMoreData(true);
        // A new refresh listener and a new adapter are attached on each initList call, replacing
        // the earlier ones.
        mListView.setOnRefreshListener(new StudentRateRefreshListener(this));
        adapter = new StudentAdapter(scores, getActivity());
        mListView.getRefreshableView().setAdapter(adapter);
    }


    /**
     * Each time the fragment becomes visible, the lists, adapters and listeners are rebuilt and
     * the classes are requested again, so rows loaded earlier are dropped. A hint that arrives
     * before onCreateView changes nothing, since onCreateView builds them then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mListView != null) {
            initList();
            initSpinners();
        }
    }

    /**
     * Posts one page request; StudentRateStatisticsCallback handles the reply. The page counter
     * follows the page asked for, so a page-1 load from any listener restarts paging.
     */
    final void loadScores(String assignmentId, String classId, String order, int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        RequestParams params = new RequestParams();
        params.put(ASSIGNMENT_ID_PARAM, assignmentId);
        params.put("assignment_class_id", classId);
        params.put("order", order);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // Each request gets its own callback built with this fragment and the response class the
        // reply is parsed into.
        post(ApiUrls.getStudentScoreStatisticsesUrl, params,
                new StudentRateStatisticsCallback(this, StudentScoreStatisticsesResponse.class, getActivity()));
    }

    private void loadClasses(String assignmentId) {
        RequestParams params = new RequestParams();
        params.put(ASSIGNMENT_ID_PARAM, assignmentId);
        post(ApiUrls.getAssignmentClassesUrl, params,
                new StudentRateClassesCallback(this, AssignmentClassesResponse.class, getActivity()));
    }

    /**
     * Builds one row per StudentScoreStatisticses: the avatar, the student name, and the rate
     * shown as both a progress bar and a percentage.
     */
    class StudentAdapter extends BaseListAdapter<StudentScoreStatisticses> {
        protected StudentAdapter(List<StudentScoreStatisticses> items, Context context) {
            super(items, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StudentScoreStatisticses studentScores = getItem(position);
            // Recycled rows are reused as they are, so every child below is set again for each
            // position.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_student_rate, parent, false);
            }
            SYNCCircleImageView imHead = findView(convertView, R.id.im_head);
            TextView tvName = findView(convertView, R.id.tv_name);
            ProgressBar pbRate = findView(convertView, R.id.pb_rate);
            TextView tvStudentRate = findView(convertView, R.id.tv_student_rate);

            // Portrait path must be non-null for this isEmpty call. An empty path shows the
            // default ic_my_head image, and that else branch also keeps a recycled row from
            // showing the previous student's avatar.
            if (!studentScores.getStudent_portraitpath().isEmpty()) {
                ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(studentScores.getStudent_portraitpath()), imHead,
                        ImageLoaderHelper.getDisplayOptions());
            } else {
                imHead.setImageResource(R.mipmap.ic_my_head);
            }
            tvName.setText(studentScores.getStudent_name());
            // rate is a fraction held as a string. "0.42" parses to 0.42, times 100 gives 42.0,
            // and the int cast truncates that to 42 for both the bar and the "42%" text. A null or
            // non-numeric rate throws.
            pbRate.setProgress((int) (Double.parseDouble(studentScores.getRate()) * 100));
            tvStudentRate.setText((int) (Double.parseDouble(studentScores.getRate()) * 100) + "%");

            return convertView;
        }
    }

}
