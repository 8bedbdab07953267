/*
 * Persists the picture-loading switch under AppConstants.SETTING_IS_LOAD_PICTURE through
 * OssConfigUtil, using the application-wide context.
 */
package com.ixleto.teacher.api;

import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

/**
 * 设置管理类
 */

public class SettingsStore {

    /** 图片加载开关*/
    public static void setLoadPicture(boolean isLoadPictrue){
        // Both branches store the flag exactly as passed.
        if(isLoadPictrue){
            OssConfigUtil.save(AppContext.getInstance(),AppConstants.SETTING_IS_LOAD_PICTURE, true);
        }else{
            OssConfigUtil.save(AppContext.getInstance(),AppConstants.SETTING_IS_LOAD_PICTURE, false);
        }
    }

}
