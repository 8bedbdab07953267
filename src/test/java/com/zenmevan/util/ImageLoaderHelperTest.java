/*
 * Robolectric test that getOssUrl puts the stored bucket name in front of the host of the stored
 * HTTPS endpoint and appends the object key as the path.
 */
package com.zenmevan.util;

import static org.junit.Assert.assertEquals;

import com.zenmevan.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderHelperTest {

    @Test
    public void theBucketGoesBeforeTheHostOfAnHttpsEndpoint() {
        AppContext app = AppContext.getInstance();
        OssConfigUtil.putString(app, "oss_bucket_name", "school");
        OssConfigUtil.putString(app, "oss_end_point", "https://oss-cn-hangzhou.aliyuncs.com");
        assertEquals("https://school.oss-cn-hangzhou.aliyuncs.com/teacher/t1/a.png",
                ImageLoaderHelper.getOssUrl("teacher/t1/a.png"));
    }
}
