/*
 * Turns a successful banner reply into full image URLs and hands them to the home fragment's
 * banner view, together with a HomeBannerListener built on this callback.
 */
package com.ixleto.teacher.ui.fragment;

import com.zenmevan.entity.Banner;
import com.zenmevan.entity.BannerResponse;
import com.zenmevan.app.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;

class HomeBannerCallback extends JsonResponseHandler<BannerResponse> {
    final HomeFragment fragment;
    
    HomeBannerCallback(HomeFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(this.getResult().getSuccess()) && this.getResult().getAttributes().getBanners() != null) {
            final ArrayList<String> list = new ArrayList<String>();
            for (final Banner banner : this.getResult().getAttributes().getBanners()) {
                // Each URL joins the reply's getBathUrl value and the banner's path with one
                // slash, so base b and path p give b/p, and a base already ending in a slash gives
                // b//p.
                list.add(this.getResult().getAttributes().getBathUrl() + "/" + banner.getPath());
            }
            this.fragment.mBanner.setImageUrls(list, new HomeBannerListener(this));
        }
    }
}
