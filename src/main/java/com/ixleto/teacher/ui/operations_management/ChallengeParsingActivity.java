/*
 * Shows a pull-to-refresh list of challenge questions fetched from the server page by page, with
 * page 1 of 10 items requested when the views are set up. Each row uses a picture or a text layout
 * according to the question's category. Both layouts show the source and the knowledge points,
 * plus a bottom button whose listener is bound to that row's question.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.ChallengeResponse;
import com.ixleto.teacher.entity.ChallengingQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战解析
 *
 */
public class ChallengeParsingActivity extends BaseActivity {

    /**
     * Must match the number of distinct values getItemViewType returns, so the ListView recycles
     * each layout only for rows of its own type.
     */
    public static final int VIEW_TYPE_COUNT = 2;
    public static final int VIEW_TYPE_PICTURE = 0;//图片
    public static final int VIEW_TYPE_TEXT = 1;//纯文本
    /**
     * These Integer constants are compared with == against an int, so they are unboxed and
     * compared by value.
     */
    private static final Integer CATEGORY_PICTURE = 0;//图片
    private static final Integer CATEGORY_TEXT = 1;//文本
    private View rootView;

    List<ChallengingQuestion> challenges;

    PullToRefreshListView mListView;

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_challenge_parsing, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        super.initData();
        ImageLoaderHelper.initImageLoader(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("挑战解析");
        mListView = (PullToRefreshListView) findViewById(R.id.lv_challenge_list);
        challenges = new ArrayList<>();
        loadChallenges(1, 10);
        mListView.getRefreshableView().setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new ChallengeRefreshListener(this));
        adapter = new ChallengeAdapter(challenges, this);
        mListView.getRefreshableView().setAdapter(adapter);
    }

    int totalCount = 0;
    int pageIndex = 1;
    ChallengeAdapter adapter;

    final void loadChallenges(int pageNumber, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        post(ApiUrls.queryAtmeUrl, params, new ChallengeResponseHandler(this, ChallengeResponse.class, this));
    }

    class ChallengeAdapter extends BaseListAdapter<ChallengingQuestion> {
        final ChallengeParsingActivity activity = ChallengeParsingActivity.this;

        protected ChallengeAdapter(List<ChallengingQuestion> items, Context context) {
            super(items, context);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            ChallengingQuestion question = getItem(position);
            // The category string is parsed as an int: 0 picks the picture layout, and 1 or any
            // other number picks the text layout. A non-numeric category makes parseInt throw.
            if (Integer.parseInt(question.getCatagory()) == CATEGORY_PICTURE) {
                return VIEW_TYPE_PICTURE;
            } else if (Integer.parseInt(question.getCatagory()) == CATEGORY_TEXT) {
                return VIEW_TYPE_TEXT;
            }
            return VIEW_TYPE_TEXT;//默认
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ChallengingQuestion question = getItem(position);
            // A layout is inflated only for a new row; a recycled convertView already has the
            // layout for this type because recycling keeps view types apart.
            if (convertView == null) {
                if (type == VIEW_TYPE_PICTURE) {
                    convertView = getLayoutInflater().inflate(R.layout.item_list_challenge_content, parent, false);
                } else if (type == VIEW_TYPE_TEXT) {
                    convertView = getLayoutInflater().inflate(R.layout.item_list_challenge_content2, parent, false);
                } else {
                    convertView = getLayoutInflater().inflate(R.layout.item_list_challenge_content2, parent, false);
                }
            }
            if (type == VIEW_TYPE_PICTURE) {//试题
                //两种类型实例化控件
               ImageView mSubPic = findView(convertView, R.id.iv_sub);
                TextView mFrom = findView(convertView, R.id.tv_from);
                TextView mKnowledge = findView(convertView, R.id.tv_knowledge_point);
                LinearLayout mBottombutton = findView(convertView, R.id.linearLayout_bt);

                //加载图片
                if(ImageLoaderHelper.isLoadPicture()){
                    // The image loads only when ImageLoaderHelper.isLoadPicture allows it.
                    // Otherwise the view is cleared, and its pending load cancelled, so a recycled
                    // row drops its old picture.
                    ImageLoader.getInstance().displayImage(
                            ImageLoaderHelper.getOssUrl(question.getQuestion_url()),mSubPic,ImageLoaderHelper.getDisplayOptions());
                }else{
                    ImageLoader.getInstance().cancelDisplayTask(mSubPic);
                    mSubPic.setImageDrawable(null);
                }

                //试题来源
                if(question.getSource()!= null){
                    // An absent source is set to empty text so a recycled row does not keep the
                    // previous item's source.
                    mFrom.setText(question.getSource());
                }else mFrom.setText("");

                //知识点
                if(question.getPoints().size() > 0){
                    //复用的视图先清空上一项的知识点
                    mKnowledge.setText("");
                    // Each name is prepended, so points a, b, c display as c;b;a;: after a the
                    // text is a;, then b;a;, then c;b;a;.
                    for(int i = 0,j = question.getPoints().size(); i< j ;i++){
                        //查看知识点
                        mKnowledge.setText(question.getPoints().get(i).getName()+";"+mKnowledge.getText());
                    }
                }else mKnowledge.setText("未关联");


                // Picture rows use ChallengeItemOpenListener and text rows use
                // ChallengeItemOpenButtonListener, each bound to this row's question.
                mBottombutton.setOnClickListener(new ChallengeItemOpenListener(this,question));

            } else if (type == VIEW_TYPE_TEXT) {//文本
                //两种类型实例化控件
                TextView mSubText = findView(convertView, R.id.tv_sub);
                TextView mFrom = findView(convertView, R.id.tv_from);
                TextView mKnowledge = findView(convertView, R.id.tv_knowledge_point);
                LinearLayout mBottombutton = findView(convertView, R.id.linearLayout_bt);

                //题干
                if(!question.getQuestion_trunk_name().isEmpty()){
                    // Html.fromHtml renders the trunk's markup as styled text, while an empty
                    // trunk shows a placeholder instead.
                    mSubText.setText(Html.fromHtml(question.getQuestion_trunk_name()));
                    }else mSubText.setText("题干为空");

                //试题来源
                if(question.getSource()!= null){
                    mFrom.setText(question.getSource());
                }else mFrom.setText("");

                //知识点
                if(question.getPoints().size() >0){
                    //复用的视图先清空上一项的知识点
                    mKnowledge.setText("");
                    for(int i = 0,j = question.getPoints().size(); i< j ;i++){
                        //查看知识点
                        mKnowledge.setText(question.getPoints().get(i).getName()+";"+mKnowledge.getText());
                    }
                }else mKnowledge.setText("未关联");

                mBottombutton.setOnClickListener(new ChallengeItemOpenButtonListener(this,question));
            }
            return convertView;
        }
    }
}
