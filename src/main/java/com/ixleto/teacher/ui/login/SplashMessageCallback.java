/*
 * Dispatches the splash screen's navigation messages. MSG_GO_LOGIN opens LoginActivity;
 * MSG_GO_GUIDE opens GuideActivity and saves false for is_first_guide; MSG_AUTO_LOGIN hands off to
 * the activity's autoLogin.
 */
package com.ixleto.teacher.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

class SplashMessageCallback implements Handler.Callback {
    final SplashActivity activity;

    SplashMessageCallback(SplashActivity activity) {
      this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
           switch (message.what) {
               case SplashActivity.MSG_GO_LOGIN:
                   Intent intent = new Intent(activity, LoginActivity.class);
                   activity.startActivity(intent);
                   activity.finish();
                   break;
               case SplashActivity.MSG_GO_GUIDE:
                   activity.startActivity(new Intent(activity, GuideActivity.class));
                   // Because false is saved as soon as the guide is opened, the guide counts as
                   // seen even if the user leaves it early.
                   OssConfigUtil.save(AppContext.getInstance(), "is_first_guide", false);
                   activity.finish();
                   break;
               case SplashActivity.MSG_AUTO_LOGIN:
                   // The splash activity is not finished in this case; control runs on into
                   // default and then breaks.
                   activity.autoLogin();
               default:
                   break;
           }
      // Returning false reports the message as unhandled, so the Handler's own handleMessage also
      // runs.
      return false;
    }
  }
