/*
 * Shows one assignment's objective questions for grading. loadQuestions posts a request for choice
 * questions (type 1), and loadGapQuestions posts one for gap-fill questions (type 2). The
 * questions are drawn by QuestionAdapter from the shared questions list. Each choice row nests an
 * OptionAdapter whose check boxes read option state from that same list, and each gap row has an
 * editable answer. The right-hand button runs submitAnswers, which turns each question's current
 * state into a JSON answer list, and finishCheck posts the assignment id to publish the answers.
 * Nothing in this class itself calls loadGapQuestions or finishCheck.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.CheckObjectiveQuestion;
import com.ixleto.teacher.entity.CheckObjectiveQuestionOption;
import com.ixleto.teacher.entity.CheckObjectiveResponse;
import com.ixleto.teacher.entity.request.ModifyQuestionAnswerRequest;
import com.ixleto.teacher.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class CheckObjectiveActivity extends BaseActivity {
    private View rootView;
    @Bind(R.id.lv_check_objective)
    ListView mListView;
    QuestionAdapter questionAdapter;
    /**
     * Each choice row replaces this as it is built, so it holds the adapter of the most recently
     * drawn choice row.
     */
    OptionAdapter optionAdapter;

    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";
    /**
     * These are the ListView view types, so they must stay within 0 to VIEW_TYPE_COUNT - 1.
     */
    public static final int TYPE_TITLE = 0, TYPE_CHOICE = 1, TYPE_GAP = 2;
    public static final int VIEW_TYPE_COUNT = 3;
    /**
     * This is the shared model. QuestionAdapter positions and OptionAdapter's questionIndex index
     * into it, and submitAnswers iterates it. Option checked flags are also read from its
     * elements.
     */
    List<CheckObjectiveQuestion> questions;
    String assignmentId;

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_check_objective, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        super.initData();
        this.setTitleText("批改作业");
        this.setRightText2("下一步");
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            assignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
            // A missing or empty id shows a message and closes the activity.
            if (TextUtils.isEmpty(assignmentId)) {
                showMessage("作业id为空");
                finish();
            }
        }
        ImageLoaderHelper.initImageLoader(this);
        // The list is created before any request is posted, so submitAnswers has a list to iterate
        // even if no questions have arrived yet.
        questions = new ArrayList<>();
        loadQuestions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, asks whether to complete grading. Failing
        // that, request code 0 passes RESULT_OK back to this activity's caller and closes it.
        if (resultCode == RESULT_OK) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("该作业没有需要批改的主观题，是否完成批改？")
                    .setPositiveButton("是", new ObjectiveDialogConfirmListener(this))
                    .setNegativeButton("否", new ObjectiveDialogNoopListener(this))
                    .show();

        } else if (requestCode == 0) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onRightText2Click() {
        super.onRightText2Click();
        submitAnswers();
    }

    private void loadQuestions() {
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignmentId);
        params.put("type", 1);//1代表选择
        post(ApiUrls.queryQuestionListUrl, params,
                new ObjectiveAnswersResponseHandler(this, CheckObjectiveResponse.class, this));
    }

    final void loadGapQuestions() {
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignmentId);
        params.put("type", 2);
        post(ApiUrls.queryQuestionListUrl, params,
                new ObjectiveQuestionsLoadHandler(this, CheckObjectiveResponse.class, this));
    }


    /**
     * Builds one request entry per question, in the order of questions, and sends them all in a
     * single post.
     */
    private void submitAnswers() {
        Gson gson = new Gson();
        List<ModifyQuestionAnswerRequest> answers = new ArrayList<>();
        for (CheckObjectiveQuestion question : questions) {
            ModifyQuestionAnswerRequest answerRequest = new ModifyQuestionAnswerRequest();
            answerRequest.setQuestion_id(question.getQuestion_id());
            answerRequest.setType(question.getType());
            // A choice answer is the labels of the checked options joined in list order with no
            // separator. For example, options A, B and C with A and C checked give "AC", and none
            // checked gives an empty answer.
            if ("1".equals(question.getType()) && question.getOptions() != null) {
                StringBuilder options = new StringBuilder();
                for (CheckObjectiveQuestionOption option : question.getOptions()) {
                    if (option.isChecked()) {
                        options.append(option.getOption_answer());
                    }
                }
                answerRequest.setAnswer(options.toString());
            } else {
                answerRequest.setAnswer(question.getAnswer());
            }
            answers.add(answerRequest);
        }

        RequestParams params = new RequestParams();
        // Gson serializes the whole list into the single answer_json parameter.
        params.put("answer_json", gson.toJson(answers));
        post(ApiUrls.modifyQuestionAnswerUrl, params,
                new ObjectiveSubmitResponseHandler(this, CheckObjectiveResponse.class, this));

    }

    /**
     * 批改完成
     */
    final void finishCheck() {
        // Publishing needs only the assignment id, not the answers.
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignmentId);
        post(ApiUrls.publishAssignmentAnswerUrl, params,
                new ObjectiveGradeDoneHandler(this, BaseResponse.class, this));
    }

    /**
     * Lists one choice question's option labels. Label position n must be option n of that
     * question's getOptions(), because getView looks up checked state by that position.
     */
    class OptionAdapter extends BaseListAdapter<String> {
        final CheckObjectiveActivity activity = CheckObjectiveActivity.this;
        /**
         * This is the question's row position in QuestionAdapter, used as an index into questions.
         */
        int questionIndex;

        protected OptionAdapter(int questionIndex, List<String> dataSource, Context context) {
            super(dataSource, context);
            this.questionIndex = questionIndex;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_select_option, parent, false);
            }

            String option = getItem(position);
            CheckBox mCheckBox = findView(view, R.id.tv_select_option);
            mCheckBox.setText(option);
            // Checked state is read back from the model object on every bind, so a recycled check
            // box shows this option's own state and not that of the option it last displayed.
            CheckObjectiveQuestionOption questionOption =
                    questions.get(questionIndex).getOptions().get(position);
            if (questionOption.isChecked()) {
                mCheckBox.setChecked(true);
            } else {
                mCheckBox.setChecked(false);
            }
            //设置选项的事件
            mCheckBox.setOnCheckedChangeListener(new ObjectiveOptionCheckListener(this, position));

            return view;
        }
    }

    /**
     * Draws each question in one of three layouts, chosen by getItemViewType.
     */
    class QuestionAdapter extends BaseListAdapter<CheckObjectiveQuestion> {
        final CheckObjectiveActivity activity = CheckObjectiveActivity.this;

        protected QuestionAdapter(List<CheckObjectiveQuestion> dataSource, Context context) {
            super(dataSource, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);

            View view = convertView;
            CheckObjectiveQuestion question = getItem(position);
            // Title rows can reuse convertView, since ListView only hands over views of the same
            // type. The question's answer text serves as the title.
            if (type == TYPE_TITLE) {
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.item_check_objective_title, parent, false);
                }
                TextView textView = findView(view, R.id.tv_check_objective_title);
                textView.setText(question.getAnswer());
            } else if (TYPE_GAP == type) {
                // A fresh view is inflated on every call, so the text watcher added below is the
                // only one attached to this EditText.
                view = getLayoutInflater().inflate(R.layout.item_check_objective_gap, parent, false);
                ImageView iv = findView(view, R.id.iv_check_objective);
                TextView tvOrder = findView(view, R.id.tv_check_objective_order);
                EditText et_answer = findView(view, R.id.et_check_objective_gap);
                tvOrder.setText("第" + question.getQuestion_no() + "题");
                et_answer.setText(question.getAnswer());

                iv.setOnClickListener(new ObjectiveImagePreviewListener(this, question));

                // The question image is requested only when the helper allows pictures. Its URL is
                // built from the question's URL by getOssUrl.
                if (ImageLoaderHelper.isLoadPicture()) {
                    ImageLoader.getInstance().displayImage(
                            ImageLoaderHelper.getOssUrl(question.getQuestion_url()),
                            iv, ImageLoaderHelper.getDisplayOptions());
                }

                // The row position is handed to the watcher so edits can be matched to this
                // question.
                et_answer.addTextChangedListener(new ObjectiveGapTextWatcher(this, position));


            } else if (TYPE_CHOICE == type) {
                // As with gap rows, a new view is inflated on every call, so each option list is
                // rebuilt from scratch.
                view = getLayoutInflater().inflate(R.layout.item_check_objective_choice, parent, false);
                ImageView iv = findView(view, R.id.iv_check_objective);
                TextView tvOrder = findView(view, R.id.tv_check_objective_order);
                tvOrder.setText("第" + question.getQuestion_no() + "题");
                iv.setOnClickListener(new ObjectiveImageViewListener(this, question));
                HorizontalListView horizontalListView = findView(view, R.id.hlv_choice);
                if (ImageLoaderHelper.isLoadPicture()) {
                    ImageLoader.getInstance().displayImage(
                            ImageLoaderHelper.getOssUrl(question.getQuestion_url()),
                            iv, ImageLoaderHelper.getDisplayOptions());
                }

                // Labels are kept in getOptions order so OptionAdapter positions map back to the
                // same option objects. A question with null options shows none, as submitAnswers
                // allows for.
                List<String> options = new ArrayList<>();
                if (question.getOptions() != null) {
                    for (CheckObjectiveQuestionOption option : question.getOptions()) {
                        options.add(option.getOption_answer());
                    }
                }
                // The row position becomes questionIndex, so this adapter's rows must be in the
                // same order as the questions list.
                optionAdapter = new OptionAdapter(position, options, CheckObjectiveActivity.this);

                horizontalListView.setAdapter(optionAdapter);
                horizontalListView.setOnItemClickListener(new ObjectiveListItemClickListener(this));
            }

            return view;
        }

        @Override
        public int getViewTypeCount() {
            // This must match the three type constants, so that ListView keeps a separate recycle
            // pool for each layout.
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            CheckObjectiveQuestion question = getItem(position);
            // Type "1" gives a choice row and "2" a gap row. Any other value, including null,
            // gives a title row.
            return "1".equals(question.getType()) ? TYPE_CHOICE : "2".equals(question.getType()) ?
                    TYPE_GAP : TYPE_TITLE;
        }
    }

}
