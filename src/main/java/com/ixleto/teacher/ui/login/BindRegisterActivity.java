/*
 * Drives the screen that attaches a phone number and password to the stored account. The user asks
 * for an SMS code and then waits out a countdown before asking again, and the code is checked on
 * the server before the bind request goes out. The countdown state lives in second and handler,
 * which requestValidateCode and each CountdownTask share. Server replies go to callback objects
 * built with this activity, and submitBind, which sends the final request, is package-visible and
 * not called from within this class.
 */
package com.ixleto.teacher.ui.login;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.util.IdCardUtils;
import com.zenmevan.util.OssConfigUtil;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.TeacherBaseActivity;
import com.ixleto.teacher.entity.BaseResponse;

public class BindRegisterActivity extends TeacherBaseActivity {
    /**
     * Read from preferences in initData, with an empty string when none is stored, and sent as is
     * in the bind request.
     */
    private String account_id;

    @Bind(R.id.secondNum)
    TextView secondNum;
    @Bind(R.id.getValidate)
    TextView getValidate;

    @Bind(R.id.bindUserPhone)
    EditText userPhone;

    @Bind(R.id.check_num)
    EditText valideNum;

    @Bind(R.id.password_num)
    EditText passwordNum;

    @OnClick(R.id.iv_left_this)
    void clickLeft(){
        this.finish();
    }


    @OnClick(R.id.bt_next)
    void clickNext(){
        // Fields are checked in screen order and only the first empty one is reported; the phone
        // format is not checked again here, only that text exists.
        if (TextUtils.isEmpty(userPhone.getText())) {
            showMessage("请输入电话号码");
        } else if (TextUtils.isEmpty(valideNum.getText())) {
            showMessage("请输入验证码");
        } else if (TextUtils.isEmpty(passwordNum.getText())) {
            showMessage("请设置您的密码");
        } else {
            verifyAndNext();
        }
    }


    @OnClick(R.id.getValidate)
    void clickGetValidate(){
        requestValidateCode();
    }

    private View rootView;

    @Override
    protected View createView() {
        rootView = this.getLayoutInflater().inflate(R.layout.activity_register_bind,null);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        showContentView();
        handler = new Handler();
    }

    private Boolean registerFlag = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown stops with the screen
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The countdown starts from 60, and CountdownTask sets it back to 60 when it ends.
        second = 60;
        account_id= OssConfigUtil.getString(AppContext.getInstance(), "account_id", "");
    }


    // 是否是合法电话号码来决定提示用户输入验证码还是错误
    private boolean isPhoneValid() {
        String phone = userPhone.getText().toString();
        return !TextUtils.isEmpty(phone) && IdCardUtils.isMobile(phone);
    }

    // 请求验证码

    private void requestValidateCode(){
        // The button is disabled before the first tick is posted, so a second tap cannot start a
        // parallel chain of tasks that would decrement second twice per tick.
        if (isPhoneValid()){
            secondNum.setVisibility(View.VISIBLE);
            getValidate.setClickable(false);
            getValidate.setTextColor(Color.parseColor("#ffcccccc"));
            getValidate.setText("重新获取");
            handler.post(new CountdownTask());
            sendValidateCode();
        }else {
            showMessage("电话号码输入错误");
        }
    }

    private int second;

    private Handler handler;

    /**
     * Each run shows the current value, then either decrements it and schedules a fresh task one
     * second later, or, once second has gone below zero, restores the button. Starting at 60 the
     * label reads 60s, 59s ... 0s. The run after 0s sees -1, resets the value to 60 and hides the
     * label, so the button comes back about 61 seconds after the tap.
     */
    private class CountdownTask implements Runnable{
        @Override
        public void run() {
            secondNum.setText(second+"s");
            if (second<0){
                second=60;
                secondNum.setText(second+"s");
                secondNum.setVisibility(View.GONE);
                getValidate.setTextColor(getResources().getColor(R.color.theme_color));
                getValidate.setText("获取验证码");
                getValidate.setClickable(true);
            }else {
                second--;
                handler.postDelayed(new CountdownTask(),1000);
            }
        }
    }


    // 发送验证码
    private void sendValidateCode(){
        showMessage("发送验证码");
        requestSmsCode();
    }

    // 验证码并下一步
    private void verifyAndNext(){
        requestVerifyCode();
    }

    /**
     * Sends the stored account id with the phone, password and code typed on screen, all read at
     * call time.
     */
    final void submitBind(){
        RequestParams params = new RequestParams();
        params.put("account_id",account_id);
        params.put("phonenumber", userPhone.getText().toString());
        params.put("password",passwordNum.getText().toString());
        params.put("validecode", valideNum.getText().toString());
        params.put("catagory","2");
        post(ApiUrls.bindPhoneAndPwdUrl, params, new BindUserCallback(this, BaseResponse.class, this));
    }


    private void requestSmsCode(){
        RequestParams params = new RequestParams();
        params.put("phonenumber", userPhone.getText().toString());
        // Type 1 is sent here, while the password-reset screen sends 2 to the same endpoint.
        params.put("type","1");
        post(ApiUrls.sendValidCodeUrl, params, new BindRequestCallback(this, BaseResponse.class, this));
    }


   private void requestVerifyCode(){
       RequestParams params = new RequestParams();
       params.put("phonenumber",userPhone.getText().toString());
       params.put("validecode",valideNum.getText().toString());
       post(ApiUrls.checkValidCodeUrl,params,new ValidateCodeCallback(this, BaseResponse.class, this));
   }

}
