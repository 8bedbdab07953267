/*
 * Builds one TextView tab per ViewPager page inside a horizontal LinearLayout and keeps the strip
 * in step with the pager. setViewPager installs a PageListener whose scroll callbacks store the
 * position and offset, scroll the strip and invalidate. onDraw then paints the sliding indicator,
 * underline and dividers from those fields. Setters that change tab text or layout re-run
 * updateTabStyles on the existing tabs; the others only redraw.
 */
package com.ixleto.teacher.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.teacher.R;

/**
 * A row of text tabs, one per page of a ViewPager (titles from the adapter's getPageTitle).
 * An indicator bar under the current tab follows the page scroll; a tap on a tab selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Only child of the scroll view; child i is the tab of page i, which scrollToTab and onDraw
	 * rely on.
	 */
	private final LinearLayout tabsContainer;
	ViewPager viewPager;
	/**
	 * Page and fraction of the swipe toward the next page, written by onPageScrolled and read by
	 * onDraw; an offset of 0 means the indicator sits exactly under currentPosition.
	 */
	int currentPosition = 0;
	private float currentPositionOffset = 0f;
	private int tabCount;

	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int indicatorColor;
	private int underlineColor;
	private int dividerColor;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	private int scrollOffset;
	private int tabBackgroundResId;
	private boolean shouldExpand;
	private boolean textAllCaps;
	private int tabTextSize;
	private int tabTextColor = 0xFF666666;
	private int selectedTextColor = 0xFF666666;
	/**
	 * Last position passed to scrollTo, kept so repeated scroll callbacks with the same target
	 * don't scroll again.
	 */
	private int lastScrollX = 0;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill-viewport stretches the container to at least the strip's width, so expanded tabs
		// can fill it; willNotDraw must be off or a ViewGroup skips onDraw and no indicator
		// appears.
		setFillViewport(true);
		setWillNotDraw(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pagerSlidingTabStripAttrs);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, 0xFF666666);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, 0x1A000000);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, 0x1A000000);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, dp(8));
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, dp(2));
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dp(12));
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, dp(24));
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, dp(52));
		tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, false);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, true);
		a.recycle();

		// Text size is fixed at 12sp here rather than read from attributes; it is stored in pixels
		// because updateTabStyles applies it with COMPLEX_UNIT_PX.
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics());
		dividerPaint.setStrokeWidth(dp(1));
	}

	private int dp(int value) {
		// Truncates toward zero: at density 1.5, dp(8) is 12 and dp(1) is 1.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * Binds the strip to the pager, whose adapter must already be set. The strip takes the
	 * pager's OnPageChangeListener.
	 */
	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;
		// setOnPageChangeListener holds a single listener, so one set earlier on the pager is
		// replaced by this one.
		pager.setOnPageChangeListener(new PageListener());
		// Must follow the assignment above, because the rebuild reads viewPager's adapter.
		notifyDataSetChanged();
	}

	private void notifyDataSetChanged() {
		// Clears the old tabs first, so a second call doesn't duplicate them and tabCount matches
		// the child count.
		tabsContainer.removeAllViews();
		tabCount = viewPager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(viewPager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabsContainer.addView(tab);
		}
		updateTabStyles();
		getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
	}

	private void updateTabStyles() {
		// Bounded by tabCount, so before setViewPager (tabCount 0) the loop doesn't run and
		// setters only store values that the first rebuild applies.
		for (int i = 0; i < tabCount; i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// Expanded tabs share the width equally; otherwise each is as wide as its text.
			tab.setLayoutParams(shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			if (tabBackgroundResId != 0) {
				tab.setBackgroundResource(tabBackgroundResId);
			}
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			tab.setAllCaps(textAllCaps);
			// Only the pager's current item gets selectedTextColor; onPageSelected calls this
			// again to move it.
			tab.setTextColor(i == viewPager.getCurrentItem() ? selectedTextColor : tabTextColor);
		}
	}

	/**
	 * Scrolls the strip so that the tab (plus offset pixels) is scrollOffset from the left edge.
	 */
	void scrollToTab(int position, int offset) {
		// With no tabs there is no child at position, and getChildAt would return null.
		if (tabCount == 0) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// Example: tab 2 at left 300 with offset 40 and scrollOffset 78 gives 262, leaving the tab
		// 78px from the edge; for tab 0 with offset 0 nothing is subtracted, so the strip rests at
		// 0.
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		final int height = getHeight();

		// Indicator under the current tab, slid toward the next one by the page offset.
		rectPaint.setColor(indicatorColor);
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// The last tab has no next tab, and offset 0 means no swipe, so in both cases the
		// indicator keeps the current tab's bounds.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			// Linear blend: current tab 0..100, next 100..250 and offset 0.4 give left 40 and
			// right 160.
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		// Underline across the whole strip.
		rectPaint.setColor(underlineColor);
		// Drawn after the indicator, so where the two overlap at the bottom the underline colour
		// is on top.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// Dividers between tabs.
		dividerPaint.setColor(dividerColor);
		// tabCount - 1 dividers, each at a tab's right edge, inset by dividerPadding at top and
		// bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// The scroll offset is the swipe fraction times the current tab's width, so the strip
			// moves one tab width per page.
			scrollToTab(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When the swipe settles, snaps to the selected tab with no partial offset.
				scrollToTab(viewPager.getCurrentItem(), 0);
			}
		}

		@Override
		public void onPageSelected(int position) {
			updateTabStyles();
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}

	public void setTabPaddingLeftRight(int paddingPx) {
		this.tabPadding = paddingPx;
		updateTabStyles();
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		this.indicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	public void setTextSize(int textSizePx) {
		this.tabTextSize = textSizePx;
		updateTabStyles();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setSelectedTextColor(int textColor) {
		this.selectedTextColor = textColor;
		updateTabStyles();
	}

	public void setTextColor(int textColor) {
		this.tabTextColor = textColor;
		updateTabStyles();
	}
}
