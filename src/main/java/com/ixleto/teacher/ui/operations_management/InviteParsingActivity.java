/*
 * Screen for inviting a person to a question. It first lists names from the search history; a
 * search saves the typed text to that history, posts a search limited to the subject and switches
 * the list to person results. initView reads the question and subject ids from the intent, and
 * initData then binds the views, fills the history list and sets the listeners. Item taps go to
 * InviteNameClickListener on the history list, and to PersonItemClickListener after a search.
 * invitePerson posts the chosen invitee along with the question id.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmevan.app.BaseListAdapter;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.Name;
import com.ixleto.teacher.entity.Person;
import com.ixleto.teacher.entity.PersonsResponse;
import com.ixleto.teacher.util.history.HistoryNameDao;

import java.util.ArrayList;
import java.util.List;

public class InviteParsingActivity extends BaseActivity implements View.OnClickListener {
    String questionId;//问题id
    private String subjectId;//科目id
    /**
     * Intent extra keys set by callers; initView reads both.
     */
    public static final String QUESTION_ID_EXTRA = "question_id";
    public static final String SUBJECT_ID_EXTRA = "subject_id";
    private ListView nameList;
    private TextView cancelView;
    TextView historyView;
    EditText searchInput;
    LinearLayout historyFooter;
    private TextView searchButton;
    /**
     * The list returned by HistoryNameDao, shared with nameAdapter, so the adapter shows exactly
     * these entries.
     */
    List<Name> names;
    NameAdapter nameAdapter;
    HistoryNameDao nameHistory;
    PersonAdapter personAdapter;
    /**
     * Replaced by a new empty list on each search and handed to the new personAdapter.
     */
    List<Person> persons;

    @Override
    protected void initView() {
        super.initView();
        questionId = getIntent().getStringExtra(QUESTION_ID_EXTRA);
        subjectId = getIntent().getStringExtra(SUBJECT_ID_EXTRA);
    }

    @Override
    protected void initData() {
        super.initData();
        hideTitleBar();
        nameList = (ListView) findViewById(R.id.lv_name_list);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchInput = (EditText) findViewById(R.id.et_search);
        historyView = (TextView) findViewById(R.id.tv_history);
        // The footer is added to the list before setAdapter is called, which older ListView
        // versions require for header and footer views.
        historyFooter = (LinearLayout) LinearLayout.inflate(this, R.layout.list_foot, null);
        cancelView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        historyView.setText("历史纪录");
        nameList.addFooterView(historyFooter);
        nameHistory = new HistoryNameDao(this);
        names = nameHistory.getHistoryNotes();
        // With no history, the footer is made INVISIBLE, so it keeps its space in the layout, and
        // the label text is cleared.
        if (names.size() == 0) {
            historyFooter.setVisibility(View.INVISIBLE);
            historyView.setText("");
        }
        nameAdapter = new NameAdapter(names, this);
        nameList.setAdapter(nameAdapter);
        setListeners();
        nameAdapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_invite_parsing, null);
    }

    private void setListeners() {
        nameList.setOnItemClickListener(new InviteNameClickListener(this));
        historyFooter.setOnClickListener(new ClearClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                // Empty input only shows a prompt; nothing is saved and no request is sent. Input
                // made only of spaces passes this check.
                if ((searchInput.getText().toString()).equals("")) {
                    showMessage("请输入搜索内容");
                } else {
                    // The history footer and label are hidden before the list switches to search
                    // results.
                    historyFooter.setVisibility(View.INVISIBLE);
                    historyView.setText("");
                    // The query is saved to history before the search is posted, so it is kept
                    // whatever the search returns.
                    saveSearchHistory();
                    searchPersons();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the search, then installs a fresh empty person list and adapter. It also replaces the
     * item listener, so from now on taps go to PersonItemClickListener rather than to the history
     * handler.
     */
    final void searchPersons() {
        persons = new ArrayList<>();
        // Page 1 with a page size of 999 asks for the matches in a single page.
        loadPersons(subjectId, searchInput.getText().toString(), 1, 999);
        Log.d("1111", subjectId);
        Log.d("1111", searchInput.getText().toString());
        personAdapter = new PersonAdapter(persons, this);
        nameList.setAdapter(personAdapter);
        nameList.setOnItemClickListener(new PersonItemClickListener(this));
    }

    private void saveSearchHistory() {
        Name name = new Name();
        name.setName(searchInput.getText().toString());
        nameHistory.addHistoryNote(name.getName());
    }

    /**
     * Sends the subject_id, name, pageNumber and pageSize fields. PersonsResponseHandler receives
     * this activity both as its owner and as its Context.
     */
    private void loadPersons(String subjectId, String name, int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("subject_id", subjectId);
        params.put("name", name);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        post(ApiUrls.getInviteesInfoUrl, params, new PersonsResponseHandler(this, PersonsResponse.class, this));
    }

    /**
     * Sends question_id, invitee_id and invitee_name; InviteResponseHandler reads the reply as a
     * BaseResponse.
     */
    final void invitePerson(String questionId, String inviteeId, String inviteeName) {
        RequestParams params = new RequestParams();
        params.put("question_id", questionId);
        params.put("invitee_id", inviteeId);
        params.put("invitee_name", inviteeName);
        post(ApiUrls.saveInviteeInfoUrl, params, new InviteResponseHandler(this, BaseResponse.class, this));
    }

    /**
     * One row per Person, showing its name in the tv_show text of item_listview_content. A
     * convertView passed in by ListView is reused instead of inflating a new row.
     */
    class PersonAdapter extends BaseListAdapter<Person> {

        protected PersonAdapter(List<Person> datas, Context context) {
            super(datas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Person item = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_listview_content, parent, false);
            }
            TextView showNote = findView(convertView, R.id.tv_show);
            showNote.setText(item.getName());
            return convertView;
        }
    }

    /**
     * Uses the same row layout for the history entries, showing each Name's text.
     */
    class NameAdapter extends BaseListAdapter<Name> {

        protected NameAdapter(List<Name> datas, Context context) {
            super(datas, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Name name = getItem(position);
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_listview_content, parent, false);
            }
            TextView showNote = findView(convertView, R.id.tv_show);
            showNote.setText(name.getName());
            return convertView;
        }
    }
}
