/*
 * Fragment version of BaseLayoutActivity. initView inflates the same root layout with no parent,
 * adds the title bar and then the content below the bar's generated id, and onCreateView returns
 * that prepared root. onCreateView therefore depends on initView having run first; otherwise it
 * returns null. The local findViewById searches only inside that root and returns null before the
 * root exists.
 */
package com.ixleto.teacher.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenmevan.util.ViewIdGenerator;
import com.ixleto.teacher.R;

public abstract class BaseLayoutFragment extends com.zenmevan.app.BaseFragment {
	private RelativeLayout rootLayout;
	private View titleBarView;
	private View contentView;
	

	@Override
	protected void initView() {
		super.initView();
		
		// Inflated with no parent; the fragment's container sets the layout params when it
		// attaches the view returned by onCreateView.
		rootLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.activity_base_action_bar, null);
			
			addTitleBar(createTitleBar());
			addContent(createContentView());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return rootLayout;
	}

	public RelativeLayout getRootLayout() {
		return rootLayout;
	}

	public View getTitleBarView() {
		return titleBarView;
	}

	public View getContentView() {
		return contentView;
	}

	/**
	 * 创建顶部titlebar
	 */
	protected abstract View createTitleBar();

	/**
	 * 填充内容
	 */
	protected abstract View createContentView();

	@SuppressLint("NewApi")
	private void addTitleBar(View titleBar) {
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		if (rootLayout == null || titleBar == null) {
			return;
		}
		this.titleBarView = titleBar;
		// The API 17 check works the same way as in BaseLayoutActivity, and the generated id is
		// what the content's BELOW rule points to.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1){
			titleBar.setId(ViewIdGenerator.generateViewId());
		}else{
			titleBar.setId(View.generateViewId());
		}
		rootLayout.addView(titleBar, relativeParams);
	}

	private void addContent(View content) {
		RelativeLayout.LayoutParams fillParentParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (titleBarView == null) {
			fillParentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			fillParentParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			fillParentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			fillParentParams.addRule(RelativeLayout.BELOW, titleBarView.getId());
		}

		if (rootLayout == null || content == null) {
			return;
		}
		this.contentView = content;
		rootLayout.addView(content, fillParentParams);
	}

	/**
	 * Searches only the fragment's own root, not the whole activity, and returns null when the
	 * root has not been inflated yet.
	 */
	protected View findViewById(int id) {
		View childView = null;
		if (rootLayout != null) {
			childView = rootLayout.findViewById(id);
		}
		return childView;
	}
	
}
