/*
 * Receives the push-registration callback and posts SplashTokenRunnable to the activity's handler,
 * so the token is read and stored on that handler's thread.
 */
package com.ixleto.teacher.ui.login;

import com.umeng.message.IUmengRegisterCallback;

class SplashRegisterCallback implements IUmengRegisterCallback {
    final SplashActivity activity;

    SplashRegisterCallback(SplashActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onRegistered(String deviceToken) {
        // The deviceToken argument is not passed along; the runnable reads the id from the push
        // agent itself.
        activity.handler.post(new SplashTokenRunnable(this));

    }
  }
