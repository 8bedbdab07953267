/*
 * Lists the user's saved analyses in a pull-to-refresh list with two row layouts. Rows whose
 * category is 0 show a question picture, and rows whose category is 1 show question text. initData
 * builds the delete dialog, finds the list, requests page 1 of 10 and attaches the refresh,
 * long-press and tap listeners. The adapter reads the activity's analysisList directly.
 * loadAnalyses fetches a page and deleteAnalysis removes one analysis by id. Both go through post,
 * and the handler classes named here receive the responses. View types and categories are kept as
 * separate constants, and getItemViewType maps one onto the other.
 */
package com.ixleto.teacher.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ixleto.teacher.entity.AnalysisInner;
import com.ixleto.teacher.entity.AnalysisesResponse;
import com.ixleto.teacher.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MyAnalysisActivity extends BaseActivity {
    /**
     * Of the resource types, only "2" changes a row's icon, to the video icon. Every other
     * non-null type gets the default icon.
     */
    private static final String RESOURCE_TYPE_2 = "2";
    private static final String RESOURCE_TYPE_3 = "3";
    private static final String RESOURCE_TYPE_4 = "4";
    private static final String RESOURCE_TYPE_1 = "1";
    /**
     * Boxed Integers, but the comparisons in getItemViewType unbox them, so they compare by value
     * against the parsed category.
     */
    private static final Integer CATEGORY_IMAGE = 0;
    private static final Integer CATEGORY_TEXT = 1;
    private View rootView;

    @Override
    protected View createContentView() {
        rootView = getLayoutInflater().inflate(R.layout.activity_my_analysis, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    List<AnalysisInner> analysisList;
    AnalysisAdapter analysisAdapter;

    @Override
    protected void initData() {
        super.initData();
        setTitleText("我的解析");

        // The delete dialog is built once and kept. deleteText is looked up inside dialogView, not
        // in the activity's layout.
        deleteDialog = new Dialog(MyAnalysisActivity.this, R.style.loading_dialog);
        dialogView = LayoutInflater.from(MyAnalysisActivity.this).inflate(R.layout.dialog_delete, null);
        deleteDialog.setContentView(dialogView);

        deleteText = (TextView) dialogView.findViewById(R.id.collection_delete);

        // The list is found by id rather than bound, so this needs the content view to already be
        // in place.
        mListView = (PullToRefreshListView) this.findViewById(R.id.swipelist);
        analysisList = new ArrayList<AnalysisInner>();

        // Requests the first page, with ten analyses per page.
        loadAnalyses(1, 10);
        mListView.getRefreshableView()
                .setDivider(null);
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new AnalysisRefreshListener(this));

        analysisAdapter = new AnalysisAdapter(analysisList, this);
        mListView.getRefreshableView()
                .setAdapter(analysisAdapter);

        mListView.getRefreshableView().setOnItemLongClickListener(new AnalysisLongClickListener(this));

        mListView.getRefreshableView().setOnItemClickListener(new AnalysisItemClickListener(this));
    }

    /**
     * A raw BaseListAdapter. getCount and getAnalysis read the activity's analysisList field
     * rather than the list passed to the constructor. They match only while that field keeps
     * pointing at the same list.
     */
    class AnalysisAdapter extends BaseListAdapter {
        @Override
        public Object getItem(int position) {
            return getAnalysis(position);
        }

        protected AnalysisAdapter(List<AnalysisInner> data, Context context) {
            super(data, context);
        }

        @Override
        public int getCount() {
            return analysisList.size();
        }

        public AnalysisInner getAnalysis(int index) {
            return analysisList.get(index);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow the order of the list.
            return position;
        }


        /**
         * Defaults to the text type. A category of "0" gives the image type, and "1" or any other
         * number, such as "5", gives the text type. A category that is not a number makes parseInt
         * throw a NumberFormatException.
         */
        @Override
        public int getItemViewType(int position) {
            int type = VIEW_TYPE_TEXT;
            AnalysisInner analysis = getAnalysis(position);

            if (Integer.parseInt(analysis.getCatagory()) == CATEGORY_IMAGE) {
                type = VIEW_TYPE_IMAGE;
            } else if (Integer.parseInt(analysis.getCatagory()) == CATEGORY_TEXT) {
                type = VIEW_TYPE_TEXT;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // This must cover every value that getItemViewType returns, which is 0 and 1. ListView
            // expects types from 0 up to one less than this count.
            return 2;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            int type = getItemViewType(position);
            AnalysisInner analysis = getAnalysis(position);

            // ListView recycles rows per view type, so a reused convertView already has the layout
            // that matches type.
            if (convertView == null) {
                if (type == VIEW_TYPE_IMAGE) {
                    convertView = View.inflate(
                            getApplicationContext(),
                            R.layout.item_my_analysis, null);
                } else if (type == VIEW_TYPE_TEXT) {
                    convertView = View
                            .inflate(getApplicationContext(),
                                    R.layout.item_my_analysis2, null);
                } else {
                    convertView = View
                            .inflate(getApplicationContext(),
                                    R.layout.item_my_analysis2, null);
                }
            }
            if (type == VIEW_TYPE_IMAGE) {
                ImageView iv_icon = (ImageView) findView(convertView,
                        R.id.iv_icon);
                ImageView im_my_analysis = (ImageView) findView(convertView,
                        R.id.im_my_analysis);
                TextView tv_my_analysis_time = (TextView) findView(convertView,
                        R.id.tv_my_analysis_time);
                tv_my_analysis_time.setText(analysis.getTime());

                // With a null resource type the icon is left as it was, which on a recycled row is
                // the previous item's icon.
                if (analysis.getResourceType() != null) {
                    if (analysis.getResourceType().equals(RESOURCE_TYPE_2)) {
                        iv_icon.setImageResource(R.mipmap.ic_video);
                    } else {
                        iv_icon.setImageResource(R.mipmap.ic_default_type);
                    }
                }
                // The picture is loaded only when isLoadPicture allows it. Otherwise
                // im_my_analysis keeps whatever it last showed.
                if (ImageLoaderHelper.isLoadPicture()) {
                    ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(analysis.getQuestionUrl()), im_my_analysis, ImageLoaderHelper.getDisplayOptions());
                }
            } else if (type == VIEW_TYPE_TEXT) {
                ImageView iv_icon = (ImageView) findView(convertView,
                        R.id.iv_icon);
                TextView tv_my_analysis = (TextView) findView(convertView,
                        R.id.tv_my_analysis);
                TextView tv_my_analysis_time = (TextView) findView(convertView,
                        R.id.tv_my_analysis_time);
                tv_my_analysis_time.setText(analysis.getTime());

                if (analysis.getResourceType() != null) {
                    if (analysis.getResourceType().equals(RESOURCE_TYPE_2)) {
                        iv_icon.setImageResource(R.mipmap.ic_video);
                    } else {
                        iv_icon.setImageResource(R.mipmap.ic_default_type);
                    }
                }

                // The question name is parsed as HTML. A null name shows the placeholder text
                // instead.
                if (analysis.getQuestionName() != null) {
                    tv_my_analysis.setText(Html.fromHtml(analysis.getQuestionName()));
                } else {
                    tv_my_analysis.setText("  题干为空！");
                }
            } else {
                ImageView iv_icon = (ImageView) findView(convertView,
                        R.id.iv_icon);
                TextView tv_my_analysis = (TextView) findView(convertView,
                        R.id.tv_my_analysis);
                TextView tv_my_analysis_time = (TextView) findView(convertView,
                        R.id.tv_my_analysis_time);
                tv_my_analysis_time.setText(analysis.getTime());

                tv_my_analysis.setText("  题干为空！");
            }
            return convertView;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets up the image loader that the image rows reach through ImageLoader.getInstance().
        ImageLoaderHelper.initImageLoader(this);
    }

    /**
     * Paging state starts at page 1. Nothing in this class changes it.
     */
    int totalCount = 0, pageNumber = 1;

    TextView deleteText;
    Dialog deleteDialog;
    PullToRefreshListView mListView;

    /**
     * Sends only the page number and page size, with no user id. AnalysisResponseHandler receives
     * the response as an AnalysisesResponse.
     */
    final void loadAnalyses(int pageNum,
                            int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);
        post(ApiUrls.getAnalysesUrl, params,
                new AnalysisResponseHandler(this, AnalysisesResponse.class, this));
    }

    private View dialogView;

    /**
     * Posts the id under the analysis_id key. DeleteAnalysisResponseHandler receives the response
     * as a BaseResponse.
     */
    final void deleteAnalysis(String analysisId) {
        RequestParams params = new RequestParams();
        params.put("analysis_id", analysisId);
        post(ApiUrls.deleteAnalysisByIdUrl, params,
                new DeleteAnalysisResponseHandler(this, BaseResponse.class, this));
    }

    /**
     * getItemViewType returns only VIEW_TYPE_IMAGE or VIEW_TYPE_TEXT.
     */
    public static final int VIEW_TYPE_IMAGE = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    public static final int VIEW_TYPE_BLANK = 2;

}
