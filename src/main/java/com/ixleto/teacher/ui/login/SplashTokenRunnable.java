/*
 * Reads the registration id from the activity's push agent, keeps it in the activity's deviceToken
 * field, and persists the same value under umeng_device_token.
 */
package com.ixleto.teacher.ui.login;

import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

class SplashTokenRunnable implements Runnable {
    final SplashRegisterCallback listener;

    SplashTokenRunnable(SplashRegisterCallback listener) {
      this.listener = listener;
    }

    @Override
    public void run() {
      listener.activity.deviceToken = listener.activity.pushAgent.getRegistrationId();
      OssConfigUtil.putString(AppContext.getInstance(), "umeng_device_token", listener.activity.deviceToken);
    }
  }
