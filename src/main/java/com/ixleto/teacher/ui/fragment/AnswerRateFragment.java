/*
 * Shows per-question answer distributions for one assignment, with a spinner to choose a class and
 * a pull-to-refresh list of statistics. onCreateView binds the views. initList then reads the
 * assignment id from the host activity, posts the class request and installs fresh lists and a
 * fresh adapter, and initSpinner attaches the class names. setUserVisibleHint repeats both steps
 * each time the page is shown. Statistics pages are posted through requestStatistics, and the
 * refresh, class-select and response callbacks are separate classes given this fragment. Each row
 * is drawn by AnswerRateAdapter in one of two layouts, chosen from the question type.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.ixleto.teacher.entity.AnswerDistributionStatisticses;
import com.ixleto.teacher.entity.AnswerDistributionStatisticsesResponse;
import com.ixleto.teacher.entity.AssignmentClasses;
import com.ixleto.teacher.entity.AssignmentClassesResponse;
import com.ixleto.teacher.entity.Distributions;
import com.ixleto.teacher.ui.operations_management.OperationsAccountActivity;
import com.ixleto.teacher.widgets.OperationsAccountSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题率统计页
 */
public class AnswerRateFragment extends BaseFragment {

    /**
     * Request key for the assignment id, used by both the class request and the statistics
     * request.
     */
    public static final String ASSIGNMENT_ID_KEY = "assignment_id";
    /**
     * Row view types for AnswerRateAdapter; getItemViewType returns only STANDARD or PAIRED, and
     * ListView needs every returned value to be below getViewTypeCount.
     */
    public static final int VIEW_TYPE_STANDARD = 0;
    public static final int VIEW_TYPE_PAIRED = 1;
    public static final int VIEW_TYPE_EXTRA = 2;
    /**
     * Read from the host activity in initList and sent as assignment_id in the class request.
     */
    String assignmentId;

    @Bind(R.id.choose_class)
    OperationsAccountSpinner chooseClass; // 选择加载的班级 选择器
    //需要加载的班级数据结构
    List<AssignmentClasses> assignedClasses;


