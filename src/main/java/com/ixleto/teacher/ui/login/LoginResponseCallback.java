/*
 * Completes a login. When the parsed AccountResponse reports "true" and carries an account, it
 * stores the portrait path, saves the typed phone number and password with the account id, and
 * pushes a UserInfoToWeb built from the account, organization and tenant ids. It then opens
 * MainActivity and closes the login screen.
 */
package com.ixleto.teacher.ui.login;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.app.AppContext;
import com.zenmevan.app.JsonResponseHandler;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.util.UserSession;
import com.ixleto.teacher.MyApplication;
import com.ixleto.teacher.entity.login.AccountResponse;
import com.ixleto.teacher.ui.MainActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class LoginResponseCallback extends JsonResponseHandler<AccountResponse> {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity, Type type, Context context) {
      super(type, context);
      this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      super.onSuccess(statusCode, headers, responseBody);
      // Any other flag, or a reply with no account, leaves the user on the login screen, and this
      // callback shows no message.
      if("true".equals(getResult().getSuccess())){
        if(getResult().getAttributes().getAccount() != null){
          OssConfigUtil.putString(AppContext.getInstance(), "portrait_path", getResult()
                  .getAttributes().getAccount().getPortraitPath());
            // The credentials are read from the input fields when the reply arrives, not when the
            // request was sent, so the saved text is whatever the fields hold at that moment.
            UserSession.saveLogin(activity.et_phoneNum.getText().toString(),
                  activity.et_password.getText().toString(), getResult()
                            .getAttributes().getAccount().getId());
          UserInfoToWeb infoToWeb = new UserInfoToWeb(getResult().getAttributes().getAccount().getId(),"",
                  getResult().getAttributes().getAccount().getOrganization().getId(),
                  getResult().getAttributes().getAccount().getTenant().getId(),"2");
          UserSession.updateUserInfo(MyApplication.getInstance(),infoToWeb);
          Intent intent = new Intent();
          intent.setClass(activity, MainActivity.class);
          activity.startActivity(intent);
          // Finishing LoginActivity means pressing back from MainActivity does not return to it.
          activity.finish();

        }
      }
    }
  }
