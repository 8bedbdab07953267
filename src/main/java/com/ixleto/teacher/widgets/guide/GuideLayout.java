/*
 * Maps each guide page to its layout resource; declaration order sets both page order and page
 * count.
 */
package com.ixleto.teacher.widgets.guide;

import com.ixleto.teacher.R;

/**
 * 定义各个导航页使用的布局
 */
public enum GuideLayout {

	BLUE(R.layout.guide_view_1), ORANGE(R.layout.guide_view_2);

	private int layoutResId;

	private GuideLayout(int layoutResId) {
		this.layoutResId = layoutResId;
	}

	public int getLayoutResId() {
		return layoutResId;
	}
}
