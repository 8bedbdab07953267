/*
 * Response handler for the loopj async HTTP client that decodes each body as UTF-8 JSON with Gson
 * into the BaseResult subtype named by responseType, and keeps the result for getResult. When
 * built with a Context, it shows a non-cancelable loading dialog from onStart to onFinish and
 * toasts errors. When built with only a Type, it shows nothing. A parsed result whose success is
 * not the string "true" has its message toasted, except two specific messages about missing class
 * data, which are replaced by a fixed notice.
 */
package com.zenmevan.app;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevan.entity.BaseResult;
import com.zenmevan.util.IdCardUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belmeria.common.R;
import com.util.log.Log;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * @Description: Json响应自定义的响应类
 */
public class JsonResponseHandler<T extends BaseResult> extends AsyncHttpResponseHandler
{

    /** 承载json数据 */
    private T result;
    /** 封装json的类型,方便GSON解析 */
    private Type responseType;

    /** 加载框 */
    private Dialog dialog;

    /** 上下文环境，用于控制加载框显示 */
    private Context context;

    private boolean dialogShown;

    /**
     * 传入上下文时请求期间显示加载框
     */
    public JsonResponseHandler(Type responseType, Context context)
    {
        super();
        Log.init();
        this.responseType = responseType;
        this.context = context;
    }

    @Override
    public boolean getUseSynchronousMode()
    {
        // Returning false keeps the library from running callbacks synchronously on its worker
        // thread. They are instead delivered through the thread that created the handler, where
        // dialogs and toasts can be shown.
        return false;
    }

    /**
     * 如果是通过Type的方法构造则不显示加载框
     */
    public JsonResponseHandler(Type responseType)
    {
        super();
        Log.init();
        this.responseType = responseType;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        String jStr;

        Gson gson = new Gson();

        try
        {
            // If UTF-8 were unavailable, jStr stays null and parsing is skipped.
            jStr = new String(responseBody, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            jStr = null;
        }

        Log.d("JSON响应:\n" + responseType + jStr);

        if (!IdCardUtils.isEmpty(jStr))
        {
            try
            {
                // A parse error is printed and swallowed, leaving result at its earlier value,
                // which is null on a fresh handler, so the error branch below is not reached.
                result = gson.fromJson(jStr, responseType);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // Putting the literal first also treats a null success as failure; for example, success
        // "false" with msg "x" toasts "x" when a context is present.
        if (result == null || "true".equals(result.getSuccess()))
        {
            // 暂时没有拦截....
        }
        else
        {
            if (context != null)
            {
                // 学生没有班级信息时提示暂无作业，而不是显示返回的错误信息
                if ("查询班级信息失败：该学生没有班级信息！".equals(result.getMsg()) || "查询科目失败：该学生没有班级信息！".equals(result.getMsg()))
                {
                    Toast.makeText(context, "暂无作业", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(context, getResult().getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (context != null)
        {
            showLoadingDialog();
        }
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        if (context != null)
        {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        Log.d("请求失败！！！！！！！" + responseType);
        if (context != null)
        {
            Toast.makeText(context, "网络出错，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    public T getResult()
    {
        return result;
    }

    public void showLoadingDialog()
    {
        if (context != null)
        {
            View v = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
            dialog = new Dialog(context, R.style.loading_dialog);
            // Not cancelable, so it stays until onFinish calls dismissLoadingDialog.
            dialog.setCancelable(false);
            dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.show();
        }
    }

    public void dismissLoadingDialog()
    {
        if (context != null && dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
