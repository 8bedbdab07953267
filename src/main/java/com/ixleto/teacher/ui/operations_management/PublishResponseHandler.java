/*
 * Receives the JSON reply to publishing a workbook. It lets the base handler parse the body into a
 * BaseResponse, and on a "true" success flag it tells the user, returns RESULT_OK and closes the
 * activity.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.Activity;
import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class PublishResponseHandler extends JsonResponseHandler<BaseResponse> {
	final AddWorkBookSecondActivity activity;

	PublishResponseHandler(AddWorkBookSecondActivity activity, Type type, Context context) {
		super(type, context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		// The superclass call must come first, because getResult reads the response it parses.
		super.onSuccess(statusCode, headers, response);
		// The flag is compared as the string "true"; any other value leaves the activity open with
		// no message from this class.
		if ("true".equals(getResult().getSuccess())) {
			this.activity.showMessage("发布成功");
			// Tells the caller that publishing went through.
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		}
	}
}
