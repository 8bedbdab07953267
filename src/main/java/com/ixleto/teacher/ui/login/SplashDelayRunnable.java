/*
 * Sends MSG_GO_LOGIN to the splash activity's message handler when run, so that handler routes the
 * user to the login screen.
 */
package com.ixleto.teacher.ui.login;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
      this.activity = activity;
    }

    @Override
    public void run() {
      activity.messageHandler.sendEmptyMessage(SplashActivity.MSG_GO_LOGIN);
    }
  }
