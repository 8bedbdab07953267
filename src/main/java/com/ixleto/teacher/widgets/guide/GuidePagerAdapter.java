/*
 * Feeds a ViewPager with guide pages. The page count equals the number of GuideLayout constants,
 * and page n inflates the layout of constant n. Each inflated view is itself the page key: it is
 * added to the container on instantiate and removed on destroy. Only the last page gets a click
 * handler that leaves the guide for login.
 */
package com.ixleto.teacher.widgets.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 导航页的PagerAdapter.每一个GuideLayout的枚举对应一个导航页.
 * 点击最后一个导航页进入登录页
 */
public class GuidePagerAdapter extends PagerAdapter {

	Context mContext;

	public GuidePagerAdapter(Context context) {
		mContext = context;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GuideLayout layout = GuideLayout.values()[position];

		View view = LayoutInflater.from(mContext).inflate(
				layout.getLayoutResId(), container, false);
		if (position == getCount() - 1) {
			view.setOnClickListener(new GuideClickListener(this));
		}
		container.addView(view);

		return view;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);

	}

	@Override
	public int getCount() {
		return GuideLayout.values().length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
