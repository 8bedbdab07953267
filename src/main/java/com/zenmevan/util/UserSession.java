/*
 * Persists and checks the login state through OssConfigUtil string settings keyed phone_num,
 * password, account_id and portrait_path. saveLogin and clearLogin write those keys. isLoggedIn
 * reports true only while both phone number and password are non-empty, so clearing them ends the
 * session.
 */
package com.zenmevan.util;

import android.text.TextUtils;

import com.zenmevan.app.AppContext;
import com.zenmevan.entity.UserInfoToWeb;

public class UserSession {
	/**判断是否已登录*/
	public static boolean isLoggedIn() {

		String phoneNum = OssConfigUtil.getString(AppContext.getInstance(), "phone_num");
		String password = OssConfigUtil.getString(AppContext.getInstance(), "password");

		return !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password);
	}
	
	/**更新AppContext中的用户信息*/
	public static void updateUserInfo(AppContext context, UserInfoToWeb userInfoToWeb) {
		// Null arguments are ignored, leaving the existing user info in place.
		if (userInfoToWeb != null && context != null) {
			context.setUserInfo(userInfoToWeb);
		}
	}
	
	/**清理登录信息*/
	public static void clearLogin() {
		OssConfigUtil.putString(AppContext.getInstance(), "phone_num", "");
		OssConfigUtil.putString(AppContext.getInstance(), "password", "");
		OssConfigUtil.putString(AppContext.getInstance(), "account_id", "");
		//清理头像路径
		OssConfigUtil.putString(AppContext.getInstance(), "portrait_path", "");
	}
	
	/**保存登录信息*/
	public static void saveLogin(String phoneNum, String password, String accountId) {
		// portrait_path is left as is; it changes only through savePortraitPath or clearLogin.
		OssConfigUtil.putString(AppContext.getInstance(), "phone_num", phoneNum);
		OssConfigUtil.putString(AppContext.getInstance(), "password", password);
		OssConfigUtil.putString(AppContext.getInstance(), "account_id", accountId);
	}
	
	/**保存头像存储路径*/
	public static void savePortraitPath(String portraitPath) {
		OssConfigUtil.putString(AppContext.getInstance(), "portrait_path", portraitPath);
	}
}
