package com.zenmevan.imageselector.util;

import android.view.View;

/**
 * 按位置给一组纵向排列的按钮设置背景。
 */
public class ViewStyler {

    /**
     * Only the VISIBLE views count. One alone gets bg[0]; otherwise the first gets bg[1], the last
     * bg[3] and those between bg[2].
     *
     * @param views 视图
     * @param bg    背景: single, top, center, bottom
     */
    public static void applyBackgrounds(View[] views, int[] bg) {
        int visible = 0;
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE) {
                visible++;
            }
        }
        // index counts only visible views, so hidden ones don't break the top-to-bottom run.
        int index = 0;
        for (View view : views) {
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            // For example, with four views and the second GONE, the other three get bg[1], bg[2]
            // and bg[3]. bg needs four entries.
            if (visible == 1) {
                view.setBackgroundResource(bg[0]);
            } else if (index == 0) {
                view.setBackgroundResource(bg[1]);
            } else if (index == visible - 1) {
                view.setBackgroundResource(bg[3]);
            } else {
                view.setBackgroundResource(bg[2]);
            }
            index++;
        }
    }
}
