package com.zenmevan.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.ixleto.teacher.api.ApiUrls;
import com.loopj.android.http.RequestParams;
import com.zenmevan.entity.OSSToken;
import com.zenmevan.util.HttpClientHolder;
import com.zenmevan.util.OssConfigUtil;

/**
 * Fetches an upload token from the server, saves the bucket, endpoint and key prefix that the
 * upload and download code reads, and builds the OSS client from the token's credentials.
 */
public class OssManager {
    private final Context context;
    private OSS oss;

    public OssManager(Context context) {
        this.context = context;
        // The request starts here; getOss returns null until OssTokenHandler passes a token to
        // onToken.
        HttpClientHolder.getHttpClient(context).post(ApiUrls.getOssTokenUrl, new RequestParams(),
                new OssTokenHandler(this));
    }

    /**
     * Null until the token has arrived, and stays null if the request failed.
     */
    public OSS getOss() {
        return oss;
    }

    /**
     * These keys are the ones the upload and download code reads back, so renaming one breaks that
     * code. Each token replaces the client.
     */
    void onToken(OSSToken token) {
        OssConfigUtil.putString(context, "oss_bucket_name", token.getBucketName());
        OssConfigUtil.putString(context, "oss_end_point", token.getEndPoint());
        OssConfigUtil.putString(context, "oss_start_with", token.getStartWith());
        ClientConfiguration conf = new ClientConfiguration();
        // Used only when the endpoint is an IP address: the SDK then leaves the bucket out of the
        // URL and sends this as the Host header (with none set, every request fails).
        conf.setIpWithHeader(token.getBucketName() + "." + Uri.parse(token.getEndPoint()).getHost());
        oss = new OSSClient(context, token.getEndPoint(), new OSSStsTokenCredentialProvider(
                token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()), conf);
    }
}
