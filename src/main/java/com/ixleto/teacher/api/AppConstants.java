/*
 * Shared string constants: preference keys for the saved account, password, portrait path, phone
 * number, device token, first-guide flag and picture-loading switch, plus directory suffixes and
 * small codes kept as text.
 */
package com.ixleto.teacher.api;

import java.io.File;

/**
 * 程序常量类
 * 
 */
public final class AppConstants {
    public static final String ACCOUNT_ID = "account_id";
    public static final String PASSWORD = "password";
    public static final String PORTRAIT_PATH = "portrait_path";
    public static final String PHONE_NUM = "phone_num";
    public static final String CAMERA_DIR = "/Camera/";
    public static final String EMPTY = "";
    /**
     * These four suffixes begin with the platform separator, so they are appended to a base
     * directory path; with a slash separator, base + CACHE_DIR gives base/cache.
     */
    public static final String CACHE_DIR = File.separator + "cache";
    public static final String THUMBNAIL_DIR = File.separator + "thumbnail";
    public static final String TMP_DIR = File.separator + "tmp";
    public static final String LOG_DIR = File.separator + "log";
    /** 图片加载开关*/
    public static final String SETTING_IS_LOAD_PICTURE		   = "setting_is_load_picture";
    public static final String UMENG_DEVICE_TOKEN = "umeng_device_token";	// 保存友盟设备id
    public static final String IS_FIRST_GUIDE = "is_first_guide";		// 保存判断是否第一次引导
    /**
     * VALUE_ONE and VALUE_ONE_ALT hold the same String, as do VALUE_TWO and VALUE_TWO_ALT, so
     * equals treats each pair as interchangeable.
     */
    public static final String VALUE_ONE = "1";		// '1'
    public static final String VALUE_TWO = "2";		// '2'
    public static final String VALUE_ONE_ALT = "1";		// "1"
    public static final String VALUE_TWO_ALT = "2";		// "2"
    public static final String VALUE_THREE ="3";		// "3"	
}
