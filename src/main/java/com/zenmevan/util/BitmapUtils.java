/*
 * Produces thumbnails of an exact width and height from an image or video file. For images, a
 * bounds-only decode reads the size and a subsampling factor is picked from it. A second decode
 * then feeds a centered crop-and-scale that recycles the intermediate bitmap. Videos take a
 * platform frame thumbnail through the same crop-and-scale.
 */
package com.zenmevan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

public class BitmapUtils {
	
	/**
	 * 根据图片文件路径创建成缩略图
	 */
	public static Bitmap getImageThumbnail(String filePath, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();  
		//仅解码边界
        options.inJustDecodeBounds = true;  
          
        // No pixels are decoded here; only outWidth and outHeight get filled.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);  
          
        options.inJustDecodeBounds = false;
        int h = options.outHeight;  
        int w = options.outWidth;
          
        int widthRatio = w / width;  
        int heightRatio = h / height;  
          
        // Taking the smaller ratio keeps both sides at least the target size: 2000x1000 scaled to
        // 200x200 gives ratios 10 and 5, so 5 is used.
        int sampleSize = 1;  
        if (widthRatio < heightRatio) {  
            sampleSize = widthRatio;  
        } else {  
            sampleSize = heightRatio;  
        }  
        if (sampleSize <= 0) {  
            sampleSize = 1;  
        }  
        options.inSampleSize = sampleSize;  
        
        bitmap = BitmapFactory.decodeFile(filePath, options);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;  
	}
    

    /**
     * 根据视频路径创建缩略图
     * 
     * @param videoPath 视频路径
     * @param width 图片宽度
     * @param height 图片高度
     * @param kind MediaStore.Video.Thumbnails.MICRO_KIND
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
    	Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);  
    	bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    	return bitmap;
    }
}
