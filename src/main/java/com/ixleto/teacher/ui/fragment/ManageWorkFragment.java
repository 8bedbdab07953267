/*
 * Lists a teacher's assignments page by page, with a subject spinner. initData starts the subject
 * request and builds the spinner adapter around a name list that begins with an all-subjects
 * entry. onCreateView binds the views, and initViews installs the row adapter, requests page 1
 * with an empty course id and hands the spinner that adapter. loadAssignments replies to
 * AssignmentListHandler and loadAssignmentsPage to AssignmentMoreHandler; loadMore and refresh
 * choose the page from pageNumber and totalCount. AssignmentAdapter turns each assignment's state
 * string into status text and action buttons, and a RESULT_OK from any started activity reloads
 * page 1.
 */
package com.ixleto.teacher.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.BaseFragment;
import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.DateUtils;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.entity.Assignment;
import com.ixleto.teacher.entity.AssignmentsResponse;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.Subject;
import com.ixleto.teacher.entity.SubjectsResponse;
import com.ixleto.teacher.ui.operations_management.AddWorkBookFirstActivity;
import com.ixleto.teacher.widgets.CustomSpinner;

import java.util.ArrayList;
import java.util.List;

public class ManageWorkFragment extends BaseFragment {
    /**
     * Two row layouts, with and without a date header, each get their own recycle pool in the
     * list.
     */
    public static final int VIEW_TYPE_COUNT = 2;
    /**
     * State strings compared with equals in getView. A value outside these five matches no branch
     * there.
     */
    public   static final String STATE_NEW = "1";
    public   static final String STATE_UNPUBLISHED = "0";
    public   static final String STATE_IN_PROGRESS = "2";
    public   static final String STATE_COLLECTED = "3";
    public   static final String STATE_GRADED = "4";
    /**
     * Rows asked for per request, and also the step by which loadMore lowers totalCount.
     */
    public static final int PAGE_SIZE = 20;
    @Bind(R.id.lv_work_book)
    PullToRefreshListView mListView;
    @Bind(R.id.csp_subject)
    CustomSpinner mSpinner;
    List<Subject> subjects;
    List<String> subjectNames;
    List<Assignment> assignments;
    AssignmentAdapter assignmentAdapter;
    /**
     * Remaining row count read by loadMore. At its starting value of 0, a pull-up takes the
     * no-more-data branch.
     */
    int totalCount = 0;
    /**
     * Page number of the last request, starting at 1. loadAssignments overwrites it, and loadMore
     * pre-increments it before fetching.
     */
    private int pageNumber = 1;
    ArrayAdapter<String> spinnerAdapter;

    @OnClick(R.id.iv_add)
    void clickAdd(){
        startActivity(new Intent(getActivity(), AddWorkBookFirstActivity.class));
    }

