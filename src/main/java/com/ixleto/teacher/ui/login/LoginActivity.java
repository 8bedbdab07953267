/*
 * Collects a phone number and password, checks that both are filled in, and posts them with the
 * stored push device token to the login endpoint, leaving the reply to LoginResponseCallback.
 * Register and forgot-password taps open those screens on top of this one.
 */
package com.ixleto.teacher.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevan.app.AppContext;
import com.zenmevan.app.BaseActivity;
import com.zenmevan.util.OssConfigUtil;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.entity.login.AccountResponse;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_phone_num)
    EditText et_phoneNum;


    @Bind(R.id.et_pass_num)
    EditText et_password;

    public static final String PORTRAIT_URL_KEY="portrait_url";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Prefills the phone field with the number saved under phone_num, when one is stored.
        if (!TextUtils.isEmpty(OssConfigUtil.getString(AppContext.getInstance(),"phone_num"))){
            et_phoneNum.setText(OssConfigUtil.getString(AppContext.getInstance(),"phone_num"));
        }
    }

    @OnClick(R.id.bt_login)
    void clickLogin(){
        // Both checks run on the raw text, and only the first one that fails is reported.
        if (TextUtils.isEmpty(getPhoneNumber())){
            showMessage("帐号不能为空");
        }else if (getPassword().equals("")){
            showMessage("请输入密码");
        }
        else{
            submitLogin();
        }
    }

    private void submitLogin(){
        RequestParams params = new RequestParams();
        // 发送密码跟账户
        params.put("username",et_phoneNum.getText().toString());
        params.put("password", et_password.getText().toString());
        // Falls back to an empty device id when no push token has been saved yet.
        params.put("device_id", OssConfigUtil.getString(AppContext.getInstance(), "umeng_device_token", "") );
        params.put("app_type","1");
        post(ApiUrls.loginUrl,params,new LoginResponseCallback(this,AccountResponse.class,this));
    }



    @OnClick(R.id.tv_register)
    void clickRegister(){
        // This screen is not finished, so pressing back on the register screen returns here.
        Intent intent = new Intent();
        intent.setClass(this,TeacherRegisterActivity.class);
        this.startActivity(intent);
    }

    @OnClick(R.id.tv_forget_account)
    void clickForget(){
        Intent intent = new Intent();
        intent.setClass(this,ForgetPasswordActivity.class);
        this.startActivity(intent);
    }

    private String getPhoneNumber(){
        return String.valueOf( et_phoneNum.getText());
    }

    private String getPassword(){
        return String.valueOf(et_password.getText());
    }
}
