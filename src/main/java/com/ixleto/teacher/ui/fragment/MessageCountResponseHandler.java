/*
 * Handles the unread-message count reply for MeFragment. The base class first parses the body into
 * a BaseResponse. A success flag of "true" stores the total in fragment.unreadCount and shows it
 * on the messageCount badge, and any other reply hides the badge.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class MessageCountResponseHandler extends JsonResponseHandler<BaseResponse> {
    final MeFragment fragment;

    MessageCountResponseHandler(MeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // Integer.parseInt throws on a null or non-numeric total. A total of "3" shows the
            // badge with "3", and "0" takes the else branch and hides it.
            fragment.unreadCount = Integer.parseInt(getResult().getTotal());
            if (fragment.unreadCount > 0) {
                fragment.messageCount.setVisibility(View.VISIBLE);
                fragment.messageCount.setText("" + fragment.unreadCount);
            } else {
                fragment.messageCount.setVisibility(View.GONE);
            }
        } else {
            fragment.messageCount.setVisibility(View.GONE);
        }
    }
}
