/*
 * Sizes a grid to its content: it picks a column count no larger than the item count, sets it, and
 * sets the layout width to the summed measured width of one row of items. That width is cached per
 * column count in a static map shared by every grid, so a later call with the same column count
 * reuses it without measuring. The grid must already have an adapter and layout params.
 */
package com.ixleto.teacher.util;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.ixleto.teacher.widgets.MGridView;

public final class GridViewHelper {

    /**
     * Keyed by column count; a stored 0 means not yet measured.
     */
    static SparseIntArray measuredWidthCache = new SparseIntArray();

    public static void adjustWidth(MGridView gridView, int maxColumnsCount) {
        int count = gridView.getAdapter().getCount();
        if (count <= 0)
            return;

        int columnsCount = maxColumnsCount;

        // Fewer items than the maximum means one partial row; count % max then equals count, e.g.
        // 3 items and max 4 gives 3 columns.
        if (count < maxColumnsCount) {
            columnsCount = count % maxColumnsCount;
        }

        gridView.setNumColumns(columnsCount);
        int oldViewWidth = 0;
        oldViewWidth = measuredWidthCache.get(columnsCount);
        if (oldViewWidth == 0) {
            int viewWidth = 0;
            // Measures one row only: 7 items with max 4 measures items 0 to 3.
            int newCount = count < maxColumnsCount ? count : maxColumnsCount;
            for (int i = 0; i < newCount; i++) {
                View view = gridView.getAdapter().getView(i, null, gridView);
                // A measure spec of 0 is UNSPECIFIED, so each freshly created item view reports
                // its natural width; the total is just the sum of item widths.
                view.measure(0, 0);
                viewWidth += view.getMeasuredWidth();
            }
            oldViewWidth = viewWidth;
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = oldViewWidth;
        gridView.setLayoutParams(params);
        // Stores the width only when none is cached for this column count, so the first measured
        // width stays for all later calls.
        if (measuredWidthCache.get(columnsCount) == 0) {
            measuredWidthCache.append(columnsCount, oldViewWidth);
        }
    }
}
