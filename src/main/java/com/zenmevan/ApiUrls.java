package com.zenmevan;

/**
 * 各服务器地址
 */
public class ApiUrls
{

    /** 基础服务器 */
    public static String getBaseUrl()
    {
        return "http://203.0.113.10:8092/api/";
    }

    /** 服务器 */
    public static String getMobileUrl()
    {
        return "http://203.0.113.10:8092/api/mobile/";
    }

    /** 工作圈服务器 */
    public static String getWorkFrameUrl()
    {
        return "http://203.0.113.10:8096/frame/";
    }

    /** 成绩服务器 */
    public static String getScoreUrl()
    {
        return "http://203.0.113.10:8094/Score/school/";
    }
}
