package com.zenmevan.entity;

/**
 * OSS upload credentials handed out by the server: an STS key pair with its security token, plus
 * the bucket, endpoint and object key prefix uploads go to.
 */
public class OSSToken {
    /**
     * These are filled only from the server reply, by field name. Nothing in the class sets them.
     */
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * This token has to go with the key pair above. The temporary key pair is not accepted without
     * it.
     */
    private String securityToken;
    /** bucket名称 */
    private String bucketName;
    /** 如 http://oss-cn-hangzhou.aliyuncs.com */
    private String endPoint;
    /** 上传文件的目录前缀，对象名为 startWith + "/" + 文件名 */
    private String startWith;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getStartWith() {
        return startWith;
    }
}