    List<String> classNames;
    String classId;
    @Bind(R.id.lv_statistical_chart)
    PullToRefreshListView mListView; // 显示加载的答题率的listView
    /**
     * remainingCount holds the rows still to page through (from the server's total) and pageNumber
     * is the page counter; requests always ask for 10 rows per page.
     */
    int remainingCount = 0;
    int pageNumber = 1;
    List<AnswerDistributionStatisticses> statistics;
    //需要加载的班级的索引
    int selectedClassIndex = 0;
    int classCount;
    private int loadedPageCount = 0;
    AnswerRateAdapter statisticsAdapter;
    private View rootView;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout params of the XML root are not applied.
        rootView = inflater.inflate(R.layout.fragment_answer_distribute, null);
        // Binding must come before initList and initSpinner, which use mListView and chooseClass;
        // without it both fields would be null.
        ButterKnife.bind(this, rootView);
        // Sets up the image loader before any row asks ImageLoader to show a question image.
        ImageLoaderHelper.initImageLoader(getActivity());
        initList();
        // Must follow initList, which replaces classNames; run first, the spinner would keep
        // showing the previous list.
        initSpinner();
        return rootView;
    }


    /**
     * Runs again on every show: it rebuilds the lists and adapters, drops loaded statistics and
     * asks for the classes again. A hint that arrives before onCreateView changes nothing, since
     * onCreateView builds them then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mListView != null) {
            initList();
            initSpinner();
        }
    }

    private void initList() {
        // Assumes the host is OperationsAccountActivity; any other activity makes this cast throw
        // ClassCastException.
        assignmentId = ((OperationsAccountActivity) getActivity()).getAssignmentId();
        assignedClasses = new ArrayList<>();
        classNames = new ArrayList<>();
        requestAssignmentClasses(assignmentId);
        statistics = new ArrayList<>();
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        // A new listener, given this fragment, replaces the old one on each call.
        mListView.setOnRefreshListener(new AnswerRateRefreshListener(this));
        statisticsAdapter = new AnswerRateAdapter(statistics, getActivity());
        mListView.getRefreshableView().setAdapter(statisticsAdapter);
    }

    // 给班级选择器加载班级名称
    private void initSpinner() {
        // ArrayAdapter shows the list it is given rather than a copy, so names added later to this
        // classNames instance appear once the adapter is notified.
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.spinnper_item, classNames);
        chooseClass.setAdapter(adapter);
        chooseClass.setOnItemSeletedListener(new AnswerRateClassSelectListener(this));
    }


    //加载答题结果数据统计图中的数据
    final void requestStatistics(String assignmentId, String classId, int pageNumber, int pageSize) {
        // The page counter follows the page asked for
        this.pageNumber = pageNumber;
        // All four values go into the POST parameters; e.g. requestStatistics(a, c, 2, 10) sends
        // pageNumber=2 and pageSize=10 along with both ids.
        RequestParams params = new RequestParams();
        params.put(ASSIGNMENT_ID_KEY, assignmentId);
        params.put("assignment_class_id", classId);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        post(ApiUrls.getAnswerDistributionStatisticsesUrl, params, new AnswerRateStatisticsCallback(this, AnswerDistributionStatisticsesResponse.class,
            getActivity()));
    }

    /**
     * Sends only the assignment id; the callback receives this fragment, the response class and
     * the activity.
     */
    private void requestAssignmentClasses(String assignmentId) {
        RequestParams params = new RequestParams();
        params.put(ASSIGNMENT_ID_KEY, assignmentId);
        post(ApiUrls.getAssignmentClassesUrl, params, new AnswerRateClassesCallback(this, AssignmentClassesResponse.class, getActivity()));
    }

    /**
     * Overwritten each time AnswerRateAdapter binds a standard row, so after a pass they hold the
     * options of the last row bound.
     */
    private List<Distributions> distributions;
    private DistributionAdapter distributionAdapter;

    //统计信息中选项部分的  Adapter
    private class DistributionAdapter extends BaseListAdapter<Distributions> {

        protected DistributionAdapter(List<Distributions> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is given; the option, bar and rate views are
            // then looked up in it.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_answer_rate_list_item, parent, false);
            }
            Distributions distribution = getItem(position);
            TextView tvOption = findView(convertView, R.id.tv_option); //显示选项 A,B,C,D
            ProgressBar pbRate = findView(convertView, R.id.pb_rate);  //答题进度条
            TextView tvRate = findView(convertView, R.id.tv_rate); // 显示正确率

            tvOption.setText(distribution.getOption());
            // The rate string is multiplied by 100 and truncated: "0.756" gives 75.6, cast to 75,
            // shown as bar progress 75 and as "75%". A rate that is not a number makes parseDouble
            // throw NumberFormatException.
            pbRate.setProgress((int) (Double.parseDouble(distribution.getRate()) * 100));
            tvRate.setText((int) (Double.parseDouble(distribution.getRate()) * 100) + "%");
            return convertView;
        }
    }

    private List<Distributions> selectedDistributions;

    //展示答题结果统计的ListView中的Adapter
    class AnswerRateAdapter extends BaseListAdapter<AnswerDistributionStatisticses> {

        protected AnswerRateAdapter(List<AnswerDistributionStatisticses> list, Context context) {
            super(list, context);
        }

        // The outer fragment, for the image click listeners
        final AnswerRateFragment fragment = AnswerRateFragment.this;

        @Override
        public int getItemViewType(int position) {
            AnswerDistributionStatisticses statistical = getItem(position);
            // Type "1" maps to STANDARD, "2" to PAIRED, and any other value also to STANDARD; the
            // type must not be null, since equals is called on it.
            return statistical.getQuestion_type().equals("1") ? VIEW_TYPE_STANDARD : statistical.getQuestion_type().equals("2") ? VIEW_TYPE_PAIRED : VIEW_TYPE_STANDARD;
        }

        @Override
        public int getViewTypeCount() {
            // Covers both values getItemViewType returns (0 and 1), so ListView recycles a view
            // only into a row with the same layout.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AnswerDistributionStatisticses statistical = getItem(position);
            int viewType = getItemViewType(position);
            // A recycled view always comes from a row of the same view type, so only a null
            // convertView needs a choice of layout.
            if (convertView == null) {
                if (viewType == AnswerRateFragment.VIEW_TYPE_STANDARD) {
                    convertView = getLayoutInflater().inflate(R.layout.item_answer_rate_list, parent, false);
                } else {
                    convertView = getLayoutInflater().inflate(R.layout.item_answer_rate2, parent, false);
                }
            }
            if (viewType == AnswerRateFragment.VIEW_TYPE_STANDARD) {
                ImageView ivQuestion = findView(convertView, R.id.iv_question); // 题目图片

                TextView tvQuestionName = findView(convertView, R.id.tv_question_num);
                tvQuestionName.setText("第" + statistical.getQuestion_no() + "题");
                if (ImageLoaderHelper.isLoadPicture()) {  // 需要加载图片时才显示
                    ImageLoader.getInstance()
                        .displayImage(ImageLoaderHelper.getOssUrl(statistical.getResource_url()),
                                ivQuestion, ImageLoaderHelper.getDisplayOptions());
                }
                // A new listener for each bind, given this adapter and the row's statistics, so a
                // recycled view's image opens the row now shown.
                ivQuestion.setOnClickListener(new AnswerRateImageClickListener(this, statistical));

                ListView listView = findView(convertView, R.id.lv_answer_rate);
                // A new list and a new DistributionAdapter are built each time a standard row is
                // bound, copying the row's options into the nested ListView; getDistributions must
                // not return null, since addAll throws on null.
                distributions = new ArrayList<>();
                distributions.addAll(statistical.getDistributions());
                distributionAdapter = new DistributionAdapter(distributions, getActivity());
                listView.setAdapter(distributionAdapter);
            } else {
                ImageView ivQuestion1 = findView(convertView,
                    R.id.iv_question2);
                TextView tvQuestionNum2 = findView(convertView, R.id.tv_question_num2);
                ProgressBar pbRight1 = findView(convertView, R.id.pb_right_rate1);
                TextView tvRight1 = findView(convertView, R.id.tv_right_rate1);
                ProgressBar pbWrong2 = findView(convertView, R.id.pb_wrong_rate2);
                TextView tvWrong2 = findView(convertView, R.id.tv_wrong_rate2);
                // Unlike the standard row, the paired row loads its image on every bind without
                // checking isLoadPicture.
                ImageLoader.getInstance()
                    .displayImage(ImageLoaderHelper.getOssUrl(statistical.getResource_url()), ivQuestion1, ImageLoaderHelper.getDisplayOptions());
                tvQuestionNum2.setText("第" + statistical.getQuestion_no() + "题");
                // The first two distributions feed the right and wrong bars, so a paired question
                // needs at least two; e.g. rates "0.6" and "0.4" show 60% and 40%.
                pbRight1.setProgress((int)
                    (Double.parseDouble(
                        statistical.getDistributions().get(0).getRate()
                    ) * 100));
                tvRight1.setText((int)
                    (Double.parseDouble(
                        statistical.getDistributions().get(0).getRate()
                    ) * 100) + "%"
                );
                pbWrong2.setProgress((int)
                    (Double.parseDouble(
                        statistical.getDistributions().get(1).getRate()
                    ) * 100));
                tvWrong2.setText((int)
                    (Double.parseDouble(
                        statistical.getDistributions().get(1).getRate()
                    ) * 100) + "%"
                );
                // Uses a different click listener class from the standard row, also given this
                // adapter and the row.
                ivQuestion1.setOnClickListener(new AnswerRateDetailImageClickListener(this, statistical));
            }

            return convertView;
        } //end getView
    }

    /**
     * Takes no arguments; the fragment reads its assignment id from the host activity instead.
     */
    public static AnswerRateFragment newInstance() {
        return new AnswerRateFragment();
    }


    // 示例班级名称
    String[] gradeClassNames = {"高2017级三班", "高2017级五班", "高2017级一班", "高2017级四班"};
}
