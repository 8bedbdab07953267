/*
 * Drives the screen where a teacher marks one student's subjective answers for an assignment.
 * initData reads the assignment id and posts a student request. checkStudent, studentResources,
 * pageViews and questionResultRequest hold the loaded student's data and are read by the pager,
 * the horizontal topic strip, both lists and the save paths. currentIndex tracks the selected
 * page: page changes rebuild the mark and answer lists, and marks live on each question's result.
 * Every save path flattens those results into one JSON request and differs only in its response
 * handler, while the arrows page within a student or save and switch to a neighbour.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.CheckStudent;
import com.ixleto.teacher.entity.CheckStudentResource;
import com.ixleto.teacher.entity.CheckStudentResourceQuestion;
import com.ixleto.teacher.entity.CheckStudentsResponse;
import com.ixleto.teacher.entity.request.QuestionResult;
import com.ixleto.teacher.entity.request.QuestionResultRequest;
import com.ixleto.teacher.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class CheckSubjectiveActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";

    public static final String EXTRA_STUDENT_ID = "student_id";

    /**
     * Request code for SearchStudentActivity; onActivityResult matches only this value.
     */
    public static final int REQUEST_SEARCH_STUDENT = 0x000;

    /**
     * Compared with each question's result in ObjectiveAdapter: "1" checks the right button, "2"
     * the wrong one, and any other value leaves both unchecked.
     */
    public static final String RESULT_RIGHT = "1";

    public static final String RESULT_WRONG = "2";

    String assignmentId;

    String afterStudentId;

    @Bind(R.id.tv_student_order)
    TextView tv_student_order;

    List<View> pageViews;

    ResourcePagerAdapter pagerAdapter;

    List<CheckStudentResource> studentResources;

    TopicAdapter topicAdapter;

    ObjectiveAdapter objectiveAdapter;

    AnswerAdapter answerAdapter;

    /**
     * Index of the selected pager page and resource. TopicAdapter uses it to highlight a topic,
     * and the lists and popup use it to pick the question list.
     */
    int currentIndex = 0;

    /**
     * Stays null until a student loads, and scrollStudent does nothing while it is null.
     */
    CheckStudent checkStudent;

    String beforeStudentId;

    QuestionResultRequest questionResultRequest;


    @Bind(R.id.tv_student_name1)
    TextView mStudentName1;

    @Bind(R.id.tv_student_name2)
    TextView mStudentName2;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.viewpager_container)
    LinearLayout mViewpagerContainer;

    @Bind(R.id.hlv_topic)
    HorizontalListView mHorizontalListView;

    @Bind(R.id.tv_img_num_order)
    TextView mImageNumOrder;

    @Bind(R.id.ll_pupop)
    LinearLayout mPupopLL;

    @Bind(R.id.lv_check_objective)
    ListView mCheckObjectiveLV;

    @Bind(R.id.lv_answer)
    ListView mAnswerLV;



    @OnClick(R.id.iv_up_arrow_right)
    void clickScrollRight(){
        scrollStudent(true);
    }

    @OnClick(R.id.iv_down_arrow_right)
    void clickScrollRight2(){
        scrollStudent(true);
    }

    @OnClick(R.id.iv_up_arrow_left)
    void clickScrollLeft(){
        scrollStudent(false);
    }

    @OnClick(R.id.iv_down_arrow_left)
    void clickScrollLeft2(){
        scrollStudent(false);
    }

    @OnClick(R.id.iv_close_pupopwindow)
    void clickClosePop(){
        hidePopup();
    }

    private View rootView;
    @Override
    protected View createContentView() {
        // The layout is inflated without a parent and the fields are bound against this root, so
        // every @Bind lookup resolves inside this layout.
        rootView = getLayoutInflater().inflate(R.layout.activity_check_subjective,null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("批改作业");
        setRightText1("暂存");
        setRightText2("完成");
        // Keeps two pages on each side of the current one attached, so nearby student images stay
        // loaded while paging.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(10);
        mViewpagerContainer.setOnTouchListener(new SubjectiveTouchForwardListener(this));


        mViewPager.setOnPageChangeListener(this);
        // The topic strip shares the studentResources list with the pager, so its rows follow the
        // loaded student's resources.
        topicAdapter = new TopicAdapter(studentResources,this);
        mHorizontalListView.setAdapter(topicAdapter);
        mHorizontalListView.setOnItemClickListener(new SubjectiveItemSelectListener(this));
    }
    @Override
    public void onRightText1Click(){
        super.onRightText1Click();
        // The first right-hand title button saves a draft, and the second submits.
        saveCheckResults();
    }
    @Override
    public void onRightText2Click(){
        super.onRightText2Click();
        //Save Results
        submitCheckResults();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode!=RESULT_OK){
            return;
        }
        switch (requestCode){
            case REQUEST_SEARCH_STUDENT:
                // The search screen returns the chosen student's id in EXTRA_STUDENT_ID, and that
                // student is loaded for the same assignment.
                requestStudent(data.getStringExtra(EXTRA_STUDENT_ID),assignmentId);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The image loader is initialised before any adapter calls ImageLoader.getInstance().
        ImageLoaderHelper.initImageLoader(this);
        if (getIntent()!=null){
            assignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
        }
        // The first request is sent with an empty student id together with the assignment id.
        requestStudent("",assignmentId);
        // The pager adapter is only created here; its page count comes from studentResources.
        pagerAdapter = new ResourcePagerAdapter();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Redrawing the topic strip after this assignment moves the highlight to the new page.
        currentIndex =i;
        topicAdapter.notifyDataSetChanged();
        // Both lists get new adapters on the new resource's questions, so the marks and answers
        // always belong to the visible page.
        objectiveAdapter = new ObjectiveAdapter(studentResources.get(currentIndex).getQuestions(),this);
        mCheckObjectiveLV.setAdapter(objectiveAdapter);
        answerAdapter = new AnswerAdapter(studentResources.get(currentIndex).getQuestions(),this);
        mAnswerLV.setAdapter(answerAdapter);
        // Shows a 1-based position, e.g. page index 1 of 5 resources gives "2/5".
        mImageNumOrder.setText((i+1)+"/"+studentResources.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Rebuilds the mark list for the current page and slides the panel in only when it is GONE, so
     * a repeated call does not replay the animation.
     */
    public void showCheckPopup(int position){
        objectiveAdapter = new ObjectiveAdapter(studentResources.get(currentIndex).getQuestions(),this);
        mCheckObjectiveLV.setAdapter(objectiveAdapter);
        if(mPupopLL.getVisibility() == View.GONE){
            mPupopLL.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
            mPupopLL.setVisibility(View.VISIBLE);
        }
    }

    public void hidePopup(){
        // The visibility check keeps a second close from replaying the slide-out animation.
        if(mPupopLL.getVisibility() == View.VISIBLE){
            mPupopLL.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_out));
            mPupopLL.setVisibility(View.GONE);
        }
    }

    final void requestStudent(String studentId,String assignmentId){
        RequestParams requestParams = new RequestParams();
        requestParams.put("base_student_id",studentId);
        requestParams.put("assignment_id",assignmentId);
        // The reply is parsed as CheckStudentsResponse and passed to StudentLoadHandler.
        post(ApiUrls.queryOneStudentWaitforPigaiInfoUrl,requestParams,new StudentLoadHandler(this,CheckStudentsResponse.class,this));
    }

    final void openSearchStudent(){
        Intent intent = new Intent(this,SearchStudentActivity.class);
        intent.putExtra(SearchStudentActivity.ARG_ASSIGNMENT_ID, assignmentId);
        // The result comes back through onActivityResult with REQUEST_SEARCH_STUDENT.
        startActivityForResult(intent, REQUEST_SEARCH_STUDENT);
    }

    // Pages through the current student's resources; at either end switches to the neighbouring student.
    private void scrollStudent(boolean next){
        if (checkStudent!=null){
            if (next){
                // Example with 3 resources: at index 1 the pager scrolls to index 2, and at index
                // 2 the current marks are saved and the next student is requested if an after id
                // exists.
                if(currentIndex<studentResources.size()-1){
                    // The reset is temporary; onPageSelected stores the index of the page the
                    // arrow scroll lands on.
                    currentIndex =0;
                    mViewPager.arrowScroll(View.FOCUS_FORWARD);
                }else if (!TextUtils.isEmpty(checkStudent.getAfter_student_id())){
                    currentIndex =0;
                    saveAndSwitchStudent(next);
                }else{
                    showMessage("没有下一个学生");
                }
            }else{
                if (currentIndex>0) {
                    // As above: onPageSelected sets the index of the page scrolled to.
                    currentIndex =0;
                    mViewPager.arrowScroll(View.FOCUS_BACKWARD);
                }else if (!TextUtils.isEmpty(checkStudent.getBefore_student_id())){
                    saveAndSwitchStudent(next);
                    currentIndex =0;
                }else{
                    showMessage("没有上一个学生");
                }
            }
        }
    }

    final void finishCheck(){
        RequestParams requestParams = new RequestParams();
        requestParams.put("assignment_id",assignmentId);
        // Only the assignment id is posted, and the result goes to CorrectionCompleteHandler.
        post(ApiUrls.publishAssignmentAnswerUrl,requestParams,new CorrectionCompleteHandler(this, BaseResponse.class,this));
    }

    class TopicAdapter extends BaseListAdapter<CheckStudentResource>{


        protected TopicAdapter(List<CheckStudentResource> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, so the highlight colour is set on every call and a reused row
            // cannot keep the previous one's colour.
            if (view==null){
                view = getLayoutInflater().inflate(R.layout.item_check_subjective_horizontal,viewGroup,false);
            }
            TextView tv_object = findView(view,R.id.tv_object);
            findView(view,R.id.view_divider);
            if(currentIndex == i){
                tv_object.setTextColor(getResources().getColor(R.color.blue));
            }else{
                tv_object.setTextColor(getResources().getColor(R.color.text_color_gray));
            }
            CheckStudentResource entity=getItem(i);
            StringBuilder builder = new StringBuilder();
            // Concatenates a label for every question in the resource, e.g. questions 3 and 4 give
            // "第3题第4题".
            for (CheckStudentResourceQuestion cn:entity.getQuestions()){
                builder.append("第"+cn.getQuestion_no()+"题");
            }
            tv_object.setText(builder.toString());

            return view;
        }
    }

    class ObjectiveAdapter extends BaseListAdapter<CheckStudentResourceQuestion>{

        protected ObjectiveAdapter(List<CheckStudentResourceQuestion> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, so no listener or checked state carries over
            // from another question.
            View convertview=getLayoutInflater().inflate(R.layout.item_check_subjective,viewGroup,false);
            TextView tv_order=findView(convertview,R.id.tv_order);

            RadioGroup radioGroup = findView(convertview,R.id.rg_right_wrong);
            RadioButton radioButton_right = findView(convertview,R.id.rb_right);
            RadioButton radioButton_wrong = findView(convertview,R.id.rb_wrong);

            CheckStudentResourceQuestion cqs=getItem(i);
            // The stored mark is restored before the listener is attached, so setting the button
            // here does not fire OptionCheckedListener.
            if(RESULT_RIGHT.equals(cqs.getResult()))
                radioButton_right.setChecked(true);
            else if (RESULT_WRONG.equals(cqs.getResult()))
                radioButton_wrong.setChecked(true);
            // The listener receives this adapter and the row position so the choice can be written
            // back to that question.
            radioGroup.setOnCheckedChangeListener(new OptionCheckedListener(this,i));

            tv_order.setText("第"+cqs.getQuestion_no()+"题");
            return convertview;
        }
    }

    class AnswerAdapter extends BaseListAdapter<CheckStudentResourceQuestion>{

        protected AnswerAdapter(List<CheckStudentResourceQuestion> list, Context context) {
            super(list, context);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null)
                view = getLayoutInflater().inflate(R.layout.item_check_subjective_answer,viewGroup,false);
            TextView tv_answer = findView(view,R.id.tv_answer);
            ImageView iv_answer = findView(view,R.id.iv_answer);
            TextView tv_number = findView(view,R.id.tv_number);
            CheckStudentResourceQuestion cqs = getItem(i);
            tv_number.setText("第"+cqs.getQuestion_no()+"道题的答案:");
            tv_answer.setText(getItem(i).getAnswer_content());
            // When pictures are turned off, the pending load is cancelled so that a recycled row
            // does not receive an image meant for another question.
            if(ImageLoaderHelper.isLoadPicture()){
                if(TextUtils.isEmpty(cqs.getAnswer_url())){
                    iv_answer.setImageDrawable(null);
                }
                ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(cqs.getAnswer_url()),iv_answer);
            }else{
                ImageLoader.getInstance().cancelDisplayTask(iv_answer);
                iv_answer.setImageDrawable(null);
            }
            return view;
        }
    }

    class ResourcePagerAdapter extends android.support.v4.view.PagerAdapter {
        private ResourcePagerAdapter() {
        }

        @Override
        public int getCount() {
            // studentResources must be non-null whenever the pager asks for the count, and
            // pageViews must hold one view per resource.
            return studentResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key returned by instantiateItem is the view itself, so identity is the
            // match.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Pages are prebuilt views from pageViews; this only loads the image and attaches the
            // view, and destroyItem detaches it again.
            View view = pageViews.get(position);
            ImageView ivCheckSubjective = (ImageView) view.findViewById(R.id.iv_check_subjective);
            if (ImageLoaderHelper.isLoadPicture()){
                ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(studentResources.get(position).getResource_url()),ivCheckSubjective,ImageLoaderHelper.getDisplayOptions());
            }
            container.addView(view);
            return pageViews.get(position);
        }
    }

    private void submitCheckResults(){
        // Nothing is sent before a student has loaded.
        if (questionResultRequest == null) return;
        // Builds one QuestionResult per question across all resources, e.g. resources with 2 and 1
        // questions give 3 entries, each holding the question id and its "1"/"2" result.
        List<QuestionResult> resultList = new ArrayList<>();
        for (CheckStudentResource r:studentResources){
            for (CheckStudentResourceQuestion q:r.getQuestions()){
                QuestionResult result = new QuestionResult();
                result.setQuestion_id(q.getQuestion_id());
                result.setIs_correct(q.getResult());
                resultList.add(result);
            }
        }
        // questionResultRequest was filled when the student loaded. Only the question list is
        // replaced here.
        questionResultRequest.setQuestions(resultList);
        List<QuestionResultRequest> requests = new ArrayList<>();
        requests.add(questionResultRequest);
        RequestParams requestParams = new RequestParams();
        // Gson serialises the one-element list, so the server receives a JSON array holding a
        // single request under question_result_str.
        requestParams.put("question_result_str",new Gson().toJson(requests));
        post(ApiUrls.batchSaveQuestionResultUrl,requestParams,new SubmitCorrectionHandler(this));
    }

    /**
     * Builds the same payload as submitCheckResults, then NextStudentSubmitHandler receives the
     * direction so it can load the student before or after.
     */
    private void saveAndSwitchStudent(boolean next){
        List<QuestionResult> resultList = new ArrayList<>();
        for (CheckStudentResource r:studentResources){
            for (CheckStudentResourceQuestion q:r.getQuestions()){
                QuestionResult result = new QuestionResult();
                result.setQuestion_id(q.getQuestion_id());
                result.setIs_correct(q.getResult());
                resultList.add(result);
            }
        }
        questionResultRequest.setQuestions(resultList);
        List<QuestionResultRequest> requests = new ArrayList<>();
        requests.add(questionResultRequest);
        RequestParams requestParams = new RequestParams();
        requestParams.put("question_result_str",new Gson().toJson(requests));
        post(ApiUrls.batchSaveQuestionResultUrl,requestParams,new NextStudentSubmitHandler(this,next));
    }

    /**
     * Draft save for the first title button; it sends the same payload and hands the reply to
     * SaveDraftHandler.
     */
    private void saveCheckResults(){
        if (questionResultRequest == null) return;
        List<QuestionResult> resultList = new ArrayList<>();
        for (CheckStudentResource r:studentResources){
            for (CheckStudentResourceQuestion q:r.getQuestions()){
                QuestionResult result = new QuestionResult();
                result.setQuestion_id(q.getQuestion_id());
                result.setIs_correct(q.getResult());
                resultList.add(result);
            }
        }
        questionResultRequest.setQuestions(resultList);
        List<QuestionResultRequest> requests = new ArrayList<>();
        requests.add(questionResultRequest);
        RequestParams requestParams = new RequestParams();
        requestParams.put("question_result_str",new Gson().toJson(requests));
        post(ApiUrls.batchSaveQuestionResultUrl,requestParams,new SaveDraftHandler(this));
    }

    final void saveAndExit(){
        // Before a student has loaded there is nothing to save, so the screen just closes.
        if (questionResultRequest == null) { finish(); return; }
        List<QuestionResult> resultList = new ArrayList<>();
        for (CheckStudentResource r:studentResources){
            for (CheckStudentResourceQuestion q:r.getQuestions()){
                QuestionResult result = new QuestionResult();
                result.setQuestion_id(q.getQuestion_id());
                result.setIs_correct(q.getResult());
                resultList.add(result);
            }
        }
        questionResultRequest.setQuestions(resultList);
        List<QuestionResultRequest> requests = new ArrayList<>();
        requests.add(questionResultRequest);
        RequestParams requestParams = new RequestParams();
        requestParams.put("question_result_str",new Gson().toJson(requests));
        // SaveDraftFinishHandler receives the reply to this save, which is posted when the user
        // answers yes in the exit prompt.
        post(ApiUrls.batchSaveQuestionResultUrl,requestParams,new SaveDraftFinishHandler(this));
    }

    @Override
    public void goBack() {
        // The toolbar back action goes through the same save prompt as the system back key.
        showDialog();
    }

    @Override
    public void onBackPressed() {
        // The save prompt decides whether to save before the screen closes.
        showDialog();
    }

    private void showDialog(){
        // "是" goes to SubjectiveDialogConfirmListener and "否" to ExitDialogClickListener; the
        // screen stays open until one of them is chosen.
        new AlertDialog.Builder(this)
                .setTitle("是否需要暂存？")
                .setPositiveButton("是",new SubjectiveDialogConfirmListener(this))
                .setNegativeButton("否",new ExitDialogClickListener(this)).show();
    }
}
