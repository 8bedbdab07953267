/*
 * Holds the image-loading setup: a one-time global ImageLoader configuration, shared display
 * options with one placeholder for both loading and failure, and the building of a download URL
 * for a stored object. It also reads the setting that decides whether pictures load automatically.
 * Bucket, endpoint and the load flag are read from OssConfigUtil through the application context,
 * with fallbacks when unset.
 */
package com.zenmevan.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenmevan.app.AppContext;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.belmeria.app.R;

public class ImageLoaderHelper {
    /**
     * Must run before ImageLoader is used; tasks run last-in-first-out so the most recently
     * requested images load first, and debug logs are written.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }
    
    /**获取默认显示Options,设置缓存及默认图片*/
    public static DisplayImageOptions getDisplayOptions() {
    	return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.mipmap.temp_load)    //加载图片时的图片
                .showImageOnFail(R.mipmap.temp_load)     //加载失败时的图片
                .build();
    }
    
    /**
	 * 生成oss下载地址
	 */
	public static String getOssUrl(String remoteName) {
		String ossBucket = OssConfigUtil.getString(AppContext.getInstance(), "oss_bucket_name");
		String ossEndPoint = OssConfigUtil.getString(AppContext.getInstance(), "oss_end_point");
		String ossStartWith = OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with") + "/";
		
		if (TextUtils.isEmpty(ossBucket)) {
			ossBucket = "example-bucket";
		}
		
		String url;
		if (!TextUtils.isEmpty(ossEndPoint)) {
			url = ossEndPoint;
		} else {
			url = "http://oss-cn-hangzhou.aliyuncs.com";
		}
		
		// The bucket goes right after the scheme's "://", whether http or https.
		int hostStart = url.indexOf("://") + 3;
		return url.substring(0, hostStart) + ossBucket + "." + url.substring(hostStart, url.length()) + "/" + remoteName;
	}

	/**
	 * 是否自动加载图片
	 * 
	 */
	public static boolean isLoadPicture() {
		// Defaults to true when the setting was never stored.
		boolean isLoad = OssConfigUtil.getBoolean(AppContext.getInstance(),
				"setting_is_load_picture", true);
		return isLoad;
	}
}
