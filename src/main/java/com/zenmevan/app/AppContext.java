/*
 * Application subclass that publishes itself through a static field set in onCreate, so
 * getInstance returns null until the process has created it; it also holds a UserInfoToWeb object
 * that other code sets and reads.
 */
package com.zenmevan.app;

import android.app.Application;

import com.zenmevan.entity.UserInfoToWeb;

public class AppContext extends Application
{

    private UserInfoToWeb userInfo;

    public UserInfoToWeb getUserInfo()
    {
        return userInfo;
    }

    public void setUserInfo(UserInfoToWeb userInfo)
    {
        this.userInfo = userInfo;

    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;

    }

    private static AppContext instance;

    public static AppContext getInstance()
    {
        return instance;
    }

    /**
     * 第三方sdk初始化
     */
    public void initThirdParty()
    {
    }

}
