/*
 * Student search screen for one assignment. The assignment id comes from the intent, and a search
 * posts it with the typed name, leaving the reply to StudentResponseHandler. initData routes the
 * cancel and search buttons to this activity's onClick and backs the result list with a students
 * list that starts empty. Taps on a result row go to SearchStudentItemClickListener.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmevan.app.BaseListAdapter;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.Student;
import com.ixleto.teacher.entity.StudentResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchStudentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the assignment id read in initView.
     */
    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";

    private String assignmentId;
    private TextView cancelView;
    private EditText searchInput;
    private TextView searchButton;
    private ListView resultList;
    /**
     * Created once in initData and wrapped by studentAdapter, so the adapter shows this same list.
     */
    List<Student> students;
    StudentAdapter studentAdapter;

    @Override
    protected void initView() {
        super.initView();
        assignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
    }

    @Override
    protected void initData() {
        super.initData();
        hideTitleBar();
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        searchInput = (EditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.tv_search);
        resultList = (ListView) findViewById(R.id.lv_name_list);
        cancelView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        students = new ArrayList<>();
        studentAdapter = new StudentAdapter(students, this);
        resultList.setAdapter(studentAdapter);
        // 设置item监听器
        resultList.setOnItemClickListener(new SearchStudentItemClickListener(this));

    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_search_student, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                // TextUtils.isEmpty treats null and zero-length input as empty, so a blank box
                // only shows a prompt; input made only of spaces still counts as text.
                if (TextUtils.isEmpty(searchInput.getText())) {
                    showMessage("请输入搜索内容");
                } else {
                    // The typed text is shown as a message before the request is sent.
                    showMessage(searchInput.getText());
                    searchStudents(assignmentId, searchInput.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends assignment_id and name; StudentResponseHandler receives this activity both as its
     * owner and as its Context.
     */
    private void searchStudents(String assignmentId, String name) {
        RequestParams params = new RequestParams();
        // Sent exactly as read from the intent.
        params.put("assignment_id", assignmentId);
        params.put("name", name);
        post(ApiUrls.searchStudentListUrl, params, new
                StudentResponseHandler(this, StudentResponse.class, this));
    }

    /**
     * Shows each student's getStudentName in the tv_show text of item_listview_content, reusing a
     * convertView when ListView passes one.
     */
    class StudentAdapter extends BaseListAdapter<Student> {

        protected StudentAdapter(List<Student> datas, Context context) {
            super(datas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Student item = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_listview_content, parent, false);
            }
            TextView showNote = findView(convertView, R.id.tv_show);
            showNote.setText(item.getStudentName());
            return convertView;
        }
    }
}
