/*
 * Shows the teacher's profile tab: name, id, school, unread-message badge and portrait, plus
 * entries that open the message, collection, analysis, feedback and settings screens. onCreateView
 * reads the stored account_id, binds the views and calls refreshData. refreshData hides the badge,
 * requests the unread count silently, sets the portrait from stored config and requests the
 * profile, with both handlers given the fragment. Settings is opened for a result, which either
 * logs out or refreshes. setUserVisibleHint refreshes again whenever the tab becomes visible after
 * its views are bound.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.app.BaseFragment;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.util.OssConfigUtil;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.MyInfoResponse;
import com.ixleto.teacher.ui.login.LoginActivity;
import com.ixleto.teacher.ui.me.GradeCommentListActivity;
import com.ixleto.teacher.ui.me.MyAnalysisActivity;
import com.ixleto.teacher.ui.me.MyCollectionActivity;
import com.ixleto.teacher.ui.me.MyFeedbackActivity;
import com.ixleto.teacher.ui.me.SettingActivity;
import com.ixleto.teacher.widgets.image.SYNCCircleImageView;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {
    private View rootView;
    /**
     * Read once in onCreateView, defaulting to an empty string, and sent as userid by
     * loadMessageCount.
     */
    private String account_id;
    @Bind(R.id.tv_name)
    TextView name;
    @Bind(R.id.tv_id)
    TextView teacher_id;
    @Bind(R.id.tv_school_name)
    TextView schoolName;
    @Bind(R.id.tv_message_count)
    TextView messageCount;
    @Bind(R.id.iv_head_portrait)
    SYNCCircleImageView headPortrait;//头像

    @OnClick(R.id.linearLayout_message)
    void clickMessage(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), GradeCommentListActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayout_collection)
    void clickCollection(){
        Intent intent = new Intent();
        intent.setClass(getActivity(),MyCollectionActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayout_analysis)
    void clickAnalysis(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyAnalysisActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.linearLayout_questions)
    void clickQuestion(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), MyFeedbackActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.iv_setting)
    void clickSetting(){
        Intent intent = new Intent();
        intent.setClass(getActivity(), SettingActivity.class);
        // Passes the name currently shown as arg_name. Starting through the fragment delivers the
        // result to this fragment's onActivityResult with REQUEST_SETTING.
        intent.putExtra("arg_name",name.getText().toString());
        startActivityForResult(intent, REQUEST_SETTING);
    }

    /**
     * Request code for settings. onActivityResult's switch ignores any other code.
     */
    public static final int REQUEST_SETTING = 0;

    public static MeFragment newInstance(){
        return new MeFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_SETTING:
                // RESULT_LOGOUT from settings sends the user to login and closes the host
                // activity; any other result, cancel included, reloads the profile.
                if(resultCode==SettingActivity.RESULT_LOGOUT){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }else{
                    refreshData();
                }
                break;
        }
    }
    int unreadCount;
    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_center,null,false);
        // Read before refreshData runs so that loadMessageCount already has the id.
        account_id = OssConfigUtil.getString(AppContext.getInstance(),"account_id","");
        ImageLoaderHelper.initImageLoader(getActivity());
        // Must run before refreshData, which uses messageCount and headPortrait.
        ButterKnife.bind(this,rootView);
        refreshData();
        return rootView;
    }

    /**
     * The unread badge is hidden until MessageCountResponseHandler answers. The portrait URL is
     * built from the stored portrait_path. The profile request sends catagory "2", spelled as
     * written.
     */
    private void refreshData() {
        //获取消息数量
        messageCount.setVisibility(View.GONE);
        loadMessageCount();
        headPortrait.setImageUrl(ImageLoaderHelper.getOssUrl(OssConfigUtil.getString(AppContext.getInstance(), "portrait_path")));
        //获取个人信息
        RequestParams params = new RequestParams();
        params.put("catagory", "2");
        post(ApiUrls.getMyInfoUrl, params, new MyInfoResponseHandler(this, MyInfoResponse.class));
    }

    /**
     * 获取未读消息的数量
     */
    private void loadMessageCount() {
        // Sends the stored account id as userid together with category "2"; an unset id goes out
        // as an empty string.
        RequestParams params = new RequestParams();
        params.put("userid",account_id);
        params.put("category", "2");
        postSilently(ApiUrls.queryMessageCountUrl, params, new MessageCountResponseHandler(this, BaseResponse.class));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Views are bound in onCreateView, which refreshes by itself; earlier hints change nothing.
        if(isVisibleToUser&&messageCount!=null){
            refreshData();
        }
    }
}
