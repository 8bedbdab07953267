/*
 * Lists the current user's grade comments in a pull-to-refresh list, requesting category "2"
 * messages ten per page, starting from page 1. initView reads the account id from config, and
 * loadMessages sends it as userid, so initView must run before initData. Each row shows the
 * comment with reply and thank counts. The row's thank and reply areas get listeners built from
 * that row's item and count view. thankComment posts a thank for a comment id, and
 * CommentListFlagHandler receives the response.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.app.AppContext;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.MessageList;
import com.ixleto.teacher.entity.MessageListResponse;
import com.ixleto.teacher.widgets.image.SYNCCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GradeCommentListActivity extends BaseActivity {
	private View rootView;
	private String account_id;

	@Bind(R.id.lv_grade_comment)
	PullToRefreshListView mListView;

	@Override
	protected View createContentView() {
		rootView = getLayoutInflater().inflate(
				R.layout.activity_grade_comment_list, null);
		ButterKnife.bind(this, rootView);
		ImageLoaderHelper.initImageLoader(this);
		return rootView;
	}

	/**
	 * Paging state starts at page 1. Nothing in this class changes it.
	 */
	int totalCount = 0, pageNumber = 1;
	List<MessageList> messageList;
	MessageAdapter messageAdapter;

	@Override
	protected void initData() {
		super.initData();
		setTitleText("成绩点评");
		// Created before the adapter so that MessageAdapter wraps this exact list instance.
		messageList = new ArrayList<MessageList>();

		// Requests page 1 with a page size of 10.
		loadMessages(1, 10);
		mListView.getRefreshableView()
				.setDivider(null);
		mListView.setPullLoadEnabled(true);
		mListView.setPullRefreshEnabled(true);
		mListView.setHasMoreData(true);

		mListView.setOnRefreshListener(new CommentListRefreshListener(this));
		messageAdapter = new MessageAdapter(messageList, this);
		mListView.getRefreshableView()
		.setAdapter(messageAdapter);
	}

	boolean hasThanked = false;

	class MessageAdapter extends BaseListAdapter<MessageList> {
		// The row listeners reach the screen through this.
		final GradeCommentListActivity activity = GradeCommentListActivity.this;

		protected MessageAdapter(List<MessageList> data, Context context) {
			super(data, context);
		}

		/**
		 * Fills one comment row. Rows are recycled, so the listeners are replaced on every call;
		 * otherwise a reused row would still act on the item it showed before.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final MessageList item = getItem(position);

			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_grade_comment_list, parent, false);
			}

			SYNCCircleImageView img = findView(convertView, R.id.im_portrait);
			TextView teacher = findView(convertView, R.id.tv_comment_teacher);
			TextView course = findView(convertView, R.id.tv_comment_course);
			TextView time = findView(convertView, R.id.tv_comment_time);
			TextView exam = findView(convertView, R.id.tv_comment_exam);
			TextView content = findView(convertView, R.id.tv_content);
			TextView replycount = findView(convertView, R.id.tv_replycount);
			TextView goodcount = findView(convertView, R.id.tv_goodcount);
			LinearLayout thank = findView(convertView, R.id.linearLayout_thank);
			LinearLayout comment = findView(convertView, R.id.linearLayout_reply);
			// A null or empty portrait path shows the default head image.
			if (!TextUtils.isEmpty(item.getPortraitPath())) {
				ImageLoader
						.getInstance()
						.displayImage(ImageLoaderHelper.getOssUrl(item.getPortraitPath()), img,
								ImageLoaderHelper.getDisplayOptions());
			} else {
				img.setImageResource(R.mipmap.ic_my_head);
			}
			teacher.setText(item.getTeachername());
			course.setText(item.getSubjectname());
			time.setText(item.getCreatedtime());
			exam.setText(item.getExamname());
			content.setText(item.getContent());
			// The counts are wrapped in labels. For example, a reply count of 3 becomes "回复(3)"
			// and a good count of 5 becomes "感谢(5)".
			replycount.setText("回复" + "(" + item.getReplyCount() + ")");
			goodcount.setText("感谢" + "(" + item.getGoodcount() + ")");
			// Only an up value of "0" gets LikeClickListener, which receives the item and this
			// row's count view. Any other value gets ListAlreadyLikedClickListener.
			if(item.getUp().equals("0")){
			thank.setOnClickListener(new LikeClickListener(this,item,goodcount));
			}else{
			thank.setOnClickListener(new ListAlreadyLikedClickListener(this));	
			}
			// Every row gets the comment listener, whatever its up value, and with the same item
			// and count view.
			comment.setOnClickListener(new CommentItemClickListener(this,item,goodcount));
		
			return convertView;
		}

	}

	@Override
	protected void initView() {
		super.initView();
		// Defaults to "", so userid is sent as "" when no account is stored.
		account_id = OssConfigUtil.getString(
				AppContext.getInstance(), "account_id", "");
	}

	/**
	 * Sends the user id, the fixed category "2", the page number and the page size.
	 * CommentListHandler receives the response as a MessageListResponse.
	 */
	final void loadMessages(int pageNum, int pageSize) {
		RequestParams params = new RequestParams();
		params.put("userid", account_id);
		params.put("category", "2");
		params.put("pageNumber", pageNum);
		params.put("pageSize", pageSize);
		postSilently(ApiUrls.queryMessageListUrl, params,
				new CommentListHandler(this, MessageListResponse.class, this));
	}

    final void thankComment(String commentId) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentId);
        params.put("userid", account_id);
        postSilently(ApiUrls.goodCountUrl, params, new CommentListFlagHandler(this, BaseResponse.class, this));
    }
}
