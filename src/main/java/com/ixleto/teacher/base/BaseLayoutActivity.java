/*
 * Base activity whose initData sets a RelativeLayout root, adds the subclass's title bar at the
 * top and then its content below it. The order matters because the content and error views are
 * placed BELOW the title bar's generated id; with no title bar they align to the parent's top-left
 * instead. The error view is built lazily by getErrorView, and showErrorView and hideErrorView add
 * or remove it. Both check its parent, so repeated calls never add it twice. Taps on the retry
 * button reach onRetry, which does nothing unless overridden.
 */
package com.ixleto.teacher.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenmevan.util.ViewIdGenerator;
import com.ixleto.teacher.R;

public abstract class BaseLayoutActivity extends com.zenmevan.app.BaseActivity {

	private RelativeLayout rootLayout;

	private View titleBarView;

	private View contentView;

	private View errorView;

	private Button retryButton;

	@Override
	protected void initData() {
		super.initData();
		setContentView(R.layout.activity_base_action_bar);
		rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout_root);
		addTitleBar(createTitleBar());
		addContent(createContentView());
	}

	protected abstract View createTitleBar();

	protected abstract View createContentView();

	public RelativeLayout getRootLayout() {
		return rootLayout;
	}

	public View getTitleBarView() {
		return titleBarView;
	}

	@SuppressLint("NewApi")
	private void addTitleBar(View titleBar) {

		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		// The params are built first, but a null root or title bar returns early, which leaves
		// titleBarView null so the content goes to the top.
		if (rootLayout == null || titleBar == null)
			return;
		this.titleBarView = titleBar;
		// View.generateViewId exists only from API 17 (JELLY_BEAN_MR1), hence the fallback and the
		// NewApi suppression; this id is what the BELOW rules point to.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			titleBar.setId(ViewIdGenerator.generateViewId());
		} else {
			titleBar.setId(View.generateViewId());
		}
		rootLayout.addView(titleBar, relativeParams);
	}

	private void addContent(View content) {
		RelativeLayout.LayoutParams fillParentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		if (titleBarView == null) {
			fillParentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			fillParentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			fillParentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			fillParentParams.addRule(RelativeLayout.BELOW, titleBarView.getId());
		}

		if (rootLayout == null || content == null)
			return;
		this.contentView = content;
		rootLayout.addView(content, fillParentParams);
	}

	/**
	 * The touch listener consumes every touch, so while the overlay shows, taps outside the retry
	 * button do not reach the content beneath it.
	 */
	protected View createErrorView() {
		View errorView = getLayoutInflater().inflate(R.layout.view_error, null);
		retryButton = (Button) errorView.findViewById(R.id.buttonError);
		retryButton.setOnClickListener(new ErrorButtonClickListener(this));
		errorView.setOnTouchListener(new ErrorViewTouchListener(this));
		return errorView;
	}

	protected void onRetry() {

	}

	/**
	 * Added after the content, so it is drawn over the content area below the title bar.
	 */
	public final void showErrorView() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		if (getTitleBarView() == null) {
			param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			param.addRule(RelativeLayout.BELOW, getTitleBarView().getId());
		}
		if (getRootLayout() == null || getErrorView() == null) {
			return;
		}
		if (getErrorView().getParent() == null) {
			getRootLayout().addView(getErrorView(), param);
		}
	}

	public final void hideErrorView() {
		if (getRootLayout() == null || getErrorView() == null) {
			return;
		}
		if (getErrorView().getParent() != null) {
			getRootLayout().removeView(getErrorView());
		}
	}

	/**
	 * Its touch listener consumes every touch, so the views under this loading view receive none.
	 */
	protected View createLoadingView() {
		View loadingView = getLayoutInflater().inflate(R.layout.view_loading, null);
		loadingView.setOnTouchListener(new LoadingViewTouchListener(this));
		return loadingView;
	}

	public View getErrorView() {
		if (errorView == null) {
			errorView = createErrorView();
		}
		return errorView;
	}

	/**
	 * Needs a title bar to have been added; titleBarView is null otherwise.
	 */
	public void hideTitleBar() {
		titleBarView.setVisibility(View.GONE);
	}

	public void showTitleBar() {
		titleBarView.setVisibility(View.VISIBLE);
	}

}
