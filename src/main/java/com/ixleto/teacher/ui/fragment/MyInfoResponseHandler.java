/*
 * Fills MeFragment's account id, account name and school name text views from a parsed
 * MyInfoResponse when its success flag is exactly "true". Any other flag value shows the fixed
 * failure message through the fragment's showMessage.
 */
package com.ixleto.teacher.ui.fragment;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.MyInfoResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class MyInfoResponseHandler extends JsonResponseHandler<MyInfoResponse> {
    final MeFragment fragment;

    MyInfoResponseHandler(MeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // All three values come from the same nested my-info object, and each view shows the
            // string exactly as the reply holds it.
            fragment.teacher_id.setText(getResult().getAttributes().getMyInfo().getAccountId());
            fragment.name.setText(getResult().getAttributes().getMyInfo().getAccountName());
            fragment.schoolName.setText(getResult().getAttributes().getMyInfo().getSchoolName());
        } else {
            fragment.showMessage("获取个人信息失败");
        }
    }
}
