/*
 * Shows one exam's past questions for a course in a pull-to-refresh list. The exam and course ids
 * come from the launching intent, and if either is empty the screen shows a message and finishes
 * without loading anything. Otherwise it requests the first page from the server and attaches an
 * adapter over the questions list. Each row renders one question by its numeric type code: 1 as a
 * choice question with its options, 2 as fill-in-the-blank, and any other code as a
 * question-answer item. Every row also gets two click listeners built from its question.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.ExamQuestionResponse;
import com.ixleto.teacher.entity.ExamQuestions;
import com.ixleto.teacher.entity.QuestionOptions;
import com.ixleto.teacher.entity.QuestionPoints;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试真题列表
 */
public class ExamAnalysisActivity extends BaseActivity {


    private View rootView;
    /**考试编号*/
    public static final String EXAM_ID_KEY = "exam_id";
    /**课程编号*/
    public static final String COURSE_ID_KEY = "course_id";

    /**
     * Filled by this class's ButterKnife ViewBinder from R.id.lv_work_analysis, so it must stay
     * non-private and is null until binding runs.
     */
    @Bind(R.id.lv_work_analysis)
    PullToRefreshListView mListView;

    ExamQuestionAdapter adapter;
    List<ExamQuestions> questions;

    String exam_id;
    String courseId;

    int totalCount = 0;
    int pageNumber = 1;

    /**
     * 选择题
     */
    private static final Integer TYPE_CHOICE = 1;
    /**
     * 填空题
     */
    private static final Integer TYPE_FILL_BLANK = 2;
    /**
     * 问答题
     */
    private static final Integer TYPE_ANSWER = 3;

