/*
 * Fills the confirm dialog of TeacherRegisterActivity from an account lookup. A "true" reply with
 * an account writes its name and organization text into the dialog and records its id in
 * accountId. Every other outcome writes the not-found text that the dialog's confirm button checks
 * for.
 */
package com.ixleto.teacher.ui.login;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.login.AccountResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class TeacherAccountCallback extends JsonResponseHandler<AccountResponse> {
    final TeacherRegisterActivity activity;

    TeacherAccountCallback(TeacherRegisterActivity activity, Type type, Context context) {
      super(type, context);
      this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      super.onSuccess(statusCode, headers, responseBody);
      if(getResult() != null && "true".equals(getResult().getSuccess())){
        if(getResult().getAttributes().getAccount()!=null){
            activity.nameInfoText.setText(getResult().getAttributes().getAccount().getName());
            activity.schoolInfoText.setText(getResult().getAttributes().getAccount().getOrganization().getText());
            // onClick saves accountId under account_id before opening BindRegisterActivity.
            activity.accountId = getResult().getAttributes().getAccount().getId();
            activity.showMessage(activity.accountId);
        }else {
            // no account found: the confirm dialog must not offer the last one's
            activity.nameInfoText.setText("查询不到您的信息");
            activity.schoolInfoText.setText("查询不到您的信息");
        }
      }else {
          // A null result or a failed flag ends the same way as an empty lookup, so confirming
          // then only dismisses the dialog.
          activity.nameInfoText.setText("查询不到您的信息");
          activity.schoolInfoText.setText("查询不到您的信息");
      }
    }
  }
