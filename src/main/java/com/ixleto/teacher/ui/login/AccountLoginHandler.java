/*
 * Handles the server's reply to the account login request made from the splash screen and picks
 * the screen that follows. A reply whose success field is exactly "true" has its account,
 * organization and tenant ids saved in the user session, and then the main screen opens. A refused
 * login, an empty result or a failed request opens the login screen instead. Every path ends by
 * finishing the splash activity.
 */
package com.ixleto.teacher.ui.login;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.app.JsonResponseHandler;
import com.zenmevan.entity.UserInfoToWeb;
import com.zenmevan.util.UserSession;
import com.ixleto.teacher.MyApplication;
import com.ixleto.teacher.entity.login.AccountResponse;
import com.ixleto.teacher.ui.MainActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AccountLoginHandler extends JsonResponseHandler<AccountResponse> {

    final SplashActivity activity;

    AccountLoginHandler(SplashActivity activity, Type type, final Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] dataBytes) {
        // The superclass handles the reply first, and getResult() is read only after it returns.
        super.onSuccess(statusCode, headers, dataBytes);

        // A null result (a reply that does not parse) goes to the login screen below.
        if (null != getResult()) {

            // This is a plain string compare, so null or any text other than "true" counts as a
            // refused login.
            if ("true".equals(getResult().getSuccess())) {
                // The second field is left empty and the last one is the fixed value "2".
                UserInfoToWeb info = new UserInfoToWeb(
                        getResult().getAttributes().getAccount().getId(), "",
                        getResult().getAttributes().getAccount().getOrganization().getId(),
                        getResult().getAttributes().getAccount().getTenant().getId(), "2");

                UserSession
                        .updateUserInfo(MyApplication.getInstance(), info);
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
            // Finishing takes the splash screen off the back stack, so pressing Back on the next
            // screen does not return to it.
            activity.finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] dataBytes, Throwable error) {
        // A failed request is treated like a refused login: the superclass handles it, then the
        // login screen opens.
        super.onFailure(statusCode, headers, dataBytes, error);
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
