/*
 * Lets the user pick classes, a subject, a name and start and end times, then take images from the
 * camera or the album and upload them to OSS. Camera shots go through a square crop before upload.
 * An album result is either one cropped file or a list of paths. Each image adds an
 * AddWorkrResource whose url equals its OSS object key. submitAssignment then posts the form
 * fields, the checked classes and those resources, both as JSON.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zenmevan.app.AppContext;
import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.imageselector.activity.ImageSelectorActivty;
import com.zenmevan.imageselector.model.SelectorParams;
import com.zenmevan.oss.OssManager;
import com.zenmevan.util.DateUtils;
import com.zenmevan.util.FileUtil;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.util.UriUtil;
import com.zenmevan.widgets.datetimepicker.DateTimePicker;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.soundcloud.android.crop.Crop;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.ClassesResponse;
import com.ixleto.teacher.entity.CresteAssigmentResponse;
import com.ixleto.teacher.entity.Subject;
import com.ixleto.teacher.entity.SubjectsResponse;
import com.ixleto.teacher.entity.request.AddWorkClass;
import com.ixleto.teacher.entity.request.AddWorkrResource;
import com.ixleto.teacher.widgets.WorkBookSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddWorkBookFirstActivity extends BaseActivity {
    /**
     * Request codes matched in onActivityResult against results from the camera and the image
     * selector.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_PICK_PHOTO = 1;
    int uploadIndex = 0;
    private File cameraImageFile;
    boolean loadingHidden = true;
    /**
     * Set by cropImage and read back when the Crop.REQUEST_CROP result arrives.
     */
    private Uri cropUri;

    ClassAdapter classAdapter;
    /**
     * Filled from the server's class list. Each item's checked flag decides whether it is sent.
     */
    List<com.ixleto.teacher.entity.Class> classList;

    List<Subject> subjectList;
    List<String> subjectNames;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.gv_class)
    GridView gv_class;

    List<String> imagePaths;
    @Bind(R.id.tv_end_time)
    TextView mEndTimeTV;
    /**
     * Handler bound to this activity through UploadHandler.
     */
    Handler mHandler = new UploadHandler(this);
    @Bind(R.id.csp_subject)
    WorkBookSpinner mSpinner;
    @Bind(R.id.tv_start_time)
    TextView mStartTimeTV;
    private OSSAsyncTask uploadTask;
    private ProgressDialog progressDialog;
    private OssManager ossManager;
    private OSS ossClient;

    private View contentView;

    private String assignmentTitle;

    /**
     * Every image chosen so far gets one entry, whose url is the object key used in uploadFile.
     * The whole list is sent as JSON on submit.
     */
    private List<AddWorkrResource> resources;
    /**
     * Sent as base_course_id and base_course_name in submitAssignment.
     */
    String baseCourseId;
    String baseCourseName;

    ArrayList<String> selectedImagePaths;

    /**
     * Collects the checked classes only to count them. The camera opens only when at least one
     * class is checked and a name has been entered, in that order of checks.
     */
    @OnClick({R.id.ll_select_camera})
    void clickCamera() {
        List<AddWorkClass> checkedClasses = new ArrayList<>();
        for (com.ixleto.teacher.entity.Class c : classList) {
            if (c.isChecked()) {
                AddWorkClass workClass = new AddWorkClass();
                workClass.setName(c.getClassname());
                workClass.setId(c.getId());
                workClass.setNum(c.getStudentnum());
                checkedClasses.add(workClass);
            }
        }
        if (checkedClasses.size() < 1) {
            showMessage("请至少选择一个班级");
        } else if (TextUtils.isEmpty(et_name.getText().toString())) {
            showMessage("请输入作业名称");
        } else {
            // The file must exist before the intent is built, because createCaptureIntent and the
            // REQUEST_CAMERA result both read cameraImageFile.
            cameraImageFile = FileUtil.createFile(this, "img_", ".jpg");
            try {
                this.startActivityForResult(createCaptureIntent(),
                        REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                this.showMessage("打开设备出错！");
            }
        }
    }

    /**
     * Runs the same class and name checks as clickCamera before opening the image selector.
     */
    @OnClick({R.id.ll_select_photo})
    void clickPhoto() {
        List<AddWorkClass> checkedClasses = new ArrayList<>();
        for (com.ixleto.teacher.entity.Class c : classList) {
            if (c.isChecked()) {
                AddWorkClass workClass = new AddWorkClass();
                workClass.setName(c.getClassname());
                workClass.setId(c.getId());
                workClass.setNum(c.getStudentnum());
                checkedClasses.add(workClass);
            }
        }
        if (checkedClasses.size() < 1) {
            showMessage("请至少选择一个班级");
        } else if (TextUtils.isEmpty(et_name.getText().toString())) {
            showMessage("请输入作业名称");
        } else {
            startActivityForResult(new Intent(this,
                    ImageSelectorActivty.class), REQUEST_PICK_PHOTO);
        }
    }

    /**
     * Opens a date-time picker that starts at the current time. StartTimePickListener handles the
     * picked value.
     */
    @OnClick({R.id.iv_start_time})
    void clickStartTime() {
        new DateTimePicker.Builder(getSupportFragmentManager()).setListener(
                new StartTimePickListener(this))
                .setInitialDate(new Date())
                .build().show();
    }

    /**
     * Same as clickStartTime, but EndTimePickListener receives the result.
     */
    @OnClick({R.id.iv_end_time})
    void clickEndTime() {
        new DateTimePicker.Builder(getSupportFragmentManager()).setListener(
                new EndTimePickListener(this))
                .setInitialDate(new Date())
                .build().show();
    }

    @Override
    protected View createContentView() {
        contentView = getLayoutInflater().inflate(
                R.layout.activity_add_workbook_first, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through and do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // A camera shot is not uploaded directly: it is cropped first, and the upload
                    // happens when the crop result returns.
                    cropImage(Uri.fromFile(cameraImageFile));
                    break;
                case REQUEST_PICK_PHOTO:
                    // A "crop" extra means a single cropped file. Like every other image, it gets an
                    // entry in resources under the key it is uploaded to.
                    if (!TextUtils.isEmpty(data.getStringExtra("crop"))) {
                        AddWorkrResource cropRes = new AddWorkrResource();
                        cropRes.setType("1");//1表示图片的资源
                        // If oss_start_with is P and the file is /x/img_1.jpg, the url is
                        // P/img_1.jpg. This matches the object key uploadFile builds for the same
                        // file.
                        cropRes.setUrl(OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with")
                                + "/" + new File(data.getStringExtra("crop")).getName());
                        resources.add(cropRes);
                        uploadFile(new File(data.getStringExtra("crop")));
                    } else {
                        // Every selected path gets a resource entry. Only the first path is
                        // uploaded here, so the selection must hold at least one path.
                        SelectorParams selectorParams = (SelectorParams) data.getSerializableExtra("SelectorParamContext");
                        selectedImagePaths = selectorParams.getSelectedPaths();
                        for (String sp : selectedImagePaths) {
                            AddWorkrResource res = new AddWorkrResource();
                            res.setType("1");//1表示图片的资源
                            String url = OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with")
                                    + "/" + new File(sp).getName();
                            res.setUrl(url);
                            resources.add(res);
                        }
                        uploadFile(new File(selectedImagePaths.get(0)));
                    }
                    break;
                // The cropped image lives at cropUri. Its path is resolved to build both the
                // resource url and the file to upload.
                case Crop.REQUEST_CROP:
                    AddWorkrResource res = new AddWorkrResource();
                    res.setType("1");//1表示图片的资源
                    String url = OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with")
                            + "/" + new File(UriUtil.getPath(this, cropUri)).getName();
                    res.setUrl(url);
                    resources.add(res);
                    uploadFile(new File(UriUtil.getPath(this, cropUri)));
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The lists start empty here. onActivityResult appends to resources, which must exist
        // before any image result arrives, and the camera and album taps read classList before
        // the classes have loaded.
        resources = new ArrayList<>();
        selectedImagePaths = new ArrayList<>();
        classList = new ArrayList<>();
        // Kept for the activity's lifetime; uploadFile asks it for the OSS client on each call.
        ossManager = new OssManager(getApplicationContext());
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText("布置作业");
        // Subjects are requested once, as the screen's data is set up.
        loadSubjects();
    }

    /**
     * EXTRA_OUTPUT has the camera app write the full image into cameraImageFile, which must
     * already be set.
     */
    private Intent createCaptureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(cameraImageFile));
        return intent;
    }

    /**
     * Crops to a square into a new file under cropUri. The result comes back to onActivityResult
     * as Crop.REQUEST_CROP.
     */
    private void cropImage(Uri source) {
        cropUri = Uri.fromFile(FileUtil.createFile(this, "img_crop_",
                ".jpg"));
        Crop.of(source, cropUri).asSquare().start(this);
    }

    /**
     * 将文件上传到oss
     *
     * @param file
     */
    void uploadFile(File file) {
        // The client is fetched on every call, and the upload is skipped with a message when it is
        // not available.
        if (ossManager.getOss() == null) {
            showMessage("上传控件初始化失败，请稍后再试！");
        } else {
            this.ossClient = ossManager.getOss();
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(
                    OssConfigUtil.getString(AppContext.getInstance(), "oss_bucket_name"),
                    OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with")
                            + "/" + file.getName(), file.getAbsolutePath());
            // Progress and completion of the upload are reported to the two callback objects, each
            // holding this activity.
            put.setProgressCallback(new AddWorkBookFirstUploadProgressCallback(
                    this));
            // The upload runs asynchronously. The returned task is kept in uploadTask.
            uploadTask = ossClient.asyncPutObject(put,
                    new AddWorkBookFirstUploadCompletedCallback(
                            this));
        }
    }

    /**
     * Posts the assignment form. The start time defaults to the current time when none is shown,
     * while the end time is sent exactly as displayed.
     */
    final void submitAssignment() {
        Gson gson = new Gson();
        RequestParams params = new RequestParams();
        params.put("assignment_name", et_name.getText().toString());
        params.put("base_course_id", baseCourseId);
        params.put("base_course_name", baseCourseName);
        if (TextUtils.isEmpty(mStartTimeTV.getText())) {
            params.put("start_time", DateUtils.formatDateTime(
                    new Date()));
        } else {
            params.put("start_time", mStartTimeTV.getText().toString());
        }
        // Rebuilt from classList at submit time, so only classes checked at that moment are sent.
        List<AddWorkClass> checkedClasses = new ArrayList<>();
        for (com.ixleto.teacher.entity.Class c : classList) {
            if (c.isChecked()) {
                AddWorkClass workClass = new AddWorkClass();
                workClass.setName(c.getClassname());
                workClass.setId(c.getId());
                workClass.setNum(c.getStudentnum());
                checkedClasses.add(workClass);
            }
        }
        params.put("end_time", mEndTimeTV.getText().toString());
        // Classes and resources are each serialized with Gson as a JSON array.
        params.put("base_class_str", gson.toJson(checkedClasses));
        params.put("resources", gson.toJson(resources));
        this.post(ApiUrls.createAssignmentUrl,
                params, new CreateAssignmentResponseHandler(this,
                        CresteAssigmentResponse.class));
    }

    /**
     * Requests the classes for one subject id. ClassesResponseHandler receives the reply.
     */
    final void loadClasses(String id) {
        RequestParams params = new RequestParams();
        params.put("subjectId", id);
        this.post(ApiUrls.getOneTeacherAllClassesUrl, params, new ClassesResponseHandler(this,
                ClassesResponse.class, this));
    }

    /**
     * Requests the subject list without parameters. SubjectsResponseHandler receives the reply.
     */
    private void loadSubjects() {
        RequestParams params = new RequestParams();
        this.post(ApiUrls.getOneTeacherAllSubjectsUrl, params, new SubjectsResponseHandler(this,
                SubjectsResponse.class, this));
    }


    /**
     * Grid adapter that shows each class as a checkbox labelled with its class name.
     */
    class ClassAdapter extends BaseListAdapter<com.ixleto.teacher.entity.Class> {

        protected ClassAdapter(List<com.ixleto.teacher.entity.Class> list,
                               Context context) {
            super(list, context);
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            // A recycled view is reused; a new one is inflated only when none is passed in.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_grid_classes,
                        container, false);
            }
            CheckBox cb_class = findView(view, R.id.cb_class_name);
            com.ixleto.teacher.entity.Class clazz = getItem(position);
            cb_class.setText(clazz.getClassname());
            // A new listener is attached on each bind, so a recycled checkbox reports to the class
            // now at this position.
            cb_class.setOnCheckedChangeListener(new ClassCheckListener(this, cb_class, clazz));
            return view;
        }

    }

}
