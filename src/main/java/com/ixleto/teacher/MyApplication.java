/*
 * Application subclass that, in onCreate, publishes itself through the static getInstance, keeps
 * the shared ActivityStack that BaseActivity reads through getActivityStack, and gets a PushAgent
 * for this context. It also keeps the current UserInfoToWeb in memory for the AppContext getter
 * and setter, so the value lasts only as long as the process.
 */
package com.ixleto.teacher;

import com.zenmevan.ActivityStack;
import com.zenmevan.app.AppContext;
import com.zenmevan.entity.UserInfoToWeb;
import com.umeng.message.PushAgent;

public class MyApplication extends AppContext {
    private static MyApplication instance;
    private static MyApplication defaultInstance = null;
    private UserInfoToWeb userInfo;
    private ActivityStack activityStack = null;
    private PushAgent pushAgent;

    @Override
    public UserInfoToWeb getUserInfo() {
        return userInfo;
    }

    @Override
    public void setUserInfo(UserInfoToWeb userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs.
        instance = this;
        this.activityStack = ActivityStack.getInstance();

        pushAgent = PushAgent.getInstance(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }

}