    public static ManageWorkFragment newInstance(){
        return new ManageWorkFragment();
    }
    private View rootView;
    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_manage_work,null,false);
        ButterKnife.bind(this,rootView);
        initViews();
        return rootView;
    }

    public static final int TYPE_NO_TIME = 0;
    public static final int TYPE_HAS_TIME = 1;

    private void initViews(){
        assignments = new ArrayList<Assignment>();
        // Pull-up loading is on and pull-down refresh is off for this list.
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(false);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new ManageWorkRefreshListener(this));
        assignmentAdapter = new AssignmentAdapter(assignments,getActivity());
        // The adapter is set on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        mListView.getRefreshableView().setAdapter(assignmentAdapter);
        // The first load sends an empty base_course_id, the same value courseId starts with.
        loadAssignments("",1);
        // Relies on initData having built spinnerAdapter before the views are set up.
        mSpinner.setAdapter(spinnerAdapter);
        mSpinner.setOnItemSeletedListener(new ManageWorkSubjectSelectListener(this));
    }

    /**
     * Course filter passed to both refresh and loadMore, so further pages keep the filter of the
     * first load.
     */
    String courseId = "";
    /**
     * totalCount is used as the remaining row count and is reduced by one page per load. For
     * example, with 50 it drops to 30 and page 2 is fetched, then to 10 and page 3 is fetched;
     * at 20 or less no further page is requested.
     */
    final void loadMore(){
        if(totalCount==PAGE_SIZE){
            showMessage("没有更多数据");
            mListView.onPullUpRefreshComplete();
        }else{
            if (totalCount>PAGE_SIZE){
                totalCount = totalCount-PAGE_SIZE;
                loadAssignmentsPage(courseId,++pageNumber);
            }else{
                showMessage("没有更多数据");
                mListView.onPullUpRefreshComplete();
            }
        }
    }

    /**
     * Reloads from page 1 with the current courseId; totalCount is not reset here.
     */
    final void refresh(){
        pageNumber = 1;
        loadAssignments(courseId, 1);
    }

    class AssignmentAdapter extends BaseListAdapter<Assignment>{
        // The outer fragment, for the row listeners
        final ManageWorkFragment fragment = ManageWorkFragment.this;

        protected AssignmentAdapter(List<Assignment> dataset, Context context) {
            super(dataset, context);
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_NO_TIME;
        }

        /**
         * Recycled rows keep the listeners and visibility from their earlier state, so every state
         * branch sets visibility again. The NEW branch only makes tvOperation1 unclickable and does
         * not clear its listener.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The type decides both which layout is inflated and whether tv_group_time is filled.
            // A recycled convertView comes from the same type's pool, so it already has the
            // matching layout.
            int type = getItemViewType(position);
            final Assignment item = getItem(position);
            if(convertView == null){
                if(type==TYPE_NO_TIME){
                    convertView = getLayoutInflater().inflate(R.layout.item_work_book_list_no_time,parent,false);
                }else{
                    convertView = getLayoutInflater().inflate(R.layout.item_work_book_list_has_time,parent,false);
                }
            }
            if(type==TYPE_HAS_TIME){
                TextView time = findView(convertView,R.id.tv_group_time);
                // The start time is parsed and checked in order: today, then yesterday, then the
                // day before yesterday. Anything else is labelled as earlier.
                if(DateUtils.isToday(DateUtils.parseDate(item.getStart_time()))){
                    time.setText("今天");
                }else if(DateUtils.isYesterday(DateUtils.parseDate(item.getStart_time()))){
                    time.setText("昨天");
                }else if(DateUtils.isDayBeforeYesterday(DateUtils.parseDate(item.getStart_time()))){
                    time.setText("前天");
                }else{
                    time.setText("更早");
                }
            }
            TextView name = findView(convertView,R.id.tv_name);
            TextView course_name = findView(convertView,R.id.tv_course_name);
            TextView course_time = findView(convertView,R.id.tv_time);
            TextView state = findView(convertView,R.id.tv_state);
            final TextView tvOperation2 = findView(convertView,R.id.tv_operation2);
            TextView tvOperation1 = findView(convertView,R.id.tv_operation1);
            TextView operation3 = findView(convertView,R.id.tv_operation_statistics);
            LinearLayout operation_collection = findView(convertView,R.id.ll_operation2);
            // Null or empty fields are set to an empty string, so a recycled row's old text is
            // always replaced.
            name.setText(TextUtils.isEmpty(item.getName())?"":item.getName());
            course_name.setText(TextUtils.isEmpty(item.getCourse_name())?"":item.getCourse_name());
            course_time.setText(TextUtils.isEmpty(item.getShowTimeStr())?"":item.getShowTimeStr());
            // One Intent per row, shared by whichever listeners this row's state installs.
            final Intent intent = new Intent();
            // Set for every state first. Only the graded branch replaces it, with
            // WorkAnalysisClickListener.
            tvOperation2.setOnClickListener(new AssignmentItemClickListener(this, item, tvOperation2, intent));
            if(STATE_IN_PROGRESS.equals(item.getState())){
                tvOperation1.setVisibility(View.VISIBLE);
                operation_collection.setVisibility(View.GONE);
                tvOperation1.setBackgroundResource(R.drawable.rounded_rectangle_blue_solid);
                // Shows received and total counts; for example, 12 received of 30 gives
                // 进行中(12/30).
                state.setText("进行中("+item.getReceive_number()+"/"+item.getTotal_number()+")");
                tvOperation1.setText("收作业");
                // The listener also receives tvOperation2, so it can act on the row's second
                // button.
                tvOperation1.setOnClickListener(new AssignmentFinishClickListener(this, tvOperation2, item));
            }else if(STATE_COLLECTED.equals(item.getState())){//已收缴
                tvOperation1.setVisibility(View.VISIBLE);
                operation_collection.setVisibility(View.GONE);
                state.setText("已收缴");
                tvOperation1.setText("改作业");
                tvOperation1.setBackgroundResource(R.drawable.rounded_rectangle_yellow_solid);
                // In the collected state the yellow button gets CheckObjectiveClickListener with
                // the shared intent and the item.
                tvOperation1.setOnClickListener(new CheckObjectiveClickListener(this, intent, item));
            }else if(STATE_GRADED.equals(item.getState())){//已批改
                // In the graded state the single button is hidden and the two-part group is shown:
                // the left half opens the analysis and the right half the statistics, each with
                // its own listener.
                tvOperation1.setVisibility(View.GONE);
                operation_collection.setVisibility(View.VISIBLE);
                state.setText("已批改");
                tvOperation2.setText("解析");
                tvOperation2.setBackgroundResource(R.drawable.left_rounded_blue);
                operation3.setText("统计");
                operation3.setBackgroundResource(R.drawable.right_rounded_blue);
                tvOperation2.setOnClickListener(new WorkAnalysisClickListener(this, intent, item));
                operation3.setOnClickListener(new OperationsAccountClickListener(this, item));
            }else if(STATE_NEW.equals(item.getState())){//新建
                tvOperation1.setVisibility(View.VISIBLE);
                operation_collection.setVisibility(View.GONE);
                state.setText("新建作业");
                tvOperation1.setText("未开始");
                tvOperation1.setBackgroundResource(R.drawable.rounded_rectangle_gray_solid);
                // View.setOnClickListener makes a view clickable again, so the branches that set a
                // listener undo this when a row is reused.
                tvOperation1.setClickable(false);
            }else if(STATE_UNPUBLISHED.equals(item.getState())){
                tvOperation1.setVisibility(View.VISIBLE);
                operation_collection.setVisibility(View.GONE);
                state.setText("未发布");
                tvOperation1.setBackgroundResource(R.drawable.rounded_rectangle_red_solid);
                // Shows the days left before deletion; for example, getBeforeDeleteDays() of 3
                // gives 3天后删除.
                tvOperation1.setText(item.getBeforeDeleteDays()+"天后删除");
                tvOperation1.setOnClickListener(new ManageWorkAssignmentClickListener(this, intent, item));
            }
            return convertView;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with any request code reloads from page 1; other results leave the list as
        // it is.
        if(resultCode==Activity.RESULT_OK){
            refresh();
        }
    }

    /**
     * Used for first loads and refreshes, and its response goes to AssignmentListHandler. Further
     * pages go through loadAssignmentsPage to AssignmentMoreHandler.
     */
    final void loadAssignments(String base_course_id,int pageNumber){
        // A first-page load restarts the page counter for later pull-ups
        this.pageNumber = pageNumber;
        RequestParams params = new RequestParams();
        params.put("base_course_id",base_course_id);
        params.put("pageNumber",pageNumber);
        params.put("pageSize",PAGE_SIZE);
        post(ApiUrls.queryTeacherAssignmentListUrl, params, new AssignmentListHandler(this, AssignmentsResponse.class));
    }

    /**
     * Leaves this.pageNumber alone, because loadMore has already advanced it with ++pageNumber
     * before calling.
     */
    private void loadAssignmentsPage(String base_course_id,int pageNumber){
        RequestParams params = new RequestParams();
        params.put("base_course_id",base_course_id);
        params.put("pageNumber",pageNumber);
        params.put("pageSize",PAGE_SIZE);
        post(ApiUrls.queryTeacherAssignmentListUrl, params, new AssignmentMoreHandler(this, AssignmentsResponse.class));
    }

    final void takeOverAssignment(final TextView statusView,String assignment_id){
        RequestParams params = new RequestParams();
        params.put("assignment_id",assignment_id);
        // Posts only the assignment id. FinishHomeworkHandler is given the activity and the row's
        // status view.
        post(ApiUrls.takeOverAssignmentUrl, params, new FinishHomeworkHandler(this, BaseResponse.class, getActivity(), statusView));
    }

    @Override
    protected void initData() {
        super.initData();
        loadSubjects();
        subjects = new ArrayList<Subject>();
        subjectNames = new ArrayList<String>();
        // subjectNames starts with a single entry, the all-subjects label, at index 0.
        subjectNames.add("全部学科");
        // ArrayAdapter keeps subjectNames itself rather than a copy, so names added to that list
        // appear once the adapter is notified.
        spinnerAdapter = new ArrayAdapter<String>(getActivity() ,R.layout.spinnper_item, subjectNames);
    }

    private void loadSubjects(){
        // Sends no parameters (null); the handler is given SubjectsResponse.class as its type.
        post(ApiUrls.getOneTeacherAllSubjectsUrl, null, new SubjectsHandler(this, SubjectsResponse.class));
    }

}
