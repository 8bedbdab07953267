/*
 * Shows the user's saved questions as a pull-to-refresh list loaded from the server in pages of
 * ten. initViews builds the delete dialog and the list, requests page 1, and attaches the refresh,
 * click and long-click listeners. loadCollections and deleteCollection post requests with handlers
 * bound to this activity, and the collections list, totalCount and pageNumber are fields shared
 * with the listener classes in the package. CollectionAdapter renders each item with one of two
 * row layouts: the question picture for image questions, or the question text plus option lines
 * for text questions.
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
import com.zenmevan.util.DateUtils;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.Collection;
import com.ixleto.teacher.entity.CollectionsResponse;
import com.vendor.sdk.SdkHooks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {


    public static final int STATUS_REMOVED = 2;
    private View contentView;

    /**
     * View type ids returned by getItemViewType; the list view requires them to lie in 0 to
     * getViewTypeCount() - 1, which is why they are 0 and 1.
     */
    public static final int VIEW_TYPE_IMAGE = 0;
    public static final int VIEW_TYPE_TEXT = 1;

    /**
     * Backing list shared by the adapter and the load, refresh and delete helpers; it is created
     * once in initViews and cleared in place, so the adapter keeps the same reference.
     */
    List<Collection> collections;
    PullToRefreshListView mListView;
    CollectionAdapter adapter;
    /**
     * Total row count as reported by the server; a load-more runs while it exceeds pageNumber * 10.
     */
    int totalCount = 0;
    /**
     * Last page requested; the refresh listener resets it to 1 on pull-down and increments it
     * before each load-more.
     */
    int pageNumber = 1;
    private View dialogView;
    TextView deleteButton;
    /**
     * Confirmation dialog built once in initViews; deleteButton comes from its layout.
     */
    Dialog deleteDialog;

    /**
     * Question type codes compared with getType(); only the single-choice code leads to option
     * lines in a row.
     */
    private static final String TYPE_SINGLE_CHOICE = "1"; // 单选
    private static final String TYPE_MULTIPLE_CHOICE = "2"; // 多选
    private static final String TYPE_JUDGE = "3"; // 判断

    /**
     * Category codes compared with the parsed getCatagory() value; these Integer constants are
     * unboxed for == against an int, so the comparison is by value.
     */
    private static final Integer CATEGORY_IMAGE = 0; // 题干类型是图片
    private static final Integer CATEGORY_TEXT = 1; // 文字

    @Override
    protected void initViews() {
        super.initViews();
        SdkHooks.onInitViews();
        setTitleText("我的收藏");
        // The dialog uses the loading_dialog style and the dialog_delete layout, and deleteButton
        // is looked up in that layout rather than in the activity's.
        deleteDialog = new Dialog(this, R.style.loading_dialog);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
        deleteDialog.setContentView(dialogView);
        deleteButton = (TextView) dialogView.findViewById(R.id.collection_delete);
        mListView = (PullToRefreshListView) findViewById(R.id.swipelist);
        // The list is created before the first load and before the adapter, so both use one
        // instance.
        collections = new ArrayList<>();
        // Requests page 1 with size 10, matching pageNumber's initial value and the 10 used in the
        // refresh listener's page arithmetic.
        loadCollections(1, 10);
        Collections.sort(collections, new CollectionDateComparator(this));

        mListView.getRefreshableView().setDivider(null);
        // Pull-down reloads from page 1; pull-up asks for the next page only while totalCount is
        // above pageNumber * 10.
        mListView.setPullLoadEnabled(true);
        mListView.setPullRefreshEnabled(true);
        mListView.setHasMoreData(true);
        mListView.setOnRefreshListener(new CollectionRefreshListener(this));

        // The adapter gets the same collections list, and its getCount reads the field directly.
        adapter = new CollectionAdapter(collections, this);
        mListView.getRefreshableView().setAdapter(adapter);

        mListView.getRefreshableView().setOnItemLongClickListener(new CollectionLongClickListener(this));
        mListView.getRefreshableView().setOnItemClickListener(new CollectionItemClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        /**
         * 初始化图片加载器
         */
        ImageLoaderHelper.initImageLoader(this);
    }

    @Override
    protected View createContentView() {
        contentView = getLayoutInflater().inflate(R.layout.activity_my_collection, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Posts a page request with a 1-based pageNumber and a pageSize; the reply goes to
     * CollectionsLoadHandler, which receives this activity both as owner and as context.
     */
    final void loadCollections(int pageNumber, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNumber", pageNumber);
        requestParams.put("pageSize", pageSize);
        post(ApiUrls.getCollectionsUrl, requestParams, new CollectionsLoadHandler(
                this, CollectionsResponse.class, this
        ));
    }

    /**
     * Asks the server to delete one collection by its id; the reply goes to
     * CollectionDeleteResponseHandler.
     */
    final void deleteCollection(String collectionId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("collection_id", collectionId);
        post(ApiUrls.deleteCollectionByIdUrl, requestParams, new CollectionDeleteResponseHandler(
                this, BaseResponse.class, this
        ));
    }

    /**
     * Adapter over the activity's collections field; getCount and getCollection read that field
     * rather than the list passed to the base constructor.
     */
    class CollectionAdapter extends BaseListAdapter {

        @Override
        public Object getItem(int position) {
            return getCollection(position);
        }

        protected CollectionAdapter(List<Collection> list, Context context) {
            super(list, context);
        }

        @Override
        public int getCount() {
            return collections.size();
        }

        public Collection getCollection(int position) {
            return collections.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when rows shift.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Defaults to the text layout, so a category that parses to neither 0 nor 1 also gets
            // it: "0" gives VIEW_TYPE_IMAGE, while "1" or "5" give VIEW_TYPE_TEXT; parseInt throws
            // on a null or non-numeric category.
            int value = VIEW_TYPE_TEXT;
            Collection collection = getCollection(position);
            if (Integer.parseInt(collection.getQuestion().getCatagory())==CATEGORY_IMAGE){
                value = VIEW_TYPE_IMAGE;
            }else if (Integer.parseInt(collection.getQuestion().getCatagory())==CATEGORY_TEXT){
                value = VIEW_TYPE_TEXT;
            }
            return value;
        }

        @Override
        public int getViewTypeCount() {
            // One type per layout; the list view hands back a recycled row only for an item of the
            // same type.
            return 2;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            int viewType = getItemViewType(position);
            Collection collection = getCollection(position);
            // A recycled view already has the right layout for this view type, so a layout is
            // inflated only when none is supplied.
            if (view == null) {
                if (viewType == VIEW_TYPE_IMAGE) {
                    view = View.inflate(getApplicationContext(), R.layout.item_my_collection1, null);
                } else if (viewType == VIEW_TYPE_TEXT) {
                    view = View.inflate(getApplicationContext(), R.layout.item_my_collection2, null);
                } else {
                    view = View.inflate(getApplicationContext(), R.layout.item_my_collection2, null);
                }
            }
            // Image rows show the collect time and the question picture, and the picture is
            // fetched only when ImageLoaderHelper.isLoadPicture() is true.
            if (viewType == VIEW_TYPE_IMAGE) {
                TextView tvTime = (TextView) findView(view, R.id.tv_my_collection_time);
                ImageView image = (ImageView) findView(view, R.id.im_my_collection);
                // Here collect_time is parsed as a long, so a non-numeric value throws
                // NumberFormatException, while the comparator parses the same field with
                // DateUtils.parseDate.
                Long time = Long.parseLong(collection.getCollect_time());
                tvTime.setText(DateUtils.formatDateMinute(time));
                if (ImageLoaderHelper.isLoadPicture()) {
                    // getOssUrl turns the stored resource path into a full address before loading.
                    ImageLoader.getInstance().displayImage(ImageLoaderHelper.getOssUrl(collection.getQuestion().getAssignmentResource().getUrl()), image, ImageLoaderHelper.getDisplayOptions());
                }
            } else if (viewType == VIEW_TYPE_TEXT) {
                TextView tvTime = (TextView) findView(view, R.id.tv_my_collection_time);

                TextView content = (TextView) findView(view, R.id.tv_my_collection);

                Long time = Long.parseLong(collection.getCollect_time());
                tvTime.setText(DateUtils.formatDateMinute(time));
                // The trunk is HTML; a newline is appended so option lines start below it, and a
                // null trunk shows a placeholder text.
                if (collection.getQuestion().getTrunkName()!=null) {
                    content.setText(Html.fromHtml(collection.getQuestion().getTrunkName())+ "\n");
                }else{
                    content.setText("题干为空");
                }

                // Options are appended only for single-choice questions with a non-empty option
                // list; getType().equals throws if the type is null.
                if (collection.getQuestion().getQuestionOptionses()!=null){
                    if (collection.getQuestion().getQuestionOptionses().size()>0){
                        if (collection.getQuestion().getType().equals(TYPE_SINGLE_CHOICE)) {
                            int size = collection.getQuestion().getQuestionOptionses().size();
                            for (int i = 0; i < size; i++) {
                                String optionStr = collection.getQuestion().getQuestionOptionses().get(i).getAnswerOption() + ": " + collection.getQuestion().getQuestionOptionses().get(i).getContent();
                                // Each option becomes "answerOption: content", e.g. A and 3 give
                                // "A: 3", on its own line; concatenating with a String turns the
                                // Spanned into plain text, so HTML styling is dropped.
                                content.setText(content.getText().toString() + Html.fromHtml(optionStr)+ "\n");
                            }
                        }
                    }
                }

            } else {
                // Any other view type shows only the time and the empty-trunk placeholder.
                TextView tvTime = (TextView) findView(view, R.id.tv_my_collection_time);

                TextView content = (TextView) findView(view, R.id.tv_my_collection);

                Long time = Long.parseLong(collection.getCollect_time());
                tvTime.setText(DateUtils.formatDateMinute(time));

                content.setText("题干为空");
            }

            return view;
        }
    }
}
