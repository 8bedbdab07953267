/*
 * Abstract BaseAdapter that keeps a data list, a context and its LayoutInflater for subclasses,
 * which supply getView. Counting, item lookup and ids come from the list, with the position used
 * as the id. findView delegates to ViewHolder's per-row view cache.
 */
package com.zenmevan.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter
{

    private final String tag = this.getClass().getSimpleName();
    private List<T> dataList;

    protected Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * 构造方法 ，传入必须参数Context。
     * 
     * @param context 上下文，用于转换布局文件。
     */
    protected BaseListAdapter(List<T> list, Context context)
    { // 此构造方法被protected修饰，过滤默认的无参构造函数对外暴露。
        super();
        // Checked before LayoutInflater.from, which needs a context.
        if (context == null)
        {
            throw new IllegalArgumentException("context is not allow null!");
        }
        this.dataList = list;
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
        // A null list becomes an empty ArrayList so appendDataList can add to it; setDataList may
        // still store null, which getCount reports as zero.
        if (this.dataList == null)
            dataList = new ArrayList<T>();
    }

    /**
     * @return 返回布局解析器，用于转换布局文件。
     */
    public LayoutInflater getLayoutInflater()
    {
        return layoutInflater;
    }

    /**
     * 获取上下文环境。
     * 
     * @return 返回内部存储的上下文环境。
     */
    public Context getContext()
    {
        return mContext;
    }

    /**
     * 从布局中查找指定id的View，该方法在需要进行查找布局内部的组件的时候是推荐的选择。
     * 
     * @param view 被查找的View，该View是目标View的父级View，其内部必须含有目标View。
     * @param resource 需要查找的View的ID。
     */
    public <T extends View> T findView(View view, int resource)
    {
        return ViewHolder.getView(view, resource);
    }

    @Override
    public int getCount()
    {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public T getItem(int position)
    {
        // Returns null only for a null or empty list; any out-of-range position on a non-empty
        // list still reaches List.get and throws.
        return (dataList != null && dataList.size() > 0) ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public void setDataList(List<T> list)
    {
        // Replaces the list without notifying; the attached view refreshes only after
        // notifyDataSetChanged is called.
        this.dataList = list;
    }

    public List<T> getDataList()
    {
        return this.dataList;
    }

    public void appendDataList(List<T> list)
    {
        this.dataList.addAll(list);
    }

}
