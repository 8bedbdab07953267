/*
 * Decides where the app goes at launch, after enabling push registration. routeNext picks one of
 * three paths: a saved session runs a network check after one second, a first run goes straight to
 * the guide through messageHandler, and otherwise a delayed runnable runs after one second.
 * autoLogin sends the stored phone number and password to the login endpoint again.
 */
package com.ixleto.teacher.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.util.UserSession;
import com.loopj.android.http.RequestParams;
import com.ixleto.teacher.R;
import com.ixleto.teacher.api.ApiUrls;
import com.ixleto.teacher.base.TeacherBaseActivity;
import com.ixleto.teacher.entity.login.AccountResponse;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class SplashActivity extends TeacherBaseActivity {
    /**
     * These are package-visible message codes. messageHandler hands its messages to
     * SplashMessageCallback, and only MSG_GO_GUIDE is sent from this class.
     */
    static final int MSG_GO_GUIDE = 20;
    static final int MSG_AUTO_LOGIN = 19;
    static final int MSG_GO_LOGIN = 18;
    private static final int DELAY_MILLIS = 1000;


    @Override
    protected View createView() {
        return this.getLayoutInflater().inflate(R.layout.activity_splash,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContentView();
        initPush();
        routeNext();
    }

    PushAgent pushAgent;
    String deviceToken;
    public Handler handler = new Handler();

    public void initPush() {
        pushAgent = PushAgent.getInstance(this);
        pushAgent.enable(registerCallback);
    }

    //友盟注册回调事件
    public IUmengRegisterCallback registerCallback = new SplashRegisterCallback(this);

    Handler messageHandler = new Handler(new SplashMessageCallback(this));


    private void routeNext(){

        if (UserSession.isLoggedIn()) {
            messageHandler.postDelayed(new SplashNetworkCheckRunnable(this),DELAY_MILLIS);
        } else if (OssConfigUtil.getBoolean(AppContext.getInstance(), "is_first_guide", true)) {
            messageHandler.sendEmptyMessage(MSG_GO_GUIDE);
        } else {
            messageHandler.postDelayed(new SplashDelayRunnable(this), DELAY_MILLIS);
        }
    }




    /**
     * The credentials come from preferences, not from the screen, and the device id falls back to
     * an empty string when no token is stored.
     */
    final void autoLogin(){
        String phoneNumber = OssConfigUtil.getString(AppContext.getInstance(), "phone_num");
        String password = OssConfigUtil.getString(AppContext.getInstance(), "password");
        RequestParams params = new RequestParams();
        // 发送密码跟账户
        params.put("username",phoneNumber);
        params.put("password", password);
        params.put("device_id",OssConfigUtil.getString(AppContext.getInstance(), "umeng_device_token", ""));
        params.put("app_type","1");
        post(ApiUrls.loginUrl,params,new AccountLoginHandler(this,AccountResponse.class,this));
    }
}
