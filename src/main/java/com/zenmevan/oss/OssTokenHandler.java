package com.zenmevan.oss;

import com.zenmevan.app.JsonResponseHandler;
import com.zenmevan.entity.OSSTokenResponse;

import org.apache.http.Header;

/**
 * Hands a successful token response to its OssManager. No dialog: the request runs in the
 * background of whichever screen made the manager.
 */
class OssTokenHandler extends JsonResponseHandler<OSSTokenResponse> {
    private final OssManager manager;

    OssTokenHandler(OssManager manager) {
        super(OSSTokenResponse.class);
        this.manager = manager;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        OSSTokenResponse result = getResult();
        // success arrives as the string "true". Anything else, or no parsed result, leaves the
        // manager without a client and shows nothing.
        if (result != null && "true".equals(result.getSuccess())) {
            manager.onToken(result.getAttributes().getToken());
        }
    }
}
