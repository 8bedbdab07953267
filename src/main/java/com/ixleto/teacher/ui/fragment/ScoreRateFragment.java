/*
 * Lists per-question score rates for one assignment, with one spinner to pick a class and one to
 * pick the sort order. onCreateView binds the views and initialises the image loader. It then runs
 * initList, which reads the assignment id from the host OperationsAccountActivity, posts the
 * classes request and attaches ScoreRateAdapter over scores. initSpinners runs after that. The
 * callback and listener objects created here are each handed this fragment, whose package-private
 * fields hold the shared state. loadScores posts one page of statistics per call.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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
import com.ixleto.teacher.entity.AssignmentScoreStatisticses;
import com.ixleto.teacher.entity.AssignmentScoreStatisticsesResponse;
import com.ixleto.teacher.ui.operations_management.OperationsAccountActivity;
import com.ixleto.teacher.widgets.OperationsAccountSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩占比:ScoreRateFragment
 */
public class ScoreRateFragment extends BaseFragment {
    public static ScoreRateFragment newInstance() {
        return new ScoreRateFragment();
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
    List<AssignmentScoreStatisticses> scores;

    ScoreRateAdapter adapter;

    String assignmentId;
    String classId;
    /**
     * Starts as ORDER_DESC. loadScores takes the order as an argument rather than reading this
     * field.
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
     * Labels shown in the sort spinner in this order; ScoreRateSortListener handles the selection.
     */
    String[] arrangeOptions = {"按得分率降序排序", "按得分率升序排序"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_score_rate, null);
        ButterKnife.bind(this, rootView);
        ImageLoaderHelper.initImageLoader(getActivity());
        // initList must come first because it creates classNames, which the class spinner's
        // ArrayAdapter wraps. With a null list, that adapter would fail as soon as it is asked for
        // its size.
        initList();
        initSpinners();
        return rootView;
    }

    private void initSpinners() {
        // ArrayAdapter keeps the List it is given, not a copy, so names later added to classNames
        // appear once the adapter is notified.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnper_item,
                classNames);
        chooseClass.setAdapter(spinnerAdapter);
        chooseClass.setOnItemSeletedListener(new ScoreRateClassSelectListener(this));
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinnper_item,
                arrangeOptions);
        chooseArrange.setAdapter(sortAdapter);
        chooseArrange.setOnItemSeletedListener(new ScoreRateSortListener(this));
    }

    private void initList() {
        // This fragment needs an OperationsAccountActivity host; any other host makes this cast
        // throw during onCreateView.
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
        mListView.setOnRefreshListener(new ScoreRateRefreshListener(this));
        adapter = new ScoreRateAdapter(scores, getActivity());
        mListView.getRefreshableView().setAdapter(adapter);
    }


    /**
     * Posts one page request; ScoreRateStatisticsCallback handles the reply. The page counter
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
        post(ApiUrls.getScoreStatisticsesUrl, params,
                new ScoreRateStatisticsCallback(this, AssignmentScoreStatisticsesResponse.class, getActivity()));
    }

    private void loadClasses(String assignmentId) {
        RequestParams params = new RequestParams();
        params.put(ASSIGNMENT_ID_PARAM, assignmentId);
        post(ApiUrls.getAssignmentClassesUrl, params,
                new ScoreRateClassesCallback(this, AssignmentClassesResponse.class, getActivity()));
    }


    /**
     * Builds one row per AssignmentScoreStatisticses: the question image, the question number
     * label, and the rate shown as both a progress bar and a percentage.
     */
    class ScoreRateAdapter extends BaseListAdapter<AssignmentScoreStatisticses> {
        protected ScoreRateAdapter(List<AssignmentScoreStatisticses> items, Context context) {
            super(items, context);
        }

        // The outer fragment, for the image click listener
        final ScoreRateFragment fragment = ScoreRateFragment.this;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AssignmentScoreStatisticses score = getItem(position);
            // A recycled row is reused as it is, so every child below is set again for each
            // position and no earlier row's data stays visible.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_score_rate, parent, false);
            }
            ImageView ivQuestion = findView(convertView, R.id.iv_question);
            TextView tvQuestionNum = findView(convertView, R.id.tv_question_num);
            ProgressBar pbRate = findView(convertView, R.id.pb_rate);
            TextView tvRate = findView(convertView, R.id.tv_rate);
            // The image load goes through the ImageLoader singleton that
            // ImageLoaderHelper.initImageLoader set up in onCreateView.
            ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(score.getResource_url()), ivQuestion,
                    ImageLoaderHelper.getDisplayOptions());
            tvQuestionNum.setText("第" + score.getQuestion_no() + "题");
            // rate is a fraction held as a string. "0.756" parses to 0.756, times 100 gives 75.6,
            // and the int cast truncates that to 75, shown as "75%". A null or non-numeric rate
            // throws here.
            tvRate.setText((int) (Double.parseDouble(score.getRate()) * 100) + "%");
            pbRate.setProgress((int) (Double.parseDouble(score.getRate()) * 100));
            // Each bind makes a new listener carrying this position's score, so a click on a
            // recycled image view refers to the current row.
            ivQuestion.setOnClickListener(new ScoreRateImageClickListener(this, score));
            return convertView;
        }
    }

}
