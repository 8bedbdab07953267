/*
 * Shows one grade comment with its replies, and lets the user reply to it or thank its author.
 * initView copies the comment's fields from the intent extras and reads the account id and
 * portrait path from config. initData then writes those fields into the bound views, so initView
 * has to run first or the texts stay empty. initData also sets up the pull-to-refresh reply list
 * and requests page 1 of 10 replies. Requests go out through postSilently, and the handler classes
 * named here receive the responses. The up extra decides which listener the thank row installs on
 * its first click.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.app.BaseListAdapter;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.entity.ReplyList;
import com.ixleto.teacher.entity.ReplyListResponse;
import com.ixleto.teacher.widgets.image.SYNCCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GradeCommentDetailActivity extends BaseActivity{
	private View rootView;

	/**
	 * Read from config with a default of "", so userid is sent as "" when no account is stored.
	 */
	private String account_id;
	private String portraitPath;
	private String portraitUrl;
    private String teacherName;
    private String subjectName;
    private String createdTime;
    private String commentContent;
    /**
     * replycount and goodCount are shown exactly as they arrive in the extras; nothing here
     * converts them to numbers.
     */
    private String replycount;
    String goodCount;
    private String teacherId;
    private String examName;
    /**
     * Compared only with "0" in clickThank. Any other value, null included, counts as already
     * thanked.
     */
    private String up;
    String commentId;
    Boolean hasThanked;
    
    @Bind(R.id.im_portrait)
    SYNCCircleImageView portrait;
	@Bind(R.id.tv_comment_teacher)
	TextView commentTeacher;
	@Bind(R.id.tv_comment_time)
	TextView commentTime;
	@Bind(R.id.tv_comment_exam)
	TextView commentExam;
	@Bind(R.id.tv_content)
	TextView content;
	@Bind(R.id.tv_replycount)
	TextView mReplycount;
	@Bind(R.id.tv_goodcount)
    TextView goodCountText;
	@Bind(R.id.tv_comment_course)
	TextView mComment;
	@Bind(R.id.lv_grade_comment_detail)
	PullToRefreshListView mListView;
    @Bind(R.id.et_answer)EditText myReply;
	@Bind(R.id.tv_send)
	TextView send;
	@Bind(R.id.linearLayout_thank)
	LinearLayout linearLayout_thank;
	
    /**
     * Replaces the layout's click listener and runs it for this first click. The choice depends on
     * up: "0" installs GoodClickListener, and any other value, null included, installs
     * AlreadyLikedClickListener.
     */
    @OnClick(R.id.linearLayout_thank)
    void clickThank(){
    if("0".equals(up)){    	
    	linearLayout_thank.setOnClickListener(new GoodClickListener(this));
    }
    else{
    	linearLayout_thank.setOnClickListener(new AlreadyLikedClickListener(this));
    }    	
    linearLayout_thank.performClick();
    }
	@Override
	protected View createContentView() {
		// Inflated with a null parent. ButterKnife.bind has to follow the inflation and come
		// before initData, which writes into every bound field.
		rootView = getLayoutInflater().inflate(
				R.layout.activity_grade_comment_detail, null);
		ButterKnife.bind(this, rootView);
		// The loader is set up here so that ImageLoader.getInstance() is ready when initData and
		// the adapter display portraits.
		ImageLoaderHelper.initImageLoader(this);
		return rootView;
	}
	int totalCount = 0, pageNumber = 1;
	List<ReplyList> replyList;
	ReplyAdapter replyAdapter;

	@Override
	protected void initData() {
		super.initData();
		setTitleText("成绩点评");
		commentTeacher.setText(teacherName);
		commentTime.setText(createdTime);	
		commentExam.setText(examName);
		content.setText(commentContent);
		mReplycount.setText(replycount);
		goodCountText.setText(goodCount);
		mComment.setText(subjectName);
		
		// A null or empty URL both fall back to the default head image, so a comment with no
		// portrait still shows an avatar.
		if (TextUtils.isEmpty(portraitUrl)) {
			portrait.setImageResource(R.mipmap.ic_my_head);
		} else {
			ImageLoader.getInstance()
					.displayImage(ImageLoaderHelper.getOssUrl(portraitUrl), portrait,
							ImageLoaderHelper.getDisplayOptions());
		}
		// The list is created before the adapter wraps it. ReplyAdapter reads from this same
		// instance.
		replyList = new ArrayList<ReplyList>();
		mListView.getRefreshableView()
		.setDivider(null);
		mListView.setPullLoadEnabled(true);
		mListView.setPullRefreshEnabled(true);
		mListView.setHasMoreData(true);		
		mListView.setOnRefreshListener(new GradeCommentRefreshListener(this));
		// Asks for the first page, with ten replies per page, keyed by commentId.
		loadReplies(1, 10);
		replyAdapter = new ReplyAdapter(replyList, this);
		mListView.getRefreshableView()
				.setAdapter(replyAdapter);
		// The send button passes through ReplySubmitListener; sendReply is what posts the reply.
		send.setOnClickListener(new ReplySubmitListener(this));		
	}
	/**
	 * Renders one reply per row. Rows are recycled, so every view in a row is set on each call;
	 * otherwise a reused row would keep the values of the reply it showed before.
	 */
	class ReplyAdapter extends BaseListAdapter<ReplyList> {
		protected ReplyAdapter(List<ReplyList> data, Context context) {
			super(data, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ReplyList item = getItem(position);

			// A new row is inflated only when there is no recycled one. It is inflated against
			// parent without being attached, so its layout params still apply.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_grade_comment_detail, parent, false);
			}

			SYNCCircleImageView img = findView(convertView, R.id.detial_portrait);
			TextView reviewer = findView(convertView, R.id.tv_comment_name);
			TextView course = findView(convertView, R.id.tv_comment_course);
			TextView time = findView(convertView, R.id.tv_comment_time);
			TextView replyComment = findView(convertView,
					R.id.tv_detail_content);
			// An empty or null portrait path shows the default head, the same rule that initData
			// uses for the comment's own portrait.
			if (!TextUtils.isEmpty(item.getPortraitPath())) {
				ImageLoader
						.getInstance()
						.displayImage(ImageLoaderHelper.getOssUrl(item.getPortraitPath()), img,
								ImageLoaderHelper.getDisplayOptions());
			} else {
				img.setImageResource(R.mipmap.ic_my_head);
			}

			reviewer.setText(item.getName());
			// A category of "1" shows the reply's own class name. Any other category, for example
			// "2", shows the subject name of the comment being viewed.
			if(item.getCategory().equals("1")){
				course.setText(item.getClassName());
			}
			else{
			course.setText(subjectName);
			}
			time.setText(item.getCreatedtime());
			replyComment.setText(item.getContent());

			return convertView;
		}

	}

	@Override
	protected void initView() {
		super.initView();
		// Unlike portrait_path just below, the account id has an explicit default of "".
		account_id = OssConfigUtil.getString(
				AppContext.getInstance(), "account_id", "");
		portraitPath = OssConfigUtil.getString(AppContext.getInstance(),
				"portrait_path");
		// commentid, portrait and goodcount are logged through String.valueOf, since Log.d
		// refuses a null message and a comment may have no portrait.
		Bundle bundle = getIntent().getExtras();
		// Every extra is read by key. A missing key leaves its field null, and initData then sets
		// a null text.
		commentId = bundle.getString("commentid");
		Log.d("commentidhahahaha--", String.valueOf(commentId));//传递过来的
		portraitUrl = bundle.getString("portrait");
		Log.d("replyportraithahahaha--", String.valueOf(portraitUrl));//传递过来的
		teacherName = bundle.getString("teacherName");
		subjectName = bundle.getString("subjectName");
		createdTime = bundle.getString("createdTime");
		examName = bundle.getString("examName");
		commentContent = bundle.getString("content");
		replycount = bundle.getString("replycount");
		goodCount = bundle.getString("goodcount");
		Log.d("goodcount", String.valueOf(goodCount));
		teacherId = bundle.getString("teacherid");
		up = bundle.getString("up");
	}

	/**
	 * Sends commentid with the 1-based page number and page size. ReplyListHandler receives the
	 * response as a ReplyListResponse.
	 */
	final void loadReplies(int pageNum, int pageSize) {

		RequestParams params = new RequestParams();
		params.put("commentid", commentId);
		params.put("pageNumber", pageNum);
		params.put("pageSize", pageSize);

		postSilently(ApiUrls.replyListUrl, params,
				new ReplyListHandler(this, ReplyListResponse.class, this));
	}
	/**
	 * Sends the reply text with the comment id, the current user, the teacher and the portrait
	 * path from config. ReplyReloadHandler receives the response as a BaseResponse.
	 */
	final void sendReply(String reply) {
		RequestParams params = new RequestParams();
		params.put("commentid", commentId);
		params.put("userid", account_id);
		params.put("content",reply);
		params.put("teacherid", teacherId);
		params.put("portraitPath", portraitPath);
		postSilently(ApiUrls.saveReplyUrl, params,
				new ReplyReloadHandler(this, BaseResponse.class, this));
	}
	
    /**
     * Posts the given comment id and the current user id to goodCountUrl; ThankFlagHandler
     * receives the response.
     */
    final void thankComment(String commentId) {
        RequestParams params = new RequestParams();
        params.put("commentid", commentId);
        params.put("userid", account_id);
        postSilently(ApiUrls.goodCountUrl, params, new ThankFlagHandler(this, BaseResponse.class, this));
    }
}