    @Override
    protected View createContentView() {
        // mListView is only set once ButterKnife binds against this inflated view, so list setup
        // has to use it after this point.
        rootView = getLayoutInflater().inflate(R.layout.activity_exam_analysis, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        ImageLoaderHelper.initImageLoader(this);
        // initViews relies on the two ids read here. A missing extra leaves its field null, which
        // TextUtils.isEmpty in initViews treats the same as an empty id.
        if (getIntent() != null) {
            exam_id = getIntent().getStringExtra(EXAM_ID_KEY);
            courseId = getIntent().getStringExtra(COURSE_ID_KEY);
        } else {
            // The null-intent path here and the empty-id path in initViews both show the same
            // message and finish.
            showMessage("无真题数据");
            finish();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("真题查询");

        questions = new ArrayList<>();
        // Both ids must be present and non-empty. Otherwise no request is sent, the list is never
        // configured and the adapter stays null.
        if (!TextUtils.isEmpty(exam_id) && !TextUtils.isEmpty(courseId)) {
            loadExamQuestions(exam_id, courseId, 1, 10);

            mListView.getRefreshableView().setDivider(null);

            //允许上拉加载
            mListView.setPullLoadEnabled(true);
            //允许下拉刷新
            mListView.setPullRefreshEnabled(true);
            //允许加载更多
            mListView.setHasMoreData(true);

            mListView.setOnRefreshListener(new ExamAnalysisRefreshListener(this));

            adapter = new ExamQuestionAdapter(questions, this);
            mListView.getRefreshableView().setAdapter(adapter);
        } else {
            showMessage("无真题数据");
            finish();
        }
    }

    /**
     * 加载考试真题
     */
    final void loadExamQuestions(String exam_id, String courseid, int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("exam_id", exam_id);
        params.put("courseid", courseid);
        // The initial call asks for page 1 with 10 items.
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        post(ApiUrls.queryOneCourseRealQuestionsUrl, params, new ExamQuestionHandler(this, ExamQuestionResponse.class, this));
    }

    /**
     * Binds one ExamQuestions item per row. A row view is inflated only when no recycled
     * convertView is passed in, so every type branch below sets all four text views to replace
     * what a reused row showed before.
     */
    class ExamQuestionAdapter extends BaseListAdapter<ExamQuestions> {
        final ExamAnalysisActivity activity = ExamAnalysisActivity.this;

        protected ExamQuestionAdapter(List<ExamQuestions> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getType() must be a decimal integer string, because Integer.parseInt throws
            // NumberFormatException for anything else, null included. The parsed int is compared
            // with the Integer constants by unboxing, so == compares values: "2" matches
            // TYPE_FILL_BLANK, and "7" falls through to the question-answer branch.
            ExamQuestions question = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_exam_analysis_list_content, parent, false);
            }

            TextView tv_message = findView(convertView, R.id.tv_messgae);
            TextView tv_question = findView(convertView, R.id.tv_question);
            TextView tv_knowledge_point = findView(convertView, R.id.tv_knowledge_point);
            TextView tv_ratio = findView(convertView, R.id.tv_ratio);
            LinearLayout linearLayout_reform = findView(convertView, R.id.linearLayout_reform);
            LinearLayout linearLayout_check = findView(convertView,R.id.linearLayout_check);

            //选择题显示
            if (Integer.parseInt(question.getType()) == TYPE_CHOICE) {
                tv_message.setText("下题图号为" + question.getQuestion_no() + "的选择题");

                //题干
                if (question.getQuestionOptions() != null) {
                    // A non-null but empty option list ends in the same empty-stem message as a
                    // null list.
                    if (question.getQuestionOptions().size() > 0) {
                        // For choice questions the stem is shown only when options exist; a stem
                        // with no options shows the empty-stem message instead. A null stem shows
                        // the options alone.
                        tv_question.setText(question.getTrunkName() == null ? "" : Html.fromHtml(question.getTrunkName()));
                        //选项
                        int oSize = question.getQuestionOptions().size();
                        for (int i = 0; i < oSize; i++) {
                            String option = question.getQuestionOptions().get(i).getAnswerOption() + ": " + question.getQuestionOptions().get(i).getContent();
                            // Each pass reads the current text back as a String and appends one
                            // "option: content" line, so concatenation turns the Html.fromHtml
                            // results into plain text. For stem "Q" with options (A, x) and (B,
                            // y), the view ends as "QA: x\nB: y\n", with the first option joined
                            // directly to the stem.
                            tv_question.setText(tv_question.getText().toString() + Html.fromHtml(option) + "\n");
                        }
                    } else {
                        tv_question.setText("题干为空！");
                    }
                } else {
                    tv_question.setText("题干为空！");
                }

                //知识点
                if (question.getQuestionPoints() != null) {
                    if (question.getQuestionPoints().size() > 0) {
                        int kSize = question.getQuestionPoints().size();
                        StringBuilder designation = new StringBuilder("");
                        for (int i = 0; i < kSize; i++) {
                            // Every point name is followed by ">；", including the last one: points
                            // "A" and "B" give "A>；B>；". Null and empty point lists both show
                            // "未关联".
                            designation.append(question.getQuestionPoints().get(i).getPointName()).append(">；");
                        }
                        tv_knowledge_point.setText(designation.toString());
                    } else {
                        tv_knowledge_point.setText("未关联");
                    }
                } else {
                    tv_knowledge_point.setText("未关联");
                }

                //选择率
                if (TextUtils.isEmpty(question.getRatio())) {
                    tv_ratio.setText("未公布");
                } else {
                    // The ratio string is parsed as a fraction, scaled by 100 and truncated toward
                    // zero: "0.456" gives 45.6, which is cast to 45 and shown as "45%". A
                    // non-numeric ratio throws NumberFormatException.
                    tv_ratio.setText((int)(Double.parseDouble(question.getRatio()) * 100) + "%");
                }

                //填空题
            } else if (Integer.parseInt(question.getType()) == TYPE_FILL_BLANK) {
                // Unlike choice questions, fill-in-the-blank rows show the stem whether or not
                // options exist. "题干内容为空" appears only when the stem is null.
                tv_message.setText("下题图号为" + question.getQuestion_no() + "的填空题");

                if (question.getTrunkName() != null) {
                    tv_question.setText(Html.fromHtml(question.getTrunkName()));
                } else {
                    tv_question.setText("题干内容为空");
                }

                if (question.getQuestionPoints() != null) {
                    if (question.getQuestionPoints().size() > 0) {
                        int kSize = question.getQuestionPoints().size();
                        StringBuilder designation = new StringBuilder("");
                        for (int i = 0; i < kSize; i++) {
                            designation.append(question.getQuestionPoints().get(i).getPointName()).append(">；");
                        }
                        tv_knowledge_point.setText(designation.toString());
                    } else {
                        tv_knowledge_point.setText("未关联");
                    }
                } else {
                    tv_knowledge_point.setText("未关联");
                }

                if (TextUtils.isEmpty(question.getRatio())) {
                    tv_ratio.setText("未公布");
                } else {
                    // Uses the same truncating percent conversion as choice questions.
                    tv_ratio.setText((int)(Double.parseDouble(question.getRatio()) * 100) + "%");
                }

                //问答题目
            } else {
                // Reached for type 3 and for any code other than 1 or 2.
                tv_message.setText("下题图号为" + question.getQuestion_no() + "的问答题");
                if (question.getTrunkName() != null) {
                    tv_question.setText(Html.fromHtml(question.getTrunkName()));
                } else {
                    tv_question.setText("题干内容为空");
                }

                if (question.getQuestionPoints() != null) {
                    if (question.getQuestionPoints().size() > 0) {
                        int kSize = question.getQuestionPoints().size();
                        StringBuilder designation = new StringBuilder("");
                        for (int i = 0; i < kSize; i++) {
                            designation.append(question.getQuestionPoints().get(i).getPointName()).append(">；");
                        }
                        tv_knowledge_point.setText(designation.toString());
                    } else {
                        tv_knowledge_point.setText("未关联");
                    }
                } else {
                    tv_knowledge_point.setText("未关联");
                }

                if (TextUtils.isEmpty(question.getRatio())) {
                    tv_ratio.setText("未公布");
                } else {
                    // For this type the ratio string is shown exactly as received, without scaling
                    // or a percent sign.
                    tv_ratio.setText(question.getRatio());
                }
            }

            //重新组卷
            linearLayout_reform.setOnClickListener(new OpenParseClickListener(this, question));
            //查看解析
            linearLayout_check.setOnClickListener(new OpenWatchAnalysisClickListener(this, question));
            // Both click listeners set above are rebuilt on every call, so a recycled row's clicks
            // act on the question it now shows rather than the one it held before.
            return convertView;
        }
    }
}
