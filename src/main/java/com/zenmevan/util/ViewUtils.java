/*
 * Measures views with unconstrained size specs and scales sizes against a 480x800 base screen.
 * setListViewHeight fixes a list or grid's height to the content height from measureListHeight, so
 * all rows are laid out at once.
 */
package com.zenmevan.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewUtils
{
    /**
     * 动态设置ListView 的高度
     */
	public static void setListViewHeight(AbsListView listView,int grid,int space) {
		int totalHeight = measureListHeight(listView,grid,space);
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		// The layout params must be MarginLayoutParams, or this cast throws; margins are reset to
		// zero.
		ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
		mp.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(params);
	}

	public static int measureListHeight(AbsListView listView,int grid,int space) {
		int totalHeight = 0;
		int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		listView.measure(widthSpec, heightSpec);
		// 获取listview的adapter
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return totalHeight;
		}
		int count = adapter.getCount();
		if (listView instanceof ListView) {
			// 循环累加列表项的高度
			for (int i = 0; i < count; i++) {
				// Each row is built without a recycled view and measured unconstrained, then one
				// divider is added between each pair of rows.
				View listItem = adapter.getView(i, null, listView);
				listItem.measure(widthSpec,heightSpec);// 计算子项的宽，高
				totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
			}
			if (count != 0) {
				int dividerHeight = ((ListView) listView).getDividerHeight();
				totalHeight += dividerHeight * (count-1);
			} else {
				// 列表为空时返回传入的间距值
				totalHeight = space;
			}
			
		} else if(listView instanceof GridView){
			// Rows are counted by rounding up, and every row is taken as tall as the first item: 7
			// items, grid 3, item height 100 and space 10 give 3 rows and 3*100 + 2*10 = 320.
			int residue = count % grid;
			int rows = ((count/grid) + (residue>0?1:0));
					if (adapter.getCount() != 0) {
				View firstItem = adapter.getView(0, null, listView);
				firstItem.measure(widthSpec,heightSpec);// 计算子项的宽，高
				totalHeight = firstItem.getMeasuredHeight() * rows;// 统计所有子项的总高度
				totalHeight += (rows-1) * space;
			 } else {
				// 列表为空时返回传入的间距值
				totalHeight = space;
			 }
		}
		return totalHeight;
	}
	
	public static void measureView(View view) {
		if (view != null) {
			view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
		}
	}
	/**
	 * 按照屏幕大小缩放
	 */
	public static int scaleByScreen( int measureWidth ,int measureHeight,int baseValue){
		// A 720x1280 screen gives scaleX 1.5 and scaleY 1.6; the smaller keeps the aspect ratio,
		// so baseValue 10 becomes 15.
		final int baseWidth = 480 , baseHeight = 800;
		float scale=1;
		float scaleX = measureWidth/(float)baseWidth;
		float scaleY = measureHeight/(float)baseHeight;
		try {
			//维持长宽比例
			scale = Math.min(scaleX, scaleY);
		} catch (Exception e) {}
		return Math.round(scale*baseValue);
		}
}
