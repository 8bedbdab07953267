/*
 * Lets the user send free-text feedback. ButterKnife binds the views in createContentView, and
 * initData reads the stored account id and sets appId to "1". The submit button's clickSubmit
 * checks that the text is not empty, then postFeedback posts userid, appid and content through
 * postSilently.
 */
package com.ixleto.teacher.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;

/**
 * 我的意见反馈
 */
public class MyFeedbackActivity extends BaseActivity {
    /**
     * Filled in initData and sent as the userid parameter.
     */
    private String account_id;
    private String appId;
    private View contentView;
    @Bind(R.id.et_my_suggestion)
    EditText mySuggestion;

    @OnClick(R.id.bt_submit)
    void clickSubmit() {
        // TextUtils.isEmpty rejects only zero-length input, so text made only of spaces is still
        // sent.
        if(TextUtils.isEmpty(mySuggestion.getText())){
            showMessage("内容不能为空");
        }else{
           submitFeedback();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("意见反馈");
    }

    @Override
    protected void initData() {
        super.initData();
        // An account id that was never stored is read as an empty string.
        account_id = OssConfigUtil.getString(AppContext.getInstance(),"account_id", "");
        /**
         * 应用Id固定为1
         */
        appId = "1";
    }

    @Override
    protected View createContentView() {
        contentView = getLayoutInflater().inflate(R.layout.activity_my_feedback, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    private void submitFeedback() {
        String content = mySuggestion.getText().toString();
        postFeedback(content);
    }

    private void postFeedback(String content) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", account_id);
        requestParams.put("appid", appId);
        requestParams.put("content", content);
        // The reply goes to FeedbackSubmitResponseHandler, which receives this activity both as
        // owner and as context.
        postSilently(ApiUrls.submitAdviceUrl, requestParams, new FeedbackSubmitResponseHandler(
                this, BaseResponse.class, this
        ));
    }
}
