/*
 * Assignment analysis screen: a pull-to-refresh list of the assignment's questions. Each row
 * states the question number and kind, shows its image and offers two click actions.
 * createContentView binds mListView with ButterKnife and sets up the image loader, initView reads
 * the assignment id, and initData posts the first request and wires up the list. Replies go to
 * WorkAnalysisResponseHandler and refresh gestures go to WorkAnalysisRefreshListener; loadAnalysis
 * builds and posts each request.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.WorkAnalysisQuestion;
import com.ixleto.teacher.entity.WorkAnalysisResponse;

import java.util.ArrayList;
import java.util.List;

//运营管理-作业管理-作业解析
public class WorkAnalysisActivity extends BaseActivity {
    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";

    /**
     * Filled by WorkAnalysisActivity$$ViewBinder during ButterKnife.bind in createContentView, so
     * it is null before that call.
     */
    @Bind(R.id.lv_work_analysis)
    PullToRefreshListView mListView;
    QuestionAdapter questionAdapter;
    List<WorkAnalysisQuestion> questions;
    String assignmentId;
    /**
     * The page last requested; the first load asks for page 1.
     */
    int pageIndex = 1;
    int firstPageNumber = 1;
    /**
     * The server's total, which pull-up counts down by a page at a time.
     */
    int totalCount;
    private View contentView;

    @Override
    protected View createContentView() {
        contentView = getLayoutInflater().inflate(R.layout.activity_work_analysis, null);
        // mListView is bound here, and initData uses it, so initData has to run after this method.
        ButterKnife.bind(this, contentView);
        ImageLoaderHelper.initImageLoader(this);
        return contentView;
    }

    @Override
    protected void initView() {
        super.initView();
        // With no intent, a message is shown, finish is called and assignmentId stays null.
        if (getIntent() != null) {
            assignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
        } else {
            showMessage("作业id为空");
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText("作业解析");
        questions = new ArrayList<>();
        // The first request goes out before the adapter is set. It asks for page 1 with a size of
        // 10 and sends is_need_answer as false.
        loadAnalysis(assignmentId, false, 1, 10);
        mListView.getRefreshableView().setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        // The list starts out marked as having more data, so pull-up loading is offered from the
        // first page on.
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new WorkAnalysisRefreshListener(this));
        // questions is created before the first request and wrapped by this adapter, so the
        // adapter shows this same list.
        questionAdapter = new QuestionAdapter(questions, this);
        mListView.getRefreshableView().setAdapter(questionAdapter);
    }

    /**
     * Posts assignment_id, is_need_answer, pageNumber and pageSize; the reply is read as a
     * WorkAnalysisResponse. Callers choose the page and its size.
     */
    void loadAnalysis(String assignmentId, Boolean is_need_answer, int pageNumber,
                              int pageSize) {
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignmentId);
        params.put("is_need_answer", is_need_answer);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        post(ApiUrls.getQuestionsByAssignmentIdUrl, params, new
                WorkAnalysisResponseHandler(this, WorkAnalysisResponse.class, this));
    }

    class QuestionAdapter extends BaseListAdapter<WorkAnalysisQuestion> {
        /**
         * The outer activity, reachable through this adapter, which the row listeners receive.
         */
        final WorkAnalysisActivity activity = WorkAnalysisActivity.this;

        protected QuestionAdapter(List<WorkAnalysisQuestion> datas, Context context) {
            super(datas, context);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final WorkAnalysisQuestion item = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_work_analysis_list_content, parent, false);
            }
            TextView showNote = findView(convertView, R.id.tv_messgae);
            ImageView showImage = findView(convertView, R.id.iv_wrong);
            LinearLayout reformLayout = findView(convertView, R.id.linearLayout_reform);
            LinearLayout checkLayout = findView(convertView, R.id.linearLayout_check);
            // Type "1" gets the multiple-choice label and "2" the fill-in label; any other value
            // gets the question-and-answer label. A null type throws NullPointerException here.
            if (item.getType().equals("1")) {
                showNote.setText("下题图号为" + item.getQuestion_no() + "的选择题");
            } else if (item.getType().equals("2")) {
                showNote.setText("下题图号为" + item.getQuestion_no() + "的填空题");
            } else {
                showNote.setText("下题图号为" + item.getQuestion_no() + "的问答题");
            }
            // The image is fetched only when ImageLoaderHelper allows loading pictures; otherwise
            // a recycled row's old picture is cleared.
            if (ImageLoaderHelper.isLoadPicture()) {
                ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(item.getResource_url()),
                        showImage, ImageLoaderHelper.getDisplayOptions());
            } else {
                ImageLoader.getInstance().cancelDisplayTask(showImage);
                showImage.setImageDrawable(null);
            }
            // New listeners are made on every getView call, so a reused row acts on the item it
            // now shows, not on the one it held before.
            reformLayout.setOnClickListener(new QuestionParseClickListener(this, item));
            checkLayout.setOnClickListener(new QuestionWatchClickListener(this, item));
            return convertView;
        }
    }
}
