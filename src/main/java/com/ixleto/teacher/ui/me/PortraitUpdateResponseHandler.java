/*
 * Finishes a portrait change once the server accepts the uploaded path. On "true" it shows
 * success, displays the cropped image in the avatar view and saves the path in the session. Unlike
 * the other handlers here, it is built without a Context.
 */
package com.ixleto.teacher.ui.me;

import com.zenmevan.app.JsonResponseHandler;
import com.zenmevan.util.UserSession;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class PortraitUpdateResponseHandler extends JsonResponseHandler<BaseResponse> {
    final SettingActivity settingActivity;
    final String portraitUrl;

    PortraitUpdateResponseHandler(SettingActivity settingActivity, Type type , String portraitUrl) {
        super(type);
        this.settingActivity = settingActivity;
        this.portraitUrl = portraitUrl;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            settingActivity.showMessage("修改成功");
            // The local cropped file is shown rather than portraitUrl, so cropOutputUri must still
            // point at that image.
            settingActivity.iv_head_portrait.setImageURI(settingActivity.cropOutputUri);
            UserSession.savePortraitPath(portraitUrl);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
