/*
 * Chooses the splash route by connectivity. Without a network it shows a no-network message and
 * sends MSG_GO_LOGIN; otherwise it sends MSG_AUTO_LOGIN, which leads to autoLogin.
 */
package com.ixleto.teacher.ui.login;

import com.zenmevan.util.NetworkUtils;

class SplashNetworkCheckRunnable implements Runnable {
    final SplashActivity activity;

    SplashNetworkCheckRunnable(SplashActivity activity) {
      this.activity = activity;
    }

    @Override
    public void run() {
      if (!NetworkUtils.isNetworkAvailable(activity)) {
        // 没有网络
        activity.showMessage("没有连接网络");
        activity.messageHandler.sendEmptyMessage(SplashActivity.MSG_GO_LOGIN);
      } else {
        activity.messageHandler.sendEmptyMessage(SplashActivity.MSG_AUTO_LOGIN);
      }
    }
  }
