/*
 * Shows the teacher's home tab: a banner widget, a list of newly published items and four shortcut
 * rows. onCreateView inflates the layout, binds the views and calls initPublishList.
 * initPublishList prepares the image loader, creates an empty publishList, posts the new-publish
 * request to HomeNewPublishCallback and hooks up the list's item click listener. Two shortcuts
 * switch MainActivity's pager and tab values, and the other two start activities. PublishAdapter
 * renders Publish rows, and loadBanners posts the banner query through the shared HTTP client.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.BaseFragment;
import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.entity.BannerResponse;
import com.zenmevan.util.HttpClientHolder;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.ImageCycleView;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.NewPublishResponse;
import com.ixleto.teacher.entity.Publish;
import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.home.TrueQueryActivity;
import com.ixleto.teacher.ui.operations_management.ChallengeParsingActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private View rootView;
    private LinearLayout bottomLayout;
    @Bind(R.id.lv_the_lastest)
    ListView mNewPublishLV;
    List<Publish> publishList;
    PublishAdapter publishAdapter;
    @Bind(R.id.discover_banner_image)
    ImageCycleView mBanner;

    @OnClick(R.id.ll_workbook)
    void clickWorkBook(){
        selectWorkBookTab();
    }

    /**
     * Passes 1.0f to tab 1 and 0.0f to tab 0, then moves the pager to page 1 with smooth scrolling
     * off. The casts require the host to be a MainActivity.
     */
    final void selectWorkBookTab() {
        ((MainActivity)getActivity()).getTabs().get(1).setTabView(1.0f);
        ((MainActivity)getActivity()).getTabs().get(0).setTabView(0.0f);
        ((MainActivity)getActivity()).getViewPager().setCurrentItem(1,false);
    }

    @OnClick(R.id.ll_challenge_parsing)
    void clickChallengeParsing(){
        Intent intent = new Intent();
        intent.setClass(getActivity(),ChallengeParsingActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.ll_query_grade)
    void clickQueryGrade(){
        ((MainActivity)getActivity()).getTabs().get(2).setTabView(1.0f);
        ((MainActivity)getActivity()).getTabs().get(0).setTabView(0.0f);
        ((MainActivity)getActivity()).getViewPager().setCurrentItem(2,false);
    }

    @OnClick(R.id.ll_true_query)
    void clickTrueQuery(){
        startActivity(new Intent(getActivity(), TrueQueryActivity.class));
    }

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated with a null parent, so the container's layout parameters are not
        // applied to it.
        rootView = inflater.inflate(R.layout.fragment_home,null,false);
        ButterKnife.bind(this,rootView);
        // Must run after ButterKnife.bind, because initPublishList uses mNewPublishLV.
        initPublishList();
        return rootView;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initPublishList(){
        ImageLoaderHelper.initImageLoader(getActivity());
        // A fresh empty list is made on every view creation, so a recreated view does not keep
        // earlier items.
        publishList = new ArrayList<Publish>();
        loadNewPublishes();
        mNewPublishLV.setOnItemClickListener(new HomeItemClickListener(this));
    }

    private void loadNewPublishes(){
        RequestParams params = new RequestParams();
        // Sends an empty parameter set. The callback is given the fragment,
        // NewPublishResponse.class as the response type and the activity.
        post(ApiUrls.getTeacherNewPublishUrl, params, new HomeNewPublishCallback(this, NewPublishResponse.class,getActivity()));
    }

    /**
     * Row adapter over Publish items; it uses findView and getItem from BaseListAdapter.
     */
    class PublishAdapter extends BaseListAdapter<Publish>{

        protected PublishAdapter(List<Publish> dataset, Context context) {
            super(dataset, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A layout is inflated only when no recycled row is passed in. Every field below is
            // set on each call, so a reused row never shows the previous item's text or
            // background.
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.item_home_new_publish,parent,false);
            }
            TextView title = findView(convertView,R.id.tv_title);
            TextView type = findView(convertView,R.id.tv_type);
            TextView teacher_name = findView(convertView,R.id.tv_teacher_name);
            Publish item = getItem(position);
            title.setText(item.getName());
            // Type "1" gets the exam label on a yellow background; any other value, null included,
            // gets the homework label on blue. Calling "1".equals keeps a null type from throwing.
            if("1".equals(item.getType())){
                type.setText("考试");
                type.setBackgroundResource(R.drawable.rounded_rectangle_yellow_solid);
            }else{
                type.setText("作业");
                type.setBackgroundResource(R.drawable.rounded_rectangle_blue_solid);
            }
            teacher_name.setText(item.getFrom_name());
            return convertView;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity() is null while the fragment is detached, so the title is only set when the
        // fragment is both visible and attached. The host must be a BaseActivity.
        if(isVisibleToUser&&getActivity()!=null){
            ((BaseActivity)getActivity()).setTitleText("主页");
        }
    }

    final void loadBanners(){
        RequestParams params = new RequestParams();
        // app_type is always sent as "1". The callback receives BannerResponse.class as its
        // response type.
        params.put("app_type","1");
        // Posts through the client from HttpClientHolder rather than the fragment's post helper
        // used by loadNewPublishes.
        HttpClientHolder.getHttpClient(getActivity())
                .post(ApiUrls.queryBannerListUrl,params, new HomeBannerCallback(this,BannerResponse.class));
    }
}
