/*
 * Caches child view lookups per parent in a SparseArray kept as the parent's tag, so repeated
 * getView calls for one id run findViewById only once. The cache takes over the tag, so any other
 * tag object makes the cast fail. A lookup that finds nothing stores null and is retried on the
 * next call.
 */
package com.zenmevan.app;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {


    /**快速findViewById查找并return指定View
     *
     * @param view     必选的泛化View
     * @param resource 需要查找的View的ID
     * @return 得到的是一个想要的View控件
     */
    public static <T extends View> T getView(View view, int resource) {
        SparseArray<View> viewHolder;
        View targetView;

        if (view == null) {
            return null;
        } else {
            //尝试找到View的id缓存，如果没有则重新生成缓存
            viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<View>();
                view.setTag(viewHolder);
            }
            //get出来以后就可以得到此View
            targetView = viewHolder.get(resource);
            //如果没有找到目标view就通过findViewById获取，保证不用每次都initView获取组件
            if (targetView == null) {
                targetView = view.findViewById(resource);
                viewHolder.put(resource, targetView);
            }
        }
        //purpose:增加UI控件存储缓存的针对性，提升迭代性能
        return (T) targetView;
    }

}
