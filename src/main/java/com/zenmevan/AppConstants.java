/*
 * Gathers the app's fixed addresses and key names as static strings. The server addresses come
 * from ApiUrls, and serverUrl joins the same host with port 8080. Each score page address is
 * serverUrl plus a path, built once when the class is first loaded.
 */
package com.zenmevan;

public class AppConstants {

	// 服务器地址
	 public static final String baseUrl = ApiUrls.getBaseUrl();

	// 成绩服务器
	public final static String scoreUrl = ApiUrls.getScoreUrl();

	// 工作支持服务地址
	public final static String workFrameUrl = ApiUrls.getWorkFrameUrl();

	// 网站地址
	 public final static String serverUrl = "http://" + ApiUrls.HOST + ":8080/";

	// Aliyun-OSS-URL 地址
	public final static String ossEndpoint = "http://oss-cn-hangzhou.aliyuncs.com";
	public final static String ossBucket = "YOUR_OSS_BUCKET";
	public final static String resourceUrl = "http://resouces.cdn.example";

	public final static String ACCOUNT_ID = "account_id";
	/** 手机号 */
	public static final String phoneNumKey = "phone_num";
	public static final String portraitPathKey = "portrait_path";

	/** 友盟推送设备token */
	public static final String umengDeviceTokenKey = "umeng_device_token";

	public static final String loadPictureSettingKey = "setting_is_load_picture";

	public final static String PASSWORD = "password";

	// -------------------成绩相关url--start------------//
	// 学生成绩首页
	public final static String stuScoreIndexUrl = serverUrl
			+ "schoolScore/stuindex.html";
	// 老师功能首页
	public static final String teaScoreIndexUrl = serverUrl
			+ "schoolScore/teaindex.html";
	// 成绩分析首页
	public static final String analysisUrl = serverUrl
			+ "schoolScore/pages/analysis.html";
	// 我的考试-获取试卷
	public final static String mineAnalysisDetailUrl = serverUrl
			+ "schoolScore/pages/mineanalydetail.html";
	// 我的考试-试卷分析
	public final static String paperAnalysisUrl = serverUrl
			+ "schoolScore/pages/paperanalysis.html";
	// 成绩交流
	public final static String scoreCommentUrl = serverUrl
			+ "schoolScore/pages/my_scorecomment.html";
	// 成绩分析-- 我的数据分析
	public static final String selfAnalysisUrl = serverUrl
			+ "schoolScore/pages/myselfanalysis.html";
	// 成绩分析-- 仅我收藏的信息
	public static final String inviteAnalysisUrl = serverUrl
			+ "schoolScore/pages/inviteanalysis.html";
	// 成绩评语
	public static final String commentUrl = serverUrl
			+ "schoolScore/pages/comment.html";

	/**
	 * Built from the same path as analysisUrl, so both hold one address. Like the other page
	 * addresses it reads serverUrl, which is not a compile-time constant because the host comes
	 * from a system property. serverUrl must stay declared above these fields, since a forward
	 * reference to it would not compile.
	 */
	public static final String analysisPageUrl = serverUrl
			+ "schoolScore/pages/analysis.html";

	// -------------------成绩相关url--end------------//
}
