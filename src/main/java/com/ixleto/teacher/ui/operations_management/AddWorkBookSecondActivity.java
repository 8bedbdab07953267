/*
 * This is the second step of setting up an assignment. It shows the assignment's page images in a
 * ViewPager, with an editable list of questions for the page on screen below it. Pages are fetched
 * from the server on load. Adding a page picks an image by camera or gallery, crops it square and
 * uploads it to OSS, and addResource registers an uploaded URL. currentPosition ties the pager to
 * resources and topicGroups, which must stay index-aligned with one question list per page.
 * Publishing submits every non-empty question group as one JSON batch, and back navigation asks
 * whether to publish.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenmevan.app.AppContext;
import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.oss.OssManager;
import com.zenmevan.util.FileUtil;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.util.UriUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.AddWorkResourcesResponse;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.CresteAssigmentResponse;
import com.ixleto.teacher.entity.SelectTopicEntity;
import com.ixleto.teacher.entity.request.AddQuestion;
import com.ixleto.teacher.entity.request.AddQuestionsRequest;
import com.ixleto.teacher.entity.request.AddWorkResource;
import com.ixleto.teacher.widgets.HorizontalListView;
import com.util.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 布置新作业第二个界面 实现翻页
 *
 */
public class AddWorkBookSecondActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String ARG_ASSIGNMENT_ID = "arg_assignment_id";
    public static final String ARG_SUBJECT = "arg_subject";
    private static final String DIRECTION_LEFT = "1";
    private static final String DIRECTION_RIGHT = "2";
    public static final String ARG_NAME = "arg_name";
    /**
     * Request code for the camera intent, which onActivityResult tells apart from
     * Crop.REQUEST_PICK and Crop.REQUEST_CROP.
     */
    static final int REQUEST_CAPTURE = 0;
    /**
     * Destination of the current crop: startCrop sets it, and the REQUEST_CROP branch reads it
     * back when the crop result arrives.
     */
    private Uri cropUri;
    private OSS ossClient;
    private String assignmentId;
    private View rootView;
    /**
     * The camera writes into this file, and both createCaptureIntent and the REQUEST_CAPTURE
     * branch read it, so it has to be assigned before a capture starts.
     */
    File captureFile;
    private OssManager ossHelper;
    private View footerView;
    /**
     * Holds one question list per page, indexed like resources; onPageSelected and submitTopics
     * both rely on that alignment.
     */
    List<List<SelectTopicEntity>> topicGroups;
    TopicAdapter topicAdapter;
    private String bookName;
    private String subjectName;

    private CresteAssigmentResponse assignmentResponse;
    List<AddWorkResource> resources;
    ImagePagerAdapter pagerAdapter;
    /**
     * Index of the page on screen, updated by onPageSelected and used by delete, move and
     * addResource to pick a resource.
     */
    int currentPosition = 0;
    private int OPTION_START_CHAR = 65;//选项最初始的char
    private int defaultIndex = 0;
    /**
     * Reset to 4 every time the page changes.
     */
    int defaultOptionCount = 4;
    private List<AddQuestionsRequest> questionRequests;
    ProgressDialog uploadDialog;
    OSSAsyncTask uploadTask;

    @OnClick(R.id.iv_add)
    void clickAdd() {//添加
        showPicSourceDialog();
    }

    @OnClick(R.id.iv_delete)
    void clickDelete() {//删除
        // At least one page must remain, so with a single resource no delete request is sent.
        if (resources.size() < 2) {
            showMessage("请勿删除全部资源");
        } else {
            String resourceId = resources.get(currentPosition).getResource_id();
            deleteResource(resourceId);
        }
    }

    @OnClick(R.id.iv_left)
    void clickLeft() {//左移
        // The first page cannot move left, so no move request is sent for position 0.
        if (currentPosition == 0) {
            showMessage("无法左移第一个位置");
        } else {
            String resourceId = resources.get(currentPosition).getResource_id();
            moveResource(resourceId, DIRECTION_LEFT);
        }
    }

    @OnClick(R.id.iv_right)
    void clickRight() {//右移
        // The last page cannot move right; for example, with 3 pages, position 2 is rejected here.
        if (currentPosition == resources.size() - 1) {
            showMessage("无法右移最后一个位置");
        } else {
            String resourceId = resources.get(currentPosition).getResource_id();
            moveResource(resourceId, DIRECTION_RIGHT);
        }
    }

    @Bind(R.id.lv_topic)
    ListView mTopicLV;
    @Bind(R.id.tv_num)
    TextView mNumTV;
    @Bind(R.id.tv_name)
    TextView mNameTV;
    @Bind(R.id.tv_suject)
    TextView mSubjectTV;

    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.viewpager_container)
    LinearLayout mViewpagerContainer;
    List<View> pageViews;//PagerAdapter需要的view集合

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_add_workbook_second, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    Handler mHandler = new SecondActivityHandler(this);

    @Override
    protected void initData() {
        super.initData();
        ImageLoaderHelper.initImageLoader(this);
        ossHelper = new OssManager(this.getApplicationContext());
        Log.init();

        // Missing extras leave these fields null, and the assignment id goes into the load, add
        // and publish requests.
        if (getIntent() != null) {
            assignmentId = getIntent().getStringExtra(ARG_ASSIGNMENT_ID);
            bookName = getIntent().getStringExtra(ARG_NAME);
            subjectName = getIntent().getStringExtra(ARG_SUBJECT);
        }
        questionRequests = new ArrayList<>();
        pageViews = new ArrayList<>();
        pagerAdapter = new ImagePagerAdapter();
        loadWorkResources();//拉取作业图片
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("布置作业");
        setRightText2("发布");
        mNameTV.setText(bookName);
        mSubjectTV.setText(subjectName);

        // One page is kept alive on each side of the current one; pages farther away go through
        // destroyItem and are re-added from pageViews.
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setPageMargin(10);
        mViewpagerContainer.setOnTouchListener(new ViewPagerTouchListener(this));
        mViewpager.setOnPageChangeListener(this);
        // Starts empty, and it needs one list per loaded resource before onPageSelected can index
        // into it.
        topicGroups = new LinkedList<>();

        footerView = getLayoutInflater().inflate(R.layout.item_add_workbook_topic_list_footer, null);
        footerView.setOnClickListener(new AddTopicClickListener(this));

        // The footer is added before onPageSelected sets any adapter, because older Android
        // versions accept footers only before setAdapter.
        mTopicLV.addFooterView(footerView);

        uploadDialog = new ProgressDialog(this);
        uploadDialog.setIcon(R.mipmap.ic_launcher);
        uploadDialog.setTitle("正在上传");
        uploadDialog.setMessage("请耐心等待");
        uploadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A max of 100 shows upload progress as a percentage, and setCancelable(false) means back
        // cannot dismiss the dialog, only its 取消 button.
        uploadDialog.setMax(100);
        uploadDialog.setCancelable(false);
        uploadDialog.setButton("取消", new CancelDialogListener(this));
    }

    private void loadWorkResources() {//拉取作业资源
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignmentId);
        params.put("pageNumber", 1);
        // Requesting page 1 with a page size of 999 fetches the resources in a single request.
        params.put("pageSize", 999);
        post(ApiUrls.queryAssignmentResourceUrl, params, new ResourcesLoadHandler(this, AddWorkResourcesResponse.class, this));
    }

    final void addResource(String url, int pos) {//添加图片资源
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignmentId);
        String beforeId;
        // before_resource_id is "-1" for pos 0, an empty string when pos is the last index, and
        // otherwise the id of the resource after currentPosition. For example, with 4 pages, pos 2
        // and currentPosition 2, it is the id of resources[3].
        if (pos == 0) {
            beforeId = "-1";
        } else if (pos == resources.size() - 1) {
            beforeId = "";
        } else {
            beforeId = resources.get(currentPosition + 1).getResource_id();
        }
        params.put("before_resource_id", beforeId);
        params.put("resource_type", 1);//1图片
        params.put("resource_url", url);
        Log.d(params.toString());
        post(ApiUrls.createAssignmentResourceUrl, params, new AddResourceHandler(this, url));
    }

    private void deleteResource(String resourceId) {
        RequestParams params = new RequestParams();
        params.put("resource_id", resourceId);
        post(ApiUrls.removeAssignmentResourceUrl, params, new DeleteResourceHandler(this, BaseResponse.class, this));
    }

    private void moveResource(String resourceId, String direction) {//移动作业资源
        RequestParams params = new RequestParams();
        params.put("resource_id", resourceId);
        params.put("direction", direction);//1左移，2右移
        post(ApiUrls.moveResourceSortUrl, params, new MoveResourceHandler(this, BaseResponse.class, this, direction));
    }

    final void submitTopics() {
        // Rebuilt on every call, so a retried publish does not send the same groups twice.
        questionRequests.clear();
        // Empty groups are skipped, and group i is sent under the id of resources[i]; groups sized
        // [2,0,1] yield two requests, for pages 0 and 2.
        for (int i = 0; i < topicGroups.size(); i++) {
            if (topicGroups.get(i).size() > 0) {
                AddQuestionsRequest request = new AddQuestionsRequest();
                request.setResource_id(resources.get(i).getResource_id());
                List<AddQuestion> addQuestionList = new ArrayList<>();
                for (int j = 0; j < topicGroups.get(i).size(); j++) {
                    AddQuestion question = new AddQuestion();
                    // option_count is the size of the question's option list, while number and
                    // type are copied as the list rows left them.
                    question.setOption_count(topicGroups.get(i).get(j).getSelect().size());
                    question.setQuestion_no(topicGroups.get(i).get(j).getNumber());
                    question.setType(topicGroups.get(i).get(j).getType());
                    addQuestionList.add(question);
                    request.setQuestions(addQuestionList);
                }
                questionRequests.add(request);
            }
        }
        // All groups go out in one batch request, as a JSON array under question_str.
        String questionsJSON = new Gson().toJson(questionRequests);
        RequestParams params = new RequestParams();
        params.put("question_str", questionsJSON);
        post(ApiUrls.batchCreateQuestionUrl, params, new AddWorkBookSecondResponseHandler(this, BaseResponse.class, this));
    }

    final void publishAssignment() {//发布作业
        RequestParams params = new RequestParams();
        params.put("assignment_id", assignmentId);
        post(ApiUrls.publishAssignmentUrl, params, new PublishResponseHandler(this, BaseResponse.class, this));
    }

    /**
     * The 发布 button only submits the question groups here; publishAssignment is a separate request
     * not made by this method.
     */
    @Override
    public void onRightText2Click() {
        super.onRightText2Click();
        submitTopics();//提交试题
    }

    private void showPicSourceDialog() {
        String[] popup_items = {"拍照", "从手机中选择"};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle("获取图片方式")
                .setItems(popup_items, new ImagePickerDialogListener(this))
                .setNegativeButton("返回", null);
        alertDialog.show();
    }

    /**
     * EXTRA_OUTPUT makes the camera save the full image into captureFile rather than return a
     * thumbnail in the result data.
     */
    final Intent createCaptureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled camera or crop, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE://拍照获取图片
                    // Both image sources end in a square crop, and only the crop result reaches
                    // uploadFile, so an uncropped image is never uploaded.
                    startCrop(Uri.fromFile(captureFile));
                    break;
                case Crop.REQUEST_PICK://相册选择图片
                    startCrop(data.getData());
                    break;
                case Crop.REQUEST_CROP://裁剪
                    // UriUtil.getPath turns cropUri back into a file path for the upload.
                    uploadFile(new File(UriUtil.getPath(this, cropUri)));
                    break;
            }
        }
    }

    private void startCrop(Uri sourceUri) {
        // Each crop gets a fresh file and overwrites cropUri, so the REQUEST_CROP branch always
        // uploads the latest crop.
        cropUri = Uri.fromFile(FileUtil.createFile(this, "img_crop_", ".jpg"));
        Crop.of(sourceUri, cropUri).asSquare().start(this);
    }

    /**
     * Flips between GONE and VISIBLE; INVISIBLE counts as shown and becomes GONE.
     */
    private void toggleVisibility(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void uploadFile(File file) {
        // When no OSS client is available, nothing is uploaded and the user is asked to try again
        // later.
        if (ossHelper.getOss() == null) {
            showMessage("上传控件初始化失败，请稍后再试！");
        } else {
            ossClient = ossHelper.getOss();
            // The object key is the configured oss_start_with prefix, a slash, then the file name:
            // prefix p and file a.jpg give p/a.jpg.
            String objectName = OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with") + "/" + file.getName();
            PutObjectRequest put = new PutObjectRequest(OssConfigUtil.getString(AppContext.getInstance(), "oss_bucket_name"), objectName, file.getAbsolutePath());
            put.setProgressCallback(new AddWorkBookSecondUploadProgressCallback(this));
            // The task is kept in uploadTask so it stays reachable after this method returns;
            // progress and completion arrive through the two callbacks.
            uploadTask = ossClient.asyncPutObject(put, new AddWorkBookSecondUploadCompletedCallback(this, file));
        }
    }

    class ImagePagerAdapter extends PagerAdapter {

        private ImagePagerAdapter() {
        }

        /**
         * POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged, so pages
         * follow resources after an add, delete or move.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return resources.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so reference identity is the match
            // test.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // pageViews must hold a view for every position below resources.size(), and the image
            // is loaded from OSS again each time a page is instantiated.
            View view = pageViews.get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_add_workbook);
            ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(resources.get(position).getResource_url()), imageView,
                    ImageLoaderHelper.getDisplayOptions());
            container.addView(view);
            return pageViews.get(position);
        }
    }

    /**
     * Both system back and the title-bar goBack route through the publish question instead of
     * closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        confirmPublish();
    }

    @Override
    public void goBack() {
        confirmPublish();
    }

    private void confirmPublish() {
        new AlertDialog.Builder(this)
                .setTitle("是否发布作业？")
                .setPositiveButton("是", new ConfirmDialogListener(this))
                .setNegativeButton("否", new ExitDialogListener(this))
                .show();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The counter is 1-based, so position 0 of 3 pages shows 1/3.
        mNumTV.setText((position + 1) + "/" + resources.size());
        currentPosition = position;
        defaultOptionCount = 4;//选项默认数量重置
        // A new adapter per page shows that page's own question list, and topicGroups must already
        // hold an entry at this index.
        topicAdapter = new TopicAdapter(topicGroups.get(currentPosition), this);
        mTopicLV.setAdapter(topicAdapter);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    class TopicAdapter extends BaseListAdapter<SelectTopicEntity> {
        final AddWorkBookSecondActivity activity = AddWorkBookSecondActivity.this;

        protected TopicAdapter(List<SelectTopicEntity> items, Context context) {
            super(items, context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a row is inflated every time, so views and listeners
            // never carry over from another question.
            convertView = getLayoutInflater().inflate(R.layout.item_add_workbook_topic_list, parent, false);
            RadioGroup mRadioGroup = findView(convertView, R.id.rg_topic_type);
            RadioButton mRBSelect = findView(convertView, R.id.rb_type_select);
            RadioButton mRBGap = findView(convertView, R.id.rb_type_gap);
            RadioButton mRBQuestion = findView(convertView, R.id.rb_type_question);
            ImageView mDelete = findView(convertView, R.id.iv_delete);
            EditText mNum = findView(convertView, R.id.et_topic_num);
            LinearLayout mLayoutSelect = findView(convertView, R.id.ll_topic_select);
            HorizontalListView mOptionList = findView(convertView, R.id.hlv_select_option);
            ImageView mAddOption = findView(convertView, R.id.iv_add_select);
            ImageView mDeleteOption = findView(convertView, R.id.iv_delete_select);
            final SelectTopicEntity topicEntity = getItem(position);
            // Only type 1 shows the option strip, and a type outside 1 to 3 leaves the radio
            // buttons and colors as inflated.
            switch (topicEntity.getType()) {
                case 1:
                    mRBSelect.setChecked(true);
                    mRBSelect.setTextColor(Color.WHITE);
                    mRBGap.setTextColor(getResources().getColor(R.color.text_gray));
                    mRBQuestion.setTextColor(getResources().getColor(R.color.text_gray));
                    mLayoutSelect.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mRBGap.setChecked(true);
                    mRBSelect.setTextColor(getResources().getColor(R.color.text_gray));
                    mRBGap.setTextColor(Color.WHITE);
                    mRBQuestion.setTextColor(getResources().getColor(R.color.text_gray));
                    mLayoutSelect.setVisibility(View.GONE);
                    break;
                case 3:
                    mRBQuestion.setChecked(true);
                    mRBQuestion.setTextColor(Color.WHITE);
                    mRBGap.setTextColor(getResources().getColor(R.color.text_gray));
                    mRBSelect.setTextColor(getResources().getColor(R.color.text_gray));
                    mLayoutSelect.setVisibility(View.GONE);
                    break;
            }
            // The option adapter wraps the entity's own option list, whose size submitTopics later
            // sends as option_count.
            final SelectOptionAdapter optionAdapter = new SelectOptionAdapter(topicEntity.getSelect(), AddWorkBookSecondActivity.this);
            mOptionList.setAdapter(optionAdapter);
            mAddOption.setOnClickListener(new TopicOptionAddListener(this, topicEntity, mOptionList));
            mDeleteOption.setOnClickListener(new TopicOptionRemoveListener(this, topicEntity, mOptionList));

            // An empty number defaults to the row's 1-based position and is stored back in the
            // entity, so the third row gets 3 and submitTopics sends it.
            if (TextUtils.isEmpty(topicEntity.getNumber())) {
                mNum.setText((position + 1) + "");
                topicEntity.setNumber((position + 1) + "");
            } else {
                mNum.setText(topicEntity.getNumber());
            }
            // The watcher is attached after the text is set, so setting the initial number does
            // not report a change.
            mNum.addTextChangedListener(new TopicNumberWatcher(this, topicEntity));
            mRadioGroup.setOnCheckedChangeListener(new TopicTypeCheckListener(this, topicEntity,
                    mOptionList, mRBSelect, mRBGap, mRBQuestion, mLayoutSelect));
            // The row position is passed so the delete listener knows which entry of this page's
            // list it belongs to.
            mDelete.setOnClickListener(new TopicDeleteListener(this, position));
            return convertView;
        }
    }

    class SelectOptionAdapter extends BaseListAdapter<Character> {
        protected SelectOptionAdapter(List<Character> items, Context context) {
            super(items, context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = getLayoutInflater().inflate(R.layout.item_select_option, parent, false);
            CheckBox mOption = findView(convertView, R.id.tv_select_option);
            // The CheckBox is display-only: being neither clickable nor focusable, it takes no
            // touches or focus from the list row.
            mOption.setClickable(false);
            mOption.setFocusable(false);
            // Each option is a single Character shown as its text.
            mOption.setText(getItem(position).toString());
            return convertView;
        }
    }

}
