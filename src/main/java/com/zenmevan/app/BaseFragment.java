/*
 * Base fragment that gives subclasses initView and initData hooks, called in that order from
 * onCreate, along with one cached Toast, three kinds of modal dialog and POST helpers over
 * HttpClientHolder. The dialogs share a single field, so dismissLoadingDialog closes whichever was
 * shown last. An earlier dialog that is still showing loses its reference.
 */
package com.zenmevan.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.util.HttpClientHolder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.belmeria.common.R;

public class BaseFragment extends Fragment
{

    private Toast toast;
    protected AsyncHttpClient httpClient;
    private Dialog dialog;

    /**
     * 布局加载方法
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fragment.onCreate runs before onCreateView, so these hooks run before the fragment has a
        // view; view lookups belong elsewhere.
        initView();
        initData();
    }

    /**
     * 填充数据 主要处理异步加载的数据填充
     */
    protected void initData()
    {

    }

    /**
     * 加载页面 ， 实例化组件
     */
    protected void initView()
    {
    }

    /**
     * 内部显示toast的停留显示方法
     */
    protected void showToast(CharSequence text, int duration)
    {
        getToast().setText(text);
        getToast().setDuration(duration);
        getToast().show();
    }

    /**
     * 外部调用显示toast的方法 参数传入要显示的字符串
     */
    public void showMessage(CharSequence toastMessage)
    {
        showToast(toastMessage, Toast.LENGTH_SHORT);
    }

    /**
     * 内部的方法，获取一个toast对象，并传入空字符串实例化。 之后只需要setText 和 show 即可
     */
    public Toast getToast()
    {
        if (toast == null)
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    /**
     * 显示加载对话框 提交网络请求时显示 网络加载完毕后取消对话框
     */
    public void showLoadingDialog()
    {
        // getActivity is null while the fragment is detached; the loading dialog is then skipped
        // rather than built without a context.
        if (getActivity() != null)
        {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null);
            dialog = new Dialog(getActivity(), R.style.loading_dialog);
            // Unlike the handler's loading dialog, this one can be closed with the back key.
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.show();
        }
    }

    /**
     * 显示等待对话框 ，可自定义对话框tltle 和 message
     * 
     * @param title dialog标题
     * @param message dialog内容
     */
    public void showProgressDialog(String title, String message)
    {
        // showProgressDialog can be cancelled by the user; showWaitDialog below cannot, so it
        // stays until dismissLoadingDialog runs.
        dialog = ProgressDialog.show(getActivity(), title, message, true);
        dialog.setCancelable(true);
    }

    public void showWaitDialog(String message)
    {
        dialog = ProgressDialog.show(getActivity(), "请稍候", message, true);
        dialog.setCancelable(false);
    }

    /** 关闭对话框 */
    public void dismissLoadingDialog()
    {
        // The null and isShowing checks make a second call, or a call before any dialog was shown,
        // do nothing.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    /**
     * 封装了网络请求方法
     * 
     * @param url 请求地址
     * @param params 请求参数
     * @param responseHandler 回调处理
     */
    protected void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler)
    {
        HttpClientHolder.getHttpClient(getActivity()).post(url, params, responseHandler);
    }

    protected void postSilently(String url, RequestParams params, AsyncHttpResponseHandler responseHandler)
    {
        // Same as post, except that a new client is built for each call.
        HttpClientHolder.newHttpClient(getActivity(), false).post(url, params, responseHandler);
    }
}
