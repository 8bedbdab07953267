/*
 * Base activity that fixes the setup order for subclasses. onCreate reports app start to the Umeng
 * push agent, then calls initView, initData and initViews, each an empty hook to override. It also
 * keeps one Toast per activity for messages and wraps POST requests through HttpClientHolder,
 * using either the shared client or a freshly built one.
 */
package com.zenmevan.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.zenmevan.util.HttpClientHolder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.message.PushAgent;

public class BaseActivity extends FragmentActivity
{

    private Toast toast;
    private boolean hasLoaded;
    private boolean hasSetup;
    protected AsyncHttpClient httpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 用友盟状态统计
        PushAgent.getInstance(this).onAppStart();
        initView();
        initData();
        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

    }

    protected void initView()
    {

    }

    /**
     * Runs after initData, so the views that the content view holds exist by then.
     */
    protected void initViews()
    {

    }

    /**
     * 在每个页面中重写initData方法 ， 实现填充数据
     */
    protected void initData()
    {

    }

    /**
     * 内部显示toast的停留显示方法
     */
    protected void showToast(CharSequence text, int duration)
    {
        // All three calls go to the one cached Toast, so a new message replaces the text of one
        // still showing instead of queuing another.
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
        // Created once per activity with empty text; showToast supplies the text and duration
        // before each show.
        if (toast == null)
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        return toast;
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
        HttpClientHolder.getHttpClient(this).post(url, params, responseHandler);
    }

    protected void postSilently(String url, RequestParams params, AsyncHttpResponseHandler responseHandler)
    {
        // Unlike post, which uses the client that getHttpClient returns, this builds a new client
        // for each call; what the false flag changes is decided in HttpClientHolder.
        HttpClientHolder.newHttpClient(this, false).post(url, params, responseHandler);
    }

}
