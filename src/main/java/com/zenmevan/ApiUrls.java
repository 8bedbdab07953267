package com.zenmevan;

/**
 * 各服务器地址
 */
public class ApiUrls
{
    /** The servers' host; the system property server.host points the app at another machine. */
    public static final String HOST = System.getProperty("server.host", "203.0.113.10");

    /** 基础服务器 */
    public static String getBaseUrl()
    {
        // All URLs share HOST and differ only in port and path; each ends with a slash so callers
        // can append relative paths.
        return "http://" + HOST + ":8092/api/";
    }

    /** 服务器 */
    public static String getMobileUrl()
    {
        return "http://" + HOST + ":8092/api/mobile/";
    }

    /** 工作圈服务器 */
    public static String getWorkFrameUrl()
    {
        return "http://" + HOST + ":8096/frame/";
    }

    /** 成绩服务器 */
    public static String getScoreUrl()
    {
        return "http://" + HOST + ":8094/Score/school/";
    }
}
